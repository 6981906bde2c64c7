/*
 * Request built on BaseOtpReq that adds a single field, the reset token, so the call is tied to an
 * earlier reset.
 */
package com.alipay.payinnovation.core.model.password;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

public class PasswordResetReq extends BaseOtpReq implements Serializable {
    /**
     * 重置token，用来指定本次密码重置的上下文
     */
    public String resetToken;
}
