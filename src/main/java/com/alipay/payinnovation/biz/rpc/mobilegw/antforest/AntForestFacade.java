package com.alipay.payinnovation.biz.rpc.mobilegw.antforest;

import b.a.f.b.a.a.b_2;
import b.a.f.b.a.a.c_2;

import com.alipay.payinnovation.core.model.antforest.AntForestBaseRes;
import com.alipay.payinnovation.core.model.antforest.AntForestEnergyRainHomeRes;
import com.alipay.payinnovation.core.model.antforest.AntForestEnergyRainRankingReq;
import com.alipay.payinnovation.core.model.antforest.AntForestEnergyRankingReq;
import com.alipay.payinnovation.core.model.antforest.AntForestFillUserRobFlagReq;
import com.alipay.payinnovation.core.model.antforest.AntForestFriendHomePageRes;
import com.alipay.payinnovation.core.model.antforest.AntForestProjectDetailReq;
import com.alipay.payinnovation.core.model.antforest.AntForestProjectDetailRes;
import com.alipay.payinnovation.core.model.antforest.AntForestProjectListReq;
import com.alipay.payinnovation.core.model.antforest.AntForestProjectListRes;
import com.alipay.payinnovation.core.model.antforest.AntForestProtectAchievementListReq;
import com.alipay.payinnovation.core.model.antforest.AntForestProtectAchievementListRes;
import com.alipay.payinnovation.core.model.antforest.AntForestProtectCertListReq;
import com.alipay.payinnovation.core.model.antforest.AntForestProtectCertListRes;
import com.alipay.payinnovation.core.model.antforest.AntForestProtectRecordListReq;
import com.alipay.payinnovation.core.model.antforest.AntForestProtectRecordListRes;
import com.alipay.payinnovation.core.model.antforest.AntForestProtectReq;
import com.alipay.payinnovation.core.model.antforest.AntForestProtectRes;
import com.alipay.payinnovation.core.model.antforest.AntForestReq;
import com.alipay.payinnovation.core.model.antforest.AntForestUserInfoListRes;

/**
 * Ant Forest backend interface. The energy rain home, can-grant list and grant methods all share
 * AntForestReq, and the three list queries all return AntForestUserInfoListRes, so a change to
 * either type affects every method that uses it. The two friend queries also share AntForestReq
 * and AntForestFriendHomePageRes. Their annotation strings use a different prefix from the rest
 * and should be kept exactly as written.
 */
public interface AntForestFacade {
    /**
     * 蚂蚁森林 保护地成就列表
     */
    @b_2("alipay.mobile.payinnovation.antforest.protectAchievementList")
    @c_2
    AntForestProtectAchievementListRes queryProtectAchievementList(AntForestProtectAchievementListReq protectAchievementListReq);

    /**
     * 蚂蚁森林 -记录查询
     */
    @b_2("alipay.mobile.payinnovation.antforest.protectRecordList")
    @c_2
    AntForestProtectRecordListRes queryProtectRecordList(AntForestProtectRecordListReq forestProtectRecordListReq);

    /**
     * 蚂蚁森林-保护地
     */
    @b_2("alipay.mobile.payinnovation.antforest.protect")
    @c_2
    AntForestProtectRes protect(AntForestProtectReq protectReq);

    /**
     * 蚂蚁森林-保护地证书列表查询
     */
    @b_2("alipay.mobile.payinnovation.antforest.protectCertList")
    @c_2
    AntForestProtectCertListRes queryProtectCertList(AntForestProtectCertListReq protectCertListReq);

    /**
     * 能量雨主页
     */
    @b_2("alipay.mobile.payinnovation.antforest.queryEnergyRainHome")
    @c_2
    AntForestEnergyRainHomeRes queryEnergyRainHome(AntForestReq energyRainHomeReq);

    /**
     * 能量雨赠送列表
     */
    @b_2("alipay.mobile.payinnovation.antforest.queryEnergyRainCanGrantList")
    @c_2
    AntForestUserInfoListRes queryEnergyRainCanGrantList(AntForestReq energyRainHomeReq);

    /**
     * 能量雨赠送
     */
    @b_2("alipay.mobile.payinnovation.antforest.grantEnergyRainChance")
    @c_2
    AntForestBaseRes grantEnergyRainChance(AntForestReq energyRainHomeReq);

    /**
     * 能量雨排行榜
     */
    @b_2("alipay.mobile.payinnovation.antforest.queryEnergyRainRanking")
    @c_2
    AntForestUserInfoListRes queryEnergyRainRanking(AntForestEnergyRainRankingReq energyRankingReq);

    /**
     * 能量排行榜
     */
    @b_2("alipay.mobile.payinnovation.antforest.queryEnergyRanking")
    @c_2
    AntForestUserInfoListRes queryEnergyRanking(AntForestEnergyRankingReq energyRankingReq);

    /**
     * 填充是否可以偷取
     */
    @b_2("alipay.mobile.payinnovation.antforest.fillUserRobFlag")
    @c_2
    AntForestUserInfoListRes fillUserRobFlag(AntForestFillUserRobFlagReq fillUserRobFlagReq);

    /**
     * 查询项目详情
     */
    @b_2("alipay.mobile.payinnovation.antforest.projectDetail")
    @c_2
    AntForestProjectDetailRes queryProjectDetail(AntForestProjectDetailReq searchProjectDetailReq);

    /**
     * 查询项目列表
     */
    @b_2("alipay.mobile.payinnovation.antforest.projectList")
    @c_2
    AntForestProjectListRes queryProjectList(AntForestProjectListReq searchProjectDetailReq);


    /**
     * 查询好友能量主页
     */
    @b_2("alipay.mobile.alideviceinfo.antforest.queryFriendHomePage")
    @c_2
    AntForestFriendHomePageRes queryFriendHomePage(AntForestReq antForestReq);

    /**
     * 查询好友能量
     */
    @b_2("alipay.mobile.alideviceinfo.antforest.searchFriendEnergy")
    @c_2
    AntForestFriendHomePageRes searchFriendEnergy(AntForestReq antForestReq);
}
