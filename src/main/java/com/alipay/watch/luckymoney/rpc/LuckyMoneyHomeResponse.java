/*
 * Response of the lucky money home query: result carries the home data, and errorDesc and
 * resultView are two further strings from the server.
 */
package com.alipay.watch.luckymoney.rpc;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

/**
 * Description: LuckyMoneyHomeResponse
 * Detail: LuckyMoneyHomeResponse
 *
 */
public class LuckyMoneyHomeResponse extends BaseRpcResponse {

    public LuckyMoneyHomeResult result;

    @SuppressWarnings("unused")
    public String errorDesc;
    @SuppressWarnings("unused")
    public String resultView;
}
