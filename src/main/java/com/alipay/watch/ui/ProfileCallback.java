/*
 * Handles the profile response for the bound-watch main screen. An UNBIND status runs the page
 * action service found through the activity's presenter. Otherwise a non-empty profile string is
 * parsed as JSON and stored as save data, unless IGNORE_SWITCH is set. Any exception, including a
 * profile that is not valid JSON, falls back to loading the save through the activity. A request
 * error does the same, again only when IGNORE_SWITCH is off.
 */
package com.alipay.watch.ui;

import android.text.TextUtils;

import app.base.BaseWatchActivity;

import com.alipay.watch.binding.WatchConfig;
import com.alipay.watch.common.rpc.ProfileRes;
import com.alipay.watch.device.GameSave;
import com.alipay.watch.launch.action.PageActionListener;
import com.alipay.watch.sdk.Callback;

import org.json.JSONObject;

/**
 * 档案信息获取回调
 */
class ProfileCallback implements Callback.Listener<ProfileRes> {
    ProfileCallback(WatchBoundMainActivity activity) {
        this.activity = activity;
    }

    final WatchBoundMainActivity activity;
    @Override
    public void onSuccess(ProfileRes profileRes) {
        try {
            if (TextUtils.equals(profileRes.bindStatus, "UNBIND")) {
                //已解绑
                activity.getPresenter().<PageActionListener>findServiceByInterface(PageActionListener.class.getName()).execute(activity.getPresenter());
            } else {
                String profile = profileRes.profile;
                if (!TextUtils.isEmpty(profile) && !BaseWatchActivity.IGNORE_SWITCH) {
                    GameSave.setSaveData(new JSONObject(profile));
                }
            }
            // This runs after both branches, so a childUid in the extra info becomes the payer uid
            // even when the status is UNBIND.
            if (profileRes.extInfo != null && profileRes.extInfo.containsKey("childUid")) {
                String uid = profileRes.extInfo.get("childUid");
                WatchConfig.getInstance().setPayerUid(uid);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
            if (!BaseWatchActivity.IGNORE_SWITCH) {
                GameSave.loadSave(activity);
            }
        }
    }
    @Override
    public void onError(Throwable t, boolean isCallbackError) {
        if (!BaseWatchActivity.IGNORE_SWITCH) {
            GameSave.loadSave(activity);
        }
    }

    @Override
    public void onCancelled(Callback.CancelledException e) {

    }

    @Override
    public void onFinished() {

    }

}
