/*
 * Retry task posted by ChildClosePresenter's callback; each run calls checkCloseStatus, which is
 * skipped while the presenter is paused.
 */
package com.alipay.watch.buscode.child;

class CloseStatusRetryRunnable
    implements Runnable
{

    final ChildClosePresenter presenter;

    CloseStatusRetryRunnable(ChildClosePresenter childclosepresenter)
    {
        super();
        presenter = childclosepresenter;
    }

    @Override
    public void run()
    {
        presenter.checkCloseStatus();
    }
}
