/*
 * Declares three gateway calls behind the lucky-money screens: the home query, the full red packet
 * list and opening one packet. Each method pairs a request type with its response type. The
 * RpcAction value is the operation name sent to the gateway, and RpcCall marks the method as a
 * remote call.
 */
package com.alipay.watch.luckymoney.rpc.facade;

import com.alipay.watch.luckymoney.rpc.AllRedPacketListRequest;
import com.alipay.watch.luckymoney.rpc.AllRedPacketListResponse;
import com.alipay.watch.luckymoney.rpc.LuckyMoneyHomeRequest;
import com.alipay.watch.luckymoney.rpc.LuckyMoneyHomeResponse;
import com.alipay.watch.luckymoney.rpc.OpenRedPacketRequest;
import com.alipay.watch.luckymoney.rpc.OpenRedPacketResponse;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

/**
 * Lucky-money facade called by LuckyMoneyRpcService. The code names no operation types for it: they
 * are named after the facade methods.
 */
public interface LuckyMoneyRpcProxy {
    /**
     * The last segment of each operation string matches the method name, which is the naming the
     * class comment describes.
     */
    @RpcAction("alipay.mobile.payinnovation.luckymoney.queryLuckyMoneyHome")
    @RpcCall
    LuckyMoneyHomeResponse queryLuckyMoneyHome(LuckyMoneyHomeRequest request);

    @RpcAction("alipay.mobile.payinnovation.luckymoney.queryAllRedPacketList")
    @RpcCall
    AllRedPacketListResponse queryAllRedPacketList(AllRedPacketListRequest request);

    @RpcAction("alipay.mobile.payinnovation.luckymoney.openRedPacket")
    @RpcCall
    OpenRedPacketResponse openRedPacket(OpenRedPacketRequest request);
}
