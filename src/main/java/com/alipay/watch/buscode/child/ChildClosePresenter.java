/*
 * Child close screen. onCreate starts a ChildCloseAuthCodeTask to get the closing QR code, and
 * each resume starts polling preCheckApp through CloseStatusCallback until the code reports
 * closed. retryRunnable is package-visible because the callback reposts it every two seconds.
 * paused is set in onPause2, which also removes pending retries, and it makes checkCloseStatus a
 * no-op while the screen is hidden.
 */
package com.alipay.watch.buscode.child;

import com.alipay.watch.buscode.presenter.BusCodeBasePresenter;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.alipay.JSONObject;

public class ChildClosePresenter extends BusCodeBasePresenter<ChildClosePresenterView>
{

    private boolean paused;
    Runnable retryRunnable;

    public ChildClosePresenter(ChildClosePresenterView childclosepresenterview)
    {
        super(childclosepresenterview);
        retryRunnable = new CloseStatusRetryRunnable(this);
    }

    private void startCloseTask()
    {
        view.onResume2();
        TaskExecutor.execute(new ChildCloseAuthCodeTask(this));
    }

    final void checkCloseStatus()
    {
        // A retry that was pending at pause time is removed in onPause2; one posted afterwards by
        // a late callback still runs but stops here.
        if (!paused)
        {
            AppCenterManager.getInstance().preCheckApp(currentAppOrTop(), new CloseStatusCallback(this));
            return;
        } else
        {
            return;
        }
    }

    @Override
    public String currentAppOrTop()
    {
        return "30000019";
    }

    @Override
    public String getLogPrefix()
    {
        return "BusCode_";
    }

    @Override
    protected void onCreate(JSONObject jsonobject)
    {
        super.onCreate(jsonobject);
        startCloseTask();
        logExp((new StringBuilder()).append(getLogPrefix()).append("Close").toString());
    }

    @Override
    protected void onPause2()
    {
        super.onPause2();
        paused = true;
        TaskExecutor.removeCallbacks(retryRunnable);
    }

    @Override
    protected void onResume2()
    {
        super.onResume2();
        paused = false;
        checkCloseStatus();
    }
}
