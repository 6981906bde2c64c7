package com.alipay.watch.forest.rpc;

import b.a.f.b.a.a.b_2;

public interface ForestRpcService {
    /**
     * Both methods return FriendPageResponse, so a caller handles both results with the same code.
     */
    @b_2("alipay.mobile.alideviceinfo.antforest.queryFriendHomePage")
    public FriendPageResponse queryFriendHomePage(FriendPageReq friendPageReq);

    @b_2("alipay.mobile.alideviceinfo.antforest.searchFriendEnergy")
    public FriendPageResponse searchFriendEnergy(FriendPageReq friendPageReq);
}
