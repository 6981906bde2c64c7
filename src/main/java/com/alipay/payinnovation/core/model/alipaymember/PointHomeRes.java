/*
 * Home page response that joins the inherited balance and open status with the user's point
 * certificates and current AchievementModel. The list stays null unless it is filled.
 */
package com.alipay.payinnovation.core.model.alipaymember;

import com.alipay.payinnovation.core.model.achievement.AchievementModel;

import java.io.Serializable;
import java.util.List;

public class PointHomeRes extends PointBalanceRes implements Serializable {
    /**
     * 获得的积分证书
     */
    public List<PointCert> pointCertList;

    /**
     * 个人成就信息
     */
    public AchievementModel currentAchievement;

}
