/*
 * Queries the current skins through the repository's shared facade and passes each outcome to an
 * optional listener. doBackground sends an empty BaseOtpReq because this query has no parameters.
 * The AbsTask lifecycle hands the returned CurSkinRes to onSuccess, or a thrown error to onError.
 * Every forwarding method checks the listener for null, so a task built without one still runs and
 * its result is dropped.
 */
package com.alipay.watch.member.skin.rpc;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;
import com.alipay.payinnovation.core.model.skincenter.CurSkinRes;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;

// Task
class CurSkinTask extends AbsTask<CurSkinRes> {

    final SkinRepository repository;

    final Callback.Listener callback;

    CurSkinTask(SkinRepository repository, Callback.Listener callback){
        this.repository = repository;

        this.callback = callback;
    }

    @Override
    protected void onSuccess(CurSkinRes result) {
        if(callback !=null){
            callback.onSuccess(result);
        }
    }

    @Override
    protected void onCancelled(Callback.CancelledException cex) {
        // The base class handles the cancellation before the listener hears of it.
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
        // The base class's finishing work runs before the listener's onFinished.
        super.onFinished();
        if(callback !=null){
            callback.onFinished();
        }
    }

    @Override
    protected CurSkinRes doBackground() throws Throwable {
        BaseOtpReq req = new BaseOtpReq();
        return repository.facade.queryCurSkins(req);
    }
}
