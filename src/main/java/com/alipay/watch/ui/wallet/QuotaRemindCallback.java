/*
 * Handles the reply to a parent quota-reminder request for ConsumeRulesActivity, in the same way
 * as the balance callback but with the quota fatigue key. Success shows a toast, records one
 * fatigue use and moves the activity to its notified state. Failure or error shows the server memo
 * or the fallback text.
 */
package com.alipay.watch.ui.wallet;

import android.text.TextUtils;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.ParentRemindMsgRes;
import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.pocketmoney.FatigueManager;
import com.alipay.watch.sdk.Callback;

class QuotaRemindCallback implements Callback.Listener<ParentRemindMsgRes> {
    final ConsumeRulesActivity activity;

    QuotaRemindCallback(ConsumeRulesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ParentRemindMsgRes parentRemindMsgRes) {
        if (parentRemindMsgRes.success) {
            DialogUtil.showToast(activity, "通知发送成功", 1000);
            // The use is counted only when the server reports success, so failed sends do not use
            // up the quota-remind allowance.
            FatigueManager.getInstance().recordFatigue("fatigue_send_message_quota_remind", 1);
            activity.showNotifiedState();
        } else {
            DialogUtil.showToast(activity, TextUtils.isEmpty(parentRemindMsgRes.memo)
                    ? "系统异常,请稍后再试" :
                    parentRemindMsgRes.memo, 1000);
        }
    }

    @Override
    public void onError(Throwable throwable, boolean isCallbackError) {
        DialogUtil.showToast(activity, "系统异常,请稍后再试", 1000);
    }

    @Override
    public void onCancelled(Callback.CancelledException e) {
    }

    @Override
    public void onFinished() {
        // This dismisses all loading dialogs, not just the one this request opened.
        LoadingDialogUtils.dismissAll();
    }
}
