/*
 * Response of opening a packet; its result wraps the data of the next red packet.
 */
package com.alipay.watch.luckymoney.rpc;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

/**
 * Description: OpenRedPacketResponse
 * Detail: OpenRedPacketResponse
 *
 */
public class OpenRedPacketResponse extends BaseRpcResponse {

    @SuppressWarnings("unused")
    public OpenRedPacketResult result;

}
