/*
 * Preloads startup state off the main flow, then chooses the first screen. doBackground works out
 * whether the privacy screen is needed and warms several singletons only when it is not. onSuccess
 * receives that result and either opens PrivacyActivity, requests missing permissions, or starts
 * the main flow.
 */
package com.alipay.watch.ui;

import android.content.Intent;
import android.util.Log;

import com.alipay.watch.common.utils.PrivacyUtils;
import com.alipay.watch.common.utils.ViewAnimationUtils;
import com.alipay.watch.binding.WatchConfig;
import com.alipay.watch.framework.deviceid.UserIdProvider;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.f.perf.PerfManager;
import com.alipay.watch.pocketmoney.PocketMoneyCache;
import com.alipay.watch.skin.SkinManager;
import com.alipay.watch.sdk.task.AbsTask;

import util.text.StringUtils;

class MainPreloadTask extends AbsTask<Boolean> {
	final MainActivity mainActivity;
	MainPreloadTask(MainActivity mainActivity){
		this.mainActivity = mainActivity;
	}
	@Override
    protected void onSuccess(Boolean showPrivacy) {
        // A null result is treated like false, so the privacy screen opens only on an explicit
        // true.
        if (showPrivacy != null && showPrivacy) {
            Intent intent = new Intent(mainActivity, PrivacyActivity.class);
            mainActivity.startActivityForResult(intent, 1000);
            // The launch perf metric is dropped whenever launch is diverted to privacy or
            // permissions. Only the startMainFlow path keeps it.
            PerfManager.getInstance().remove("Perf_Child_App_Launch");
        } else {
            if (!mainActivity.checkAllPermissions()) {
                PerfManager.getInstance().remove("Perf_Child_App_Launch");
                mainActivity.requestSystemPermissions();
            } else {
            	mainActivity.startMainFlow();
            }
        }
    }

    @Override
    protected void onError(Throwable e, boolean isCallbackError) {
    	// Failures are only logged here, and no screen is started from this method.
    	Log.e("MainActivity", "preload", e);
    }

	@Override
	protected Boolean doBackground() throws Throwable {
        boolean needShowPrivacy = PrivacyUtils.needShowPrivacy();
        if (!needShowPrivacy) {
            WatchConfig.getInstance();
            PocketMoneyCache.getInstance();
            
            
            SkinManager.getInstance().init();
            SkinManager.getInstance().updateAllSkins();
            UserIdProvider.getInstance();
            // The 100 ms pause needs all of these: sEnabled still true, the skin start delay
            // enabled, and a non-empty system or current skin id. An interrupted sleep is only
            // logged.
            if (MainActivity.sEnabled && SkinManager.getInstance().isStartDelayEnabled()) {
                if (!StringUtils.isEmpty(SkinManager.getInstance().getSystemSkinId())
                        || !StringUtils.isEmpty(SkinManager.getInstance().getCurrentSkinId())) {
                    try {
                        Thread.sleep(100);
                    } catch (Throwable e) {
                        WatchLogger.errorWithTagAndThrowable("MainActivity", "Huawei sleep 100", e);
                    }
                }
            }
        }
        // Runs on both branches, including when the privacy screen will be shown.
        ViewAnimationUtils.init();
        // Cleared after every run, so later runs skip the skin delay unless the flag is set again.
        MainActivity.sEnabled = false;
        return needShowPrivacy;
	}
}
