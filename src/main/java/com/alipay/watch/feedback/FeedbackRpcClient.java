/*
 * Sends a feedback request through a newly created FeedbackRpcService proxy on each call and
 * returns the server's response.
 */
package com.alipay.watch.feedback;

import com.alipay.watch.common.rpc.RpcServiceFactory;

public class FeedbackRpcClient {
    public UserProposalRes submit(UserProposalReq userProposalReq) {
        return new RpcServiceFactory().createService(FeedbackRpcService.class).saveProposal(userProposalReq);
    }
}
