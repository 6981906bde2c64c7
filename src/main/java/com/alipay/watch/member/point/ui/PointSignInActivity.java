/*
 * Dialog-style sign-in screen driven by SignInPresenter through the SignInView callbacks. It holds
 * two layouts. The unsigned layout shows the streak and point reward with a throttled sign-in
 * button, and the signed layout shows the total days and an icon with a close control.
 * showSignedIn and showSignInStatus each make one layout visible and hide the other. After a
 * successful sign-in, a result dialog is built and a dismiss task is scheduled, and onDestroy
 * cancels that task if the reference is still set.
 */
package com.alipay.watch.member.point.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.payinnovation.core.model.alipaymember.PointQuerySignInRes;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.point.R;
import com.alipay.watch.point.presenter.SignInPresenter;
import com.alipay.watch.point.presenter.SignInView;
import com.alipay.watch.sdk.task.TaskExecutor;
import org.json.alipay.JSONObject;

public class PointSignInActivity extends DialogMicroActivity<SignInPresenter> implements SignInView {

    private AutoPxView mainPxView;
    private RelativeLayout unSignLayout;
    private TextView signInDayText;
    private TextView pointText;
    private TextView signInButton;

    private RelativeLayout signedLayout;
    private TextView signedDayText;
    private ImageView signInIcon;
    private TextView signedText;
    /**
     * Holds the scheduled dismiss task so onDestroy can cancel it; it stays null until a success
     * dialog is scheduled.
     */
    public Runnable pendingDismiss;

    @Override
    protected SignInPresenter initPresenter() {
        return new SignInPresenter(this);
    }

    @Override
    protected void createView() {
        setContentView(R.layout.point_sign_in);

        mainPxView = findViewById(R.id.apv_main);
        unSignLayout = findViewById(R.id.rl_un_sign);
        signInDayText = findViewById(R.id.tv_sign_in_day);
        pointText = findViewById(R.id.tv_point);
        signInButton = findViewById(R.id.tv_sign_in);
        signInButton.setOnClickListener(new SignInThrottledClickListener(this));
        signedLayout = findViewById(R.id.rl_sign);
        signedDayText = findViewById(R.id.tv_signed_day);
        signInIcon = findViewById(R.id.iv_sign_in);
        signedText = findViewById(R.id.tv_signed);
        signedText.setOnClickListener(new SignInCloseClickListener(this));

        mainPxView.applyCirclePadding();
        mainPxView.applyTopPadding();
    }

    @Override
    public void onClose() {
        // Re-enables the presenter with setEnabled(true) each time onClose is called.
        getPresenter().setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // The callback is removed before super.onDestroy, so the delayed dismiss cannot run
        // against a destroyed activity.
        if (null != pendingDismiss) {
            TaskExecutor.removeCallbacks(pendingDismiss);
            pendingDismiss = null;
        }
        super.onDestroy();
    }

    @Override
    public void showSignedIn(int signDaySum, String iconUrl) {
        unSignLayout.setVisibility(View.GONE);
        signedLayout.setVisibility(View.VISIBLE);

        signedDayText.setText(String.valueOf(signDaySum));
        ImageLoader.loadImageWithPlaceholder(iconUrl, -1, signInIcon);
    }

    @Override
    public void showSignInStatus(PointQuerySignInRes res) {
        unSignLayout.setVisibility(View.VISIBLE);
        signedLayout.setVisibility(View.GONE);

        signInDayText.setText(String.valueOf(res.signinSumDay));
        pointText.setText(String.valueOf(res.signinPoint));
    }

    @Override
    public void showError(String message) {
        // A failure while putting the message is swallowed, so newIntent still runs, possibly with
        // an empty object.
        JSONObject jo = new JSONObject();
        try {
            jo.a("key_content_txt", (Object) message);
        } catch (Throwable ignored) {
        }
        newIntent(jo);
    }

    @Override
    public void showSignInSuccess(long pointDelta, int signDaySum) {
        final Dialog dialog = DialogUtil.createDialogFromLayout(this, R.layout.layout_sign_in_success_dialog);
        // If the dialog cannot be created, nothing is scheduled and pendingDismiss keeps its old
        // value. A second success replaces the reference, so onDestroy then cancels only the
        // latest task.
        if (dialog != null) {
            TextView textView = dialog.findViewById(R.id.tv_sign_in);
            textView.setText("获得" + pointDelta + "积分");
            pendingDismiss = new SignInDialogDismissRunnable(this, dialog, signDaySum);
            TaskExecutor.postDelayed(pendingDismiss, 2_000);
        }
    }
}
