/*
 * Queries the status of an order named by a business number, user id, shake id and shake source,
 * and passes the converted QueryBuyerRes to an optional listener. The caller supplies both the id
 * and the user. bizNo fills the dynamic id slot, while the shake id and source travel in extInfo
 * as outShakeId and outShakeSource. Only the tid comes from the OTP manager.
 */
package app.wallet;

import com.alipay.android.watchsdk.rpc.barcode.QueryBuyerReq;
import com.alipay.android.watchsdk.rpc.barcode.QueryBuyerRes;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;

/**
 * Asks for the result of an order made outside the pay code (NFC), named by its shake id and source.
 * Callers pass (shake id, shake source, biz no, user id) to NetworkManager.queryBuyer.
 */
class QueryBuyerTask extends AbsTask<QueryBuyerRes> {
    final NetworkManager manager;
    final String bizNo;
    final String userId;
    final String shakeId;
    final String shakeSource;
    final Callback.Listener<QueryBuyerRes> callback;

    QueryBuyerTask(NetworkManager manager, String bizNo, String userId, String shakeId, String shakeSource,
                   Callback.Listener<QueryBuyerRes> callback) {
        this.manager = manager;
        this.bizNo = bizNo;
        this.userId = userId;
        this.shakeId = shakeId;
        this.shakeSource = shakeSource;
        this.callback = callback;
    }

    @Override
    protected QueryBuyerRes doBackground() throws Throwable {
        QueryBuyerReq req = new QueryBuyerReq();
        // bizNo fills the dynamicId field that the pay-code queries use for the shown code.
        req.setDynamicId(bizNo);
        req.setUserId(userId);
        req.setTid(OtpManager.getInstance().getTid());
        // getExtInfo is written to directly, so it must return a mutable map on a new
        // QueryBuyerReq.
        req.getExtInfo().put("outShakeId", shakeId);
        req.getExtInfo().put("outShakeSource", shakeSource);
        return manager.getBarcodeService().queryOrderStatus(req).toQueryBuyerRes();
    }

    @Override
    protected void onSuccess(QueryBuyerRes result) {
        // Each callback is guarded, so with a null listener the query still runs but nobody hears
        // the result.
        if (callback != null) callback.onSuccess(result);
    }

    @Override
    protected void onError(Throwable error, boolean isCallbackError) {
        if (callback != null) callback.onError(error, isCallbackError);
    }

    @Override
    protected void onFinished() {
        if (callback != null) callback.onFinished();
    }
}
