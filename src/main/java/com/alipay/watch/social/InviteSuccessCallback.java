/*
 * Shows the outcome of the share invite request started by requestInviteByShare. On success it
 * opens a full-screen invite-success dialog whose done button dismisses it and closes the
 * activity. On failure it shows a toast with the memo, or a fixed fallback text. Errors go to
 * handleRpcError, and onFinished dismisses all loading dialogs.
 */
package com.alipay.watch.social;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alipay.payinnovation.core.model.social.SocialBaseRes;
import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.sdk.Callback;
import com.huawei.alipay.R;

/**
 * RPC callback that shows the invite success dialog or an error toast.
 */
class InviteSuccessCallback implements Callback.Listener<SocialBaseRes> {
    final SocialBaseActivity activity;

    InviteSuccessCallback(SocialBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SocialBaseRes res) {
        if (res.success) {
            // No dismiss listener is set, unlike the already-friend dialog, so closing this dialog
            // any other way leaves the activity open.
            AlertDialog dialog = new AlertDialog.Builder(this.activity, R.style.DialogFullscreen).create();
            View dialogView = View.inflate(this.activity, com.eg.android.AlipayGphone.x.R.layout.dialog_invite_success, null);
            dialogView.findViewById(com.eg.android.AlipayGphone.x.R.id.btn_done).setOnClickListener(v -> {
                dialog.dismiss();
                InviteSuccessCallback.this.activity.finish();
            });
            // The dialog is shown before its window is sized and given content, and the inflated
            // view is set straight on the window rather than through the builder.
            dialog.show();
            Window window = dialog.getWindow();
            if (window != null) {
                // The dialog fills the whole watch screen.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setContentView(dialogView);
            }
        } else {
            DialogUtil.showStyledSquareToast(this.activity, !TextUtils.isEmpty(res.memo) ? res.memo : "系统异常", 2000, com.eg.android.AlipayGphone.x.R.drawable.forest_tree_talk_bg, -1);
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
