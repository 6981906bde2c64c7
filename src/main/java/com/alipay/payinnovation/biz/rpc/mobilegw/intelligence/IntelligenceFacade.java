package com.alipay.payinnovation.biz.rpc.mobilegw.intelligence;

import b.a.f.b.a.a.b_2;
import b.a.f.b.a.a.c_2;

import com.alipay.payinnovation.core.model.intelligence.IntelligenceAnswerRequest;
import com.alipay.payinnovation.core.model.intelligence.IntelligenceAnswerResult;
import com.alipay.payinnovation.core.model.intelligence.IntelligenceGenerateTokenRequest;
import com.alipay.payinnovation.core.model.intelligence.IntelligenceGenerateTokenResult;
import com.alipay.payinnovation.core.model.intelligence.IntelligenceQueryQuestionRequest;
import com.alipay.payinnovation.core.model.intelligence.IntelligenceQueryQuestionResult;

/**
 * Each method has its own request and result pair, so these types can change independently.
 */
public interface IntelligenceFacade {

    /**
     * generateToken, queryQuestion and answer are separate calls, and nothing here enforces any
     * order between them.
     */
    @b_2("alipay.mobile.payinnovation.intelligence.generateToken")
    @c_2
    IntelligenceGenerateTokenResult generateToken(IntelligenceGenerateTokenRequest request);

    @b_2("alipay.mobile.payinnovation.intelligence.queryQuestion")
    @c_2
    IntelligenceQueryQuestionResult queryQuestion(IntelligenceQueryQuestionRequest request);

    /**
     * The answer result type is distinct from the question result, so answer data is not returned
     * through queryQuestion.
     */
    @b_2("alipay.mobile.payinnovation.intelligence.answer")
    @c_2
    IntelligenceAnswerResult answer(IntelligenceAnswerRequest request);
}
