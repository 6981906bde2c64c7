/*
 * Paged achievement request on top of BaseOtpReq; direction and lastAchievementId choose between
 * refresh and load-more, and the boxed pageSize defaults to 5.
 */
package com.alipay.payinnovation.core.model.achievement;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

public class AchievementBaseReq  extends BaseOtpReq implements Serializable {
    /**
     * direction: refresh-下拉刷新, load_more-上拉加载更多
     */
    public String direction;
    /**
     * last_achievement_id-最后一个勋章id
     */
    public String lastAchievementId;
    /**
     * page_size
     */
    public Integer   pageSize  = 5;
}
