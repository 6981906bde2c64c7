/*
 * Reset-success page on the shared guide layout. It reads the target app id and slice from the
 * intent, logs them, and shows a title, the one-finger image and a set-password button. It then
 * gives the two values to PasswordResetSuccessClickListener. createView sets the layout and logs
 * exposure before initViews, whose view lookups depend on that layout.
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
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.password.presenter.PINHomePresenter;
import com.alipay.watch.password.presenter.PINHomeView;

public class PasswordResetSuccessActivity extends DialogMicroActivity<PINHomePresenter> implements PINHomeView {
    private static String TAG = "PasswordResetSuccessActivity";
    private TextView titleView;
    private ImageView antImage;
    private Button goButton;
    private void initViews(){
        // These empty defaults remain only when there is no intent or no extras, and that case is
        // logged separately below.
        String targetAppId = "";
        String goTargetSlice = "";
        Intent intent = getIntent();
        if(intent != null && intent.getExtras() != null){
            Bundle bundle = intent.getExtras();
            targetAppId = bundle.getString("targetAppId");
            goTargetSlice = bundle.getString("goTargetSlice");
            // Both values go to the module log so the navigation target can be traced.
            WatchLogger.infoForModule(TAG, "goTargetApp targetAppId:"+targetAppId+", goTargetSlice:"+goTargetSlice);
        }else{
            WatchLogger.infoForModule(TAG, "intent is null");
        }
        titleView = (TextView)findViewById(PasswordViewIds.tv_title);
        titleView.setText("你可以设置新的密码了");
        antImage = (ImageView)findViewById(PasswordViewIds.img_ant);
        antImage.setImageResource(PasswordDrawableIds.password_1finger_ant);
        goButton = (Button)findViewById(PasswordViewIds.btn_go_exist);
        goButton.setText("设置密码");
        // The listener keeps the two values, so the activity stores no fields for them.
        goButton.setOnClickListener(new PasswordResetSuccessClickListener(this, targetAppId, goTargetSlice));

    }
    @Override
    protected void createView() {
        setContentView(PasswordLayoutIds.password_lock_guide);
        logExp("Password_Reset_Success");
        initViews();
    }

    @Override
    protected PINHomePresenter initPresenter() {
        // Same PINHomePresenter type as the other guide pages, with this activity as its
        // PINHomeView.
        return new PINHomePresenter(this);
    }
}
