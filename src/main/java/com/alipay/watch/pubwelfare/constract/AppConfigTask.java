/*
 * Loads the locally available static app configs for booth "30000015" into PubWelfareHomePresenter
 * on a background thread. onFinished then asks AppCenterManager to query "staticAppConfig" data
 * for the same booth. onSuccess and onError are empty, so everything the task does happens in
 * doBackground and onFinished.
 */
package com.alipay.watch.pubwelfare.constract;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.sdk.task.AbsTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class AppConfigTask extends AbsTask<Object> {

    final PubWelfareHomePresenter presenter;

    AppConfigTask(PubWelfareHomePresenter presenter) {
        this.presenter = presenter;
    }

    protected Object doBackground() throws Throwable {
        List<StaticAppConfigVO> staticAppConfigs = AppCenterManager.getInstance().loadAppConfigs("30000015");

        // Only a non-empty list is appended and marks accountLoaded; a null or empty result leaves
        // both untouched. Unlike AppConfigObserver, this path appends without clearing appConfigs
        // first.
        if (staticAppConfigs != null && !staticAppConfigs.isEmpty()) {
            presenter.appConfigs.addAll(staticAppConfigs);
            presenter.accountLoaded.set(true);
        }

        return null;
    }

    protected void onFinished() {
        super.onFinished();

        // request a refresh of the static app config for this booth
        Map<String, List<String>> dataMap = new HashMap();
        List<String> typeList = new ArrayList();
        typeList.add("staticAppConfig");
        // The map keys each booth to the config types requested; here it holds one booth with one
        // type.
        dataMap.put("30000015", typeList);
        AppCenterManager.getInstance().queryAppConfigs(dataMap);
    }

    protected void onError(Throwable error, boolean flag) {
    }

    protected void onSuccess(Object result) {
    }
}
