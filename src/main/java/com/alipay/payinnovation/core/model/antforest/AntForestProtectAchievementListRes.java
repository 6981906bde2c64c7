package com.alipay.payinnovation.core.model.antforest;

import com.alipay.antforest.common.service.facade.open.dto.achievement.ActivityCertDTO;

import java.io.Serializable;
import java.util.List;

/**
 * 蚂蚁森林项目成就列表返回对象
 */
public class AntForestProtectAchievementListRes extends AntForestBaseRes implements Serializable {

    //用户基础信息
    public AntForestUserInfo userBaseInfo;

    //用户能量信息
    public AntForestUserEnergyInfo userEnergyInfo;

    //活动证书列表
    public List<ActivityCertDTO> activityCertList;

    //树徽章列表
    public List<AntForestProjectCertInfo> treeBadgeList;

    //保留字段，默认null
    public List<AntForestProjectCertInfo> reserveBadgeList;

}
