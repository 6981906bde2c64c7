/*
 * Performs a skin exchange by sending the skin id, outside business number and discount price to
 * the facade's exchangeSkin. The SkinExchangeRes, or any thrown error, is relayed to an optional
 * listener. The fields are final and fixed at construction, so each exchange needs a new task
 * instance. onCancelled and onFinished call the base class first, then the listener. A null
 * listener makes every callback a no-op.
 */
package com.alipay.watch.member.skin.rpc;

import com.alipay.payinnovation.core.model.skincenter.SkinExchangeReq;
import com.alipay.payinnovation.core.model.skincenter.SkinExchangeRes;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;

// Task
class SkinExchangeTask extends AbsTask<SkinExchangeRes> {

    final SkinRepository repository;

    final String skinId;

    final String outBizNo;

    /**
     * Sent unchanged as req.pointDiscountPrice; this task neither checks it nor recomputes it.
     */
    final long pointDiscountPrice;

    final Callback.Listener callback;

    SkinExchangeTask(SkinRepository repository, String skinId, String outBizNo, long pointDiscountPrice, Callback.Listener callback){
        this.repository = repository;
        this.skinId = skinId;
        this.outBizNo = outBizNo;
        this.pointDiscountPrice = pointDiscountPrice;

        this.callback = callback;
    }

    @Override
    protected void onSuccess(SkinExchangeRes result) {
        if(callback !=null){
            callback.onSuccess(result);
        }
    }

    @Override
    protected void onCancelled(Callback.CancelledException cex) {
        super.onCancelled(cex);
        if(callback !=null){
            callback.onCancelled(cex);
        }
    }

    @Override
    protected void onError(Throwable ex, boolean isCallbackError) {
        if(callback !=null){
            callback.onError(ex,isCallbackError);
        }
    }

    @Override
    protected void onFinished() {
        super.onFinished();
        if(callback !=null){
            callback.onFinished();
        }
    }

    @Override
    protected SkinExchangeRes doBackground() throws Throwable {
        // The three fields are copied one to one into the request before the single facade call;
        // any exception escapes to the AbsTask error path.
        SkinExchangeReq req = new SkinExchangeReq();
        req.skinId = skinId;
        req.outBizNo = outBizNo;
        req.pointDiscountPrice = pointDiscountPrice;
        return repository.facade.exchangeSkin(req);
    }
}
