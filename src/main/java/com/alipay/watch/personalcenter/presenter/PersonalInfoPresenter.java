/*
 * Presents a child's profile. onCreate shows child info built from values passed in the input
 * JSON, and each onResume2 refetches it remotely through LoadChildInfoTask, which shows it again
 * on success. It also decides whether phone binding is hidden, based on a remote switch in app
 * config 30000028 or on whether the child counts as young.
 */
package com.alipay.watch.personalcenter.presenter;

import com.alipay.payinnovation.core.model.profile.ProfileQueryAccountChildInfo;
import com.alipay.watch.account.PersonalCenterManager;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.account.view.ChildInfoView;
import com.alipay.watch.sdk.task.TaskExecutor;

import util.text.StringUtils;

import org.json.alipay.JSONObject;

public class PersonalInfoPresenter extends MicroPresenter<ChildInfoView> {
    private final String TAG = "PersonalInfoPresenter";

    public PersonalInfoPresenter(ChildInfoView childInfoView) {
        super(childInfoView);
    }

    @Override
    protected void onResume2() {
        super.onResume2();
        loadChildInfo();
    }

    private void loadChildInfo() {
        TaskExecutor.execute(new LoadChildInfoTask(this));
    }

    public boolean isPhoneNumberClosed() {
        try {
            // Only the exact string "true" under closeBindPhoneNum counts as closed; a missing
            // config, unparseable extInfos or any other value gives false.
            String closeBindPhoneNum = new JSONObject(AppCenterManager.getInstance().getAppConfig("30000028").extInfos).o("closeBindPhoneNum");
            if (StringUtils.isEmpty(closeBindPhoneNum)) {
                return false;
            }
            return StringUtils.equals(closeBindPhoneNum, "true");
        } catch (Exception e) {
            return false;
        }
    }

    public boolean shouldHidePhoneBinding() {
        if (!isPhoneNumberClosed()) {
            // When the switch is off, the answer defers to PersonalCenterManager's young-child
            // check.
            return PersonalCenterManager.getInstance().isYoungChild();
        }
        WatchLogger.infoForModule("PersonalInfoPresenter", "关闭表端手机号绑定");
        return true;
    }

    @Override
    protected void onCreate(JSONObject input) {
        super.onCreate(input);
        String avatarUrl = input.o("personal_center_child_account_avatar_url");
        String nickName = input.o("personal_center_child_account_nick_name");
        String userName = input.o("personal_center_child_account_username");
        String zid = input.o("personal_center_child_account_zid");
        String phoneNumber = input.o("personal_center_child_phone_num");
        boolean certified = input.j("personal_center_child_account_certified");
        // The passed-in values are copied into a new ProfileQueryAccountChildInfo so the view can
        // show them straight away, without a remote call.
        ProfileQueryAccountChildInfo childInfo = new ProfileQueryAccountChildInfo();
        childInfo.avatarUrl = avatarUrl;
        childInfo.nickName = nickName;
        childInfo.userName = userName;
        childInfo.phoneNumber = phoneNumber;
        childInfo.zid = zid;
        childInfo.certified = certified;
        this.view.showChildInfo(childInfo);
    }
}
