/*
 * Receives the outcome of the ranking authorization started from AchievementCallback. It keeps
 * that response so the score can be uploaded once access is granted, and every outcome first
 * dismisses the loading dialogs.
 */
package com.alipay.watch.pubwelfare.action;

import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.phone.mrpc.core.d.e;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.dto.greenaction.res.GreenUserAchievementRes;
import com.alipay.watch.common.ranking.RankingAuthManager;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.huawei.alipay.R;

class AuthResultCallback implements RankingAuthManager.RankingCallback {
    final AchievementCallback owner;
    final GreenUserAchievementRes achievementRes;

    AuthResultCallback(AchievementCallback owner, GreenUserAchievementRes achievementRes) {
        super();
        this.owner = owner;
        this.achievementRes = achievementRes;
    }

    public void onSuccess(String result) {
        LoadingDialogUtils.dismissAll();
        // totalActionNum comes from the achievement response captured when authorization began.
        this.owner.activity.uploadScore(achievementRes.userInfo.totalActionNum);
    }

    public void onFailed(String code, String message) {
        LoadingDialogUtils.dismissAll();
        // Code "-3" replaces the screen with the ranking_auth_no_support layout, whose OK button
        // finishes the activity. Other failures open NetErrorTipsActivity and finish when
        // e.d(activity) returns false, or just finish otherwise.
        if (TextUtils.equals(code, "-3")) {
            this.owner.activity.setContentView(R.layout.ranking_auth_no_support);
            this.owner.activity.findViewById(R.id.auth_no_support_ok).setOnClickListener(new FinishClickListener(this));
        } else if (!e.d(this.owner.activity)) {
            Intent intent = new Intent();
            intent.setClassName(this.owner.activity.getBaseContext(), (new StringBuilder()).append("com.alipay.watch").append(".").append("common").append(".").append("ui").append(".").
                    append("NetErrorTipsActivity").toString());
            this.owner.activity.startActivity(intent);
            this.owner.activity.finish();
        } else {
            this.owner.activity.finish();
        }
    }
}
