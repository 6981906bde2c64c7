/*
 * Runs the share-invite completion call as a background task and passes its outcome on.
 * doBackground sends a new SocialBaseReq through the manager's facade field. The AbsTask callbacks
 * then forward the success result, the error or the finish signal to the listener given at
 * construction. When that listener is null, all three are dropped.
 */
package com.alipay.watch.social;

import com.alipay.payinnovation.core.model.social.SocialBaseReq;
import com.alipay.payinnovation.core.model.social.SocialBaseRes;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;

class FinishInviteTask extends AbsTask<SocialBaseRes> {

    final Callback.Listener                               callback;

    final SocialInviteManager               manager;

    FinishInviteTask(SocialInviteManager manager, final Callback.Listener callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(SocialBaseRes result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    protected void onError(Throwable ex, boolean isCallbackError) {
        if (callback != null) {
            callback.onError(ex, isCallbackError);
        }
    }

    @Override
    protected void onFinished() {
        if (callback != null) {
            callback.onFinished();
        }
    }

    @Override
    protected SocialBaseRes doBackground() throws Throwable {
        // No field of the request is set here before it is sent.
        SocialBaseReq req = new SocialBaseReq();
        return manager.facade.finishInviteByShare(req);
    }
}
