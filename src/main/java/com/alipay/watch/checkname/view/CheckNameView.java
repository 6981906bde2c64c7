/*
 * Declares the callbacks the check-name presenter and tasks drive: showNameList once the setup
 * arrives, showNameAt for each picked name, and an error, warning, QR or success screen after each
 * request.
 */
package com.alipay.watch.checkname.view;

import com.alipay.watch.exposure.MicroView;

import java.util.List;

/**
 * @ClassName CheckNameView
 */
public interface CheckNameView extends MicroView<CheckNamePresenter> {

    /** 警示 */
    void showWarning(String msg);

    /** 展示父亲二维码 */
    void showParentBinding(String qr, String mobile);

    /**
     * position is the presenter's nameIndex before it increments, so it is 0 for the first pick.
     */
    void showNameAt(String packageName, int position);

    /** 填充列表 */
    void showNameList(int count, List<String> all, List<String> addedList);

    /** 显示错误信息 */
    void showError(String msg);

    /** 展示数字二维码 */
    void showQrBinding(String qr, String mobile);

    void showBindSuccess();
}
