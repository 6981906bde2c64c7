/*
 * Sends a bus-code status query for one tid, always with source "CHILD", through the manager's
 * shared facade. The response and any error go straight to the listener.
 */
package app.wallet;

import com.alipay.android.watchsdk.rpc.buscode.QueryStatusReq;
import com.alipay.android.watchsdk.rpc.buscode.QueryStatusRes;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;

class QueryStatusTask extends AbsTask<QueryStatusRes> {
    final QueryStatusManager manager;
    final String tid;
    final Callback.Listener callback;

    QueryStatusTask(QueryStatusManager manager, String tid, Callback.Listener callback) {
        this.manager = manager;
        this.tid = tid;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(QueryStatusRes result) {
        // The listener is not null-checked here or in onError, so callers must always pass one.
        callback.onSuccess(result);
    }

    @Override
    protected void onError(Throwable error, boolean isLoginError) {
        callback.onError(error, isLoginError);
    }

    @Override
    protected void onFinished() {

    }

    @Override
    protected QueryStatusRes doBackground() throws Throwable {
        QueryStatusReq req = new QueryStatusReq();
        req.tid = tid;
        // Upper-casing an already upper-case literal leaves the value "CHILD".
        req.source = "CHILD".toUpperCase();
        return manager.queryStatusFacade.queryStatus(req);
    }
}
