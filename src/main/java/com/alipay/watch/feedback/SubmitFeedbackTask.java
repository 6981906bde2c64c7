/*
 * Submits feedback built by the helper from the business id and message through an RPC client,
 * then logs the response or error as a success or failure behavior event.
 */
package com.alipay.watch.feedback;

import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.watch.log.BehaviorLogger;
import com.alipay.watch.sdk.task.AbsTask;

class SubmitFeedbackTask extends AbsTask<UserProposalRes> {

    final FeedbackHelper helper;
    final String bizId;
    final String proposalMsg;

    SubmitFeedbackTask(FeedbackHelper helper, String bizId, String proposalMsg) {
        this.helper = helper;
        this.bizId = bizId;
        this.proposalMsg = proposalMsg;
    }

    @Override
    protected void onSuccess(UserProposalRes res) {
        // Success needs a non-null response with status 1000; anything else is logged as an RPC
        // failure, and a null response gives the param status_.
        if (null != res && 1000 == res.resultStatus) {
            LogAgent.getTraceLogger().error("FeedBackHelper", "" + res.memo);
            BehaviorLogger.logExposure("FEEDBACK_SUCCESS");
        } else {
            BehaviorLogger.logExposureWithParams("FEEDBACK_ERROR",
                    "RpcFailed",
                    "status_" + (null == res ? "" : res.resultStatus));
        }
        // Runs for both outcomes; string concatenation prints a null response as null instead of
        // throwing.
        LogAgent.getTraceLogger().error("FeedBackHelper", "" + res);
    }

    @Override
    protected void onError(Throwable t, boolean isCallbackError) {
        BehaviorLogger.logExposureWithParams("FEEDBACK_ERROR",
                "OnError",
                null == t ? "" : t.getMessage());
    }

    @Override
    protected UserProposalRes doBackground() throws Throwable {
        UserProposalReq req = helper.buildRequest(bizId, proposalMsg);
        return new FeedbackRpcClient().submit(req);
    }
}
