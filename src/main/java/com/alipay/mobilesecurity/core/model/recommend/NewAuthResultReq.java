package com.alipay.mobilesecurity.core.model.recommend;

import java.io.Serializable;
import java.util.Map;

/**
 * 服务开通结果请求体
 */
public class NewAuthResultReq implements Serializable {

    /**
     * init 接口返回的 recommend_token_id
     */
    public String recommendTokenId;

    /**
     * 各产品的开通结果
     */
    public Map<String, EnableResult> productWithResult;
}
