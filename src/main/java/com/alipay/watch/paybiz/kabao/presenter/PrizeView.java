package com.alipay.watch.paybiz.kabao.presenter;

import com.alipay.watch.exposure.MicroView;

/**
 * View contract for the prize screen.
 */
public interface PrizeView<T extends PrizePresenter> extends MicroView<T> {
    /**
     * 显示红包领取成功
     *
     * @param prizeValue      金额
     * @param prizeHint       提示
     * @param prizeExpiration 过期时间
     */
    void showPrize(String prizeValue, String prizeHint, String prizeExpiration);

    /**
     * 显示分享
     */
    void showShare();
}
