/*
 * Base activity for the social pages, holding the invite and add-friend flows. Each request method
 * shows a loading dialog and hands a callback to the SocialInviteManager singleton. Those
 * callbacks report back through this activity's protected methods, and their onFinished dismisses
 * the loading dialog. showAddSuccessDialog and showErrorMessage are the shared result views, and
 * launchAddByOtherPage opens the next page after token generation.
 */
package com.alipay.watch.social;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.alipay.payinnovation.core.model.social.SocialBaseRes;
import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.ui.BindingBaseActivity;
import com.eg.android.AlipayGphone.x.R;

/**
 * Shared social helper methods for generating invites and adding friends.
 */
public class SocialBaseActivity extends BindingBaseActivity {
    /**
     * Lets the token callback open the add-by-other page while that method stays private.
     */
    static void launchAddByOtherPage(SocialBaseActivity activity, String tokenType, SocialBaseRes result) {
        activity.openAddByOtherPage(tokenType, result);
    }

    /**
     * Shows a short themed error toast.
     */
    protected void showErrorMessage(String message) {
        // A null or empty message is replaced by a fixed fallback text, so callers can pass
        // res.memo directly.
        DialogUtil.showStyledSquareToast(this, TextUtils.isEmpty(message) ? "系统异常" : message, 2000, R.drawable.forest_tree_talk_bg, -1);
    }

    /**
     * The progress dialog opens before the request; InviteSuccessCallback.onFinished is what
     * closes it.
     */
    protected void requestInviteByShare() {
        LoadingDialogUtils.showProgressWithoutMessage(this);
        SocialInviteManager.getInstance().fetchInviteToken(new InviteSuccessCallback(this));
    }

    /**
     * AddFriendBonusCallback keeps the token type, which later decides whether the success
     * dialog's done button closes this activity.
     */
    protected void sendFriendRequest(String userId, String tokenType) {
        LoadingDialogUtils.showProgressWithoutMessage(this);
        SocialInviteManager.getInstance().handleInviteRequest(tokenType, userId, new AddFriendBonusCallback(this, tokenType));
    }

    /**
     * Generates an invite token for share UI or a custom callback.
     */
    protected void generateToken(String tokenType, Callback.Listener<SocialBaseRes> callback) {
        // With a null callback, QRCODE and TOKEN results open the add-by-other page instead of
        // returning to the caller.
        LoadingDialogUtils.showProgressWithoutMessage(this);
        SocialInviteManager.getInstance().sendInviteRequest(tokenType, new GenerateTokenCallback(this, tokenType, callback));
    }

    private void openAddByOtherPage(String tokenType, SocialBaseRes result) {
        // The response travels as an extra under "generateTokenResult", so SocialBaseRes must be a
        // type that putExtra accepts.
        Intent intent = new Intent(this, SocialAddByOtherActivity.class);
        intent.putExtra("tokenType", tokenType);
        intent.putExtra("generateTokenResult", result);
        startActivity(intent);
    }

    protected void showAddSuccessDialog(boolean hasEnergy, int energy, String tokenType) {
        AlertDialog dialog = new AlertDialog.Builder(this, com.huawei.alipay.R.style.DialogFullscreen).create();
        View view = View.inflate(this, R.layout.dialog_invite_success, null);
        // Without energy, the dialog keeps the layout's own icon, subtitle visibility and button
        // text.
        if (hasEnergy) {
            TextView imageIcon = view.findViewById(R.id.img);
            imageIcon.setBackgroundResource(R.drawable.icon_add_success_with_energy);
            imageIcon.setText(energy + "g");
            TextView tvSubTitle = view.findViewById(R.id.tv_subTitle);
            tvSubTitle.setVisibility(View.VISIBLE);
            SpannableStringBuilder spannable = new SpannableStringBuilder("额外获得" + energy + "g绿色能量");
            // Colors only the number and "g": the prefix is 4 characters, so energy 25 colors
            // indices 4 to 7 (exclusive).
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#00B365")), 4, String.valueOf(energy).length() + 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvSubTitle.setText(spannable);
            ((TextView) view.findViewById(R.id.btn_done)).setText("开心收下");
        }
        // Only the TOKEN type closes the activity; for other types the user returns to the page
        // behind the dialog.
        view.findViewById(R.id.btn_done).setOnClickListener(v -> {
            dialog.dismiss();
            if ("TOKEN".equals(tokenType)) {
                finish();
            }
        });
        // Size and content are applied after show(), as with the other full-screen dialogs in this
        // package.
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setContentView(view);
        }
    }
}
