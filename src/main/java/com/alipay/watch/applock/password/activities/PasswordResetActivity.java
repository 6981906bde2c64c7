/*
 * Shows a password-reset QR code and a button for asking a parent to change the password, while a
 * PasswordResetPresenter drives the screen through the PasswordResetView callbacks implemented
 * here. createView sets the layout, records the screen brightness, builds the two runnables and
 * reads the target app id and slice from the intent extras. The presenter can later read those two
 * values back through the getters. onResume and onPause post and cancel the runnables. The paused
 * flag lets the presenter check through isViewDetached whether the screen is still showing before
 * it updates it.
 */
package com.alipay.watch.applock.password.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.watch.applock.resources.PasswordDrawableIds;
import com.alipay.watch.applock.resources.PasswordLayoutIds;
import com.alipay.watch.applock.resources.PasswordViewIds;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.utils.BarcodeBitmapUtils;
import com.alipay.watch.common.utils.BrightnessUtils;
import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.password.presenter.PasswordResetPresenter;
import com.alipay.watch.password.presenter.PasswordResetView;

public class PasswordResetActivity extends DialogMicroActivity<PasswordResetPresenter> implements PasswordResetView{
    private static String TAG = "PasswordResetActivity";
    private ImageView qrcodeImage;
    private TextView scanAddLabel;
    Button signButton;
    private String targetAppId = "";
    private String goTargetSlice = "";
    /**
     * Never set back to false, so every resume after the first pause requests a new token.
     */
    private boolean wasPaused = false;
    /**
     * Volatile so that a read of isViewDetached from another thread sees the latest value.
     */
    private volatile boolean paused = false;
    int signType;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private void initViews(){
        targetAppId = "";
        goTargetSlice = "";
        Intent intent = getIntent();
        if(intent != null && intent.getExtras() != null){
            Bundle bundle = intent.getExtras();
            // getString returns null when the key is missing, so these fields can end up null
            // rather than empty.
            targetAppId = bundle.getString("targetAppId");
            goTargetSlice = bundle.getString("goTargetSlice");
            WatchLogger.infoForModule(TAG, "goTargetApp targetAppId:"+targetAppId+", goTargetSlice:"+goTargetSlice);
        }else{
            WatchLogger.infoForModule(TAG, "intent is null");
        }
        qrcodeImage = (ImageView)findViewById(PasswordViewIds.reset_password_qrcode);
        scanAddLabel = (TextView)findViewById(PasswordViewIds.resetcode_scan_add_label);
        signButton = (Button)findViewById(PasswordViewIds.btn_sign_parent);
        signButton.setText("联系家长修改密码");
        signButton.setBackgroundResource(PasswordDrawableIds.password_single_btn_bg);
        // The first tap goes through this listener. clearParentRemind swaps in a different
        // listener after a failure.
        signButton.setOnClickListener(new SignParentClickListener(this));
    }

    @Override
    public void showMessage(String message, int delay) {
        DialogUtil.showToast(this, message, delay);
    }
    @Override
    public void showQrCode(String qrcode) {
        logExp("Password_Reset_Process","show reset qrcode",qrcode);
        // A new bitmap is built from the string on each call, replacing the previous image.
        qrcodeImage.setImageBitmap(BarcodeBitmapUtils.createHighQrBitmap(qrcode));
    }

    @Override
    public void showRemindSent() {
        logExp("Password_Reset_Process","sign success");

        // Empty text leaves only the sent-state background image on the button.
        signButton.setText("");
        signButton.setBackgroundResource(PasswordDrawableIds.password_reset_already_btn);
    }

    @Override
    public boolean isViewDetached() {
        // Returns true between onPause and the next onResume.
        return paused;
    }

    @Override
    public void showPhoneHint(String hint) {
        scanAddLabel.setText(hint);
    }

    @Override
    protected void onPause() {
        super.onPause();
        wasPaused = true;
        paused = true;
        // Pending posts are cancelled first so that a later resume does not stack a second copy of
        // either task.
        mainHandler.removeCallbacks(refreshRunnable);
        mainHandler.removeCallbacks(timeoutRunnable);
        // The timeout task then runs immediately on the main thread, so its effect applies on
        // pause without waiting for the delay.
        timeoutRunnable.run();
    }

    /**
     * Every resume posts the refresh now and the timeout after 300000 ms (5 * 60 * 1000); pause
     * removes them and restores the screen at once, so only one of each is pending at a time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        if (wasPaused){
            WatchLogger.infoForModule(TAG, "initialResetQrcode");
            // The first resume sends no request here. Each resume after a pause fetches a fresh
            // reset token.
            getPresenter().requestResetToken();
        }
        mainHandler.post(refreshRunnable);
        mainHandler.postDelayed(timeoutRunnable, 5 * 60 * 1000);
    }
    private Runnable refreshRunnable;
    private Runnable timeoutRunnable;
    @Override
    protected void createView() {
        setContentView(PasswordLayoutIds.password_reset);
        logExp("Password_Reset_Process");
        // Holds the screen brightness read when the view is created.
        signType = BrightnessUtils.getScreenBrightness(this);
        // onResume and onPause post and remove these runnables, so both must be set before either
        // of those methods runs.
        timeoutRunnable = new ResetSecureFlagClearRunnable(this);
        refreshRunnable = new ResetSecureFlagSetRunnable(this);
        initViews();
    }

    @Override
    public void clearParentRemind() {
        logExp("Password_Reset_Process","sign fail");
        signButton.setText("联系家长修改密码");
        signButton.setBackgroundResource(PasswordDrawableIds.password_single_btn_bg);
        // Restores the original label and background. Any retry then goes through the second-click
        // listener.
        signButton.setOnClickListener(new SignParentSecondClickListener(this));
    }

    @Override
    public String getTargetAppId() {
        return targetAppId;
    }

    @Override
    public String getTargetSlice() { return goTargetSlice; }

    @Override
    protected PasswordResetPresenter initPresenter() {
        return new PasswordResetPresenter(this);
    }
}
