/*
 * Display data for one achievement, which achievementType marks as a skin or a medal: its id,
 * name, images, colors, level and points, and a status of received, to be received or not
 * achieved. The numbers are boxed Integers, so each may be null when the server leaves it out.
 */
package com.alipay.payinnovation.core.model.achievement;

import java.io.Serializable;

/**
 * rate runs from 0 to 10000 over a denominator of 10000, and progressBeginColor and
 * progressEndColor give the two ends of the progress bar.
 */
public class AchievementModel implements Serializable {
    /**
     * accumulated_point-勋章积分
     */
    public Integer accumulatedPoint;
    /**
     * achievement_enter_image-勋章下钻入口图
     */
    public String achievementEnterImage;
    /**
     * achievement_id-勋章id
     */
    public String achievementId;
    /**
     *  achievement_image-勋章图标
     */
    public String achievementImage;
    /**
     * achievement_level-勋章等级
     */
    public Integer achievementLevel;
    /**
     * achievement_logo-勋章logo
     */
    public String achievementLogo;
    /**
     * achievement_name-勋章名称
     */
    public String achievementName;
    /**
     * achievement_skin_cover-勋章皮肤封面图
     */
    public String achievementSkinCover;
    /**
     * achievement_skin_cover_lock-勋章皮肤封面图锁定图
     */
    public String achievementSkinCoverLock;
    /**
     * achievement_type-勋章类型，SKIN代表皮肤，MEDAL代表勋章
     */
    public String achievementType;
    /**
     * main_background_color-底背景色
     */
    public String mainBackgroundColor;
    /**
     * next_achievement_point-下一阶勋章积分
     */
    public Integer nextAchievementPoint;
    /**
     * progress_begin_color-进度条起始颜色
     */
    public String progressBeginColor;
    /**
     * progress_end_color-进度条结束颜色
     */
    public String progressEndColor;
    /**
     * rate-进度条进度百分比数值，如500为50%，0-10000，分母是1万
     */
    public Integer rate;
    /**
     * status-勋章点亮阶段，RECEIVED已领取、TO_RECEIVE待领取、NOT_ACHIEVED未获得
     */
    public String status;
    /**
     * top_background_image-顶背景图
     */
    public String topBackgroundImage;
}
