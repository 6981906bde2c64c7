/*
 * Response extending PasswordBaseRes with one result flag, which defaults to false.
 */
package com.alipay.payinnovation.core.model.password;

import java.io.Serializable;

public class PasswordResetResultRes extends PasswordBaseRes implements Serializable {
    /**
     * 密码重置提交结果
     */
    public boolean resetCommitResult = false;
}
