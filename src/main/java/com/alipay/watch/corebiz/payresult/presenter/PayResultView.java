package com.alipay.watch.corebiz.payresult.presenter;

import com.alipay.watch.exposure.MicroView;

/**
 * Implementations receive confirm already defaulted by the presenter, so it is only empty when the
 * sender passed an empty string.
 */
public interface PayResultView<T extends PayResultPresenter> extends
	MicroView<T> {
    /**
    *
    * @Title: showResult
    * @Description: 统一展示支付结果
    * @param title
    *            标题
    * @param memo
    *            内容
    * @param confirm
    *            确认文案，如完成、确定等
    */
    public void showResult(String title, String memo, String confirm);

}
