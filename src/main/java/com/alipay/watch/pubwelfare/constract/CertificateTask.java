/*
 * Queries the certificate for one order id in the background and routes the outcome to
 * CertificateView. A successful response that carries certificate info goes to showCertificate;
 * everything else goes to showError. onFinished calls view.onPause2, following the onResume2 made
 * before the task started.
 */
package com.alipay.watch.pubwelfare.constract;

import com.alipay.payinnovation.common.service.facade.charity.model.CharityCertificateInfoRes;
import com.alipay.watch.sdk.task.AbsTask;
import com.alipay.watch.pubwelfare.rpc.WatchRpcClient;

import util.text.StringUtils;

class CertificateTask extends  AbsTask<CharityCertificateInfoRes> {

    final CertificatePresenter presenter;
    final String orderId;

    CertificateTask(CertificatePresenter presenter, String orderId) {
        this.presenter = presenter;
        this.orderId = orderId;
    }

    protected void onSuccess(final CharityCertificateInfoRes res) {

        // A successful response with no certificate info is also treated as an error. The memo is
        // shown when present, otherwise an empty string.
        if (res == null || !res.success || res.charityCertificateInfo == null) {
            this.presenter.view.showError(res != null && !StringUtils.isEmpty(res.memo) ? res.memo : "");
        } else {
            this.presenter.view.showCertificate(res.charityCertificateInfo);
        }

    }

    protected void onError(final Throwable error, boolean flag) {
        this.presenter.view.showError("");
    }

    protected void onFinished() {
        this.presenter.view.onPause2();
    }

    protected CharityCertificateInfoRes doBackground() throws Throwable {
        CharityCertificateInfoRes charityCertificateInfoRes = WatchRpcClient.getInstance().queryCertificate(orderId);
        return charityCertificateInfoRes;
    }
}
