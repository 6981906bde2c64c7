/*
 * Fetches one page of certificates for presenter.treeAlias at presenter.pageIndex and hands it to
 * the presenter's view. The first page becomes the initial list, or an error when it is empty.
 * Later pages are appended, and empty later pages are ignored. onFinished pauses the view and
 * resets the presenter's loading flag, so the next scroll can load again.
 */
package com.alipay.watch.forest.presenter;

import com.alipay.payinnovation.core.model.antforest.AntForestProjectCertDetailInfo;
import com.alipay.payinnovation.core.model.antforest.AntForestProtectCertListRes;
import com.alipay.watch.forest.rpc.AntForestRpc;
import com.alipay.watch.sdk.task.AbsTask;

import util.text.StringUtils;

import java.util.List;

class CertListTask extends AbsTask<AntForestProtectCertListRes> {

    final CertDetailPresenter presenter;

    CertListTask(CertDetailPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    protected void onSuccess(AntForestProtectCertListRes result) {
        String error = "加载失败\n请稍后再试";
        if (result != null && result.success) {
            // On page 1 an empty result is an error. It shows the server memo, or the default text
            // when the memo is empty.
            if (presenter.pageIndex == 1) {
                List<AntForestProjectCertDetailInfo> list = result.environmentDetailList;
                if (list == null || list.isEmpty()) {
                    if (!StringUtils.isEmpty(result.memo)) {
                        error = result.memo;
                    }
                    ((CertDetailView) presenter.view).showError(error);
                } else {
                    ((CertDetailView) presenter.view).showCertDetail(result.environmentDetailList, presenter.userName, presenter.projectType);
                }
            } else {
                List<AntForestProjectCertDetailInfo> list = result.environmentDetailList;
                // On later pages an empty result is dropped silently, with no error shown.
                if (list != null && !list.isEmpty()) {
                    ((CertDetailView) presenter.view).appendCerts(result.environmentDetailList);
                }
            }
            // pageIndex advances only after a successful page that reports more. For example,
            // after page 1 with more available, the next request asks for page 2. Failures leave
            // pageIndex unchanged, so a retry asks for the same page.
            if (!result.hasMore) {
                presenter.hasMore.set(false);
            } else {
                presenter.pageIndex++;
            }
        } else {
            if (result != null && !StringUtils.isEmpty(result.memo)) {
                error = result.memo;
            }
            ((CertDetailView) presenter.view).showError(error);
        }
    }

    @Override
    protected void onError(Throwable e, boolean isOnCallback) {
        String error = "加载失败\n请稍后再试";
        ((CertDetailView) presenter.view).showError(error);
    }

    @Override
    protected void onFinished() {
        super.onFinished();
        ((CertDetailView) (presenter.view)).onPause2();
        presenter.loading.set(false);
    }

    @Override
    protected AntForestProtectCertListRes doBackground() throws Throwable {
        // pageIndex is read when the task runs, not when it is created.
        return AntForestRpc.getInstance().queryProtectCertList(presenter.treeAlias, presenter.pageIndex);
    }
}
