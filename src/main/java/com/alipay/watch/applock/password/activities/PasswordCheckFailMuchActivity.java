/*
 * Shows the screen for too many wrong password attempts, logs its exposure and hands the only
 * button's click to PasswordCheckFailMuchListener with this activity.
 */
package com.alipay.watch.applock.password.activities;

import android.os.Bundle;
import android.widget.Button;

import com.alipay.watch.applock.resources.PasswordLayoutIds;
import com.alipay.watch.applock.resources.PasswordViewIds;
import com.alipay.watch.common.activities.PresenterActivity;

public class PasswordCheckFailMuchActivity extends PresenterActivity {
    private Button goButton = null;

    private void initGoButton() {
        this.goButton = (Button) findViewById(PasswordViewIds.btn_go_exist);
        this.goButton.setOnClickListener(new PasswordCheckFailMuchListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initGoButton, since findViewById searches the current
        // content view and would return null before it.
        setContentView(PasswordLayoutIds.password_check_fail);
        logExp("Password_Use_Check_Fail_Much");
        initGoButton();
    }
}
