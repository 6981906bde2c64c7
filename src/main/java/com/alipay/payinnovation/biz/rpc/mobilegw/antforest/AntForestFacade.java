/*
 * Declares the ant-forest RPC operations bound through the gateway annotations. They cover
 * protection-area achievements, records, the protect action and certificates. They also cover the
 * energy-rain home page, grantable list, granting a chance and rankings, along with the energy
 * ranking and the rob-flag fill. The rest cover project detail and list, plus a friend's energy
 * home page and search. Each method takes one request object and returns one response object,
 * tagged with an RpcAction string and an RpcCall marker. The interface keeps no state and imposes
 * no call order; data moves only through the request and response types.
 */
package com.alipay.payinnovation.biz.rpc.mobilegw.antforest;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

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
 * Several operations share types, so changing one class touches more than one call. AntForestReq
 * is the request of five methods: energy-rain home, grantable list, granting, friend home page and
 * friend energy search. AntForestUserInfoListRes is returned by four: the grantable list, both
 * rankings and the rob-flag fill. AntForestFriendHomePageRes is returned by the last two. Those
 * last two use RpcAction strings under an alideviceinfo prefix while the others use the
 * payinnovation prefix, so the operation names do not all share one namespace.
 */
public interface AntForestFacade {
    /**
     * 蚂蚁森林 保护地成就列表
     */
    @RpcAction("alipay.mobile.payinnovation.antforest.protectAchievementList")
    @RpcCall
    AntForestProtectAchievementListRes queryProtectAchievementList(AntForestProtectAchievementListReq protectAchievementListReq);

    /**
     * 蚂蚁森林 -记录查询
     */
    @RpcAction("alipay.mobile.payinnovation.antforest.protectRecordList")
    @RpcCall
    AntForestProtectRecordListRes queryProtectRecordList(AntForestProtectRecordListReq forestProtectRecordListReq);

    /**
     * 蚂蚁森林-保护地
     */
    @RpcAction("alipay.mobile.payinnovation.antforest.protect")
    @RpcCall
    AntForestProtectRes protect(AntForestProtectReq protectReq);

    /**
     * 蚂蚁森林-保护地证书列表查询
     */
    @RpcAction("alipay.mobile.payinnovation.antforest.protectCertList")
    @RpcCall
    AntForestProtectCertListRes queryProtectCertList(AntForestProtectCertListReq protectCertListReq);

    /**
     * 能量雨主页
     */
    @RpcAction("alipay.mobile.payinnovation.antforest.queryEnergyRainHome")
    @RpcCall
    AntForestEnergyRainHomeRes queryEnergyRainHome(AntForestReq energyRainHomeReq);

    /**
     * 能量雨赠送列表
     */
    @RpcAction("alipay.mobile.payinnovation.antforest.queryEnergyRainCanGrantList")
    @RpcCall
    AntForestUserInfoListRes queryEnergyRainCanGrantList(AntForestReq energyRainHomeReq);

    /**
     * 能量雨赠送
     */
    @RpcAction("alipay.mobile.payinnovation.antforest.grantEnergyRainChance")
    @RpcCall
    AntForestBaseRes grantEnergyRainChance(AntForestReq energyRainHomeReq);

    /**
     * 能量雨排行榜
     */
    @RpcAction("alipay.mobile.payinnovation.antforest.queryEnergyRainRanking")
    @RpcCall
    AntForestUserInfoListRes queryEnergyRainRanking(AntForestEnergyRainRankingReq energyRankingReq);

    /**
     * 能量排行榜
     */
    @RpcAction("alipay.mobile.payinnovation.antforest.queryEnergyRanking")
    @RpcCall
    AntForestUserInfoListRes queryEnergyRanking(AntForestEnergyRankingReq energyRankingReq);

    /**
     * 填充是否可以偷取
     */
    @RpcAction("alipay.mobile.payinnovation.antforest.fillUserRobFlag")
    @RpcCall
    AntForestUserInfoListRes fillUserRobFlag(AntForestFillUserRobFlagReq fillUserRobFlagReq);

    /**
     * 查询项目详情
     */
    @RpcAction("alipay.mobile.payinnovation.antforest.projectDetail")
    @RpcCall
    AntForestProjectDetailRes queryProjectDetail(AntForestProjectDetailReq searchProjectDetailReq);

    /**
     * 查询项目列表
     */
    @RpcAction("alipay.mobile.payinnovation.antforest.projectList")
    @RpcCall
    AntForestProjectListRes queryProjectList(AntForestProjectListReq searchProjectDetailReq);


    /**
     * 查询好友能量主页
     */
    @RpcAction("alipay.mobile.alideviceinfo.antforest.queryFriendHomePage")
    @RpcCall
    AntForestFriendHomePageRes queryFriendHomePage(AntForestReq antForestReq);

    /**
     * 查询好友能量
     */
    @RpcAction("alipay.mobile.alideviceinfo.antforest.searchFriendEnergy")
    @RpcCall
    AntForestFriendHomePageRes searchFriendEnergy(AntForestReq antForestReq);
}
