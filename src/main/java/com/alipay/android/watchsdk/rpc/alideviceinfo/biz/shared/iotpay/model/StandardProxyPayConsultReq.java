/*
 * Request to consult on a scanned QR code, bundling terminal id, user id, client environment
 * string, the raw code string and a session id. Each getter or setter reads or writes only its own
 * public field with no checks, so null or empty values pass through; clientSessionId has no
 * accessor and is set on the field directly.
 */
package com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

/**
 * 获取二维码信息请求对象
 *
 * @ClassName: StandardProxyPayConsultReq
 */
public class StandardProxyPayConsultReq extends BaseToString {

    /**
     * 终端ID
     */
    public String tid;

    /**
     * 用户ID
     */
    public String userId;

    /**
     * 终端应用环境
     */
    public String ua;

    /**
     * 二维码串
     */
    public String qrCode;

    /**
     * 会话id
     */
    public String clientSessionId;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
