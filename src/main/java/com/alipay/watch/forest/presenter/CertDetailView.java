/*
 * Display contract called by CertDetailPresenter and CertListTask: a first page goes to
 * showCertList or showCertDetail, later pages to appendCerts, and failures to showError.
 */
package com.alipay.watch.forest.presenter;

import com.alipay.payinnovation.core.model.antforest.AntForestProjectCertDetailInfo;
import com.alipay.watch.exposure.MicroView;

import java.util.List;

public interface CertDetailView extends MicroView<CertDetailPresenter> {

    void showCertDetail(List<AntForestProjectCertDetailInfo> detailInfos, String userName, String projectType);

    void showError(String error);

    void showCertList(List<AntForestProjectCertDetailInfo> certList, String userName, String string);

    void appendCerts(List<AntForestProjectCertDetailInfo> detailInfos);
}
