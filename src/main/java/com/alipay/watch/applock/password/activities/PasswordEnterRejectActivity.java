/*
 * Reject page shown with the shared guide layout and a fixed title. Its button is wired to
 * PasswordRejectResetListener with the target app id and slice read from the intent. createView
 * sets the layout and logs exposure before initViews looks up views in it.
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

public class PasswordEnterRejectActivity extends DialogMicroActivity<GuidePresenter> implements GuideView{
    private TextView titleView=null;
    private Button goButton=null;
    @Override
    protected void createView() {
        setContentView(PasswordLayoutIds.password_lock_guide);
        logExp("Password_Use_Check_Fail_Reset_Guide","enter alipay");
        initViews();
    }
    private void initViews(){
        titleView = (TextView)findViewById(PasswordViewIds.tv_title);
        titleView.setText("锁住啦，联系家长修改密码");
        // These empty defaults remain only when there is no intent or no extras.
        String targetAppId = "";
        String goTargetSlice = "";
        Intent intent = getIntent();
        if(intent != null && intent.getExtras() != null){
            Bundle bundle = intent.getExtras();
            targetAppId = bundle.getString("targetAppId");
            goTargetSlice = bundle.getString("goTargetSlice");
        }
        // Unlike the other guide pages, no button text is set here.
        goButton = (Button)findViewById(PasswordViewIds.btn_go_exist);
        goButton.setOnClickListener(new PasswordRejectResetListener(this,targetAppId, goTargetSlice));
    }
    @Override
    protected GuidePresenter initPresenter() {
        // The presenter is a GuidePresenter with this activity as its GuideView.
        return new GuidePresenter(this);
    }
}
