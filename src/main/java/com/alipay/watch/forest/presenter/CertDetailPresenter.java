/*
 * Shows certificate details for one tree. Activity certificates are built entirely from the
 * opening page's parameters; other certificates are fetched page by page through CertListTask.
 * onCreate reads the parameters and either shows the single local certificate or stores treeAlias
 * and loads the first page. The loading, hasMore and pageIndex fields are shared with
 * CertListTask. The task advances pageIndex, clears hasMore and resets loading. onScrolled asks
 * for the next page once the list can no longer scroll.
 */
package com.alipay.watch.forest.presenter;

import com.alipay.payinnovation.core.model.antforest.AntForestProjectCertDetailInfo;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class CertDetailPresenter extends MicroPresenter<CertDetailView> {

    private static final String TAG = "ForestCertDetailPresenter";
    private static final String TREE_TYPE_ACTIVITY = "ACTIVITY";

    String userName;
    private String treeType;
    String treeAlias;
    String projectType;
    AtomicBoolean loading = new AtomicBoolean(false);
    AtomicBoolean hasMore = new AtomicBoolean(true);

    /**
     * Page numbers start at 1; CertListTask treats page 1 as the initial list.
     */
    int pageIndex = 1;

    public CertDetailPresenter(CertDetailView view) {
        super(view);
    }

    @Override
    protected void onCreate(JSONObject openPage) {
        super.onCreate(openPage);
        String errorText = "加载失败\n请稍后再试";
        try {
            userName = openPage.g("cert_detail_user_name");
            treeType = openPage.g("treeType");
            projectType = openPage.g("projectType");

            // The activity branch returns before treeAlias is read and before loadCertList runs,
            // so no server request is made for activity trees.
            if (isActivityTree()){
                List<AntForestProjectCertDetailInfo> certList = new ArrayList<>();
                try {
                    AntForestProjectCertDetailInfo cert = new AntForestProjectCertDetailInfo();
                    cert.certificateId = openPage.g("certId");
                    cert.type = "ACTIVITY";
                    // A non-numeric energy value makes parseInt throw. The inner catch then shows
                    // the error, and nothing is logged.
                    cert.energy = Integer.parseInt(openPage.g("certEnergy"));
                    cert.extendInfo = new HashMap<>();
                    cert.extendInfo.put("applyTime", openPage.g("certApplyTime"));
                    cert.extendInfo.put("piLightImg", openPage.g("piLightImg"));
                    certList.add(cert);
                    ((CertDetailView) view).showCertList(certList, userName, openPage.g("projectType"));
                } catch (Exception e) {
                    view.showError(errorText);
                }
                return;
            }

            treeAlias = openPage.g("treeAlias");
        } catch (JSONException e) {
            view.showError(errorText);
            WatchLogger.errorThrowable(e);
            return;
        }
        loadCertList();
    }

    private boolean isActivityTree() {
        return TREE_TYPE_ACTIVITY.equals(treeType);
    }

    public void onScrolled(boolean canScrollVertically) {
        WatchLogger.debugForModule(TAG, "onScrolled canScrollVertically: " + canScrollVertically +
                ", hasMoreItems: " + hasMore.get() +
                ", isLoadingMore: " + loading.get());

        // All four conditions must hold: the list is at the bottom, more pages exist, no load is
        // running, and the tree is not an activity tree.
        if (!canScrollVertically && hasMore.get() && !loading.get() && !isActivityTree()) {
            // 在最底部
            loadCertList();
        }
    }

    public void loadCertList() {
        // Drops repeated calls while a page is in flight; CertListTask.onFinished resets the flag.
        if (loading.get()) {
            return;
        }

        // Paired with the onPause2 call in CertListTask.onFinished.
        view.onResume2();

        loading.set(true);
        TaskExecutor.execute(new CertListTask(this));
    }


}
