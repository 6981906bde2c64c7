/*
 * Claims the reward for one activity from a reward dialog by calling ActivityRpc with bizId and
 * bizParams. On success with a jumpUrl, it logs the same success event as the list flow, opens the
 * link and closes the view. Failed results and thrown errors also show a message and close the
 * view. A successful result without a jumpUrl is the one path that shows an error but leaves the
 * view open.
 */
package com.alipay.watch.reward;

import android.text.TextUtils;

import com.alipay.payinnovation.core.model.propaganda.GetActivityRewardResult;
import com.alipay.watch.reward.rpc.ActivityRpc;
import com.alipay.watch.scheme.SchemeHelper;
import com.alipay.watch.sdk.task.AbsTask;

import util.text.StringUtils;

class RewardDialogTask extends AbsTask<GetActivityRewardResult> {

    final RewardPresenter presenter;

    final String bizId;
    final String bizParams;

    RewardDialogTask(RewardPresenter presenter, String bizId, String bizParams) {
        this.presenter = presenter;

        this.bizId = bizId;
        this.bizParams = bizParams;
    }

    @Override
    protected void onSuccess(GetActivityRewardResult result) {
        if (result == null || !result.success) {
            String errorMsg = "领取失败";
            // When a memo is present, it is appended after a newline to the fixed failure text.
            if (result != null && !TextUtils.isEmpty(result.memo)) {
                errorMsg += "\n" + result.memo;
            }
            presenter.view.showError(errorMsg);
            presenter.view.finish();
        } else {
            if (StringUtils.isEmpty(result.jumpUrl)) {
                presenter.view.showError("领取失败");
            } else {
                // The event is logged before the jump, with the presenter's source and this bizId.
                presenter.logExp("Event_RewardList_Success", presenter.source, bizId);
                SchemeHelper.jumpToPage(presenter, result.jumpUrl, null);
                presenter.view.finish();
            }
        }
    }

    @Override
    protected void onError(Throwable e, boolean isCallbackError) {
        // Network failures and errors thrown by onSuccess take the same path, since
        // isCallbackError is ignored.
        presenter.view.showError("加载失败\n请稍后再试");
        presenter.view.finish();
    }

    @Override
    protected void onFinished() {
        super.onFinished();

        presenter.view.onPause2();
    }

    @Override
    protected GetActivityRewardResult doBackground() throws Throwable {
        return ActivityRpc.getActivityReward(bizId, bizParams);
    }
}
