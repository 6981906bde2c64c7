/*
 * Singleton front for the quiz RPC facade, which RpcServiceFactory creates once. Each method fills
 * one request object and returns the facade's result; the quiz tasks call these methods from
 * doBackground. TOKEN_TYPE_QR_CODE and TOKEN_TYPE_SHARE are passed as tokenType to generateToken.
 * BIZ_TYPE_WEILIAO scopes the lookup of a question behind a shared token.
 */
package com.alipay.watch.quiz;

import com.alipay.payinnovation.biz.rpc.mobilegw.intelligence.IntelligenceFacade;
import com.alipay.payinnovation.core.model.intelligence.IntelligenceAnswerRequest;
import com.alipay.payinnovation.core.model.intelligence.IntelligenceAnswerResult;
import com.alipay.payinnovation.core.model.intelligence.IntelligenceGenerateTokenRequest;
import com.alipay.payinnovation.core.model.intelligence.IntelligenceGenerateTokenResult;
import com.alipay.payinnovation.core.model.intelligence.IntelligenceQueryQuestionRequest;
import com.alipay.payinnovation.core.model.intelligence.IntelligenceQueryQuestionResult;
import com.alipay.watch.common.rpc.RpcServiceFactory;

import util.text.StringUtils;

public class QuizRpcService {

    public static final String TOKEN_TYPE_QR_CODE = "QRCODE";
    public static final String TOKEN_TYPE_SHARE = "SHARE";
    public static final String BIZ_TYPE_WEILIAO = "weiliao";

    private static final QuizRpcService instance = new QuizRpcService();

    private final IntelligenceFacade rpcFacade ;

    private QuizRpcService(){
        RpcServiceFactory serviceFactory = new RpcServiceFactory();
        rpcFacade = serviceFactory.createService(IntelligenceFacade.class);
    }

    public static QuizRpcService getInstance() {
        return instance;
    }

    public IntelligenceQueryQuestionResult queryQuestion(final String token, final String bizType) {
        IntelligenceQueryQuestionRequest intelligenceQueryQuestionRequest = new IntelligenceQueryQuestionRequest();
        // An empty or null token or bizType is not set, so the request keeps its default for that
        // field. queryQuestionByToken relies on this to send no bizType.
        if (!StringUtils.isEmpty(token)) {
            intelligenceQueryQuestionRequest.token = token;
        }
        if (!StringUtils.isEmpty(bizType)) {
            intelligenceQueryQuestionRequest.bizType = bizType;
        }
        return rpcFacade.queryQuestion(intelligenceQueryQuestionRequest);
    }

    public IntelligenceAnswerResult answerQuestion(String questionId, String option) {
        IntelligenceAnswerRequest intelligenceAnswerRequest = new IntelligenceAnswerRequest();
        // The question id and option are passed on without checks.
        intelligenceAnswerRequest.questionId = questionId;
        intelligenceAnswerRequest.option = option;
        return rpcFacade.answer(intelligenceAnswerRequest);
    }


    public IntelligenceGenerateTokenResult generateToken(String tokenType){
        IntelligenceGenerateTokenRequest request = new IntelligenceGenerateTokenRequest();
        request.tokenType = tokenType;
        return rpcFacade.generateToken(request);
    }

    public IntelligenceQueryQuestionResult queryQuestionByToken(String token){
        // Same lookup as queryQuestion, with no biz type; PollQuestionTask uses it with the
        // presenter's shareToken.
        return this.queryQuestion(token, null);
    }

}
