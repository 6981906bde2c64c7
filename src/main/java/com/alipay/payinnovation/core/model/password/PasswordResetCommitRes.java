/*
 * Response for a password-reset commit; its one added flag stays false unless a caller sets it.
 */
package com.alipay.payinnovation.core.model.password;

import java.io.Serializable;

public class PasswordResetCommitRes extends PasswordBaseRes implements Serializable {
    /**
     * 密码重置提交是否成功标示。
     */
    public boolean resetCommitFlag = false;
}
