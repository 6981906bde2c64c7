/*
 * Handles the green-action achievement response for PubWelfareActionNewActivity. A complete
 * response replaces the activity's action, medal and certificate lists and rebuilds the section
 * rows behind the medal list. It then shows the main page with the day and action totals and
 * uploads the score, first running ranking authorization through AuthResultCallback when
 * RankingAuthManager asks for it. Result code ECOLIFE_NOT_OPEN leads to the privacy page; other
 * failures, and RPC errors, go to the activity's error handling.
 */
package com.alipay.watch.pubwelfare.action;

import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.dto.greenaction.res.GreenUserAchievementRes;
import com.alipay.android.watchsdk.rpc.alideviceinfo.core.model.greenaction.dto.GreenActionMedalInfo;
import com.alipay.android.watchsdk.rpc.alideviceinfo.core.model.greenaction.dto.GreenActionMedalItemInfo;
import com.alipay.watch.binding.WatchConfig;
import com.alipay.watch.common.ranking.RankingAuthManager;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.sdk.Callback;

class AchievementCallback implements Callback.Listener<GreenUserAchievementRes> {
    final PubWelfareActionNewActivity activity;

    AchievementCallback(PubWelfareActionNewActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(GreenUserAchievementRes res) {
        // The response is shown only when it succeeded, has user info, and its certificate, action
        // and medal lists are all non-empty; one empty list falls through to the result code
        // check.
        if (res.success && res.userInfo != null && res.certificateInfoList.size() > 0 && res.greenActionInfoList.size() > 0 && res.medalInfoList.size() > 0) {
            // Every list is cleared before filling, so a repeated response replaces rather than
            // appends; the shared medal item list in WatchConfig is emptied as well.
            this.activity.actionInfos.clear();
            this.activity.medalInfos.clear();
            this.activity.certificateInfos.clear();
            WatchConfig.getInstance().getMedalItems().clear();
            this.activity.actionItems.clear();
            this.activity.actionInfos.addAll(res.greenActionInfoList);
            this.activity.medalInfos.addAll(res.medalInfoList);
            this.activity.certificateInfos.addAll(res.certificateInfoList);
            // Each medal group yields a type 1 title row, then one type 2 row whose iconIds and
            // progresses hold one entry per medal in the same order; a group of three medals gives
            // a title plus a row with three icons.
            for (GreenActionMedalInfo greenActionMedalInfo : res.medalInfoList) {
                ActionSectionItem titleActionItem = new ActionSectionItem();
                titleActionItem.type = 1;
                titleActionItem.actionType = greenActionMedalInfo.actionType;
                titleActionItem.typeName = greenActionMedalInfo.actionTypeName;
                this.activity.actionItems.add(titleActionItem);
                ActionSectionItem actionItem = new ActionSectionItem();
                for (GreenActionMedalItemInfo greenActionMedalItemInfo : greenActionMedalInfo.medalInfoItemList) {
                    //奖牌
                    actionItem.type = 2;
                    actionItem.actionType = greenActionMedalInfo.actionType;
                    // A started medal gets its enabled icon with progress currentNum/requireNum (2
                    // of 5 gives 0.4), or 1.0 when lockStatus is set; an unstarted one gets the
                    // disabled icon and 0.0.
                    if (greenActionMedalItemInfo.currentNum > 0) {
                        if (greenActionMedalItemInfo.lockStatus) {
                            actionItem.progresses.add(1.0D);
                        } else {
                            actionItem.progresses.add(((double) greenActionMedalItemInfo.currentNum) / ((double) greenActionMedalItemInfo.requireNum));
                        }
                        actionItem.iconIds.add(this.activity.getResources().getIdentifier("icon_" + greenActionMedalItemInfo.medalId + "_enable", "drawable", this.activity.getPackageName()));
                    } else {
                        actionItem.iconIds.add(this.activity.getResources().getIdentifier("icon_" + greenActionMedalItemInfo.medalId + "_disable", "drawable", this.activity.getPackageName()));
                        actionItem.progresses.add(0.0D);
                    }
                }
                this.activity.actionItems.add(actionItem);
            }
            this.activity.showMainPage(res.userInfo.totalActionDay, res.userInfo.totalActionNum);
            // The score is uploaded only on supported devices; when authorization is needed, a
            // progress dialog covers the wait and the upload moves into
            // AuthResultCallback.onSuccess.
            if (WatchConfig.isSupportedDevice()) {
                if (RankingAuthManager.getInstance(this.activity).needsAuth()) {
                    LoadingDialogUtils.showProgressWithoutMessage(this.activity);
                    RankingAuthManager.getInstance(this.activity).startAuthorize(true, this.activity, new AuthResultCallback(this, res));
                } else {
                    this.activity.uploadScore(res.userInfo.totalActionNum);
                }
            }
        } else if ("ECOLIFE_NOT_OPEN".equals(res.resultCode)) {
            this.activity.showPrivacyPage();
        } else {
            this.activity.showErrorView();
        }
    }

    public void onFinished() {
        LoadingDialogUtils.dismissAll();
    }

    public void onError(Throwable e, boolean isOnCallback) {
        this.activity.handleRpcError(e);
    }

    public void onCancelled(Callback.CancelledException e) {
    }
}
