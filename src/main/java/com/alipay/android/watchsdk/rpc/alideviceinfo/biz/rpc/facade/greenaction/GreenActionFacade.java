package com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.facade.greenaction;

import app.sdk.rpc.transport.service.annotation.RpcAction;
import app.sdk.rpc.transport.service.annotation.RpcFlag;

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
    @RpcFlag
    public GreenBaseRes launchGreenAction(GreenActionBaseReq greenTickReq);

    /**
     * 关闭绿色行径
     * alipay.mobile.alideviceinfo.greenaction.close
     */
    @RpcAction(value = "alipay.mobile.alideviceinfo.greenaction.close")
    @RpcFlag
    public GreenBaseRes closeGreenAction(GreenActionBaseReq greenTickReq);

    /**
     * 行动打点
     * alipay.mobile.alideviceinfo.greenaction.tickAction
     */
    @RpcAction(value = "alipay.mobile.alideviceinfo.greenaction.tickAction")
    @RpcFlag
    public GreenTickRes tickAction(GreenActionBaseReq greenTickReq);

    /**
     * 查询用户信息包括r荣誉证书、完成的行动信息、行动情况
     * alipay.mobile.alideviceinfo.greenaction.queryUserInfoAndActionList
     */
    @RpcAction(value = "alipay.mobile.alideviceinfo.greenaction.queryUserInfoAndActionList")
    @RpcFlag
    public GreenUserAchievementRes queryUserInfoAndActionList(GreenActionBaseReq greenTickReq);

}
