package com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

/**
 * 二维码查询返回对象
 * @ClassName: StandardProxyPayQueryRes 
 */
public class StandardProxyPayQueryRes extends
        BaseRpcResponse {
    
    /** 
     * @Fields model 二维码模式
     */
    public int model;

    /**
     * 交易userId
     */
    public String childUid;

    /**
     * 云中Ip
     */
    public String cloadIp;

}
