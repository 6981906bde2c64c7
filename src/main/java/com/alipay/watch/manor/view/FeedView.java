/*
 * Callbacks a feeding screen implements for its DonationPresenter: show the chick's line, the
 * current feed count and a toast.
 */
package com.alipay.watch.manor.view;

import com.alipay.watch.exposure.MicroView;
import com.alipay.watch.farm.presenter.DonationPresenter;

/**
 * 投食界面接口
 */
public interface FeedView extends MicroView<DonationPresenter> {
    /**
     * 显示鸡说的话
     */
    void showCheerText(String cheerText);

    /**
     * 显示当前可投食数量
     */
    void showCount(int count);

    void showToast(String text);
}
