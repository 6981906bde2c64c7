/*
 * View contract for the donate screen, driven by CharityDonatePresenter and its tasks. It covers
 * item details, order errors, notification messages and the final certificate, which
 * OrderQueryTask may pass as null.
 */
package com.alipay.watch.pubwelfare.constract;

import com.alipay.payinnovation.common.service.facade.charity.model.CharityCertificateInfo;
import com.alipay.payinnovation.common.service.facade.charity.model.CharityItemInfo;
import com.alipay.watch.exposure.MicroView;

public interface CharityDonateView extends MicroView<CharityDonatePresenter> {

    void showError(String msg);

    void showItemInfo(CharityItemInfo itemInfo);

    void showNotifyMessage(String title, String actionUrl, String description, String picUrl);

    /**
     * Called with true by currentAppOrTop just before the order task is started.
     */
    void setLoading(boolean loading);

    void showCertificate(CharityCertificateInfo certificate);
}
