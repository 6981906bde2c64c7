package com.alipay.payinnovation.biz.rpc.mobilegw.achievement;

import b.a.f.b.a.a.b_2;
import b.a.f.b.a.a.c_2;

import com.alipay.payinnovation.core.model.achievement.AchievementBaseReq;
import com.alipay.payinnovation.core.model.achievement.AchievementHomeRes;

/**
 * Achievement home page entry point, taking the shared base request and returning the whole home
 * page response.
 */
public interface AchievementFacade {
    /**
     * 成就首页
     */
    @b_2("com.alipay.payinnovation.achievement.achievementHome")
    @c_2
    AchievementHomeRes achievementHomePage(AchievementBaseReq achievementBaseReq);
}
