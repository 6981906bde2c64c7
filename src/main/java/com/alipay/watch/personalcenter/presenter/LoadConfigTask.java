/*
 * Seeds PersonalCenterPresenter from local caches, then asks the app center for fresh configs. The
 * background step copies the locally stored account info and the cached booth configs into the
 * presenter and sets their loaded flags. The finish step requests staticAppConfig and
 * filterCloseAppConfig for the same booth that ConfigObserver listens to.
 */
package com.alipay.watch.personalcenter.presenter;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import com.alipay.payinnovation.core.model.profile.ProfileQueryAccountInfoResult;
import com.alipay.watch.account.PersonalCenterManager;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.sdk.task.AbsTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class LoadConfigTask extends AbsTask<Object> {
    final PersonalCenterPresenter presenter;

    LoadConfigTask(PersonalCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(Object result) {
    }

    @Override
    protected void onError(Throwable ex, boolean isOnCallback) {
    }

    @Override
    protected Object doBackground() throws Throwable {
        List<StaticAppConfigVO> cachedConfigs = AppCenterManager.getInstance().loadAppConfigs("personal_center_main_v2");
        ProfileQueryAccountInfoResult localUserInfo = PersonalCenterManager.getInstance().getLocalUserInfo();
        if (localUserInfo != null) {
            // No updateView call is made here; the flags only let a later updateView from
            // LoadProfileTask or ConfigObserver render without waiting.
            this.presenter.accountInfo = localUserInfo;
            this.presenter.accountLoaded.set(true);
        }
        // A null or empty cache leaves configLoaded false, so rendering waits for the queried
        // configs or an error event.
        if (cachedConfigs != null && !cachedConfigs.isEmpty()) {
            this.presenter.appConfigs.addAll(cachedConfigs);
            this.presenter.configLoaded.set(true);
        }
        return null;
    }

    @Override
    protected void onFinished() {
        super.onFinished();
        Map<String, List<String>> configTypesByBooth = new HashMap<>();
        List<String> configTypes = new ArrayList<>();
        configTypes.add("staticAppConfig");
        configTypes.add("filterCloseAppConfig");
        configTypesByBooth.put("personal_center_main_v2", configTypes);
        AppCenterManager.getInstance().queryAppConfigs(configTypesByBooth);
    }
}
