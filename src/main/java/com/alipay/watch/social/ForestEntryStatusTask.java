/*
 * Decides how the share-response page continues by checking whether the CHILD_FOREST entry is
 * available to this device. doBackground queries the app entry status with the tid and the app
 * version, then reads the CHILD_FOREST flag from the response data. Together with
 * ForestRpc.isForestOpen(), that flag is reduced to one of three status strings. onSuccess maps
 * each string to a page action: request the share invite, show the opening page and request the
 * invite once that page reports back, or show a notice. Loading dialogs are dismissed branch by
 * branch, since onFinished does nothing.
 */
package com.alipay.watch.social;

import android.content.pm.PackageManager;
import android.view.View;

import com.alipay.alideviceinfo.biz.rpc.dto.appmessage.req.QueryAppEntryStatusReq;
import com.alipay.alideviceinfo.biz.rpc.dto.appmessage.res.QueryAppEntryStatusRes;
import com.alipay.alideviceinfo.biz.rpc.facade.appmessage.QueryAppEntryFacade;
import app.wallet.OtpManager;
import com.alipay.watch.WatchBaseApplication;
import com.alipay.watch.common.rpc.RpcServiceFactory;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.forest.rpc.ForestRpc;
import com.alipay.watch.forest.ui.widget.ForestOpenPage;
import com.alipay.watch.sdk.task.AbsTask;
import com.eg.android.AlipayGphone.x.R;

import org.json.alipay.JSONObject;

/**
 * Queries whether Forest is opened and triggers social invite flow accordingly.
 */
class ForestEntryStatusTask extends AbsTask<String> {
    final SocialAddShareResponseNewActivity activity;

    ForestEntryStatusTask(SocialAddShareResponseNewActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onError(Throwable e, boolean isCallbackError) {
        LoadingDialogUtils.dismissAll();
        this.activity.handleRpcError(e);
    }

    @Override
    protected String doBackground() throws Throwable {
        String childForest;
        QueryAppEntryFacade facade = new RpcServiceFactory().createService(QueryAppEntryFacade.class);
        QueryAppEntryStatusReq req = new QueryAppEntryStatusReq();
        req.tid = OtpManager.getInstance().getTid();
        PackageManager pm = WatchBaseApplication.getApplication2().getPackageManager();
        try {
            // A failed version lookup is only logged, and the query still goes out without a
            // version.
            req.version = pm.getPackageInfo(WatchBaseApplication.getApplication2().getPackageName(), 0).versionName;
        } catch (Throwable e) {
            DebugLog.logException(e);
        }
        req.extParams.put("appShowEntry", "CHILD_FOREST");
        QueryAppEntryStatusRes res = facade.queryAppEntryStatus(req);
        // Any exception here, including a null response or unparsable data, yields "FALSE", so the
        // outcome becomes NO_ENTRY rather than an error.
        try {
            JSONObject json = new JSONObject(res.data);
            childForest = json.a("CHILD_FOREST", "FALSE");
        } catch (Exception e) {
            childForest = "FALSE";
        }
        // Only the exact string "TRUE" counts; "true" or any other value gives NO_ENTRY.
        if ("TRUE".equals(childForest)) {
            if (ForestRpc.isForestOpen()) {
                return "OPEN";
            }
            return "NOT_OPEN";
        }
        return "NO_ENTRY";
    }

    @Override
    protected void onSuccess(String status) {
        // c is a branch index: 0 for OPEN, 1 for NOT_OPEN, 2 for NO_ENTRY and 65535 for anything
        // else. Each hash match is confirmed with equals before c is set.
        char c;
        int hashCode = status.hashCode();
        if (hashCode != -1906384810) {
            if (hashCode != -1615501228) {
                c = (hashCode == 2432586 && status.equals("OPEN")) ? (char) 0 : (char) 65535;
            } else {
                c = status.equals("NO_ENTRY") ? (char) 2 : (char) 65535;
            }
        } else if (status.equals("NOT_OPEN")) {
            c = 1;
        } else {
            c = 65535;
        }
        if (c == 0) {
            // On this branch the loading dialog is not dismissed.
            this.activity.requestShareInvite();
        } else if (c != 1) {
            if (c != 2) {
                LoadingDialogUtils.dismissAll();
                this.activity.showResponseDialog("系统异常");
                return;
            }
            LoadingDialogUtils.dismissAll();
            this.activity.showResponseDialog("蚂蚁森林还没有开启，请耐心等待哦");
        } else {
            LoadingDialogUtils.dismissAll();
            this.activity.setContentView(R.layout.social_add_share_resp);
            SocialAddShareResponseNewActivity socialAddShareResponseNewActivity = this.activity;
            socialAddShareResponseNewActivity.forestPage = (ForestOpenPage) socialAddShareResponseNewActivity.findViewById(R.id.fop_open_page);
            this.activity.forestPage.setVisibility(View.VISIBLE);
            // The progress dialog comes back while the invite is requested, once the opening page
            // reports its result.
            this.activity.forestPage.setResultListener(() -> {
                LoadingDialogUtils.showProgressWithoutMessage(ForestEntryStatusTask.this.activity);
                ForestEntryStatusTask.this.activity.requestShareInvite();
            });
        }
    }

    @Override
    protected void onFinished() {
    }
}
