/*
 * Handles the reply to a parent balance-reminder request sent from MyBalanceActivity. A successful
 * reply shows a toast, records one use against the send-message balance fatigue key and moves the
 * activity's remind button to its notified state. A failed reply or an error shows the server memo
 * or a fallback message, and onFinished dismisses the loading dialog the activity opened before
 * sending.
 */
package com.alipay.watch.ui.wallet;

import android.text.TextUtils;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.ParentRemindMsgRes;
import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.pocketmoney.FatigueManager;
import com.alipay.watch.sdk.Callback;

class BalanceRemindCallback implements Callback.Listener<ParentRemindMsgRes> {
    final MyBalanceActivity activity;

    BalanceRemindCallback(MyBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ParentRemindMsgRes parentRemindMsgRes) {
        if (parentRemindMsgRes.success) {
            DialogUtil.showToast(activity, "通知发送成功", 1000);
            FatigueManager.getInstance().recordFatigue("fatigue_send_message_balance_remind", 1);
            activity.showNotifiedState();
        } else {
            // An empty or null memo falls back to the generic system-error text.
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
        LoadingDialogUtils.dismissAll();
    }
}
