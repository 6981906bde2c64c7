package com.alipay.payinnovation.core.model.antforest;

import java.io.Serializable;
import java.util.List;

/**
 * 保护记录列表返回对象
 */
public class AntForestProtectRecordListRes extends AntForestBaseRes implements Serializable {

    // 是否还有更多页
    public boolean hasMore = false;

    // 成就列表
    public List<AFProtectAchievementVO> achievementList;

    // 用户信息
    public AntForestUserInfo userInfo;

    // 用户能量信息
    public String userEnergyInfo;
}
