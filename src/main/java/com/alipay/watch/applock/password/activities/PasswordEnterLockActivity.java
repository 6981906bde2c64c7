/*
 * Lock notice page built on PresenterActivity rather than the dialog base, so its setup runs in
 * onCreate instead of createView. It sets the guide layout, logs exposure, shows a fixed title and
 * wires its button to PasswordEnterLockListener. It reads no intent extras.
 */
package com.alipay.watch.applock.password.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.watch.applock.resources.PasswordLayoutIds;
import com.alipay.watch.applock.resources.PasswordViewIds;
import com.alipay.watch.common.activities.PresenterActivity;

public class PasswordEnterLockActivity extends PresenterActivity {
    private final String TAG = "PasswordEnterLockActivity";
    private TextView titleView = null;
    private Button actionButton = null;
    private void initViews(){
        titleView = (TextView)findViewById(PasswordViewIds.tv_title);
        titleView.setText("支付宝锁住啦，1分钟后再来");
        actionButton = (Button)findViewById(PasswordViewIds.btn_go_exist);
        actionButton.setOnClickListener(new PasswordEnterLockListener(this));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before the layout is set and the views are looked up.
        super.onCreate(savedInstanceState);
        setContentView(PasswordLayoutIds.password_lock_guide);
        logExp("Password_Use_Check_Fail_Lock");
        initViews();
    }
}
