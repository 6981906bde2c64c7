package com.alipay.watch.skincenter.view;

import com.alipay.watch.exposure.MicroView;
import com.alipay.watch.member.skin.presenter.SkinCenterPresenter;

/**
 * @ClassName SkinCenterView
 * @Description 皮肤中心列表View
 */
public interface SkinCenterView extends MicroView<SkinCenterPresenter> {

    /** 显示加载中 */
    void showLoading();

    /** 展示空 */
    void showEmptyList();

    /** 展示加载失败 */
    void showLoadFailed();

}
