/*
 * Serializable request for both ForestRpcService calls, carrying user, token and friend ids plus
 * extension parameters; accept starts false.
 */
package com.alipay.watch.forest.rpc;

import java.io.Serializable;
import java.util.Map;

public class FriendPageReq implements Serializable {
    public String tid;

    public String userId;
    public String token;

    public String tokenType;

    public String friendUserId;
    public boolean accept = false;

    public Map<String, String> extParams;//拓展信息
}
