package com.alipay.watch.feedback;

import b.a.f.b.a.a.b_2;
import b.a.f.b.a.a.c_2;

public interface FeedbackRpcService {
    /**
     * Bound to the RPC operation named in the second annotation; renaming the method does not
     * change what is called.
     */
    @c_2
    @b_2("alipay.client.saveUserProposalInfo")
   UserProposalRes saveProposal(UserProposalReq userProposalReq);
}
