/*
 * Finds out whether the forest entry is available before a shared quiz is shown, and routes the
 * quiz page based on the answer. doBackground sends a status request carrying the tid, the app's
 * version name and the extra parameter appShowEntry=CHILD_FOREST. It reads the CHILD_FOREST value
 * from the response data and reduces it to OPEN, NOT_OPEN or NO_ENTRY. onSuccess then either lets
 * the presenter load a question, shows the not-open view or shows an error.
 */
package com.alipay.watch.quiz;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alipay.alideviceinfo.biz.rpc.dto.appmessage.req.QueryAppEntryStatusReq;
import com.alipay.alideviceinfo.biz.rpc.dto.appmessage.res.QueryAppEntryStatusRes;
import com.alipay.alideviceinfo.biz.rpc.facade.appmessage.QueryAppEntryFacade;
import com.alipay.watch.WatchBaseApplication;
import com.alipay.watch.common.rpc.RpcServiceFactory;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.forest.rpc.ForestRpc;
import com.alipay.watch.sdk.task.AbsTask;

import app.wallet.OtpManager;
import org.json.alipay.JSONObject;

/**
 * @description: flesh forest new status
 **/
class ForestEntryStatusTask extends AbsTask<String> {

    ForestEntryStatusTask(QuizPresenter quizPresenter) {
        this.presenter = quizPresenter;
    }

    final QuizPresenter presenter;

    @Override
    protected void onError(Throwable throwable, boolean isOnCallback) {
        // A failed request shows an error with an empty message rather than the NO_ENTRY text.
        presenter.view.showError("");
    }

    @Override
    protected void onFinished() {
        presenter.view.onPause2();
    }

    @Override
    protected String doBackground() throws Throwable {
        // Starting at "FALSE" means that if the JSON cannot be built or read, the result still
        // falls through to NO_ENTRY.
        String status = "FALSE";
        RpcServiceFactory rpcServiceFactory = new RpcServiceFactory();
        QueryAppEntryFacade queryAppEntryFacade = rpcServiceFactory
                .createService(QueryAppEntryFacade.class);
        QueryAppEntryStatusReq queryAppEntryStatusReq = new QueryAppEntryStatusReq();
        queryAppEntryStatusReq.tid = OtpManager.getInstance().getTid();
        PackageManager pm = WatchBaseApplication.getApplication2().getPackageManager();
        // The version is optional: if the package lookup throws, the exception is logged and the
        // request is sent without a version.
        try {
            PackageInfo pInfo = pm.getPackageInfo(
                    WatchBaseApplication.getApplication2().getPackageName(), 0);
            queryAppEntryStatusReq.version = pInfo.versionName;
        } catch (Throwable e) {
            DebugLog.logException(e);
        }
        queryAppEntryStatusReq.extParams.put("appShowEntry", "CHILD_FOREST");
        QueryAppEntryStatusRes queryAppEntryStatusRes = queryAppEntryFacade
                .queryAppEntryStatus(queryAppEntryStatusReq);
        // Any exception from building or reading the JSON is swallowed, so malformed data counts
        // as no entry instead of failing the task.
        try {
            JSONObject jsonObject = new JSONObject(queryAppEntryStatusRes.data);
            status = jsonObject.a("CHILD_FOREST", "FALSE");
        } catch (Exception e) {
            //do nothing
        }
        // Only the exact, case-sensitive string "TRUE" reaches the open check, so "true" or a
        // missing key gives NO_ENTRY; isForestOpen then decides between OPEN and NOT_OPEN.
        if ("TRUE".equals(status)) {
            if (ForestRpc.isForestOpen()) {
                status = "OPEN";
            } else {
                status = "NOT_OPEN";
            }
        } else {
            status = "NO_ENTRY";
        }
        return status;
    }

    @Override
    protected void onSuccess(String aBoolean) {
        switch (aBoolean) {
            case "OPEN":
                // OPEN hands control back to the presenter, which starts a QueryQuestionTask using
                // its stored token.
                presenter.loadQuestion();
                break;
            case "NOT_OPEN":
                presenter.view.showNotOpen();
                break;
            case "NO_ENTRY":
                presenter.view.showError("蚂蚁森林还没有开启，请耐心等待哦");
                break;
            default:
                presenter.view.showError("系统异常");
        }
    }
}
