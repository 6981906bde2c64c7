/*
 * Result of the ForestRpcService friend calls: a nested user response, parent avatar and nickname,
 * a raw data string, the friend name and a popup flag that starts false.
 */
package com.alipay.watch.forest.rpc;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

public class FriendPageResponse extends BaseRpcResponse {
    public ForestUserResponse res;


    public String parentAvatar;
    public String parentNickName;
    public String data;
    public String friendName;
    public boolean popAddParentFlag = false;
}
