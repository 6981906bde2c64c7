/*
 * Shares a loaded certificate. It fills a JSON parameter object with the app id from the
 * presenter, a description built from the tree or project name, the activity to start from a
 * share, a dynamic image rendered by CertBaseView with the certificate's piLightImg resource, and
 * a drawable resource, then passes it to ShareHelper for group and chat targets.
 */
package com.alipay.watch.forest.ui.project;

import com.alipay.payinnovation.core.model.antforest.AntForestProjectCertDetailInfo;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.common.utils.ShareHelper;
import com.alipay.watch.forest.ui.project.adapter.CertBaseView;
import com.alipay.watch.forest.ui.project.adapter.ProjectCertDetailCallback;
import com.alipay.watch.forest.resid.DrawableIds;

class CertShareCallback implements ProjectCertDetailCallback {
    final ForestCertDetailListActivity activity;

    CertShareCallback(ForestCertDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCertDetailLoaded(AntForestProjectCertDetailInfo data) {
        org.json.alipay.JSONObject extraInfo = new org.json.alipay.JSONObject();
        try {
            extraInfo.a("SHARE_APP_ID", (Object) activity.getPresenter().getAppId());
            // Any type other than TREE, null included, gets the project-name wording.
            if ("TREE".equals(data.type)) {
                extraInfo.a("SHARE_DESCRIPTION", (Object) ("我种下了一棵" + data.treeName));
            } else {
                extraInfo.a("SHARE_DESCRIPTION", (Object) ("我守护了" + data.projectName));
            }
            extraInfo.a("SHARE_START_ACTIVITY", (Object) "com.alipay.watch.forest.ui.project.ForestProjectListActivity");
            extraInfo.a("IMAGE_TYPE", (Object) "IMAGE_TYPE_DYNAMIC");
            extraInfo.a("IMAGE_TYPE_DYNAMIC", (Object) CertBaseView.class.getName());
            org.json.alipay.JSONObject dynamicInfo = new org.json.alipay.JSONObject();
            Object piResId = data.extendInfo.get("piLightImg");
            dynamicInfo.a("SHARE_DYNAMIC_RES", piResId);
            extraInfo.a("SHARE_DYNAMIC_CONFIG", dynamicInfo);
            extraInfo.b("IMAGE_TYPE_RES", DrawableIds.forest_protect_share);
        } catch (Exception e) {
            // An exception while building the object, such as from a null extendInfo, is only
            // logged; the share below still runs with whatever entries were added before it.
            WatchLogger.errorWithThrowable("ForestCertDetailListActivity", e);
        }
        ShareHelper.shareWithParams(activity, extraInfo, "", "SHARE_TO_GROUP_AND_CHAT");
    }
}
