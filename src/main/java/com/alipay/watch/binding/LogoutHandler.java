/*
 * Logout step run as an ActionStep: it marks the OTP binding as unsuccessful, clears fatigue
 * records, the personal-center, pocket-money and general caches and the stored payer UID, then
 * persists the unbound state.
 */
package com.alipay.watch.binding;

import app.wallet.OtpManager;

import com.alipay.watch.common.utils.CacheManager;
import com.alipay.watch.device.GameSave;
import com.alipay.watch.account.PersonalCenterManager;
import com.alipay.watch.context.WatchApplication;
import com.alipay.watch.launch.action.ActionStep;
import com.alipay.watch.event.MicroContext;
import com.alipay.watch.pocketmoney.FatigueManager;
import com.alipay.watch.pocketmoney.PocketMoneyCache;

public class LogoutHandler implements ActionStep {

    @Override
    public void execute(MicroContext microContext) {

        OtpManager.getInstance().setBindingSuccess(false);

        FatigueManager.getInstance().clearFatigueRecords();
        PersonalCenterManager.getInstance().clearCache();
        PocketMoneyCache.clearCache();
        WatchConfig.clearPayerUid();
        CacheManager.clearCache();

        WatchConfig.setBound(false);
        // Game save data is wiped and reloaded only when FeatureFlags.featureEnabled is false;
        // clearPrefs runs before loadSave so the reload follows the wipe.
        if (!FeatureFlags.featureEnabled) {
            GameSave.clearPrefs(WatchApplication.getApplication());
            GameSave.loadSave(WatchApplication.getApplication());
        }
    }
}
