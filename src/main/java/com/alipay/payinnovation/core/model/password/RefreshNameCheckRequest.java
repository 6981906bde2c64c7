/*
 * Request built on BaseOtpReq that adds one field, the name QR code content to be refreshed.
 */
package com.alipay.payinnovation.core.model.password;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

public class RefreshNameCheckRequest extends BaseOtpReq implements Serializable {
    /**
     * 刷新二维码
     */
    public String nameQrCode;

}
