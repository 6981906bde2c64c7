/*
 * Requests one page of skins for a business type through the facade's querySkinList, then passes
 * the SkinListRes or the error to an optional listener. Paging is left to the caller: pageNo and
 * pageSize go out exactly as passed, with no range check, so whether an empty, negative or zero
 * page is valid is up to the facade. Cancellation and finishing call the base class before
 * notifying the listener.
 */
package com.alipay.watch.member.skin.rpc;

import com.alipay.payinnovation.core.model.skincenter.SkinListReq;
import com.alipay.payinnovation.core.model.skincenter.SkinListRes;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;

// Task
class SkinListTask extends AbsTask<SkinListRes> {

    final SkinRepository repository;

    final String bizType;
    /**
     * Forwarded unchanged; a caller asking for the next page must advance this itself and start a
     * new task.
     */
    final int pageNo;
    final int pageSize;

    final Callback.Listener callback;

    SkinListTask(SkinRepository repository, String bizType, int pageNo, int pageSize, Callback.Listener callback){
        this.repository = repository;
        this.bizType = bizType;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(SkinListRes result) {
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
    protected SkinListRes doBackground() throws Throwable {
        SkinListReq req = new SkinListReq();
        req.bizType = bizType;
        req.pageNo = pageNo;
        req.pageSize = pageSize;
        // The response object is returned as is and becomes the argument to onSuccess.
        return repository.facade.querySkinList(req);
    }
}
