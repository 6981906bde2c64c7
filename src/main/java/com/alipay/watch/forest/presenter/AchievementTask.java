/*
 * Loads one certificate type's certificates and badges through an RPC and reports the outcome to
 * the presenter's CertCallback, either as a merged list with the user name or as an error text.
 * For the "RESERVE" type, the first activity certificate is wrapped as an "ACTIVITY" entry and
 * placed first. Tree badges follow it, then reserve badges. onFinished pauses the view and clears
 * this type's flag in presenter.loadingMap, which ProjectCertPresenter.loadCerts sets before it
 * starts the task. The flag is cleared even when callback is null and nothing is reported.
 */
package com.alipay.watch.forest.presenter;

import com.alipay.antforest.common.service.facade.open.dto.achievement.ActivityCertDTO;
import com.alipay.payinnovation.core.model.antforest.AntForestProjectCertInfo;
import com.alipay.payinnovation.core.model.antforest.AntForestProtectAchievementListRes;
import com.alipay.watch.forest.rpc.AntForestRpc;
import com.alipay.watch.sdk.task.AbsTask;

import util.text.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

class AchievementTask extends AbsTask<AntForestProtectAchievementListRes> {

    final ProjectCertPresenter presenter;
    final String type;
    final ProjectCertPresenter.CertCallback callback;

    AchievementTask(ProjectCertPresenter presenter, String type, ProjectCertPresenter.CertCallback callback) {
        this.presenter = presenter;
        this.type = type;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(AntForestProtectAchievementListRes achievementListRes) {
        // Stays empty on the failure path, so onError always gets an empty user name from here.
        String userName = "";
        if (achievementListRes == null || !achievementListRes.success) {
            if (callback != null) {
                String error = "加载失败\n请稍后再试";
                // The server memo replaces the default text only when the response exists and the
                // memo is non-empty.
                if (achievementListRes != null && !StringUtils.isEmpty(achievementListRes.memo)) {
                    error = achievementListRes.memo;
                }
                callback.onError(userName, error);
            }
        } else {
            if (callback != null){
                if (achievementListRes.userBaseInfo != null){
                    userName = achievementListRes.userBaseInfo.userName;
                }

                List<AntForestProjectCertInfo> certInfos = new ArrayList<>();

                // 将第一个活动证书包装成证书信息
                List<ActivityCertDTO> list = achievementListRes.activityCertList;
                // Only the "RESERVE" type uses activity certificates, and only the first one. Any
                // later entries in the list are ignored.
                if (null != list && list.size() > 0 && "RESERVE".equals(type)) {
                    ActivityCertDTO item = achievementListRes.activityCertList.get(0);
                    AntForestProjectCertInfo info = new AntForestProjectCertInfo();
                    // The count stays 0 when "waterCount" is absent or empty. A value of "120"
                    // becomes 120.
                    info.certNum = 0;
                    if (item.properties.containsKey("waterCount")){
                        String waterStr = item.properties.get("waterCount");
                        if (!StringUtils.isEmpty(waterStr)){
                            info.certNum = Long.parseLong(waterStr);
                        }
                    }
                    info.treeType = "ACTIVITY";
                    // A fresh map receives every activity property. The formatted apply time is
                    // put afterwards, so it replaces any property also named "applyTime".
                    info.extendInfo = new HashMap<>();
                    //透传活动证书的全部属性
                    info.extendInfo.putAll(item.properties);
                    // The date is formatted to day precision in dotted year.month.day form.
                    info.extendInfo.put("applyTime", new SimpleDateFormat("yyyy.MM.dd").format(item.applyTime));
                    certInfos.add(info);
                }

                // Order in the result is: activity entry, then tree badges, then reserve badges.
                // Null or empty lists add nothing.
                List<AntForestProjectCertInfo> treeBadgeList = achievementListRes.treeBadgeList;
                if (null != treeBadgeList && treeBadgeList.size() > 0) {
                    certInfos.addAll(achievementListRes.treeBadgeList);
                }
                List<AntForestProjectCertInfo> reserveBadgeList = achievementListRes.reserveBadgeList;
                if (null != reserveBadgeList && reserveBadgeList.size() > 0) {
                    certInfos.addAll(achievementListRes.reserveBadgeList);
                }
                // The list may be empty if every source was empty; that still counts as success.
                callback.onSuccess(certInfos, userName);
            }
        }
    }

    @Override
    protected void onError(Throwable e, boolean isOnCallback) {
        // The throwable is not inspected. The default text is reported with an empty user name.
        if (callback != null) {
            String error = "加载失败\n请稍后再试";
            callback.onError("", error);
        }
    }

    @Override
    protected void onFinished() {
        super.onFinished();
        ((ProjectCertView) (presenter.view)).onPause2();
        // Expects addCertType to have registered this type; otherwise the map returns null here.
        AtomicBoolean loading = presenter.loadingMap.get(type);
        // Clearing the flag lets the next loadCerts call for the same type start a request; the
        // same flag object is stored back.
        loading.set(false);
        presenter.loadingMap.put(type, loading);
    }

    @Override
    protected AntForestProtectAchievementListRes doBackground() throws Throwable {
        // The query is keyed only by the certificate type given at construction.
        return AntForestRpc.getInstance().queryProtectAchievementList(type);
    }
}
