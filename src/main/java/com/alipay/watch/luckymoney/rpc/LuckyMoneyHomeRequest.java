/*
 * Request sent by fetchLuckyMoneyHome, which sets bizScene to contractQuery when empty and passes
 * bizToken through as given.
 */
package com.alipay.watch.luckymoney.rpc;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

/**
 * Description: LuckyMoneyHomeRequest
 * Detail: LuckyMoneyHomeRequest
 *
 */
public class LuckyMoneyHomeRequest extends BaseToString {

    @SuppressWarnings("unused")
    public String bizToken;

    @SuppressWarnings("unused")
    public String bizScene;

}
