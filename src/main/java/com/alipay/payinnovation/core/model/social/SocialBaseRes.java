/*
 * Shared response for social calls, extending BaseRpcResponse with friend details, an invite token
 * with its validity and polling times, and several reward flags paired with energy amounts.
 */
package com.alipay.payinnovation.core.model.social;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;

/**
 * Every primitive field starts at false or 0, so a reward flag that is never set reads as no
 * reward, and validateTime or pollIntervalTime arrive as 0 when the server leaves them unset.
 */
public class SocialBaseRes extends BaseRpcResponse implements Serializable {

    /**
     * 服务端通过支付宝接口获取的好友宝账号。
     */
    public String friendUserId;

    /**
     * 好友姓名
     */
    public String friendName;

    /**
     * 好友头像
     */
    public String friendAvatar;

    /**
     * 成功提示内容
     */
    public String text;

    /**
     * Token
     */
    public String token;

    /**
     * 是否有可领取的奖励
     */
    public boolean hasNext = false;

    /**
     * Token有效期，单位：秒。
     */
    public int validateTime = 0;

    /**
     * 轮询间隔：单位秒。
     */
    public int pollIntervalTime = 0;

    /**
     * 服务端是否接受Token。如果不接受，那么终端可认为该Token无效。
     */
    public boolean valid = false;

    /**
     * 是否有添加好友宝的奖励
     */
    public boolean hasBonus = false;

    /**
     * 领取的步数。为0不展示。
     */
    public int energy = 0;

    /**
     * 是否有今日好友邀请奖励
     */
    public boolean awardInviteFriendToday = false;

    /**
     * 今日好友邀请的奖励能量。
     */
    public int awardInviteFriendEnergy = 0;

    /**
     * 是否有今日好友新增奖励
     */
    public boolean awardNewFriendToday = false;

    /**
     * 今日新加好友的奖励能量。
     */
    public int awardNewFriendEnergy = 0;
}
