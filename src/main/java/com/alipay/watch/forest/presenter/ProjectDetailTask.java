package com.alipay.watch.forest.presenter;

import com.alipay.watch.forest.rpc.AntForestRpc;
import com.alipay.watch.forest.rpc.ProjectDetailResponse;
import com.alipay.watch.sdk.task.AbsTask;

import util.text.StringUtils;

/**
 * Loads one project's detail in the background and reports the result to the presenter's view;
 * onFinished clears loadingDetail so loadDetail accepts a new request.
 */
class ProjectDetailTask extends AbsTask<ProjectDetailResponse> {
    final ProjectProtectPresenter presenter;
    final String projectItemId;


    ProjectDetailTask(final ProjectProtectPresenter presenter, final String projectItemId) {
        this.presenter = presenter;
        this.projectItemId = projectItemId;
    }


    @Override
    protected void onSuccess(final ProjectDetailResponse result) {
        final String defaultError = "加载失败\n请稍后再试";
        // Three layers must all succeed: the response, its success flag and the model; the server
        // memo replaces the default text only when non-empty.
        if (null == result || !result.success || null == result.model) {
            String errorMessage = defaultError;
            if (null != result && !StringUtils.isEmpty(result.memo)) {
                errorMessage = result.memo;
            }
            presenter.view.showError(errorMessage);
            return;
        }

        ProjectDetailResponse.ProjectDetailModel model = result.model;
        // The inner model has its own success flag and message, checked separately from the outer
        // response.
        if (!model.success || null == model.projectDetailDTO) {
            presenter.view.showError(StringUtils.isEmpty(model.resultDesc) ? defaultError : model.resultDesc);
            return;
        }
        presenter.view.showProjectDetailWithTime(model.projectDetailDTO, model.currentEnergy);
    }


    @Override
    protected void onError(final Throwable error, final boolean isException) {
        presenter.view.showError("加载失败\n请稍后再试");
    }


    @Override
    protected void onFinished() {
        super.onFinished();
        presenter.view.onPause2();
        // Clearing the flag here, after success or error alike, is what lets loadDetail start
        // another load.
        presenter.loadingDetail.set(false);
    }


    @Override
    protected ProjectDetailResponse doBackground()
            throws Throwable {
        return AntForestRpc.getInstance().queryProjectDetail(projectItemId);
    }
}
