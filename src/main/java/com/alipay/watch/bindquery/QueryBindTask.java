/*
 * Sends one bind query for the token and routes the reply to the manager's callback. resultCode
 * "2330" is checked before status and reports already bound. PROCESSING schedules a retry after
 * 2000 ms. SERVER_SUCCESS sets GameFlags, notifies the callback and starts FinishBindTask.
 * CLIENT_SUCCESS does nothing. Any other status, and any error, reports onBindFailed. The callback
 * is fetched fresh from the weak reference each time, so a cleared callback is skipped silently.
 */
package com.alipay.watch.bindquery;

import app.wallet.NetworkManager;
import app.security.rpc.MobileSecurityService;

import com.alipay.android.watchsdk.rpc.mobilesecurity.model.QueryBindReqPB;
import com.alipay.android.watchsdk.rpc.mobilesecurity.model.QueryBindResultPB;
import com.alipay.watch.device.GameFlags;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.task.AbsTask;
import com.alipay.watch.sdk.task.TaskExecutor;

class QueryBindTask extends AbsTask<QueryBindResultPB> {

    final String token;
    final BindQueryManager manager;

    QueryBindTask(BindQueryManager bindQueryManager, String token) {
        this.manager = bindQueryManager;
        this.token = token;
    }

    @Override
    protected void onSuccess(QueryBindResultPB queryBindResultPB) {
        String status = queryBindResultPB.status;
        WatchLogger.debugForModule("QueryBindResultInBackground", "queryBindResult: " + status);
        // This check takes precedence: a "2330" result is reported as already bound whatever its
        // status.
        if ("2330".equals(queryBindResultPB.resultCode)) {
            if (this.manager.listenerRef != null) {
                BindQueryCallback callback = this.manager.listenerRef.get();
                if (callback != null) {
                    callback.onAlreadyBound();
                }
            }
        } else if ("PROCESSING".equals(status)) {
            // Polling continues only by scheduling QueryBindRetryRunnable with this task. Nothing
            // here rechecks the manager's paused or stopped flags before scheduling.
            TaskExecutor.executeDelayed(new QueryBindRetryRunnable(this), 2000L);
        } else if ("SERVER_SUCCESS".equals(status)) {
            try {
                GameFlags.maxLevel = 252;
                // Both flags are cleared here. FinishBindTask sets soundEnabled back on success,
                // and its onFinished sets musicEnabled otherwise.
                GameFlags.soundEnabled = GameFlags.musicEnabled = false;
                if (this.manager.listenerRef != null) {
                    BindQueryCallback callback = this.manager.listenerRef.get();
                    if (callback != null) {
                        callback.onServerSuccess();
                    }
                }
                // The manager's paused flag, read at this moment, is passed on as the background
                // flag for the finish request's log tag.
                TaskExecutor.execute(new FinishBindTask(this, queryBindResultPB, this.manager.paused));
            } catch (Throwable e) {
                // If the callback or the task start throws, musicEnabled is set. FinishBindTask is
                // skipped when the throw comes before it is started.
                GameFlags.musicEnabled = true;
            }
        } else if ("CLIENT_SUCCESS".equals(status)) {
        } else {
            // EXPIRED, FAIL and every other status end the same way in onBindFailed. That includes
            // a null status, because the equals checks are called on the constant strings.
            if ("EXPIRED".equals(status)) {
                if (this.manager.listenerRef != null) {
                    BindQueryCallback callback = this.manager.listenerRef.get();
                    if (callback != null) {
                        callback.onBindFailed();
                    }
                }
            } else if ("FAIL".equals(status)) {
                if (this.manager.listenerRef != null) {
                    BindQueryCallback callback = this.manager.listenerRef.get();
                    if (callback != null) {
                        callback.onBindFailed();
                    }
                }
            } else if (this.manager.listenerRef != null) {
                BindQueryCallback callback = this.manager.listenerRef.get();
                if (callback != null) {
                    callback.onBindFailed();
                }
            }
        }
    }

    @Override
    protected void onError(Throwable e, boolean handled) {
        // Any failure, including a network error in doBackground, is reported as a failed bind
        // whatever the handled flag says.
        if (this.manager.listenerRef != null) {
            BindQueryCallback bindQueryCallback = this.manager.listenerRef.get();
            if (bindQueryCallback != null) {
                bindQueryCallback.onBindFailed();
            }
        }
    }

    @Override
    protected QueryBindResultPB doBackground() throws Throwable {
        MobileSecurityService authService = NetworkManager.getInstance().getAuthService();
        QueryBindReqPB queryBindReqPB = new QueryBindReqPB();
        queryBindReqPB.token = this.token;
        return authService.queryBind(queryBindReqPB);
    }

}
