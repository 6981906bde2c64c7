package com.alipay.payinnovation.biz.rpc.mobilegw.propaganda;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

import com.alipay.payinnovation.core.model.propaganda.GetActivityRewardRequest;
import com.alipay.payinnovation.core.model.propaganda.GetActivityRewardResult;
import com.alipay.payinnovation.core.model.propaganda.GetRedPacketListRequest;
import com.alipay.payinnovation.core.model.propaganda.GetRedPacketListResult;
import com.alipay.payinnovation.core.model.propaganda.QueryActivityListRequest;
import com.alipay.payinnovation.core.model.propaganda.QueryActivityListResult;

/**
 * 运营推广活动相关的rpc接口
 */
public interface PropagandaManageFacade {

    //领取活动奖励
    @RpcAction("com.alipay.payinnovation.propaganda.getActivityReward")
    @RpcCall
    GetActivityRewardResult getActivityReward(GetActivityRewardRequest req);

    //查询活动列表
    @RpcAction("com.alipay.payinnovation.propaganda.queryActivityList")
    @RpcCall
    QueryActivityListResult queryActivityList(QueryActivityListRequest req);

    //查询红包列表
    @RpcAction("com.alipay.payinnovation.propaganda.getRedPacketList")
    @RpcCall
    GetRedPacketListResult getRedPacketList(GetRedPacketListRequest req);
}
