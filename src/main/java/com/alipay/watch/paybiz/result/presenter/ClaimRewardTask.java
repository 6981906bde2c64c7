/*
 * Claims one activity's reward in the background and reports the outcome through the presenter's
 * view. On success it either shows a message via findApp or jumps to the returned URL, and it logs
 * the success. A failed result or an error shows the server memo or a fixed failure text. When the
 * task finishes, a claimed major activity is dropped and the activity area is re-rendered, then
 * view.onPause2 is called to pair with the view.onResume2 call made in claimReward.
 */
package com.alipay.watch.paybiz.result.presenter;

import android.text.TextUtils;

import com.alipay.payinnovation.core.model.propaganda.ActivityInfo;
import com.alipay.payinnovation.core.model.propaganda.GetActivityRewardResult;
import com.alipay.watch.scheme.SchemeHelper;
import com.alipay.watch.paybiz.result.activity.ActivityRpcClient;
import com.alipay.watch.sdk.task.AbsTask;

class ClaimRewardTask extends AbsTask<GetActivityRewardResult> {

    final PaySuccessPresenter presenter;
    final ActivityInfo activityInfo;

    ClaimRewardTask(PaySuccessPresenter presenter, ActivityInfo activityInfo) {
        this.presenter = presenter;
        this.activityInfo = activityInfo;
    }

    @Override
    protected GetActivityRewardResult doBackground() throws Throwable {
        return ActivityRpcClient.fetchReward(activityInfo.bizId, activityInfo.bizParams);
    }

    @Override
    protected void onSuccess(GetActivityRewardResult result) {
        // A null result counts as a failure and shows the default text, because there is no memo.
        if (result != null && result.success) {
            if (TextUtils.isEmpty(result.jumpUrl)) {
                ((PaySuccessView) presenter.view).findApp("领取成功");
            } else {
                SchemeHelper.jumpToPage(presenter, result.jumpUrl, null);
            }
            presenter.logEvent("PaySuccess_Result_Claim_Success", "", activityInfo.bizId);
        } else {
            ((PaySuccessView) presenter.view).findApp(result != null && !TextUtils.isEmpty(result.memo)? result.memo : "领取失败");
        }
    }

    @Override
    protected void onError(Throwable error, boolean hasCallLooper) {
        ((PaySuccessView) presenter.view).findApp("领取失败");
    }

    @Override
    protected void onFinished() {
        super.onFinished();
        if (TextUtils.equals(activityInfo.activityType, "major")) {
            presenter.majorActivity = null;
            presenter.showActivities();
        }
        ((PaySuccessView) presenter.view).onPause2();
    }
}
