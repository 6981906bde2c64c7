/*
 * Creation-success screen with one button. When clicked, the button logs an event and forwards the
 * target app id and slice from the intent to the presenter's goNextPage. createView sets the
 * success layout and then calls initViews, which logs exposure, finds the button and attaches its
 * listener.
 */
package com.alipay.watch.applock.password.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.alipay.watch.applock.resources.PasswordLayoutIds;
import com.alipay.watch.applock.resources.PasswordViewIds;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.password.presenter.PasswordCreateSuccessPresenter;
import com.alipay.watch.password.presenter.PasswordCreateSuccessView;

public class PasswordCreateSuccessActivity extends DialogMicroActivity<PasswordCreateSuccessPresenter> implements PasswordCreateSuccessView {
    private Button enterButton = null;

    @Override
    protected void createView() {
        setContentView(PasswordLayoutIds.password_init_success);
        initViews();
    }

    /**
     * Package-private, unlike the private initViews of the other screens. It falls back to empty
     * ids only when the intent or its extras are missing.
     */
    void initViews(){
        setContentView(PasswordLayoutIds.password_init_success);
        logExp("Password_Create_Success");
        enterButton=(Button) findViewById(PasswordViewIds.btn_enter_alipay);

        String targetAppId = "";
        String goTargetSlice = "";
        Intent intent = getIntent();
        if(intent != null && intent.getExtras() != null){
            Bundle bundle = intent.getExtras();
            targetAppId = bundle.getString("targetAppId");
            goTargetSlice = bundle.getString("goTargetSlice");
        }
        // The listener keeps the two values, so no fields hold them here.
        enterButton.setOnClickListener(new PasswordCreateSuccessListener(this, targetAppId, goTargetSlice));
    }
    @Override
    protected PasswordCreateSuccessPresenter initPresenter() {
        // The presenter is built with this activity as its PasswordCreateSuccessView.
        return new PasswordCreateSuccessPresenter(this);
    }
}
