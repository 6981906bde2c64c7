package com.alipay.watch.buscode.presenter;

import com.alipay.payinnovation.core.model.transport.vo.ErrorIndicator;
import com.alipay.watch.exposure.MicroView;

/**
 * Screen that BusCodeCardPresenter drives through casts on its view.
 */
public interface BusCodeView<T extends BusCodeCardPresenter> extends MicroView<T> {

    /**
     * 设置标题
     * @param title 标题
     */
    void setTitle(String title);

    /**
     * 展示Loading
     */
    void showLoading();

    /**
     * 隐藏Loading
     */
    void hideLoading();

    /**
     * 显示错误提示
     * @param nonCardDetailIndicator 构造UI数据
     * @param result 错误文案
     * @param title 按钮文案
     * @param status 状态
     */
    void showErrorIndicator(ErrorIndicator nonCardDetailIndicator, String result, String title, int status);

    /**
     * 显示错误提示
     * @param nonCardDetailIndicator 构造UI数据
     * @param result 错误文案
     * @param title 按钮文案
     * @param status 状态
     * @param showBackBtn 是否展示返回按钮
     */
    void showErrorIndicatorWithFlag(ErrorIndicator nonCardDetailIndicator, String result, String title, int status, boolean showBackBtn);

    /**
     * The boolean flag is named Long, not the java.lang type.
     */
    void showToast(String errorCode, boolean Long);
    void showContent();
    void showRetry();
}
