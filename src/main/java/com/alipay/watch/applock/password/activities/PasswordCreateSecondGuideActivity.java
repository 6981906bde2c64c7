/*
 * Second creation-guide page. It reuses the shared guide layout, sets its own title, one-finger
 * image and button label, and wires the button to a listener carrying the target app id and slice
 * from the intent. createView sets the layout and logs the page exposure before running initViews,
 * whose view lookups need that layout.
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

public class PasswordCreateSecondGuideActivity extends DialogMicroActivity<PINHomePresenter> implements PINHomeView {
    private TextView titleView;
    private ImageView antImage;
    private Button goButton;
    private void initViews(){
        titleView = (TextView)findViewById(PasswordViewIds.tv_title);
        titleView.setText("设置密码使用更安全哦！");
        antImage = (ImageView)findViewById(PasswordViewIds.img_ant);
        antImage.setImageResource(PasswordDrawableIds.password_1finger_ant);
        goButton = (Button)findViewById(PasswordViewIds.btn_go_exist);
        goButton.setText("设置密码");
        // These empty defaults remain only when there is no intent or no extras.
        String targetAppId = "";
        String goTargetSlice = "";
        Intent intent = getIntent();
        if(intent != null && intent.getExtras() != null){
            Bundle bundle = intent.getExtras();
            targetAppId = bundle.getString("targetAppId");
            goTargetSlice = bundle.getString("goTargetSlice");
        }
        // The listener keeps its own copies of the two values, so the activity stores no fields
        // for them.
        goButton.setOnClickListener(new PasswordCreateSecondGuideListener(this, targetAppId, goTargetSlice));
    }

    @Override
    protected void createView() {
        setContentView(PasswordLayoutIds.password_lock_guide);
        logExp("Password_Create_Guide_Page2");
        initViews();
    }

    @Override
    protected PINHomePresenter initPresenter() {
        // The presenter is created with this activity as its PINHomeView.
        return new PINHomePresenter(this);
    }
}
