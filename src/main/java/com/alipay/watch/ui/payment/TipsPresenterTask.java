/*
 * Background task that looks up the PageActionListener service by its class name and, if one is
 * registered, runs it with the tips activity's presenter.
 */
package com.alipay.watch.ui.payment;

import com.alipay.watch.f.l.service.MicroServiceManager;
import com.alipay.watch.launch.action.PageActionListener;
import com.alipay.watch.sdk.task.AbsTask;

class TipsPresenterTask extends AbsTask<Object> {
    final QinziWatchUnboundedTipsActivity activity;

    TipsPresenterTask(QinziWatchUnboundedTipsActivity activity) {
        this.activity = activity;
    }

    protected Object doBackground() throws Throwable {
        PageActionListener presentAction = (PageActionListener) MicroServiceManager.getInstance().getService(PageActionListener.class.getName());
        // When no service is registered, the presenter is left untouched and the task returns
        // null.
        if (presentAction != null) {
            presentAction.execute(this.activity.getPresenter());
        }
        return null;
    }

    /**
     * onSuccess and onError are both empty, so nothing reaches the activity once the background
     * work ends.
     */
    protected void onSuccess(Object object) {
    }

    protected void onError(Throwable throwable, boolean isCallbackError) {
    }
}
