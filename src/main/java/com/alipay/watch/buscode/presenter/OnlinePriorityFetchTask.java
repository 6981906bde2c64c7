/*
 * Background task that queries fresh card data for the current card while keeping a fallback.
 * doBackground posts timeoutTask 2000 ms ahead, and onSuccess cancels it. A successful response is
 * written into the presenter's busCodeRecord, saved and used to refresh the code. A failed
 * response shows the server errorIndicator or, lacking one, refreshes the code. onError and any
 * exception inside onSuccess also fall back to refreshCode(false) rather than an error screen.
 */
package com.alipay.watch.buscode.presenter;

import com.alipay.payinnovation.core.model.transport.response.TransportCardDataQueryResponse;
import com.alipay.watch.buscode.manager.BusCodeManager;
import com.alipay.watch.transport.query.TransportService;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.task.AbsTask;
import com.alipay.watch.sdk.task.TaskExecutor;
import org.json.alipay.JSONObject;

class OnlinePriorityFetchTask extends AbsTask<TransportCardDataQueryResponse> {
    final String cardNo;
    final String cardType;
    final BusCodeCardPresenter presenter;
    /**
     * UpdateRunnable is built around this task; doBackground schedules it and onSuccess cancels
     * it.
     */
    final Runnable timeoutTask = new UpdateRunnable(this);
    
    OnlinePriorityFetchTask(BusCodeCardPresenter presenter, String cardNo, String cardType) {
        this.presenter = presenter;
        this.cardNo = cardNo;
        this.cardType = cardType;
    }
    
    @Override
    public void onFinished() {
    }
    
    @Override
    public void onSuccess(TransportCardDataQueryResponse transportCardDataQueryResponse) {
        try {
            // Cancelled first so a runnable still pending is dropped once the online result is in.
            TaskExecutor.cancel(this.timeoutTask);
            if (!transportCardDataQueryResponse.success) {
                // With an errorIndicator the failure is shown and the view paused. Without one the
                // code is refreshed from what is already stored, and no error is shown. Both cases
                // log the errorCode.
                if (transportCardDataQueryResponse.errorIndicator != null) {
                    this.presenter.showError(transportCardDataQueryResponse.errorIndicator, "生码失败", "", 0);
                    ((BusCodeView) this.presenter.view).onPause2();
                } else {
                    this.presenter.refreshCode(false);
                }
                this.presenter.logExp(this.presenter.getLogPrefix() + "Main_Err", "", "rpc", transportCardDataQueryResponse.errorCode);
                return;
            }
            JSONObject data = new JSONObject();
            this.presenter.fillRenderData(data, transportCardDataQueryResponse);
            this.presenter.busCodeRecord.setCardData(data.toString());
            if (this.presenter.cardBase != null) {
                this.presenter.busCodeRecord.cardNo = this.presenter.cardBase.cardNo;
                this.presenter.busCodeRecord.cardType = this.presenter.cardBase.cardType;
                this.presenter.busCodeRecord.cardTitle = this.presenter.cardBase.title;
                this.presenter.busCodeRecord.businessTypes = this.presenter.cardBase.businessTypes;
                this.presenter.busCodeRecord.businessTypeFullName = this.presenter.cardBase.businessTypeFullName;
            }
            // Same record update as the detail task: identity from cardBase when present, counter
            // reset, marked used, saved, then busCodeSetting reloaded before the refresh.
            this.presenter.busCodeRecord.resetCounterB();
            this.presenter.busCodeRecord.markUsed();
            BusCodeManager.getInstance().saveCard(this.presenter.currentAppOrTop(), this.presenter.busCodeRecord);
            this.presenter.busCodeSetting = this.presenter.busCodeRecord.getCertDetail();
            this.presenter.refreshCode(false);
        } catch (Throwable error) {
            // Any exception falls back to a plain refresh and a log entry instead of an error
            // display.
            try {
                this.presenter.refreshCode(false);
                this.presenter.logExp(this.presenter.getLogPrefix() + "Main_Err", "", "exception", error.getMessage());
            } catch (Throwable throwable) {
                WatchLogger.errorWithTagAndThrowable("BusCodePresenter", "fetchCardDataDetailWithOnlinePriority ex", throwable);
            }
        }
    }
    
    @Override
    public void onError(Throwable error, boolean isCallback) {
        this.presenter.refreshCode(false);
    }
    
    @Override
    protected TransportCardDataQueryResponse doBackground() throws Throwable {
        // if the query takes longer than 2s, refresh the code with what is already stored
        TaskExecutor.postDelayed(this.timeoutTask, 2000);
        return TransportService.getInstance().queryCardData(this.presenter.currentAppOrTop(), this.cardNo, this.cardType);
    }
    
    @Override
    protected void onUpdate(int i, Object... args) {
        super.onUpdate(i, args);
        // Progress updates also refresh the code and log the update index i.
        this.presenter.refreshCode(false);
        WatchLogger.infoForModule("BusCodePresenter", "fetchCardDataDetailWithOnlinePriority onUpdate: " + i);
    }
}
