/*
 * Queries user info for a batch of user ids on a background thread and hands the result, with the
 * original grant entries, to the view's appendGrantList. A missing, failed or empty response, and
 * any exception while handling it, is shown through view.findApp with the server memo or a default
 * text. onFinished clears the presenter's loadingMore flag, which is what lets loadMoreGrants
 * start another batch.
 */
package com.alipay.watch.forest.presenter;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.forest.rpc.AntForestRpc;
import com.alipay.watch.forest.rpc.FillUserRobFlagResponse;
import com.alipay.watch.sdk.task.AbsTask;

import util.text.StringUtils;

import java.util.List;

class GrantMoreTask extends AbsTask<FillUserRobFlagResponse> {

    final EnergyRainGrantPresenter<?> presenter;
    final List userIds;
    final List grantList;


    GrantMoreTask(final EnergyRainGrantPresenter presenter, final List userIds, final List grantList) {
        this.presenter = presenter;
        this.userIds = userIds;
        this.grantList = grantList;
    }


    @Override
    protected void onSuccess(final FillUserRobFlagResponse result) {
        try {
            WatchLogger.debugForModule("ForestRainGrantPresenter", "queryMoreGrantList onSuccess");
            // An empty userInfoMap counts as a failure just like success false, so nothing is
            // appended for it.
            if (result == null || !result.success || result.userInfoMap == null || result.userInfoMap.isEmpty()) {
                String errorMessage = "系统异常\n请稍后再试";
                if (null != result && !StringUtils.isEmpty(result.memo)) {
                    errorMessage = result.memo;
                }
                presenter.view.findApp(errorMessage);
                WatchLogger.debugForModule("ForestRainGrantPresenter", "queryMoreGrantList on error: " + result);
                return;
            }
            presenter.view.appendGrantList(result.userInfoMap, grantList);
            WatchLogger.debugForModule("ForestRainGrantPresenter", "queryMoreGrantList appendData");
        } catch (final Throwable throwable) {
            WatchLogger.debugForModule("ForestRainGrantPresenter", "queryMoreGrantList onSuccess failed: " + throwable);
            // Reporting the failure may itself throw; that second throwable is dropped so nothing
            // escapes onSuccess.
            try {
                presenter.view.findApp("系统异常\n请稍后再试");
            } catch (final Throwable ignored) {
            }
        }
    }


    @Override
    protected void onError(final Throwable error, final boolean isException) {
        try {
            presenter.view.findApp("系统异常\n请稍后再试");
        } catch (final Throwable throwable) {
        }
    }


    @Override
    protected void onFinished() {
        super.onFinished();
        // Without this reset loadingMore would stay true and every later loadMoreGrants call would
        // return early.
        presenter.loadingMore.set(false);
        presenter.view.onPause2();
    }


    @Override
    protected FillUserRobFlagResponse doBackground() throws Throwable {
        WatchLogger.debugForModule("ForestRainGrantPresenter", "queryMoreGrantList start rpc");
        return AntForestRpc.getInstance().fillUserRobFlag(userIds);
    }
}
