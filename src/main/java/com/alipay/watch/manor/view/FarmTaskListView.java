/*
 * View contract for a farm task list screen: its presenter can put it in a loading state, render a
 * task list response, or show and hide an empty state.
 */
package com.alipay.watch.manor.view;

import com.alipay.payinnovation.core.model.antFarm.response.AntFarmTaskListRes;
import com.alipay.watch.exposure.MicroView;
import com.alipay.watch.farm.presenter.FarmTaskPresenter;

public interface FarmTaskListView extends MicroView<FarmTaskPresenter> {

    public void showLoading();
    
    /**
     * 获取列表显示
     */
    public void showTaskList(AntFarmTaskListRes model);
    
    public void showEmpty();

	public void hideEmpty();
}
