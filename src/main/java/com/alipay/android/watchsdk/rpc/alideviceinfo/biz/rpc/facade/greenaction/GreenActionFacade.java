package com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.facade.greenaction;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.dto.greenaction.req.GreenActionBaseReq;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.dto.greenaction.res.GreenBaseRes;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.dto.greenaction.res.GreenTickRes;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.dto.greenaction.res.GreenUserAchievementRes;

/**
 * 绿色行动相关接口
 */
public interface GreenActionFacade {

    /**
     * 打开绿色行径
     * alipay.mobile.alideviceinfo.greenaction.open
     */
    @RpcAction(value = "alipay.mobile.alideviceinfo.greenaction.open")
    @RpcCall
    public GreenBaseRes launchGreenAction(GreenActionBaseReq greenTickReq);

    /**
     * 关闭绿色行径
     * alipay.mobile.alideviceinfo.greenaction.close
     */
    @RpcAction(value = "alipay.mobile.alideviceinfo.greenaction.close")
    @RpcCall
    public GreenBaseRes closeGreenAction(GreenActionBaseReq greenTickReq);

    /**
     * 行动打点
     * alipay.mobile.alideviceinfo.greenaction.tickAction
     */
    @RpcAction(value = "alipay.mobile.alideviceinfo.greenaction.tickAction")
    @RpcCall
    public GreenTickRes tickAction(GreenActionBaseReq greenTickReq);

    /**
     * 查询用户信息包括r荣誉证书、完成的行动信息、行动情况
     * alipay.mobile.alideviceinfo.greenaction.queryUserInfoAndActionList
     */
    @RpcAction(value = "alipay.mobile.alideviceinfo.greenaction.queryUserInfoAndActionList")
    @RpcCall
    public GreenUserAchievementRes queryUserInfoAndActionList(GreenActionBaseReq greenTickReq);

}
