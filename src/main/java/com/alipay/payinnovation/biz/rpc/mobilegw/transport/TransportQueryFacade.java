package com.alipay.payinnovation.biz.rpc.mobilegw.transport;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

import com.alipay.payinnovation.core.model.transport.request.TransportBaseRequest;
import com.alipay.payinnovation.core.model.transport.request.TransportCardDataQueryRequest;
import com.alipay.payinnovation.core.model.transport.request.TransportResultQueryRequest;
import com.alipay.payinnovation.core.model.transport.request.TransportScriptQueryRequest;
import com.alipay.payinnovation.core.model.transport.response.TransportAllCardQueryResponse;
import com.alipay.payinnovation.core.model.transport.response.TransportBaseResponse;
import com.alipay.payinnovation.core.model.transport.response.TransportCardDataQueryResponse;
import com.alipay.payinnovation.core.model.transport.response.TransportResultQueryResponse;
import com.alipay.payinnovation.core.model.transport.response.TransportScriptQueryResponse;
import com.alipay.payinnovation.core.model.transport.response.TransportStatusQueryResponse;

/**
 * 交通卡管理，查询相关协议(手机端网关)
 */
public interface TransportQueryFacade {

    /**
     * 前置检查
     */
    @RpcAction("com.alideviceinfo.transport.query.preCheck") @RpcCall TransportBaseResponse preCheck(
        TransportBaseRequest transportBaseRequest);

    /**
     * 结果页查询
     */
    @RpcAction("com.alipay.payinnovation.transport.query.queryResultPage") @RpcCall TransportResultQueryResponse queryResultPage(
        TransportResultQueryRequest transportResultQueryRequest);

    /**
     * 查询卡数据
     */
    @RpcAction("com.alideviceinfo.transport.query.queryCardData") @RpcCall TransportCardDataQueryResponse queryCardData(
        TransportCardDataQueryRequest transportCardDataQueryRequest);

    /**
     * 查询所有卡
     */
    @RpcAction("com.alideviceinfo.transport.query.queryAllCards") @RpcCall TransportAllCardQueryResponse queryAllCards(
        TransportBaseRequest transportBaseRequest);

    /**
     * 脚本查询
     */
    @RpcAction("com.alideviceinfo.transport.query.queryScript") @RpcCall TransportScriptQueryResponse queryScript(
        TransportScriptQueryRequest transportScriptQueryRequest);

    /**
     * 卡状态查询
     */
    @RpcAction("com.alideviceinfo.transport.query.queryStatus") @RpcCall TransportStatusQueryResponse queryStatus(
        TransportBaseRequest transportBaseRequest);
}
