package com.alipay.payinnovation.biz.rpc.mobilegw.transport;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

import com.alipay.payinnovation.core.model.transport.model.ChildTransportAuthCodeRes;
import com.alipay.payinnovation.core.model.transport.request.TransportBaseRequest;
import com.alipay.payinnovation.core.model.transport.response.TransportBaseResponse;
import com.alipay.payinnovation.core.model.transport.response.UserCertifyInfo;

/**
 * 交通卡管理，开卡和关卡相关协议(手机端网关)
 */
public interface TransportManageFacade {

    /**
     * 关卡
     */
    @RpcAction("com.alideviceinfo.transport.manage.close") @RpcCall TransportBaseResponse close(
        TransportBaseRequest transportBaseRequest);

    /**
     * 开卡
     */
    @RpcAction("com.alideviceinfo.transport.manage.open") @RpcCall TransportBaseResponse open(
        TransportBaseRequest transportBaseRequest);

    /**
     * 按家长uid开卡
     */
    @RpcAction("com.alideviceinfo.transport.manage.openByParentUid") @RpcCall TransportBaseResponse openByParentUid(
        TransportBaseRequest transportBaseRequest);

    /**
     * 业务类型编码
     */

    @RpcAction("com.payinnovation.childtransport.encodeBizTypeCode") @RpcCall ChildTransportAuthCodeRes encodeBizTypeCode(
        TransportBaseRequest transportBaseRequest);

    /**
     * 查询实名制状态
     */

    @RpcAction("com.payinnovation.childtransport.queryUserCertifyInfo") @RpcCall UserCertifyInfo queryUserCertifyInfo(
        TransportBaseRequest transportBaseRequest);

}
