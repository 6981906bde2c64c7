/*
 * Declares the gateway RPC that saves user feedback, bound by its action name and called from
 * FeedbackRpcClient.
 */
package com.alipay.watch.feedback;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

public interface FeedbackRpcService {
    @RpcCall
    @RpcAction("alipay.client.saveUserProposalInfo")
   UserProposalRes saveProposal(UserProposalReq userProposalReq);
}
