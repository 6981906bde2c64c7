/*
 * Checks in doBackground whether OtpManager reports the device as bound. When it is not, onSuccess
 * opens the owner's binding page and removes the pending launch perf record. Errors are ignored.
 */
package com.alipay.watch.ui;

import app.wallet.OtpManager;

import com.alipay.watch.f.perf.PerfManager;
import com.alipay.watch.sdk.task.AbsTask;

class CheckBindingTask extends AbsTask<Boolean> {
    final BaseBoundMainActivity owner;

    CheckBindingTask(BaseBoundMainActivity activity) {
        owner = activity;
    }

    @Override
    protected void onSuccess(Boolean bound) {
        // A null result does nothing, so no page is opened.
        if (bound == null) {
            return;
        }
        if (!bound) {
            owner.openBindingPage();
            PerfManager.getInstance().remove("Perf_Child_App_Launch");
        }
    }

    @Override
    protected Boolean doBackground() throws Throwable {
        return OtpManager.getInstance().isBound();
    }

    @Override
    protected void onError(Throwable error, boolean isCallbackError) {
    }
}
