/*
 * Handles the cancel button on the prepay layout. It removes the pending timeout so it cannot fire
 * after the user leaves, stops cloud rendering, and finishes the activity.
 */
package com.alipay.watch.ui.payment;

import android.view.View;

import com.alipay.watch.cloudrender.CloudRenderManager;
import com.alipay.watch.sdk.task.TaskExecutor;

class CancelClickListener implements View.OnClickListener {
    final ProcessLayoutTask owner;

    CancelClickListener(ProcessLayoutTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        TaskExecutor.removeCallbacks(this.owner.activity.timeoutTask);
        CloudRenderManager.getInstance().stopRender();
        this.owner.activity.finish();
    }
}
