/*
 * Declares two gateway RPCs, the friend home page query and the friend energy search, which share
 * FriendPageReq as input and FriendPageResponse as output.
 */
package com.alipay.watch.forest.rpc;

import gateway.client.framework.service.annotation.rpc.RpcAction;

public interface ForestRpcService {
    @RpcAction("alipay.mobile.alideviceinfo.antforest.queryFriendHomePage")
    public FriendPageResponse queryFriendHomePage(FriendPageReq friendPageReq);

    @RpcAction("alipay.mobile.alideviceinfo.antforest.searchFriendEnergy")
    public FriendPageResponse searchFriendEnergy(FriendPageReq friendPageReq);
}
