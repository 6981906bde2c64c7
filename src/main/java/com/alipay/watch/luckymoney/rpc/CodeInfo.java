/*
 * Pairs a code string with a token string; LuckyMoneyHomeResult exposes it through its codeInfo
 * field.
 */
package com.alipay.watch.luckymoney.rpc;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

/**
 * Description: Code info.
 *
 */
public class CodeInfo extends BaseToString {

    @SuppressWarnings("unused")
    public String code;
    @SuppressWarnings("unused")
    public String token;
}
