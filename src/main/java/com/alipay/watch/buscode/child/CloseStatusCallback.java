/*
 * Interprets the app pre-check result that ChildClosePresenter polls. The code counts as closed
 * only when some entry's appPreCheckType equals "forceParentAuth", ignoring case. In that case it
 * marks BusCodeStatus closed, clears BusCodeManager, calls view.onClosed and logs "Close_Closed",
 * and polling stops because nothing is reposted. Every other outcome (an error, a null response, a
 * null list or no matching entry) reposts retryRunnable two seconds later, while cancellation does
 * nothing.
 */
package com.alipay.watch.buscode.child;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.AppPreCheckInfo;
import com.alipay.payinnovation.core.model.watch.AppPreCheckRes;
import com.alipay.watch.buscode.manager.BusCodeManager;
import com.alipay.watch.buscode.util.BusCodeStatus;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.TaskExecutor;

import java.util.List;

class CloseStatusCallback implements Callback.Listener<AppPreCheckRes>
{

    final ChildClosePresenter presenter;

    CloseStatusCallback(ChildClosePresenter childclosepresenter)
    {
        super();
        presenter = childclosepresenter;
    }

    @Override
    public void onCancelled(Callback.CancelledException cancelledexception)
    {
    }

    @Override
    public void onError(Throwable throwable, boolean flag)
    {
        // Removing before posting keeps a single pending retry even when several failures arrive.
        TaskExecutor.removeCallbacks(presenter.retryRunnable);
        TaskExecutor.postDelayed(presenter.retryRunnable, 2000L);
    }

    @Override
    public void onFinished()
    {
    }

    @Override
    public void onSuccess(AppPreCheckRes appprecheckres)
    {
        if (appprecheckres != null)
        {
            List<AppPreCheckInfo> list = appprecheckres.appPreCheckInfos;
            if (list != null)
            {
                // A forced parent authorisation means the code has been closed
                boolean flag = false;
                // An entry typed "FORCEPARENTAUTH" also matches because the comparison ignores
                // case; an empty list leaves flag false and leads to a retry.
                for (AppPreCheckInfo appprecheckinfo : list)
                {
                    if ("forceParentAuth".equalsIgnoreCase(appprecheckinfo.appPreCheckType))
                    {
                        flag = true;
                        break;
                    }
                }
                if (flag)
                {
                    BusCodeStatus.setClosed(true);
                    BusCodeManager.getInstance().clear();
                    ((ChildClosePresenterView)presenter.view).onClosed();
                    presenter.logExp((new StringBuilder()).append(presenter.getLogPrefix()).append("Close_Closed").toString());
                } else
                {
                    TaskExecutor.removeCallbacks(presenter.retryRunnable);
                    TaskExecutor.postDelayed(presenter.retryRunnable, 2000L);
                }
                return;
            }
        }
        TaskExecutor.removeCallbacks(presenter.retryRunnable);
        TaskExecutor.postDelayed(presenter.retryRunnable, 2000L);
    }
}
