/*
 * Guide page that carries the first entered password forward. It reads firstInputPassword, the
 * target app id and the slice from the intent and gives all three to the retry button's listener,
 * which passes them to the presenter's goCheckPassword. It reuses the shared guide layout with its
 * own title, two-finger image and button label.
 */
package com.alipay.watch.applock.password.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.watch.applock.resources.PasswordDrawableIds;
import com.alipay.watch.applock.resources.PasswordLayoutIds;
import com.alipay.watch.applock.resources.PasswordViewIds;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.password.presenter.PINHomePresenter;
import com.alipay.watch.password.presenter.PINHomeView;

public class PasswordCreateTipActivity extends DialogMicroActivity<PINHomePresenter> implements PINHomeView {
    private TextView titleView;
    private ImageView antImage;
    private Button retryButton;
    private void initViews(){
        titleView = (TextView)findViewById(PasswordViewIds.tv_title);
        titleView.setText("请再次输入密码需两次保持一致");
        antImage = (ImageView)findViewById(PasswordViewIds.img_ant);
        antImage.setImageResource(PasswordDrawableIds.password_2finger_ant);
        retryButton = (Button)findViewById(PasswordViewIds.btn_go_exist);
        retryButton.setText("再次输入");
        logExp("Password_Create_Second_Input_Guide");
        // All three stay empty only without an intent or extras. The password is kept only in
        // locals and in the listener, not in a field.
        String goTargetSlice = "";
        String targetAppId = "";
        String firstInputPassword = "";
        Intent intent = getIntent();
        if(intent != null && intent.getExtras() != null){
            Bundle bundle = intent.getExtras();
            targetAppId = bundle.getString("targetAppId");
            goTargetSlice = bundle.getString("goTargetSlice");
            firstInputPassword = bundle.getString("firstInputPassword");
        }

        retryButton.setOnClickListener(new PasswordCreateTipListener(this, firstInputPassword, targetAppId, goTargetSlice));
    }
    @Override
    protected void createView() {
        // The layout comes first, since initViews looks up its views in it.
        setContentView(PasswordLayoutIds.password_lock_guide);
        initViews();
    }

    @Override
    protected PINHomePresenter initPresenter() {
        // The presenter is created with this activity as its PINHomeView.
        return new PINHomePresenter(this);
    }
}
