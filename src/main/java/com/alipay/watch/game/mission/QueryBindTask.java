/*
 * Polls the binding status for one token and acts on the answer. doBackground sends the token in a
 * queryBind request. While the status is PROCESSING, onSuccess schedules QueryBindRetryRunnable
 * every 2000 ms. On SERVER_SUCCESS it stores the account with OtpManager, sets GameFlags.maxLevel
 * to 70, opens the binding progress screen and starts FinishBindTask, which reads this task's
 * token. CLIENT_SUCCESS does nothing; every other status, a failed call or an exception in the
 * success steps ends in owner.requestToken(null).
 */
package com.alipay.watch.game.mission;

import android.content.Intent;

import app.wallet.NetworkManager;
import app.wallet.OtpManager;
import app.security.rpc.MobileSecurityService;

import com.alipay.android.watchsdk.rpc.mobilesecurity.model.QueryBindReqPB;
import com.alipay.android.watchsdk.rpc.mobilesecurity.model.QueryBindResultPB;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.device.GameFlags;
import com.alipay.watch.sdk.task.AbsTask;
import com.alipay.watch.sdk.task.TaskExecutor;

class QueryBindTask extends AbsTask<QueryBindResultPB> {
    final MissionFragment owner;
    final String token;

    protected QueryBindResultPB doBackground() throws Throwable {
        MobileSecurityService authService = NetworkManager.getInstance().getAuthService();
        QueryBindReqPB req = new QueryBindReqPB();
        req.token = this.token;
        return authService.queryBind(req);
    }

    protected void onError(Throwable throwable, boolean isOnCallback) {
        // A failed query stops the polling for this token and hands back to
        // owner.requestToken(null).
        this.owner.requestToken(null);
    }

    QueryBindTask(MissionFragment own, String tok) {
        this.owner = own;
        this.token = tok;
    }

    protected void onSuccess(QueryBindResultPB result) {
        String status = result.status;
        DebugLog.logDebug("queryBindResult: " + status);
        if ("PROCESSING".equals(status)) {
            // Binding not settled yet: poll again shortly
            TaskExecutor.postDelayed(new QueryBindRetryRunnable(this), 2000);
        } else if ("SERVER_SUCCESS".equals(status)) {
            try {
                // Every argument comes from result.keyFactor and result.bindUserInfo; if either is
                // null, this line throws and the catch below takes over.
                OtpManager.getInstance().updateAccount(result.keyFactor.encryptedFactors, result.keyFactor.serverTime, result.bindUserInfo.userid, result.keyFactor.tid, result.bindUserInfo.nickName, result.bindUserInfo.logonId);
                GameFlags.maxLevel = 70;
                Intent intent = new Intent();
                intent.setClassName(this.owner.getContext(), "com.alipay.watch.ui.WatchBindingProgressActivity");
                // Request code 1; the outcome comes back through the fragment's onActivityResult.
                this.owner.startActivityForResult(intent, 1);
                // FinishBindTask starts right after the progress screen is launched, without
                // waiting for that screen's result.
                TaskExecutor.execute(new FinishBindTask(this));
            } catch (Throwable th) {
                // If any step throws, the later steps are skipped and the binding UI is reset.
                DebugLog.logDebug("queryBind success handling failed: " + th);
                GameFlags.musicEnabled = true;
                this.owner.requestToken(null);
            }
        } else if ("CLIENT_SUCCESS".equals(status)) {
        } else {
            // EXPIRED, FAIL and any other status, null included, all end in the same
            // requestToken(null) call.
            if ("EXPIRED".equals(status)) {
                this.owner.requestToken(null);
            } else if ("FAIL".equals(status)) {
                this.owner.requestToken(null);
            } else {
                this.owner.requestToken(null);
            }
        }
    }
}
