/*
 * Handles the add-friend response on the share-response page. A success that carries both a friend
 * name and a user id moves on to the activity's request-handling step with the bonus data. A
 * success missing either one shows the memo as an error. A failure coded ALREADY_IS_FRIEND opens a
 * full-screen dialog whose done button launches another app and closes the page. Any other failure
 * shows a response dialog with the memo, or a fixed fallback text. Errors go to handleRpcError,
 * and onFinished dismisses all loading dialogs.
 */
package com.alipay.watch.social;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alipay.payinnovation.core.model.social.SocialBaseRes;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.sdk.Callback;
import com.huawei.alipay.R;

import org.json.alipay.JSONObject;

/**
 * Handles the add-friend result for the share response page.
 */
class AddFriendCallback implements Callback.Listener<SocialBaseRes> {
    final SocialAddShareResponseNewActivity activity;

    AddFriendCallback(SocialAddShareResponseNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SocialBaseRes res) {
        if (res.success) {
            // Both values are needed before moving on; if either is null or empty, the memo is
            // shown even though the call succeeded.
            if (!TextUtils.isEmpty(res.friendName) && !TextUtils.isEmpty(res.friendUserId)) {
                this.activity.openHandleRequest(res.friendName, res.friendUserId, res.hasBonus, res.energy);
                return;
            } else {
                this.activity.showErrorMessage(res.memo);
                return;
            }
        }
        if ("ALREADY_IS_FRIEND".equals(res.errorCode)) {
            AlertDialog addSuccessDialog = new AlertDialog.Builder(this.activity, R.style.DialogFullscreen).create();
            View dialogView = View.inflate(this.activity, com.eg.android.AlipayGphone.x.R.layout.dialog_add_success, null);
            dialogView.findViewById(com.eg.android.AlipayGphone.x.R.id.btn_done).setOnClickListener(v -> {
                addSuccessDialog.dismiss();
                AddFriendCallback.this.activity.startApp("30000005", new JSONObject());
                AddFriendCallback.this.activity.finish();
            });
            addSuccessDialog.show();
            Window window = addSuccessDialog.getWindow();
            if (window != null) {
                // Sets the dialog to fill the screen after show(), when the window is ready.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setContentView(dialogView);
            }
            // Set after show(), so any dismissal finishes the activity, whether it comes from the
            // done button or some other way.
            addSuccessDialog.setOnDismissListener(dialogInterface -> AddFriendCallback.this.activity.finish());
        } else {
            this.activity.showResponseDialog(!TextUtils.isEmpty(res.memo) ? res.memo : "系统异常");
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
