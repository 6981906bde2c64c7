/*
 * Shows the app-lock guide with two buttons, one leading to password input and one to password
 * reset. createView binds the buttons and then wires them in setupListeners, so the buttons are
 * found before their listeners are attached. The screen finishes at once when no PIN is stored
 * under identity_check_pin_code. Otherwise the target slice, app id and goTargetSlice from the
 * launching intent's extras are captured in the click listeners, which pass them on to
 * GuidePresenter.
 */
package com.alipay.watch.applock;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.alipay.watch.applock.guide.GuidePresenter;
import com.alipay.watch.applock.guide.GuideView;
import com.alipay.watch.applock.resources.PasswordLayoutIds;
import com.alipay.watch.applock.resources.PasswordViewIds;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.utils.SecureStorage;
import com.alipay.watch.log.WatchLogger;

/**
 * 已生成密码入口。
 *
 */
public class AppLockGuideActivity extends DialogMicroActivity<GuidePresenter> implements
        GuideView {
    /**
     * Log tag; GoTargetSliceClickListener logs under the same literal written out directly.
     */
    private final String TAG                       = "AppLockGuideActivity";
    private Button       inputPasswordButton       = null;
    private Button       resetPasswordButton       = null;

    /**
     * 设置点击响应
     */
    private void setupListeners() {
        logExp("Password_Use_Guide");
        getPresenter().currentAppOrTop();
        String soterPinCode = SecureStorage.getString("identity_check_pin_code");
        // An absent or empty stored PIN ends the screen before any button is wired, so the buttons
        // get no listeners.
        if (util.text.StringUtils.isEmpty(soterPinCode)) {
            finish();
            return;
        }
        WatchLogger.infoForModule(TAG, "savePassword");
        // These empty defaults remain when the intent has no extras; a bundle that lacks a key
        // yields null instead, through Bundle.getString.
        String targetSlice = "";
        String targetAppId = "";
        String goTargetSlice = "";
        Intent intent = this.getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            targetSlice = bundle.getString("targetSlice");
            targetAppId = bundle.getString("targetAppId");
            goTargetSlice = bundle.getString("goTargetSlice");
        }
        WatchLogger.infoForModule(TAG, "goTargetSlice targetSlice:" + targetSlice + "targetAppId:"
                + targetAppId);
        // Each listener keeps the values read here, so later changes to the intent are not seen on
        // click.
        inputPasswordButton.setOnClickListener(new GoTargetSliceClickListener(this, targetSlice,
                targetAppId, goTargetSlice));
        resetPasswordButton.setOnClickListener(new GoResetClickListener(this, targetAppId, goTargetSlice));
    }

    @Override
    protected void createView() {
        setContentView(PasswordLayoutIds.applock_guide);
        inputPasswordButton = (Button) findViewById(PasswordViewIds.btn_go_input_password);
        resetPasswordButton = (Button) findViewById(PasswordViewIds.btn_go_reset_password);
        setupListeners();
    }

    @Override
    protected GuidePresenter initPresenter() {
        return new GuidePresenter(this);
    }

}
