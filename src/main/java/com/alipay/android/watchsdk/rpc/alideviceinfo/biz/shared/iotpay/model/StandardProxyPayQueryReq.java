/*
 * Request to query a scanned QR code by user id, terminal id, session id and the code string; only
 * scanCode has a getter and setter, the rest are used as public fields.
 */
package com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

/**
 * 二维码查询请求对象
 * 
 * @ClassName: StandardProxyPayQueryReq
 */
public class StandardProxyPayQueryReq extends BaseToString {            
    /**
     * 用户ID
     */
    public String uid;
    
    /**
     * 终端ID
     */
    public String tid;
    
    /**
     * 会话ID
     */
    public String clientSessionId;
    
    /**
     * 二维码串
     */
    public String scanCode;

    public String getScanCode() {
        return scanCode;
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

}
