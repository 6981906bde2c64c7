/*
 * Polls the mobile security service for the state of a binding token and reacts to the answer for
 * the tips activity. doBackground sends a request holding the token, and onSuccess branches on the
 * returned status. PROCESSING schedules a QueryRetryRunnable built from this task after 2000 ms.
 * SERVER_SUCCESS stores the account and opens the binding progress screen. CLIENT_SUCCESS does
 * nothing. Every other status, and any error, makes the activity request a fresh token with no
 * listener.
 */
package com.alipay.watch.game.activity;

import android.content.Intent;

import com.alipay.android.watchsdk.rpc.mobilesecurity.model.GenerateTokenResultPB;
import com.alipay.watch.sdk.Callback;

import com.alipay.android.watchsdk.rpc.mobilesecurity.model.QueryBindReqPB;
import com.alipay.android.watchsdk.rpc.mobilesecurity.model.QueryBindResultPB;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.device.GameFlags;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.sdk.task.AbsTask;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.alipay.watch.ui.WatchBindingProgressActivity;
import app.wallet.OtpManager;
import app.wallet.NetworkManager;
import app.security.rpc.MobileSecurityService;

/**
 * A {@link AbsTask} in the binding tips activity which queries the binding
 * result for a binding token.
 */
class QueryBindTask extends AbsTask<QueryBindResultPB> {

    final GameBindingTipsActivity outerActivity;
    /**
     * Binding token sent with each query. It is final, so it cannot change for this task.
     */
    final String token;

    QueryBindTask(GameBindingTipsActivity outerActivity, String token) {
        this.outerActivity = outerActivity;
        this.token = token;
    }

    @Override
    protected QueryBindResultPB doBackground() throws Throwable {
        final MobileSecurityService service = NetworkManager.getInstance().getAuthService();
        final QueryBindReqPB request = new QueryBindReqPB();
        // The query is keyed only by the token; no other request field is set here.
        request.token = token;
        return service.queryBind(request);
    }

    @Override
    protected void onSuccess(QueryBindResultPB result) {
        // 0. get the status.
        final String status = result.status;
        DebugLog.logDebug("queryBindResult: " + status);
        // 1. according to the status:
        if ("PROCESSING".equals(status)) {
            // 1.1 still processing, query again later
            TaskExecutor.execute(new QueryRetryRunnable(this), 2000L);
        } else if ("SERVER_SUCCESS".equals(status)) {
            // 1.2 authorization success
            try {
                // A null keyFactor or bindUserInfo, or any throw from updateAccount, lands in the
                // catch below. The catch falls back to requesting a new token, as the failure
                // statuses do.
                OtpManager.getInstance().updateAccount(
                        result.keyFactor.encryptedFactors,
                        result.keyFactor.serverTime,
                        result.bindUserInfo.userid,
                        result.keyFactor.tid,
                        result.bindUserInfo.nickName,
                        result.bindUserInfo.logonId
                );
                GameFlags.maxLevel = 70;
                Intent binding = new Intent(outerActivity.getBaseContext(),
                        WatchBindingProgressActivity.class);
                binding.putExtra("sourceFrom",
                        LogConfigProvider.joinKey("QZGame", "Binding"));
                // Request code 1 lets the activity identify this screen's result in
                // onActivityResult.
                outerActivity.startActivityForResult(binding, 1);
                // Queued at once, with no delay, and only after the progress screen has been
                // started.
                TaskExecutor.execute(new FinishBindTask(this));
            } catch ( Throwable throwable) {
                GameFlags.musicEnabled = true;
                DebugLog.logDebug("queryBind success handling failed: " + throwable);
                // The cast picks the Callback.Listener overload of requestToken for the null
                // argument.
                outerActivity.requestToken((Callback.Listener<GenerateTokenResultPB>) null);
            }
        } else if ("CLIENT_SUCCESS".equals(status)) {
            // 1.3 nothing to do.
        } else if ("EXPIRED".equals(status)) {
            // 1.4 the authorization is expired.
            outerActivity.requestToken((Callback.Listener<GenerateTokenResultPB>) null);
        } else if ("FAIL".equals(status)) {
            // 1.5 auth fail.
            outerActivity.requestToken((Callback.Listener<GenerateTokenResultPB>) null);
        } else {
            // 1.6 any other status.
            outerActivity.requestToken((Callback.Listener<GenerateTokenResultPB>) null);
        }
    }

    @Override
    protected void onError(Throwable error, boolean isCallbackError) {
        // Failures in the request or in the callbacks are treated like a failed status, so a fresh
        // token is requested.
        outerActivity.requestToken((Callback.Listener<GenerateTokenResultPB>) null);
    }
}
