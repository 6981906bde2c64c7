/*
 * Shows a looping Lottie animation and a non-cancelable transparent loading dialog, and sends a
 * payment confirmation built from the token, amount and nToken intent extras to NfcPayManager. The
 * answer comes back through a PayConfirmCallback that is given this activity. onResume posts
 * resumeTask at once and timeoutTask two minutes later. onPause cancels the pending timeoutTask,
 * runs it directly and closes the dialog.
 */
package com.alipay.watch.ui;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.wallet.NfcPayManager;

import com.airbnb.lottie.LottieAnimationView;
import com.alipay.android.watchsdk.rpc.barcode.QueryBuyerRes;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.ui.logupload.LogUploadController;
import com.huawei.alipay.R;

public class NFCPayActivity extends DialogMicroActivity<LogUploadController> {

    private String token;
    private String amount;
    private String nToken;
    private Dialog loadingDialog;
    long startTime = -1;
    String authCode;
    String bizNo;
    String outShakeId;
    String outShakeSource;
    String userId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Runnable resumeTask;

    Callback.Listener<QueryBuyerRes> queryCallback = new NfcPayResultCallback(this);

    @Override
    protected void createView() {
    }

    /**
     * The dialog is created on first use and then reused. Any exception from show or the flag
     * setters is swallowed, so a failed show leaves no dialog but the pay flow still goes on.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.TransparentDialog);
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

        }
        try {
            loadingDialog.show();
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
        } catch (Exception e) {
        }
    }

    @Override
    public void finish() {
        // Every call to finish, including one from the result callbacks, also clears the loading
        // dialog.
        super.finish();
        dismissLoading();
    }

    public void dismissLoading() {
        try {
            // Only a showing dialog is dismissed and released. A dialog that was created but is
            // hidden is kept for showLoading to reuse.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Throwable throwable) {
        }
    }
    private Runnable timeoutTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.eg.android.AlipayGphone.x.R.layout.nfc_pay_process_layout);
        LottieAnimationView animationView = new LottieAnimationView(this);
        LinearLayout container = findViewById(com.eg.android.AlipayGphone.x.R.id.lottie_container);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(animationView, layoutParams);
        animationView.setAnimation("nfc/datasbzf.json");
        animationView.setRepeatMode(ValueAnimator.RESTART);
        animationView.setRepeatCount(ValueAnimator.INFINITE);
        animationView.playAnimation();
        logExp(LogConfigProvider.joinKey("NfcPay", "Main"));
        token = getIntent().getStringExtra("token");
        amount = getIntent().getStringExtra("amount");
        nToken = getIntent().getStringExtra("nToken");
        showLoading();
        // The biz type depends only on nToken. A scan that produced an nToken sends
        // MEMBER_B2C_PAY, while a null or empty nToken sends SMART_WATCH_PAY.
        String bizType="SMART_WATCH_PAY";
        if(!TextUtils.isEmpty(nToken)){
            bizType="MEMBER_B2C_PAY";

        }
        NfcPayManager.getInstance().confirmPay(nToken, bizType, token, amount, new PayConfirmCallback(this));
        // Both tasks exist before onResume first posts them, because onResume always follows
        // onCreate.
        timeoutTask = new ClearScreenOnFlagTask(this);
        resumeTask = new AddScreenOnFlagTask(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the delayed post and then running the task directly makes leaving the screen
        // act like the two-minute timeout firing early.
        mainHandler.removeCallbacks(timeoutTask);
        if(timeoutTask!=null){
            timeoutTask.run();
        }
        dismissLoading();

    }

    @Override
    protected void onResume() {
        super.onResume();
        mainHandler.post(resumeTask);
        // 120 * 1000L is 120000 ms. Each resume posts a fresh pair, and only timeoutTask is
        // removed again on pause.
        mainHandler.postDelayed(timeoutTask,120*1000L);
    }

    @Override
    protected LogUploadController initPresenter() {
        return new LogUploadController(this);
    }
}
