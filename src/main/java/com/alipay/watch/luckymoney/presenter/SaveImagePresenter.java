/*
 * findApp starts a SaveImageTask for an image path; the task reports back through SaveImageView.
 */
package com.alipay.watch.luckymoney.presenter;

import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.sdk.task.TaskExecutor;

public class SaveImagePresenter extends MicroPresenter<SaveImageView> {
    public SaveImagePresenter(SaveImageView view) {
        super(view);
    }

    public void findApp(String imagePath) {
        TaskExecutor.execute(new SaveImageTask(this, imagePath));
    }
}
