/*
 * Declares one gateway RPC operation that takes an AchievementBaseReq and returns the achievement
 * home page as an AchievementHomeRes.
 */
package com.alipay.payinnovation.biz.rpc.mobilegw.achievement;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

import com.alipay.payinnovation.core.model.achievement.AchievementBaseReq;
import com.alipay.payinnovation.core.model.achievement.AchievementHomeRes;

/**
 * Holds no state; callers reach results only through its single annotated method.
 */
public interface AchievementFacade {
    /**
     * 成就首页
     */
    @RpcAction("com.alipay.payinnovation.achievement.achievementHome")
    @RpcCall
    AchievementHomeRes achievementHomePage(AchievementBaseReq achievementBaseReq);
}
