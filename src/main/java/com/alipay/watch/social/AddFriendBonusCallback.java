/*
 * Turns the add-friend response into UI on a SocialBaseActivity. A successful result opens the
 * add-success dialog with the bonus flag and energy. A failed one shows a toast with the server
 * memo, or a fixed fallback text when the memo is empty. RPC errors go to the activity's
 * handleRpcError, and onFinished dismisses every loading dialog, including the spinner that
 * sendFriendRequest opened.
 */
package com.alipay.watch.social;

import android.text.TextUtils;

import com.alipay.payinnovation.core.model.social.SocialBaseRes;
import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.sdk.Callback;
import com.eg.android.AlipayGphone.x.R;

/**
 * RPC callback that shows the add result, including any bonus energy.
 */
class AddFriendBonusCallback  implements Callback.Listener<SocialBaseRes> {
    final SocialBaseActivity activity;
    /**
     * Passed through to showAddSuccessDialog, where only "TOKEN" closes the activity once the user
     * confirms.
     */
    final String tokenType;

    AddFriendBonusCallback(SocialBaseActivity activity, String tokenType) {
        this.activity = activity;
        this.tokenType = tokenType;
    }

    @Override
    public void onSuccess(SocialBaseRes res) {
        if (res.success) {
            this.activity.showAddSuccessDialog(res.hasBonus, res.energy, this.tokenType);
        } else {
            DialogUtil.showStyledSquareToast(this.activity, !TextUtils.isEmpty(res.memo) ? res.memo : "系统异常", 2000, R.drawable.forest_tree_talk_bg, -1);
        }
    }

    @Override
    public void onError(Throwable error, boolean isCallbackError) {
        this.activity.handleRpcError(error);
    }

    @Override
    public void onFinished() {
        LoadingDialogUtils.dismissAll();
    }

    @Override
    public void onCancelled(Callback.CancelledException e) {
    }
}
