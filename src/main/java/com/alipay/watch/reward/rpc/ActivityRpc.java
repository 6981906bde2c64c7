/*
 * Static wrappers over the propaganda RPC facade. Each builds a request from its arguments, calls
 * the matching facade method and returns that method's result directly. A new RpcServiceFactory
 * and service instance are created on every call, with nothing cached, and the tasks call these
 * from doBackground.
 */
package com.alipay.watch.reward.rpc;

import com.alipay.payinnovation.biz.rpc.mobilegw.propaganda.PropagandaManageFacade;
import com.alipay.payinnovation.core.model.propaganda.GetActivityRewardRequest;
import com.alipay.payinnovation.core.model.propaganda.GetActivityRewardResult;
import com.alipay.payinnovation.core.model.propaganda.QueryActivityListRequest;
import com.alipay.payinnovation.core.model.propaganda.QueryActivityListResult;
import com.alipay.watch.common.rpc.RpcServiceFactory;

public class ActivityRpc {
    /**
     * The argument becomes the request's source field; the list task passes "PRIZE_LIST_PAGE".
     */
    public static QueryActivityListResult queryActivityList(String source) {
        PropagandaManageFacade propagandaManageFacade = new RpcServiceFactory().createService(PropagandaManageFacade.class);
        QueryActivityListRequest request = new QueryActivityListRequest();
        request.source = source;
        return propagandaManageFacade.queryActivityList(request);
    }

    /**
     * bizId and bizParams are copied into the request as given, including null.
     */
    public static GetActivityRewardResult getActivityReward(String bizId, String bizParams) {
        PropagandaManageFacade propagandaManageFacade = new RpcServiceFactory().createService(PropagandaManageFacade.class);
        GetActivityRewardRequest request = new GetActivityRewardRequest();
        request.bizId = bizId;
        request.bizParams = bizParams;
        return propagandaManageFacade.getActivityReward(request);
    }

}
