/*
 * Sets the chosen skin as current by sending skinId and bizNo to the facade's setCurSkin. It
 * relays the SkinSetRes or the error to an optional listener. It follows the same pattern as the
 * other tasks here: final fields copied into a new request in doBackground, and null-checked
 * forwarding of each lifecycle callback. onCancelled and onFinished run the base class first.
 */
package com.alipay.watch.member.skin.rpc;

import com.alipay.payinnovation.core.model.skincenter.SkinSetReq;
import com.alipay.payinnovation.core.model.skincenter.SkinSetRes;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;

// Task
class SkinSetTask extends AbsTask<SkinSetRes> {

    final SkinRepository repository;

    final String skinId;

    final String bizNo;

    final Callback.Listener callback;

    SkinSetTask(SkinRepository repository, String skinId, String bizNo, Callback.Listener callback){
        this.repository = repository;
        this.skinId = skinId;
        this.bizNo = bizNo;

        // May be null; every callback below checks it before use.
        this.callback = callback;
    }

    @Override
    protected void onSuccess(SkinSetRes result) {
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
    protected SkinSetRes doBackground() throws Throwable {
        // Built on each run from the constructor values; nothing is validated before sending.
        SkinSetReq req = new SkinSetReq();
        req.skinId = skinId;
        req.bizNo = bizNo;
        return repository.facade.setCurSkin(req);
    }
}
