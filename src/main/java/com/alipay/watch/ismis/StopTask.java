/*
 * Handler-thread step that stops the engine and clears the recording flag, only when a recording
 * is active.
 */
package com.alipay.watch.ismis;

class StopTask implements Runnable {
    final IsmisManager manager;


    StopTask(IsmisManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (this.manager.recording && this.manager.ismipManager != null) {
            this.manager.ismipManager.stop();
            this.manager.recording = false;
        }

    }
}
