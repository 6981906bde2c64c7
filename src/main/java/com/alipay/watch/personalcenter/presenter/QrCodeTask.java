/*
 * Fetches a login code in the background for the presenter's sourceFrom and reports it to the
 * presenter's view. Both the success and the error callbacks first call onPause2, which pairs with
 * the onResume2 call in onCreate. Only a non-null result whose success flag is set has its qrcode
 * passed to the view. Any other outcome shows an empty bind result and writes an error log.
 */
package com.alipay.watch.personalcenter.presenter;

import com.alipay.payinnovation.core.model.profile.ProfileGenerateCodeResult;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.account.remote.AccountRemoteManager;
import com.alipay.watch.sdk.task.AbsTask;

class QrCodeTask extends AbsTask<ProfileGenerateCodeResult> {

    QrCodeTask(AuthTipPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(ProfileGenerateCodeResult result) {
        this.presenter.view.onPause2();
        if (result != null && result.success) {
            this.presenter.view.showBindError(result.qrcode);
        } else {
            WatchLogger.error("获取二维码失败 result获取失败");
            this.presenter.view.showBindResult("");
        }

    }

    @Override
    protected void onError(Throwable error, boolean cancelled) {
        this.presenter.view.onPause2();
        this.presenter.view.showBindResult("");
        WatchLogger.error("获取二维码失败" + error.getMessage());
    }

    @Override
    protected ProfileGenerateCodeResult doBackground() throws Throwable {
        return AccountRemoteManager.getInstance().generateLoginCode(this.presenter.sourceFrom);
    }

    /**
     * Holds the creating presenter; the callbacks reach its view through it.
     */
    final AuthTipPresenter presenter;
}
