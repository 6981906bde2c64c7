/*
 * Background task that builds a QR payload for the current card: the presenter's cardStateChecker
 * prepares data from busCodeRecord, and QrCodeEncoder encrypts then encodes it. On success the
 * result goes to the view's showToast with the brightness flag, the timeout timer starts and the
 * view pauses. On error a message that the watch does not support this is shown. In both cases a
 * pending login check only pauses the view, and closeAfter triggers an online card-data fetch.
 */
package com.alipay.watch.buscode.presenter;

import com.alipay.watch.res.CardStateChecker;
import com.alipay.watch.buscode.codec.QrCodeEncoder;
import com.alipay.watch.sdk.task.AbsTask;

class QrCodeFetchTask extends AbsTask<String> {
    final boolean closeAfter;
    final BusCodeCardPresenter presenter;
    
    QrCodeFetchTask(BusCodeCardPresenter presenter, boolean closeAfter) {
        this.presenter = presenter;
        this.closeAfter = closeAfter;
    }
    
    @Override
    protected void onSuccess(String result) {
        this.presenter.logExp(this.presenter.getLogPrefix() + "Main_QrCode");
        if (this.presenter.needsLoginCheck()) {
            ((BusCodeView) this.presenter.view).onPause2();
            return;
        }
        ((BusCodeView) this.presenter.view).showToast(result, this.presenter.useDynamicScreenBrightness);
        // The timer starts only after the code has been handed to the view.
        this.presenter.startTimeoutTimer();
        ((BusCodeView) this.presenter.view).onPause2();
        if (this.closeAfter) {
            this.presenter.fetchCardDataDetailOnline();
        }
    }
    
    @Override
    protected void onError(Throwable error, boolean isCallback) {
        if (this.presenter.needsLoginCheck()) {
            ((BusCodeView) this.presenter.view).onPause2();
            return;
        }
        // On error the online fetch starts before the error is shown and logged with the record's
        // card type.
        if (this.closeAfter) {
            this.presenter.fetchCardDataDetailOnline();
        }
        this.presenter.showError(null, "手表暂不支持", "", 0);
        ((BusCodeView) this.presenter.view).onPause2();
        this.presenter.logExp(this.presenter.getLogPrefix() + "Main_Err", "", "unsupport", this.presenter.busCodeRecord != null ? this.presenter.busCodeRecord.cardType : "");
    }
    
    @Override
    protected String doBackground() throws Throwable {
        CardStateChecker checker = this.presenter.cardStateChecker;
        return QrCodeEncoder.encode(QrCodeEncoder.encrypt(checker.prepare(this.presenter, this.presenter.currentAppOrTop(), this.presenter.busCodeRecord)));
    }
}
