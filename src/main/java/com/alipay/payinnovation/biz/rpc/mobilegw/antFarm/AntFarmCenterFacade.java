package com.alipay.payinnovation.biz.rpc.mobilegw.antFarm;

import b.a.f.b.a.a.b_2;
import b.a.f.b.a.a.c_2;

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
    @b_2("com.alipay.payinnovation.antFarm.initAntFarm")
    @c_2
    AntFarmBaseRes initAntFarm(AntFarmBaseRequest antFarmBaseRequest);

    /**
     * 同步主页数据
     */
    @b_2("com.alipay.payinnovation.antFarm.syncFarmHome")
    @c_2
    AntFarmHomeRes syncFarmHome(AntFarmSyncHomeRequest syncHomeRequest);

    /**
     * 查询庄园主页数据
     */
    @b_2("com.alipay.payinnovation.antFarm.queryAntFarmHome")
    @c_2
    AntFarmHomeRes queryAntFarmHome(AntFarmBaseRequest baseRequest);

    /**
     * 查询任务列表
     */
    @b_2("com.alipay.payinnovation.antFarm.queryTaskList")
    @c_2
    AntFarmTaskListRes queryTaskList(AntFarmBaseRequest baseRequest);

    /**
     * 喂小鸡
     */
    @b_2("com.alipay.payinnovation.antFarm.feedAnimal")
    @c_2
    FeedAnimalRes feedAnimal(FeedAnimalRequest feedAnimalRequest);

    /**
     * 捐赠鸡蛋
     */
    @b_2("com.alipay.payinnovation.antFarm.donation")
    @c_2
    DonationEggRes donationEgg(DonationEggRequest donationEggRequest);

    /**
     * 收取鸡蛋
     */
    @b_2("com.alipay.payinnovation.antFarm.harvestEgg")
    @c_2
    HarvestEggRes harvestEgg(HarvestEggRequest harvestEggRequest);

    /**
     * 查询用户捐赠记录
     */
    @b_2("com.alipay.payinnovation.antFarm.getCharityRecords")
    @c_2
    CharityRecordsRes getCharityRecords(AntFarmPageQueryRequest antFarmPageQueryRequest);

    /**
     * 执行农场任务
     */
    @b_2("com.alipay.payinnovation.antFarm.doFarmTask")
    @c_2
    DoFarmTaskRes doFarmTask(DoTaskRequest antFarmTaskRequest);

    /**
     * 领取用户任务奖励
     */
    @b_2("com.alipay.payinnovation.antFarm.receiveTaskAward")
    @c_2
    ReceiveAwardRes receiveTaskAward(ReceiveAwardRequest receiveAwardRequest);

    /**
     * 查询捐赠账户数据
     */
    @b_2("com.alipay.payinnovation.antFarm.getCharityAccount")
    @c_2
    CharityHomeRes charityHome(AntFarmBaseRequest antFarmBaseRequest);

    /**
     * 查询捐赠成就列表
     */
    @b_2("com.alipay.payinnovation.antFarm.getCharityAchievementList")
    @c_2
    CharityAchievementRes getCharityAchievementList(AntFarmPageQueryRequest antFarmPageQueryRequest);

    /**
     * 寄回小鸡
     */
    @b_2("com.alipay.payinnovation.antFarm.sendBackAnimal")
    @c_2
    SendBackAnimalRes sendBackAnimal(SendBackAnimalRequest sendBackAnimalRequest);
}
