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

/**
 * Fills the presenter from local caches first, then asks the server for fresh configs. The answer
 * comes back through ConfigObserver.
 */
class LoadConfigTask extends AbsTask<Object> {
    final PersonalCenterPresenter presenter;

    LoadConfigTask(PersonalCenterPresenter personalCenterPresenter) {
        this.presenter = personalCenterPresenter;
    }

    @Override
    protected void onSuccess(Object obj) {
    }

    @Override
    protected void onError(Throwable th, boolean z) {
    }

    @Override
    protected Object doBackground() throws Throwable {
        List<StaticAppConfigVO> loadAppConfigs = AppCenterManager.getInstance().loadAppConfigs("personal_center_main_v2");
        ProfileQueryAccountInfoResult localUserInfo = PersonalCenterManager.getInstance().getLocalUserInfo();
        // Neither flag is set when its cache is empty. In that case the later remote result or the
        // config event decides the state.
        if (localUserInfo != null) {
            this.presenter.accountInfo = localUserInfo;
            this.presenter.accountLoaded.set(true);
        }
        if (loadAppConfigs != null && !loadAppConfigs.isEmpty()) {
            this.presenter.appConfigs.addAll(loadAppConfigs);
            this.presenter.configLoaded.set(true);
        }
        return null;
    }

    @Override
    protected void onFinished() {
        super.onFinished();
        // This runs from onFinished, so the remote query is sent whether or not the cache read
        // failed. It requests both the static and the filterCloseAppConfig types for the booth.
        Map<String, List<String>> hashMap = new HashMap<>();
        List<String> arrayList = new ArrayList<>();
        arrayList.add("staticAppConfig");
        arrayList.add("filterCloseAppConfig");
        hashMap.put("personal_center_main_v2", arrayList);
        AppCenterManager.getInstance().queryAppConfigs(hashMap);
    }
}
