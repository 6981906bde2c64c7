/*
 * Dialog shown when creating the password fails. It reads targetAppId, goTargetSlice and memo from
 * the launching intent and shows memo as the content text when present. It wires a retry button
 * that carries the two ids and an exit button, and those listeners do the navigation. It serves as
 * the PINHomeView for a PINHomePresenter.
 */
package com.alipay.watch.applock.password.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.watch.applock.resources.PasswordLayoutIds;
import com.alipay.watch.applock.resources.PasswordViewIds;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.password.presenter.PINHomePresenter;
import com.alipay.watch.password.presenter.PINHomeView;

public class PasswordCreateFailActivity extends DialogMicroActivity<PINHomePresenter> implements PINHomeView {
    private Button existButton;
    private Button inputButton;
    private TextView contentView = null;

    private void initViews() {
        // The empty defaults hold when there are no extras; a bundle that lacks a key gives null.
        String targetAppId = "";
        Intent intent = getIntent();
        String goTargetSlice = "";
        String memo = "";
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            targetAppId = bundle.getString("targetAppId");
            goTargetSlice = bundle.getString("goTargetSlice");
            memo = bundle.getString("memo");
        }
        this.contentView = (TextView) findViewById(PasswordViewIds.tv_result_content);
        // A null or empty memo keeps the layout's own text.
        if (!TextUtils.isEmpty(memo)) {
            this.contentView.setText(memo);
        }
        this.inputButton = (Button) findViewById(PasswordViewIds.btn_go_input);
        this.inputButton.setOnClickListener(new PasswordCreateFailRetryListener(this, targetAppId, goTargetSlice));
        this.existButton = (Button) findViewById(PasswordViewIds.btn_exist);
        this.existButton.setOnClickListener(new PasswordCreateFailExitListener(this));
    }

    @Override
    protected void createView() {
        // The layout must be set before initViews looks up its views.
        setContentView(PasswordLayoutIds.password_init_fail);
        logExp("Password_Create_Fail");
        initViews();
    }

    @Override
    protected PINHomePresenter initPresenter() {
        return new PINHomePresenter(this);
    }
}
