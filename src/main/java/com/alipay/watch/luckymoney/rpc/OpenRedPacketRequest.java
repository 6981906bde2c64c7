/*
 * Request for openRedPacket; LuckyMoneyRpcService sets bizOrderNo to the packet id and leaves
 * userId null.
 */
package com.alipay.watch.luckymoney.rpc;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

/**
 * Description: OpenRedPacketRequest
 * Detail: OpenRedPacketRequest
 *
 */
public class OpenRedPacketRequest extends BaseToString {

    @SuppressWarnings("unused")
    public String bizOrderNo;

    @SuppressWarnings("unused")
    public String userId;

    public OpenRedPacketRequest() {
    }
}
