/*
 * Request carrying an IP address with a user id and terminal id for the password-free
 * proxy-payment lookup; only ip has accessors, the other two are set through their public fields.
 */
package com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

/**
 * 委托交易免密模式查询需要的ip地址
 * 
 * @ClassName: StandardProxyPayFreeIpReq
 */
public class StandardProxyPayFreeIpReq extends BaseToString {

    /**
     * ip地址
     */
    public String ip;
    
    /**
     * uid
     */
    public String uid;

    /**
     * tid
     */
    public String tid;
    
    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

}
