package com.alipay.watch.manor.view;

import com.alipay.payinnovation.core.model.antFarm.models.ActivityModel;
import com.alipay.watch.exposure.MicroView;
import com.alipay.watch.farm.presenter.CharityPresenter;

/**
 * 鸡界面接口
 */
public interface ChickenView extends MicroView<CharityPresenter> {

    /**
     * 蛋的数量变化
     */
    void showCoins(Double coins);

    /**
     * 显示动态标签
     */
    void showTip(String tip);

    /**
     * 显示公益活动
     */
    void showActivity(Integer pageNum, Double coins, ActivityModel activity);

}
