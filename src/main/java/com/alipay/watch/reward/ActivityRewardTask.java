/*
 * Claims the reward for one activity through ActivityRpc with bizId and bizParams. It then either
 * shows an error, or logs a success event and opens the returned jumpUrl through SchemeHelper. It
 * reads the presenter's singleItem flag, set by ActivityListTask, to decide whether to close the
 * view after the jump.
 */
package com.alipay.watch.reward;

import android.text.TextUtils;

import com.alipay.payinnovation.core.model.propaganda.GetActivityRewardResult;
import com.alipay.watch.reward.rpc.ActivityRpc;
import com.alipay.watch.scheme.SchemeHelper;
import com.alipay.watch.sdk.task.AbsTask;

import util.text.StringUtils;

class ActivityRewardTask extends AbsTask<GetActivityRewardResult> {

    final ActivityListPresenter presenter;

    /**
     * bizId is sent in the request and also logged with the success event.
     */
    final String bizId;
    final String bizParams;

    ActivityRewardTask(ActivityListPresenter presenter, String bizId, String bizParams) {
        this.presenter = presenter;
        this.bizId = bizId;
        this.bizParams = bizParams;
    }

    @Override
    protected void onSuccess(GetActivityRewardResult result) {
        if (result == null || !result.success) {
            String errorMsg = "领取失败";
            if (result != null && !TextUtils.isEmpty(result.memo)) {
                // With memo "sold out", the message becomes the fixed failure text, a newline,
                // then "sold out".
                errorMsg += "\n" + result.memo;
            }
            presenter.view.showError(errorMsg);
        } else {
            // A successful result without a jumpUrl is still shown as a failure, and nothing is
            // logged.
            if(StringUtils.isEmpty(result.jumpUrl)) {
                presenter.view.showError("领取失败");
            } else {
                presenter.logExp("Event_RewardList_Success", presenter.source, bizId);
                SchemeHelper.jumpToPage(presenter, result.jumpUrl, null);
                // The view closes only when the loaded list had exactly one activity.
                if (presenter.singleItem.get()) {
                    presenter.view.finish();
                }
            }
        }
    }

    @Override
    protected void onError(Throwable e, boolean isCallbackError) {
        presenter.view.findApp("加载失败\n请稍后再试");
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
