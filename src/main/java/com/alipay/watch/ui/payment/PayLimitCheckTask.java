/*
 * Decides whether MoneyInputActivity runs its pocket money limit checks. It reads the
 * "enablePayLimitCheck" flag from the extInfos JSON of app config "30000001" and stores the result
 * in payLimitEnabled. A missing config yields false, and a config without the flag yields true.
 * Because onError does nothing, an error leaves the field as it was.
 */
package com.alipay.watch.ui.payment;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.sdk.task.AbsTask;

import org.json.alipay.JSONObject;

class PayLimitCheckTask extends AbsTask<Boolean> {
    final MoneyInputActivity activity;

    PayLimitCheckTask(MoneyInputActivity activity) {
        super();
        this.activity = activity;
    }

    protected void onSuccess(Boolean checkResult) {
        activity.payLimitEnabled = checkResult;
    }

    protected Boolean doBackground() throws Throwable {
        StaticAppConfigVO appConfigVO = AppCenterManager.getInstance()
                .getAppConfig("30000001");
        if (appConfigVO != null) {
            JSONObject extInfo = new JSONObject(appConfigVO.extInfos);
            boolean payLimitCheck =  extInfo.optBoolean("enablePayLimitCheck", true);
            return payLimitCheck;
        }
        return false;
    }

    protected void onError(Throwable e, boolean isCallbackError) {
        // do nothing.
    }
}
