/*
 * Response envelope whose result field carries one page of red packets.
 */
package com.alipay.watch.luckymoney.rpc;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

public class AllRedPacketListResponse extends BaseRpcResponse {
     public AllRedPacketListResult result;

}
