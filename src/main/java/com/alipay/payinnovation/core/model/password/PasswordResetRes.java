/*
 * Response extending PasswordBaseRes that hands back the reset token.
 */
package com.alipay.payinnovation.core.model.password;

import java.io.Serializable;

public class PasswordResetRes extends PasswordBaseRes implements Serializable {
    /**
     * 密码重置token
     */
    public String resetToken;
}
