/*
 * Callbacks the list tasks use to show an error message, the loaded activities or an empty state.
 */
package com.alipay.watch.reward;

import com.alipay.payinnovation.core.model.propaganda.ActivityInfo;
import com.alipay.watch.exposure.MicroView;

import java.util.List;

public interface ActivityListView extends MicroView<ActivityListPresenter> {
    void showError(String error);
    void showActivities(List<ActivityInfo> activities);
    void showEmpty();
}
