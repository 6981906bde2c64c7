/*
 * Declares the display callbacks a password entry screen offers: showing the input page, results
 * with error codes, error text, toasts, input enabling and hiding the loading indicator.
 */
package com.alipay.watch.applock;

import com.alipay.watch.event.MicroContext;

/**
 * 密码信息展示接口
 *
 */
public interface PasswordView {
    /**
     * 显示输入密码界面
     */
    void     showInputPage();

    /**
     * 显示密码设置结果
     */
    void showResult(MicroContext microContext, int forWelcome, String errorCode, String errorMessage);

    /**
     * 显示错误提示
     */
    void showErrorMessage(String message);

    /**
     * 设置输入是否可输入
     */
    void setInputEnabled(boolean enabled);

    /**
     * 隐藏loading
     */
    void     hideLoading();

    /**
     * Shows the given content as a toast message.
     */
    void     showToast(String content);

}
