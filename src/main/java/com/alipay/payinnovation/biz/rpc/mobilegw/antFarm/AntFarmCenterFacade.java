package com.alipay.payinnovation.biz.rpc.mobilegw.antFarm;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

import com.alipay.payinnovation.core.model.antFarm.request.AntFarmBaseRequest;
import com.alipay.payinnovation.core.model.antFarm.request.AntFarmPageQueryRequest;
import com.alipay.payinnovation.core.model.antFarm.request.AntFarmSyncHomeRequest;
import com.alipay.payinnovation.core.model.antFarm.request.DoTaskRequest;
import com.alipay.payinnovation.core.model.antFarm.request.DonationEggRequest;
import com.alipay.payinnovation.core.model.antFarm.request.FeedAnimalRequest;
import com.alipay.payinnovation.core.model.antFarm.request.HarvestEggRequest;
import com.alipay.payinnovation.core.model.antFarm.request.ReceiveAwardRequest;
import com.alipay.payinnovation.core.model.antFarm.request.SendBackAnimalRequest;
import com.alipay.payinnovation.core.model.antFarm.response.AntFarmBaseRes;
import com.alipay.payinnovation.core.model.antFarm.response.AntFarmHomeRes;
import com.alipay.payinnovation.core.model.antFarm.response.AntFarmTaskListRes;
import com.alipay.payinnovation.core.model.antFarm.response.CharityAchievementRes;
import com.alipay.payinnovation.core.model.antFarm.response.CharityHomeRes;
import com.alipay.payinnovation.core.model.antFarm.response.CharityRecordsRes;
import com.alipay.payinnovation.core.model.antFarm.response.DoFarmTaskRes;
import com.alipay.payinnovation.core.model.antFarm.response.DonationEggRes;
import com.alipay.payinnovation.core.model.antFarm.response.FeedAnimalRes;
import com.alipay.payinnovation.core.model.antFarm.response.HarvestEggRes;
import com.alipay.payinnovation.core.model.antFarm.response.ReceiveAwardRes;
import com.alipay.payinnovation.core.model.antFarm.response.SendBackAnimalRes;

/**
 * 蚂蚁庄园-后台接口
 */
public interface AntFarmCenterFacade {
    /**
     * 初始化庄园账户
     */
    @RpcAction("com.alipay.payinnovation.antFarm.initAntFarm")
    @RpcCall
    AntFarmBaseRes initAntFarm(AntFarmBaseRequest antFarmBaseRequest);

    /**
     * 同步主页数据
     */
    @RpcAction("com.alipay.payinnovation.antFarm.syncFarmHome")
    @RpcCall
    AntFarmHomeRes syncFarmHome(AntFarmSyncHomeRequest syncHomeRequest);

    /**
     * 查询庄园主页数据
     */
    @RpcAction("com.alipay.payinnovation.antFarm.queryAntFarmHome")
    @RpcCall
    AntFarmHomeRes queryAntFarmHome(AntFarmBaseRequest baseRequest);

    /**
     * 查询任务列表
     */
    @RpcAction("com.alipay.payinnovation.antFarm.queryTaskList")
    @RpcCall
    AntFarmTaskListRes queryTaskList(AntFarmBaseRequest baseRequest);

    /**
     * 喂小鸡
     */
    @RpcAction("com.alipay.payinnovation.antFarm.feedAnimal")
    @RpcCall
    FeedAnimalRes feedAnimal(FeedAnimalRequest feedAnimalRequest);

    /**
     * 捐赠鸡蛋
     */
    @RpcAction("com.alipay.payinnovation.antFarm.donation")
    @RpcCall
    DonationEggRes donationEgg(DonationEggRequest donationEggRequest);

    /**
     * 收取鸡蛋
     */
    @RpcAction("com.alipay.payinnovation.antFarm.harvestEgg")
    @RpcCall
    HarvestEggRes harvestEgg(HarvestEggRequest harvestEggRequest);

    /**
     * 查询用户捐赠记录
     */
    @RpcAction("com.alipay.payinnovation.antFarm.getCharityRecords")
    @RpcCall
    CharityRecordsRes getCharityRecords(AntFarmPageQueryRequest antFarmPageQueryRequest);

    /**
     * 执行农场任务
     */
    @RpcAction("com.alipay.payinnovation.antFarm.doFarmTask")
    @RpcCall
    DoFarmTaskRes doFarmTask(DoTaskRequest antFarmTaskRequest);

    /**
     * 领取用户任务奖励
     */
    @RpcAction("com.alipay.payinnovation.antFarm.receiveTaskAward")
    @RpcCall
    ReceiveAwardRes receiveTaskAward(ReceiveAwardRequest receiveAwardRequest);

    /**
     * 查询捐赠账户数据
     */
    @RpcAction("com.alipay.payinnovation.antFarm.getCharityAccount")
    @RpcCall
    CharityHomeRes charityHome(AntFarmBaseRequest antFarmBaseRequest);

    /**
     * 查询捐赠成就列表
     */
    @RpcAction("com.alipay.payinnovation.antFarm.getCharityAchievementList")
    @RpcCall
    CharityAchievementRes getCharityAchievementList(AntFarmPageQueryRequest antFarmPageQueryRequest);

    /**
     * 寄回小鸡
     */
    @RpcAction("com.alipay.payinnovation.antFarm.sendBackAnimal")
    @RpcCall
    SendBackAnimalRes sendBackAnimal(SendBackAnimalRequest sendBackAnimalRequest);
}
