package com.alipay.watch.forest.presenter;

import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.forest.rpc.AntForestRpc;
import com.alipay.watch.forest.rpc.BaseModel;
import com.alipay.watch.forest.rpc.ProjectProtectResponse;
import com.alipay.watch.sdk.task.AbsTask;

import util.text.StringUtils;

import java.util.Date;

/**
 * 保护任务
 */
class ProjectProtectTask extends AbsTask<ProjectProtectResponse> {
    /**
     * Sends a protect request for the presenter's current projectItemId; onFinished clears
     * protecting so protect accepts another tap.
     */
    final ProjectProtectPresenter presenter;


    ProjectProtectTask(final ProjectProtectPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    protected void onSuccess(final ProjectProtectResponse result) {
        final String defaultError = "加载失败\n请稍后再试";
        if (null == result || !result.success || null == result.model) {
            String errorMessage = defaultError;
            if (null != result && !StringUtils.isEmpty(result.memo)) {
                errorMessage = result.memo;
            }
            presenter.view.showError(errorMessage);
            return;
        }
        BaseModel model = result.model;

        // On success the count and the time are both cached, so requestProtect can later tell
        // whether the stored count belongs to today.
        if (model.success) {
            presenter.protectCount++;
            SharedPrefsUtils.putInt("data_cache_file", "forest_protect_count", presenter.protectCount);
            // Saved alongside the count; requestProtect resets the count to 0 once this time falls
            // on an earlier day.
            SharedPrefsUtils.putLong("data_cache_file", "forest_protect_time", new Date().getTime());
            presenter.view.showProtectSuccess();
        } else {
            // On failure resultCode, not a message field, is shown as the error text.
            presenter.view.showProtectError(StringUtils.isEmpty(model.resultCode) ? defaultError : model.resultCode);
        }
    }


    @Override
    protected void onError(final Throwable error, final boolean isException) {
        presenter.view.showError("加载失败\n请稍后再试");
    }


    @Override
    protected void onFinished() {
        super.onFinished();
        presenter.view.onPause2();
        // Cleared after success or error alike, so the next protect tap is accepted.
        presenter.protecting.set(false);
    }


    @Override
    protected ProjectProtectResponse doBackground()
            throws Throwable {
        return AntForestRpc.getInstance()
                .protectProject(presenter.projectItemId);
    }
}
