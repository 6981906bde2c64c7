/*
 * Queries the order status of the code the manager currently shows and passes the converted
 * QueryBuyerRes to the listener. The request carries the manager's activeToken as the dynamic id
 * plus the OTP manager's tid and user id. Success, error and the finish notice go straight to the
 * listener.
 */
package app.wallet;

import com.alipay.android.watchsdk.rpc.barcode.QueryBuyerReq;
import com.alipay.android.watchsdk.rpc.barcode.QueryBuyerRes;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;

/**
 * Asks for the order status of the code shown now (the active one of the current and previous OTP).
 */
class QueryBuyerByDynamicIdTask extends AbsTask<QueryBuyerRes> {
    final NetworkManager manager;
    final Callback.Listener<QueryBuyerRes> callback;

    QueryBuyerByDynamicIdTask(NetworkManager manager, Callback.Listener<QueryBuyerRes> callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    protected QueryBuyerRes doBackground() throws Throwable {
        QueryBuyerReq req = new QueryBuyerReq();
        // activeToken is read when the task runs, not when it is built, so a code switched in
        // between is the one asked about.
        req.setDynamicId(manager.activeToken);
        req.setTid(OtpManager.getInstance().getTid());
        req.setUserId(OtpManager.getInstance().getUserId());
        return manager.getBarcodeService().queryOrderStatus(req).toQueryBuyerRes();
    }

    @Override
    protected void onSuccess(QueryBuyerRes result) {
        // The listener is required here; none of the three callbacks checks it for null.
        callback.onSuccess(result);
    }

    @Override
    protected void onError(Throwable error, boolean isCallbackError) {
        callback.onError(error, isCallbackError);
    }

    @Override
    protected void onFinished() {
        callback.onFinished();
    }
}
