/*
 * Declares the gateway calls for scan-to-pay on the watch, each bound by RpcAction to an operation
 * name. The existing comments number a three-step flow: encode a code, consult the standard proxy,
 * then pay directly. queryPayModel and freeIp also use the standard proxy. A second consult and
 * direct-pay pair uses its own scan-code types, next to a pay result query, an out-biz number
 * invalidation that reuses the encode request type, a same-user check and a watch withdrawal. The
 * standard proxy calls use payinnovation operation names and the others use alideviceinfo names.
 * Every method except checkPaySameUser also carries RpcCall.
 */
package com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.facade.iotpay;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.InvalidOutBizNoRes;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.IotPayCodeEncodeReq;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.IotPayCodeEncodeRes;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.IotPayQueryRes;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.ScanCodeConsultReq;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.ScanCodeConsultRes;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.ScanCodeDirectPayReq;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.ScanCodeDirectPayRes;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.ScanCodePayResultReq;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.StandardProxyPayConsultReq;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.StandardProxyPayConsultRes;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.StandardProxyPayDirectPayReq;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.StandardProxyPayDirectPayRes;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.StandardProxyPayFreeIpReq;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.StandardProxyPayFreeIpRes;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.StandardProxyPayQueryReq;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.StandardProxyPayQueryRes;

/**
 * @description: RPC interface for scan code in ShopPay
 */
public interface IotScanCodeFacade {

    /**
     * 1st encode request
     */
    @RpcAction(value = "alipay.mobile.alideviceinfo.iotpay.scancode.encode")
    @RpcCall
    IotPayCodeEncodeRes encode(IotPayCodeEncodeReq codeInfo);

    /**
     * query if user is same
     */
    @RpcAction(value = "alipay.mobile.alideviceinfo.pocketmoney.checkPaySameUser")
    CheckPaySameUserResponse checkPaySameUser(CheckPaySameUserRequest apiRequest);

    /**
     * 2nd consult request
     */
    @RpcAction(value = "alipay.mobile.payinnovation.standardproxy.consult")
    @RpcCall
    StandardProxyPayConsultRes standardProxyConsult(StandardProxyPayConsultReq req);

    /**
     * alipay.mobile.payinnovation.standardproxy.querypaymodel
     */
    @RpcAction(value = "alipay.mobile.payinnovation.standardproxy.querypaymodel")
    @RpcCall
    StandardProxyPayQueryRes queryPayModel(StandardProxyPayQueryReq req);

    /**
     * alipay.mobile.payinnovation.standardproxy.freeIp
     */
    @RpcAction(value = "alipay.mobile.payinnovation.standardproxy.freeIp")
    @RpcCall
    StandardProxyPayFreeIpRes freeIp(StandardProxyPayFreeIpReq req);

    /**
     * 3rd pay request
     */
    @RpcAction(value = "alipay.mobile.payinnovation.standardproxy.directPay")
    @RpcCall
    StandardProxyPayDirectPayRes standardProxyDirectPay(StandardProxyPayDirectPayReq req);

    /**
     * scan code consult
     */
    @RpcAction(value = "alipay.mobile.alideviceinfo.iotpay.scancode.consult")
    @RpcCall
    ScanCodeConsultRes scanCodeConsult(ScanCodeConsultReq consultReq);

    /**
     * Scan-code counterpart of standardProxyDirectPay, with its own request and reply types.
     */
    @RpcAction(value = "alipay.mobile.alideviceinfo.iotpay.scancode.directPay")
    @RpcCall
    ScanCodeDirectPayRes scanCodeDirectPay(ScanCodeDirectPayReq directPayReq);

    /**
     * InvalidOutBizNo
     */
    @RpcAction(value = "alipay.mobile.alideviceinfo.iotpay.scancode.invalidOutBizNo")
    @RpcCall
    InvalidOutBizNoRes invalidOutBizNo(IotPayCodeEncodeReq invalidReq);

    /**
     * scanCodePayResult
     */
    @RpcAction(value = "alipay.mobile.alideviceinfo.iotpay.scancode.payResult")
    @RpcCall
    IotPayQueryRes scanCodePayResult(ScanCodePayResultReq payReq);

    /**
     * Withdraws money through the watch under a pocketmoney operation name, as checkPaySameUser
     * does. The reply gives a success flag plus error and result codes.
     */
    @RpcAction(value = "alipay.mobile.alideviceinfo.pocketmoney.withdrawByWatch")
    @RpcCall
    WithdrawByWatchResponse withdrawByWatch(WithdrawByWatchReq withdrawByWatchReq);
}
