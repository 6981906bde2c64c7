/*
 * Declares three gateway RPC operations for the intelligence module: token generation, question
 * query and answer submission. Each has its own request and result types and carries an @RpcAction
 * operation string plus @RpcCall.
 */
package com.alipay.payinnovation.biz.rpc.mobilegw.intelligence;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

import com.alipay.payinnovation.core.model.intelligence.IntelligenceAnswerRequest;
import com.alipay.payinnovation.core.model.intelligence.IntelligenceAnswerResult;
import com.alipay.payinnovation.core.model.intelligence.IntelligenceGenerateTokenRequest;
import com.alipay.payinnovation.core.model.intelligence.IntelligenceGenerateTokenResult;
import com.alipay.payinnovation.core.model.intelligence.IntelligenceQueryQuestionRequest;
import com.alipay.payinnovation.core.model.intelligence.IntelligenceQueryQuestionResult;

public interface IntelligenceFacade {

    /**
     * All three operation strings share the alipay.mobile.payinnovation.intelligence prefix and
     * differ only in the final segment, which here matches the method name.
     */
    @RpcAction("alipay.mobile.payinnovation.intelligence.generateToken")
    @RpcCall
    IntelligenceGenerateTokenResult generateToken(IntelligenceGenerateTokenRequest request);

    @RpcAction("alipay.mobile.payinnovation.intelligence.queryQuestion")
    @RpcCall
    IntelligenceQueryQuestionResult queryQuestion(IntelligenceQueryQuestionRequest request);

    @RpcAction("alipay.mobile.payinnovation.intelligence.answer")
    @RpcCall
    IntelligenceAnswerResult answer(IntelligenceAnswerRequest request);
}
