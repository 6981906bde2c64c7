/*
 * Base for adult screens that wait for the transport service to report whether the code is open.
 * onCreate hands the view a tracking key, built from a fixed prefix and the encoded terminal id,
 * plus a tip text supplied by the subclass. Each resume clears the paused flag and queries the
 * status through a StatusCheckCallback. Each pause sets the flag and cancels any pending retry.
 * Subclasses react through onOpened and onNotOpened, and call scheduleRetry to poll again through
 * StatusRetryRunnable.
 */
package com.alipay.watch.buscode.adult;

import com.alipay.watch.buscode.presenter.BusCodeBasePresenter;
import com.alipay.watch.transport.query.TransportService;
import com.alipay.watch.buscode.util.RankRepository;
import com.alipay.watch.device.DeviceIdentity;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.alipay.JSONObject;

public abstract class AdultPresenterBase<T extends AdultPresenterView> extends BusCodeBasePresenter<T>
{

    /**
     * Set by onPause2 and cleared by onResume2. While it is true, checkStatus makes no query.
     */
    private boolean paused;
    /**
     * A single instance, so that removeCallbacks can cancel exactly the pending retry, both before
     * a new one is posted and on pause.
     */
    private Runnable retryRunnable;

    public AdultPresenterBase(T t)
    {
        super(t);
        retryRunnable = new StatusRetryRunnable(this);
    }

    private String buildTrackingKey()
    {
        return (new StringBuilder()).append("ALIPAY_TPWT#0#").append(RankRepository.encode(DeviceIdentity.getTerminalId())).toString();
    }

    protected abstract String getTipText();

    final void checkStatus()
    {
        if (!paused)
        {
            TransportService.getInstance().queryStatus(currentAppOrTop(), new StatusCheckCallback(this));
            return;
        } else
        {
            return;
        }
    }

    @Override
    public String currentAppOrTop()
    {
        return "30000008";
    }

    @Override
    public String getLogPrefix()
    {
        return "TransportCard_";
    }

    @Override
    protected void onCreate(JSONObject jsonobject)
    {
        super.onCreate(jsonobject);
        view.setTrackingKey(buildTrackingKey());
        view.setTipText(getTipText());
    }

    protected abstract void onNotOpened();

    protected abstract void onOpened();

    @Override
    protected void onPause2()
    {
        super.onPause2();
        paused = true;
        // Cancelling here keeps a queued retry from running after the screen is paused.
        TaskExecutor.removeCallbacks(retryRunnable);
    }

    @Override
    protected void onResume2()
    {
        super.onResume2();
        paused = false;
        checkStatus();
    }

    // Polls the open status again after two seconds
    protected void scheduleRetry()
    {
        // Removing first keeps at most one retry pending. Repeated calls restart the 2000 ms delay
        // from the latest call.
        TaskExecutor.removeCallbacks(retryRunnable);
        TaskExecutor.postDelayed(retryRunnable, 2000L);
    }
}
