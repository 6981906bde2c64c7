/*
 * View contract for the certificate screen: CertificateTask calls showCertificate with the fetched
 * info, or showError with a memo or an empty string.
 */
package com.alipay.watch.pubwelfare.constract;

import com.alipay.payinnovation.common.service.facade.charity.model.CharityCertificateInfo;
import com.alipay.watch.exposure.MicroView;

public interface CertificateView extends MicroView<CertificatePresenter> {

    void showCertificate(CharityCertificateInfo info);

    void showError(String msg);
}
