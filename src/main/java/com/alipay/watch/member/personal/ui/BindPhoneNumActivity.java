/*
 * A dialog screen for binding the SIM's phone number, serving as the AccountStateView of the
 * BindPhonePresenter it creates. createView reads the line-1 number from TelephonyManager. When no
 * number is found, it logs a failure and hands off to AuthTipPresenter to modify the info on the
 * phone. The presenter's loading callbacks switch the state tip view to a success or failure
 * panel. An SMS receiver is registered only after a permission result for code 10011 grants
 * access, and it is unregistered in onDestroy.
 */
package com.alipay.watch.member.personal.ui;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.provider.Telephony;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.widget.CustomStateTipView;
import com.alipay.watch.member.personal.model.TipType;
import com.alipay.watch.personalcenter.R;
import com.alipay.watch.personalcenter.presenter.AuthTipPresenter;
import com.alipay.watch.personalcenter.presenter.BindPhonePresenter;
import com.alipay.watch.personalcenter.core.receiver.SmsReceiver;
import com.alipay.watch.account.view.AccountStateView;

public class BindPhoneNumActivity extends DialogMicroActivity<BindPhonePresenter> implements AccountStateView {

    private Button bindButton;
    private Button changeButton;
    private TelephonyManager telephonyManager;
    private TextView phoneNumText;
    private RelativeLayout contentLayout;
    private CustomStateTipView stateTipView;
    private SmsReceiver smsReceiver;
    /**
     * Holds the number found by readPhoneNumber and stays empty until a +86 number is read.
     */
    String phoneNum = "";
    /**
     * Request code that onRequestPermissionsResult matches before registering the SMS receiver.
     */
    private int permissionRequestCode = 10011;


    /**
     * Accepts only numbers that start with +86 and strips those three characters, so
     * +8612345678901 becomes 12345678901. A null, empty or otherwise prefixed number leaves
     * phoneNum as it was, which is empty at first.
     */
    private String readPhoneNumber() {
        String line1Number = telephonyManager.getLine1Number();
        if (line1Number != null && !line1Number.isEmpty() && line1Number.startsWith("+86")) {
            phoneNum = line1Number.substring(3);
        }
        return phoneNum;

    }

    //注册短信监听
    private void registerSmsReceiver() {
        smsReceiver = new SmsReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        registerReceiver(smsReceiver, intentFilter);
    }

    @Override
    protected void createView() {
        setContentView(R.layout.activity_bind_phone_num);
        bindButton = (Button) findViewById(R.id.phone_num_btn_bind);
        changeButton = (Button) findViewById(R.id.phone_num_btn_change);
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        phoneNumText = (TextView) findViewById(R.id.tv_phone_num_bind);
        contentLayout = (RelativeLayout) findViewById(R.id.rl_bind_phone_num_content);
        stateTipView = (CustomStateTipView) findViewById(R.id.state_tip_view);
        // This local shadows the field but holds the same value, because readPhoneNumber returns
        // the field.
        String phoneNum = readPhoneNumber();
        //如果没有获取到手机号
        if (phoneNum.isEmpty()) {
            // Logs the failure with code 40001, then leaves through modifyPhoneInfo.
            logExp("PersonalCenter_BindPhoneNum_Fail", "未获取到手机号", "40001");
            modifyPhoneInfo();
        }
        phoneNumText.setText(phoneNum);

        bindButton.setOnClickListener(new BindPhoneClickListener(this, phoneNum));
        stateTipView.setOnClickListener(new BindPhoneResultListener(this));
        changeButton.setOnClickListener(new CancelBindClickListener(this));
    }

    /**
     * Forwards the zid, loginId, loginType and phoneNumber extras of the launching intent to
     * AuthTipPresenter.launch with the PHONEMODIFY tip type, then finishes this activity.
     */
    public void modifyPhoneInfo() {
        String zid = getIntent().getStringExtra("zid");
        String loginId = getIntent().getStringExtra("loginId");
        String loginType = getIntent().getStringExtra("loginType");
        String phoneNumber = getIntent().getStringExtra("phoneNumber");
        AuthTipPresenter.launch(this, "modifyUserInfo", "手机上修改信息", TipType.PHONEMODIFY.name(), zid, loginId, loginType, phoneNumber);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // smsReceiver is set only after the permission is granted, so this check skips
        // unregistering a receiver that was never registered.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
    }

    //显示绑定失败
    private void showBindFailure() {
        stateTipView.setVisibility(View.VISIBLE);
        stateTipView.setState(false);
        stateTipView.setContentTip("绑定失败");
        stateTipView.setBtnTip("去手机上完成绑定");
        onPause2();
    }

    //显示绑定成功
    private void showBindSuccess() {
        stateTipView.setVisibility(View.VISIBLE);
        stateTipView.setState(true);
        stateTipView.setContentTip("绑定成功");
        stateTipView.setBtnTip("完成");
        logExp("PersonalCenter_BindPhoneNum_Success");
        onPause2();
    }

    /**
     * The presenter's showLoading shows the success panel and hideLoading shows the failure panel.
     * Both panels end by calling onPause2.
     */
    @Override
    public void showLoading() {
        showBindSuccess();
    }

    @Override
    public void hideLoading() {
        showBindFailure();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 判断请求码
        if (requestCode == permissionRequestCode) {
            // An empty grantResults array is treated the same as a denial, and no receiver is
            // registered.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                registerSmsReceiver();
            }
        }
    }

    @Override
    protected BindPhonePresenter initPresenter() {
        return new BindPhonePresenter(this);
    }

}
