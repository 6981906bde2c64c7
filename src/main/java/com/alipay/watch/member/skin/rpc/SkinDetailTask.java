/*
 * Loads one skin's detail: the id and business number given at construction go into a
 * SkinDetailReq, which is sent through the repository's shared facade. The result or error is
 * forwarded to an optional listener. onCancelled and onFinished run the base class's handling
 * before forwarding. onSuccess and onError forward directly. A null listener turns every callback
 * into a no-op.
 */
package com.alipay.watch.member.skin.rpc;

import com.alipay.payinnovation.core.model.skincenter.SkinDetailReq;
import com.alipay.payinnovation.core.model.skincenter.SkinDetailRes;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;

// Task
class SkinDetailTask extends AbsTask<SkinDetailRes> {

    final SkinRepository repository;

    /**
     * Copied as given into the request in doBackground, null included, since no field is checked
     * here.
     */
    final String skinId;
    final String bizNo;

    final Callback.Listener callback;

    SkinDetailTask(SkinRepository repository, String skinId, String bizNo, Callback.Listener callback){
        this.repository = repository;
        this.skinId = skinId;
        this.bizNo = bizNo;

        this.callback = callback;
    }

    @Override
    protected void onSuccess(SkinDetailRes result) {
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
    protected SkinDetailRes doBackground() throws Throwable {
        // A fresh request per run, so the task's fields are the only input the facade sees.
        SkinDetailReq req = new SkinDetailReq();
        req.skinId = skinId;
        req.bizNo = bizNo;
        return repository.facade.querySkinDetail(req);
    }
}
