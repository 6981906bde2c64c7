/*
 * Handles the reply to a parent-reminder request sent by UnifyPayResultHelper.sendParentRemind. A
 * successful reply records one fatigue count keyed by the reminder type, opens
 * MessageRemindSuccess and finishes the calling activity. A failed reply or an error shows a toast
 * instead. onFinished closes the loading dialog shown before sending.
 */
package com.alipay.watch.payResult;

import android.content.Intent;
import android.text.TextUtils;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.ParentRemindMsgRes;
import com.alipay.watch.common.activities.BaseMicroActivity;
import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.pocketmoney.FatigueManager;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.ui.wallet.MessageRemindSuccess;

final class ParentRemindCallback implements Callback.Listener<ParentRemindMsgRes> {

    /**
     * Only CHILD_RECHARGE_REMIND and CHILD_WITHDRAW_REMIND record fatigue; any other value skips
     * that step but still opens the success page.
     */
    final String remindType;
    final BaseMicroActivity activity;

    ParentRemindCallback(final String type, final BaseMicroActivity activity) {
        this.remindType = type;
        this.activity = activity;
    }

    @Override
    public void onSuccess(ParentRemindMsgRes data) {
        if (data.success) {
            if ("CHILD_RECHARGE_REMIND".equals(remindType)) {
                FatigueManager.getInstance().recordFatigue("fatigue_send_message_balance_remind", 1);
            } else if ("CHILD_WITHDRAW_REMIND".equals(remindType)) {
                FatigueManager.getInstance().recordFatigue("fatigue_send_message_quota_remind", 1);
            }
            //提醒成功，跳转到提醒成功页
            Intent intent = new Intent(activity, MessageRemindSuccess.class);
            activity.startActivity(intent);
            // Finishing removes the calling page, so going back from the success page skips it.
            activity.finish();
        } else {
            // The server memo is shown when present; an empty or null memo falls back to the fixed
            // error text.
            DialogUtil.showToast(activity,
                    TextUtils.isEmpty(data.memo) ? "系统异常,请稍后再试" : data.memo,
                    1000);
        }
    }

    @Override
    public void onError(Throwable t, boolean isOnCallback) {
        DialogUtil.showToast(activity,
                "系统异常,请稍后再试",
                1000);
    }

    @Override
    public void onCancelled(Callback.CancelledException e) {

    }

    @Override
    public void onFinished() {
        // Clears every loading dialog, including the one sendParentRemind shows before the
        // request.
        LoadingDialogUtils.dismissAll();
    }
}
