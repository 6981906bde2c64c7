/*
 * Shows a child account's profile on a dialog-style screen and drives the flow for binding a phone
 * number. The presenter delivers the profile through showChildInfo, which stores the identifiers
 * in fields, fills the text views, and attaches click listeners only to the rows whose data is
 * missing or unconfirmed. Binding runs as a chain: bindPhoneNumber may stop at a Wi-Fi tip on old
 * devices or show an authorization dialog first, then checkPermission asks for the phone-state
 * permission and then location, with onRequestPermissionsResult continuing the chain. Once both
 * are granted, BindPhoneNumActivity opens with the stored identifiers; if the feature is closed or
 * a permission is refused, the flow goes to launchPhoneModify. onResume reloads the avatar each
 * time the screen returns.
 */
package com.alipay.watch.member.personal.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.payinnovation.core.model.profile.ProfileQueryAccountChildInfo;
import com.alipay.watch.common.activities.DialogMicroActivity;
import de.hdodenhof.circleimageview.CircleImageView;
import com.alipay.watch.common.ui.widget.AuthDialog;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.common.utils.PermissionUtils;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.common.utils.WifiUtils;
import com.alipay.watch.common.widget.CustomStateSelectTipView;
import com.alipay.watch.account.PersonalCenterManager;
import com.alipay.watch.context.WatchApplication;
import com.alipay.watch.member.personal.model.TipType;
import com.alipay.watch.personalcenter.presenter.AuthTipPresenter;
import com.alipay.watch.personalcenter.presenter.PersonalInfoPresenter;
import com.alipay.watch.account.view.ChildInfoView;
import com.alipay.watch.personalcenter.R;

import java.util.ArrayList;

/**
 * 个人信息页
 */
public class PersonalInfoActivity extends DialogMicroActivity<PersonalInfoPresenter> implements ChildInfoView {

    private CircleImageView avatarView;
    private TextView realNameView;
    private TextView realNameModifyButton;
    private RelativeLayout realNameLayout;
    private TextView nicknameView;
    private TextView phoneNumberView;
    private TextView zfbAccountView;
    private TextView editPhoneButton;
    private RelativeLayout phoneLayout;
    private TextView usePhoneModifyButton;
    RelativeLayout tipLayout;
    private CustomStateSelectTipView wifiTipView;
    private RelativeLayout nicknameLayout;
    private RelativeLayout accountInfoLayout;
    /**
     * These start as empty strings, so any intent built before showChildInfo has run carries empty
     * values.
     */
    String zid = "";
    String loginId = "";
    String loginType = "";
    String phoneNumber = "";
    private String userName = "";
    private String nickName = "";
    private String avatarUrl = "";
    private boolean certified;

    @Override
    protected PersonalInfoPresenter initPresenter() {
        return new PersonalInfoPresenter(this);
    }

    @Override
    protected void createView() {
        setContentView(R.layout.activity_personal_info);
        avatarView = (CircleImageView) findViewById(R.id.iv_user_avatar);
        realNameView = (TextView) findViewById(R.id.tv_realname_content);
        realNameModifyButton = (TextView) findViewById(R.id.btn_realname_modify);
        realNameLayout = (RelativeLayout) findViewById(R.id.rl_realname);
        nicknameView = (TextView) findViewById(R.id.tv_nickname_content);
        phoneNumberView = (TextView) findViewById(R.id.tv_phone_number_content);
        zfbAccountView = (TextView) findViewById(R.id.tv_zfb_account_content);
        editPhoneButton = (TextView) findViewById(R.id.btn_edit_phone_number);
        phoneLayout = (RelativeLayout) findViewById(R.id.rl_phone_number);
        usePhoneModifyButton = (TextView) findViewById(R.id.btn_use_phone_modify);
        tipLayout = (RelativeLayout) findViewById(R.id.tl_tip_content);
        wifiTipView = (CustomStateSelectTipView) findViewById(R.id.wifi_config_tip_view);
        nicknameLayout = (RelativeLayout) findViewById(R.id.rl_nickname);
        accountInfoLayout = (RelativeLayout) findViewById(R.id.rl_account_info_edit);
        // The Wi-Fi tip stays hidden until bindPhoneNumber finds Wi-Fi on while running on an old
        // device.
        tipLayout.setVisibility(View.GONE);
        avatarView.setOnClickListener(new AvatarChangeClick(this));
        wifiTipView.setContentTip("请关闭Wi-Fi后再绑定手机号，也可扫码登录手机绑定");
        wifiTipView.setCancelBtnTip("手机扫码");
        wifiTipView.setConfirmBtnTip("关Wi-Fi");
        wifiTipView.setTipView(R.drawable.common_error_icon);
        wifiTipView.setOnClickListener(new PhoneBindTipListener(this));
    }

    final void bindPhoneNumber() {
        // When the presenter reports phone binding closed, the whole flow is skipped and the user
        // is sent to launchPhoneModify.
        if (!getPresenter().isPhoneNumberClosed()) {
            // The check applies only below Lollipop (API 21). On those devices, open Wi-Fi shows
            // the tip and returns before any authorization or permission step.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                logExp("PersonalCenter_BindPhoneNum_BelowApi24");
                if (WifiUtils.isWifiOpen(WatchApplication.getApplication())) {
                    showWifiTip();
                    logExp("PersonalCenter_BindPhoneNum_CloseWifi");
                    return;
                }
            }
            // The stored flag defaults to false, so the dialog listing the data to be shared
            // appears until that flag is true; its result goes to the listener.
            if (!SharedPrefsUtils.getBoolean("auth_data_file", "key_phone_auth", false)) {
                ArrayList<String> authList = new ArrayList<>();
                authList.add("手机号信息");
                authList.add("地理位置信息");
                AuthDialog authDialog = new AuthDialog(this, new AuthPermissionListener(this), authList);
                authDialog.show();
            } else
                checkPermission();
        } else {
            launchPhoneModify();
        }
    }

    final void checkPermission() {
        // Permissions are checked in a fixed order, phone state first and then fine location, and
        // only when both are held does the bind screen open.
        if (!PermissionUtils.getInstance().checkPermission(this, "android.permission.READ_PHONE_STATE")) {
            requestPhonePermission();
        } else if (!PermissionUtils.getInstance().checkPermission(this, "android.permission.ACCESS_FINE_LOCATION")) {
            requestLocationPermission();
        } else {
            startBindPhoneActivity();
        }
    }


    private void requestPhonePermission() {
        // Request code 90990 is how onRequestPermissionsResult recognises this request and moves
        // on to the location check.
        PermissionUtils.getInstance().requestPermission(this, "android.permission.READ_PHONE_STATE", 90990, new PersonalInfoEmptyListener(this));
    }


    private void requestLocationPermission() {
        // Request code 90991 marks the location request; a grant for it leads straight to the bind
        // screen.
        PermissionUtils.getInstance().requestPermission(this, "android.permission.ACCESS_FINE_LOCATION", 90991, new PersonalInfoNextListener(this));
    }

    private void showWifiTip() {
        tipLayout.setVisibility(View.VISIBLE);
    }

    final void startBindPhoneActivity() {
        // The identifiers come from the last showChildInfo call, or are empty strings if it has
        // not yet run.
        Intent intent = new Intent(this, BindPhoneNumActivity.class);
        intent.putExtra("zid", zid);
        intent.putExtra("loginId", loginId);
        intent.putExtra("loginType", loginType);
        intent.putExtra("phoneNumber", phoneNumber);
        startActivity(intent);
    }

    final void launchPhoneModify() {
        // The fields are passed in order to the presenter's launch call together with the
        // PHONEMODIFY tip name.
        AuthTipPresenter.launch(this, "modifyUserInfo", "手机上修改信息", TipType.PHONEMODIFY.name(), zid, loginId, loginType, phoneNumber);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Example: if phone state is granted under 90990 while location is still missing, the
        // location request follows; if location is already held, the bind screen opens at once.
        if (requestCode == 90990 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (!PermissionUtils.getInstance().checkPermission(this, "android.permission.ACCESS_FINE_LOCATION")) {
                requestLocationPermission();
            } else {
                startBindPhoneActivity();
            }
        }
        else if (requestCode == 90991 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startBindPhoneActivity();
        } else {
            // Any other case ends here, including a denial, an empty grantResults array and an
            // unrelated request code.
            launchPhoneModify();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The avatar comes from the shared manager on every resume, so a change made on
            // another screen shows when the user returns.
            ImageLoader.loadImage(PersonalCenterManager.getInstance().getChildAvatarUrl(), avatarView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showChildInfo(ProfileQueryAccountChildInfo info) {
        // If info is null or any assignment throws, the exception is only printed; fields set
        // before the failure keep their new values, and the view updates below still run.
        try {
            this.zid = info.zid;
            this.loginId = info.loginId;
            this.loginType = info.loginType;
            this.nickName = info.nickName;
            this.userName = info.userName;
            this.avatarUrl = info.avatarUrl;
            this.certified = info.certified;
            this.phoneNumber = info.phoneNumber;
            try {
                ImageLoader.loadImage(this.avatarUrl, avatarView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A certified account shows the real name in grey with no modify button; otherwise a blue
        // placeholder appears and both the button and the whole row get listeners.
        if (certified) {
            this.realNameView.setTextColor(Color.parseColor("#666666"));
            this.realNameView.setText(this.userName);
            this.realNameModifyButton.setVisibility(View.GONE);
        } else {
            this.realNameView.setTextColor(Color.parseColor("#1677ff"));
            this.realNameView.setText("未完成认证");
            this.realNameModifyButton.setVisibility(View.VISIBLE);
            this.realNameModifyButton.setOnClickListener(new AuthNameCertifyClick(this));
            this.realNameLayout.setOnClickListener(new AuthNameCertifyAltClick(this));
        }
        this.usePhoneModifyButton.setOnClickListener(new UsePhoneModifyClick(this));
        this.accountInfoLayout.setOnClickListener(new UsePhoneModifyAltClick(this));
        // Listeners are attached only in the empty branches; nothing here removes one set by an
        // earlier call when the data later becomes non-empty.
        if (TextUtils.isEmpty(this.nickName)) {
            this.nicknameView.setText("未设置");
            this.nicknameLayout.setOnClickListener(new PhoneModifyClick(this));
        } else {
            this.nicknameView.setText(this.nickName);
        }
        if (TextUtils.isEmpty(this.zid)) {
            this.zfbAccountView.setText("未设置");
        } else {
            this.zfbAccountView.setText(this.zid);
        }
        // With no phone number, the label turns blue and both the edit button and the row receive
        // click listeners; a bound number is shown in grey with the button hidden.
        if (TextUtils.isEmpty(this.phoneNumber)) {
            this.phoneNumberView.setTextColor(Color.parseColor("#1677ff"));
            this.phoneNumberView.setText("未绑定");
            this.editPhoneButton.setVisibility(View.VISIBLE);
            this.editPhoneButton.setOnClickListener(new BindPhoneNumAltClick(this));
            this.phoneLayout.setOnClickListener(new PersonalInfoBindPhoneClick(this));
        } else {
            this.phoneNumberView.setTextColor(Color.parseColor("#666666"));
            this.phoneNumberView.setText(this.phoneNumber);
            this.editPhoneButton.setVisibility(View.GONE);
        }
    }

}
