/*
 * Background task that queries card data for one card number and type, then either reports a
 * code-generation failure or stores the response in the presenter's busCodeRecord. On success it
 * fills render data, copies card identity from cardBase when present, resets a counter and marks
 * the record used. It then saves the record through BusCodeManager, reloads busCodeSetting from it
 * and refreshes the code. A failed response, an exception in the handler, or an error other than
 * RpcException shows an error and pauses the view; an RpcException closes the view instead.
 */
package com.alipay.watch.buscode.presenter;

import com.alipay.android.phone.mrpc.core.RpcException;
import com.alipay.payinnovation.core.model.transport.response.TransportCardDataQueryResponse;
import com.alipay.watch.buscode.manager.BusCodeManager;
import com.alipay.watch.transport.query.TransportService;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.task.AbsTask;
import org.json.alipay.JSONObject;

class FetchCardDataDetailTask extends AbsTask<TransportCardDataQueryResponse> {
    final String cardNo;
    final String cardType;
    final BusCodeCardPresenter presenter;
    
    FetchCardDataDetailTask(BusCodeCardPresenter presenter, String cardNo, String cardType) {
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
            // A response with success false reuses the server's errorIndicator for the error
            // display and logs its errorCode under the rpc tag.
            if (!transportCardDataQueryResponse.success) {
                this.presenter.showError(transportCardDataQueryResponse.errorIndicator, "生码失败", "", 0);
                ((BusCodeView) this.presenter.view).onPause2();
                this.presenter.updateTitle();
                this.presenter.logExp(this.presenter.getLogPrefix() + "Main_Err", "", "rpc", transportCardDataQueryResponse.errorCode);
                return;
            }
            JSONObject data = new JSONObject();
            this.presenter.fillRenderData(data, transportCardDataQueryResponse);
            // The render data is serialized to a JSON string before it is stored on the record.
            this.presenter.busCodeRecord.setCardData(data.toString());
            // Without a cardBase the record keeps its existing card number, type, title and
            // business types.
            if (this.presenter.cardBase != null) {
                this.presenter.busCodeRecord.cardNo = this.presenter.cardBase.cardNo;
                this.presenter.busCodeRecord.cardType = this.presenter.cardBase.cardType;
                this.presenter.busCodeRecord.cardTitle = this.presenter.cardBase.title;
                this.presenter.busCodeRecord.businessTypes = this.presenter.cardBase.businessTypes;
                this.presenter.busCodeRecord.businessTypeFullName = this.presenter.cardBase.businessTypeFullName;
            }
            this.presenter.busCodeRecord.resetCounterB();
            this.presenter.busCodeRecord.markUsed();
            // Saving comes before busCodeSetting is read back, so busCodeSetting holds the cert
            // detail of the record just saved when refreshCode runs.
            BusCodeManager.getInstance().saveCard(this.presenter.currentAppOrTop(), this.presenter.busCodeRecord);
            this.presenter.busCodeSetting = this.presenter.busCodeRecord.getCertDetail();
            this.presenter.refreshCode(false);
        } catch (Throwable error) {
            // The error path can itself throw, so it is wrapped and its exception is only logged.
            try {
                this.presenter.showError(null, "生码失败", "", 0);
                ((BusCodeView) this.presenter.view).onPause2();
                this.presenter.updateTitle();
                this.presenter.logExp(this.presenter.getLogPrefix() + "Main_Err", "", "exception", error.getMessage());
            } catch (Throwable throwable) {
                WatchLogger.errorWithTagAndThrowable("BusCodePresenter", "fetchCardDataDetail ex", throwable);
            }
        }
    }
    
    @Override
    public void onError(Throwable error, boolean isCallback) {
        try {
            // An RpcException calls newIntent with null, pauses and finishes the view, and shows
            // no error or log entry.
            if (error instanceof RpcException) {
                ((BusCodeView) this.presenter.view).newIntent(null);
                ((BusCodeView) this.presenter.view).onPause2();
                ((BusCodeView) this.presenter.view).finish();
                return;
            }
            this.presenter.showError(null, "生码失败", "", 0);
            ((BusCodeView) this.presenter.view).onPause2();
            this.presenter.logExp(this.presenter.getLogPrefix() + "Main_Err", "", "exception", error.getMessage());
        } catch (Throwable throwable) {
            WatchLogger.errorWithTagAndThrowable("BusCodePresenter", "fetchCardDataDetail onError", throwable);
        }
    }
    
    @Override
    protected TransportCardDataQueryResponse doBackground() throws Throwable {
        return TransportService.getInstance().queryCardData(this.presenter.currentAppOrTop(), this.cardNo, this.cardType);
    }
}
