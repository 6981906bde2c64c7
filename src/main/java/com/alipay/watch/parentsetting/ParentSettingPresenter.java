/*
 * Presenter for the parent-setting screen. currentAppOrTop first calls the view's onResume2, then
 * queues a LoadParentConfigTask whose callbacks reach back into this presenter's view.
 */
package com.alipay.watch.parentsetting;

import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.sdk.task.TaskExecutor;

public class ParentSettingPresenter extends MicroPresenter<ParentSettingView> {

    public ParentSettingPresenter(ParentSettingView view) {
        super(view);
    }

    public void currentAppOrTop() {
        this.view.onResume2();
        TaskExecutor.execute(new LoadParentConfigTask(this));
    }
}
