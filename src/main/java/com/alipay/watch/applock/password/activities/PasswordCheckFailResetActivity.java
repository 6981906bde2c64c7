/*
 * Dialog that says the password failed again and offers one button. It reads targetAppId and
 * goTargetSlice from the launching intent and hands them, with the activity, to
 * PasswordCheckFailResetListener. It acts as the GuideView for the GuidePresenter made in
 * initPresenter.
 */
package com.alipay.watch.applock.password.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.watch.applock.guide.GuidePresenter;
import com.alipay.watch.applock.guide.GuideView;
import com.alipay.watch.applock.resources.PasswordLayoutIds;
import com.alipay.watch.applock.resources.PasswordViewIds;
import com.alipay.watch.common.activities.DialogMicroActivity;

public class PasswordCheckFailResetActivity extends DialogMicroActivity<GuidePresenter> implements GuideView {
    private TextView titleView = null;
    private Button goButton = null;

    private void initViews() {
        // Both ids stay empty when the intent has no extras; a bundle that lacks a key gives null
        // instead.
        String targetAppId = "";
        this.titleView = (TextView) findViewById(PasswordViewIds.tv_title);
        this.titleView.setText("密码又错了，联系家长修改密码");
        Intent intent = getIntent();
        String goTargetSlice = "";
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            targetAppId = bundle.getString("targetAppId");
            goTargetSlice = bundle.getString("goTargetSlice");
        }
        this.goButton = (Button) findViewById(PasswordViewIds.btn_go_exist);
        this.goButton.setOnClickListener(new PasswordCheckFailResetListener(this, targetAppId, goTargetSlice));
    }

    @Override
    protected void createView() {
        // The content view comes first, so initViews can find tv_title and btn_go_exist.
        setContentView(PasswordLayoutIds.password_lock_guide);
        logExp("Password_Use_Check_Fail_Reset_Guide");
        initViews();
    }

    @Override
    protected GuidePresenter initPresenter() {
        return new GuidePresenter(this);
    }
}
