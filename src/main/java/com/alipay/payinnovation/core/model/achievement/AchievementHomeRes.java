/*
 * Achievement home result extending BaseRpcResponse: the achievement list, the level on show and
 * the point total, all boxed or reference fields that stay null unless set.
 */
package com.alipay.payinnovation.core.model.achievement;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;
import java.util.List;

public class AchievementHomeRes  extends BaseRpcResponse implements Serializable {
    /**
     * achievement_list-勋章流
     */
    public List<AchievementModel> achievementList;
    /**
     * 当前显示等级，默认当只有一个等级时显示为0，其余正常展示
     */
    public Integer currentShowLevel;
    /**
     * 积分总和
     */
    public Integer totalPoint;
}
