/*
 * Wraps two remote calls on the propaganda management facade: claiming an activity reward for a
 * business id and its parameters, and listing activities for a business channel and external trade
 * number. Both static methods build a service proxy, copy their arguments into the public fields
 * of a request object and return the facade's result unchanged. They share no state, so they can
 * be called in any order.
 */
package com.alipay.watch.paybiz.result.activity;

import com.alipay.payinnovation.biz.rpc.mobilegw.propaganda.PropagandaManageFacade;
import com.alipay.payinnovation.core.model.propaganda.GetActivityRewardRequest;
import com.alipay.payinnovation.core.model.propaganda.GetActivityRewardResult;
import com.alipay.payinnovation.core.model.propaganda.QueryActivityListRequest;
import com.alipay.payinnovation.core.model.propaganda.QueryActivityListResult;
import com.alipay.watch.common.rpc.RpcServiceFactory;

/**
 * Rpc client
 */
public class ActivityRpcClient {

    /**
     * 领取奖励
     * @param bizParams 业务参数
     * @param bizId 商业Id
     * @return 奖励结果
     */
    public static GetActivityRewardResult fetchReward(String bizId, String bizParams){

        // A new factory and service proxy are created on every call, and nothing is cached between
        // calls.
        PropagandaManageFacade propagandaManageFacade = new RpcServiceFactory().createService(PropagandaManageFacade.class);

        GetActivityRewardRequest request = new GetActivityRewardRequest();
        request.bizId = bizId;
        request.bizParams = bizParams;

        // Exceptions thrown by the remote call are not caught here and reach the caller.
        return propagandaManageFacade.getActivityReward(request);
    }

    /**
     * 按照业务方渠道查活动列表
     * @param source 业务方渠道
     * @param tradeNo 外部订单号
     * @return 活动列表
     */
    public static QueryActivityListResult queryActivityList(String source, String tradeNo) {
        // Same pattern as fetchReward: a fresh proxy per call and the result returned as given.
        PropagandaManageFacade propagandaManageFacade = new RpcServiceFactory().createService(PropagandaManageFacade.class);

        QueryActivityListRequest request = new QueryActivityListRequest();
        request.source = source;
        request.tradeNo = tradeNo;

        return propagandaManageFacade.queryActivityList(request);
    }
}
