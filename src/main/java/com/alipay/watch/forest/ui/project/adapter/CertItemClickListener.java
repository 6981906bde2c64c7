/*
 * Opens the certificate detail list for one tapped certificate. It fills a JSONObject with the
 * target activity, the tree type, the project type and the user name, then passes it to the list
 * activity's startSlice. ACTIVITY certificates add id, energy, apply time and image from
 * extendInfo when present, and the other types add the tree alias instead. The project type comes
 * from the activity's ProjectCertPresenter.
 */
package com.alipay.watch.forest.ui.project.adapter;

import android.view.View;

import org.json.alipay.JSONObject;

import com.alipay.payinnovation.core.model.antforest.AntForestProjectCertInfo;
import com.alipay.watch.forest.presenter.ProjectCertPresenter;
import com.alipay.watch.forest.ui.project.ForestCertDetailListActivity;
import com.alipay.watch.log.WatchLogger;

class CertItemClickListener implements View.OnClickListener{

    final CertListAdapter adapter;
    final AntForestProjectCertInfo info;

    CertItemClickListener(CertListAdapter adapter, AntForestProjectCertInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        JSONObject projectInfo = null;
        // Any Throwable, including one from a null treeType or extendInfo, is logged and the slice
        // still starts with the values set so far.
        try {
            projectInfo = new JSONObject();
            projectInfo.a("micro_intent_target_activity", (Object) ForestCertDetailListActivity.class.getName());
            projectInfo.a("treeType", (Object) info.treeType);
            projectInfo.a("projectType", (Object) ((ProjectCertPresenter) adapter.activity.getPresenter()).certType);

            // Each extendInfo value is copied only when its key is present, so absent keys are
            // simply left out of the object.
            if(info.treeType.equals("ACTIVITY")){
                if(info.extendInfo.containsKey("certificateId")){
                    projectInfo.a("certId", (Object) info.extendInfo.get("certificateId"));
                }
                if(info.extendInfo.containsKey("waterTotalEnergy")){
                    projectInfo.a("certEnergy", (Object) info.extendInfo.get("waterTotalEnergy"));
                }
                if(info.extendInfo.containsKey("applyTime")){
                    projectInfo.a("certApplyTime", (Object) info.extendInfo.get("applyTime"));
                }
                if(info.extendInfo.containsKey("piLightImg")){
                    projectInfo.a("piLightImg", (Object) info.extendInfo.get("piLightImg"));
                }

            }



            if(!info.treeType.equals("ACTIVITY")){
                projectInfo.a("treeAlias", (Object) info.treeAlias);
            }

            // CERT_ICON is added for every type and is read from piLightImg even when that key is
            // missing.
            projectInfo.a("CERT_ICON", (Object) info.extendInfo.get("piLightImg"));
            projectInfo.a("cert_detail_user_name", (Object) adapter.userName);
        } catch (Throwable e) {
            WatchLogger.errorThrowable(e);
        }

        adapter.activity.startSlice(projectInfo);
    }
}
