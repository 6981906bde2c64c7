/*
 * Timeout action for OnlinePriorityFetchTask that pushes the update value 1000, which makes the
 * task's onUpdate refresh the code.
 */
package com.alipay.watch.buscode.presenter;

class UpdateRunnable implements Runnable {
    final OnlinePriorityFetchTask task;
    
    UpdateRunnable(OnlinePriorityFetchTask task) {
        this.task = task;
    }
    
    @Override
    public void run() {
        this.task.update(1000);
    }
}
