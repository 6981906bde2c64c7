package com.alipay.payinnovation.biz.rpc.mobilegw.social;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

import com.alipay.payinnovation.core.model.social.SocialBaseReq;
import com.alipay.payinnovation.core.model.social.SocialBaseRes;

/**
 * 社交相关的rpc接口
 */
public interface SocialOperationFacade {

    /**
     * 生成暗号
     */
    @RpcAction("alipay.mobile.alideviceinfo.social.generateToken") @RpcCall SocialBaseRes generateToken(
        SocialBaseReq request);

    /**
     * 通过暗号添加好友
     */
    @RpcAction("alipay.mobile.alideviceinfo.social.addFriendByToken") @RpcCall SocialBaseRes addFriendByToken(
        SocialBaseReq request);

    /**
     * 轮询好友申请
     */
    @RpcAction("alipay.mobile.alideviceinfo.social.pollFriendApply") @RpcCall SocialBaseRes pollFriendApply(
        SocialBaseReq request);

    /**
     * 处理好友申请
     */
    @RpcAction("alipay.mobile.alideviceinfo.social.processFriendApply") @RpcCall SocialBaseRes processFriendApply(
        SocialBaseReq request);

    /**
     * 查询社交信息
     */
    @RpcAction("alipay.mobile.payinnovation.social.queryInfo") @RpcCall SocialBaseRes queryInfo(SocialBaseReq request);

    /**
     * 添加家长为好友
     */
    @RpcAction("alipay.mobile.payinnovation.social.addParentFriend") @RpcCall SocialBaseRes addParentFriend(SocialBaseReq request);

    /**
     * 完成分享邀请
     */
    @RpcAction("alipay.mobile.payinnovation.social.finishInviteByShare") @RpcCall SocialBaseRes finishInviteByShare(SocialBaseReq request);
}
