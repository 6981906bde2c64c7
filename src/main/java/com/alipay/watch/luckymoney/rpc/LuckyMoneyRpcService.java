/*
 * Singleton that fills request objects and sends them through one RPC proxy to fetch the latest
 * closed red packet, fetch a page of the packet list, fetch the lucky money home data, or open a
 * packet. Each method returns the proxy's response as is, with no retry or error handling here.
 */
package com.alipay.watch.luckymoney.rpc;

import android.text.TextUtils;

import com.alipay.watch.common.rpc.RpcServiceFactory;
import com.alipay.watch.log.WatchLogger;

import com.alipay.watch.luckymoney.rpc.facade.LuckyMoneyRpcProxy;

/**
 * Description: Lucky money Rpc service.
 *
 */
public class LuckyMoneyRpcService {
    private final LuckyMoneyRpcProxy proxy;
    /**
     * Built when the class loads, so getInstance never creates it.
     */
    private static final LuckyMoneyRpcService instance = new LuckyMoneyRpcService();
	private LuckyMoneyRpcService() {
        RpcServiceFactory rpcServiceFactory = new RpcServiceFactory();
        rpcServiceFactory.setDebug(true);
        proxy = rpcServiceFactory.createService(LuckyMoneyRpcProxy.class);
    }
    public static LuckyMoneyRpcService getInstance(){
        return instance;
    }

    /**
     * Asks only for the single latest closed packet: page size 1, page 1, scene latest.
     */
    public AllRedPacketListResponse fetchAllRedPacketList() {
        AllRedPacketListRequest request = new AllRedPacketListRequest();
        request.openStatus = "CLOSED";
        request.sceneType = "latest";
        request.pageSize = 1;
        request.currentPage = 1;
        return proxy.queryAllRedPacketList(request);
    }

    public LuckyMoneyHomeResponse fetchLuckyMoneyHome(String bizScene, String tokenFromProd) {
        WatchLogger.debugForModule("LuckyMoneyRpc", "hasToken: " + !TextUtils.isEmpty(tokenFromProd) + ", bizScene: " + bizScene);
        LuckyMoneyHomeRequest request = new LuckyMoneyHomeRequest();
        // A null or empty scene falls back to contractQuery; the token is sent as given, and only
        // its presence is logged.
        request.bizScene = TextUtils.isEmpty(bizScene) ? "contractQuery" : bizScene;
        request.bizToken = tokenFromProd;
        return proxy.queryLuckyMoneyHome(request);
    }

    public OpenRedPacketResponse openRedPacket(String packetId) {
        OpenRedPacketRequest request = new OpenRedPacketRequest();
        request.bizOrderNo = packetId;
        return proxy.openRedPacket(request);
    }
    public AllRedPacketListResponse fetchRedPacketListByPage(int pageNO){
        AllRedPacketListRequest request = new AllRedPacketListRequest();
        // Pages hold 10 packets; pageNO is sent unchecked, and openStatus is not set, so it stays
        // null.
        request.pageSize = 10;
        request.currentPage = pageNO;
        request.sceneType = "list";
        return proxy.queryAllRedPacketList(request);
    }
}
