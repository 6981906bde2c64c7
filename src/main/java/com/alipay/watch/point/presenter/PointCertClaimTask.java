/*
 * Claims the listed point certificates in one RPC and updates PointMainPresenter's shared state.
 * It sends claimableCertIds, which updateCertList filled from at most four certs. On success it
 * removes each claimed cert from certs, stores the new balance, and reports the claimed ids to the
 * view. It then empties claimableCertIds and shownCerts.
 */
package com.alipay.watch.point.presenter;

import com.alipay.payinnovation.core.model.alipaymember.PointCert;
import com.alipay.payinnovation.core.model.alipaymember.PointCertClaimRes;
import com.alipay.watch.point.rpc.PointRpcClient;
import com.alipay.watch.sdk.task.AbsTask;

import util.text.StringUtils;

class PointCertClaimTask extends AbsTask<PointCertClaimRes> {
    final PointMainPresenter presenter;

    PointCertClaimTask(PointMainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected PointCertClaimRes doBackground() throws Throwable {
        return PointRpcClient.getInstance().claimPointCerts(this.presenter.claimableCertIds);
    }

    @Override
    protected void onFinished() {
    }

    @Override
    protected void onSuccess(PointCertClaimRes result) {
        if (result == null || !result.success) {
            // An empty message is passed when the response is null or its memo is empty.
            this.presenter.view.showError(result != null && !StringUtils.isEmpty(result.memo) ? result.memo : "");
        } else if (result.successCertIds != null && result.successCertIds.size() > 0) {
            for (String certId : result.successCertIds) {
                // The break is needed because removing from certs while its iterator continues
                // would throw ConcurrentModificationException. Only the first cert with a matching
                // logicCertId is removed.
                for (PointCert pointCert : this.presenter.certs) {
                    if (certId.equals(pointCert.logicCertId)) {
                        this.presenter.certs.remove(pointCert);
                        break;
                    }
                }
            }
            this.presenter.balance = result.balance;
            this.presenter.view.showClaimResult(result.successCertIds, result.balance);
            // After these clears, onBubbleClick does nothing until updateCertList fills the lists
            // again.
            this.presenter.claimableCertIds.clear();
            this.presenter.shownCerts.clear();
        }
    }

    @Override
    protected void onError(Throwable ex, boolean callbackOnUiThread) {
        this.presenter.view.showError("");
    }
}
