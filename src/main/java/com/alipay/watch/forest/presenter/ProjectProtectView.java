/*
 * Screen callbacks for the project detail and protect flow; ProjectProtectPresenter and its detail
 * and protect tasks call these to show loading, detail, confirm, success, limit and error states.
 */
package com.alipay.watch.forest.presenter;

import com.alipay.watch.exposure.MicroView;
import com.alipay.watch.forest.rpc.model.ProjectDetailDTO;

public interface ProjectProtectView extends MicroView<ProjectProtectPresenter> {
    void showError(String message);


    void setLoading(boolean loading);


    void showProjectDetailWithTime(ProjectDetailDTO data, long timeOffset);


    void showProtectConfirm(ProjectDetailDTO model);


    void showProtectError(String message);


    void showProtectSuccess();


    void showDailyLimitReached();
}
