/*
 * Runs on the manager's handler thread just before a signature expires, and fetches a new one only
 * if all three ids are set and the last start was within timeoutMillis.
 */
package com.alipay.watch.ismis;

class ExpireTask implements Runnable {
    final IsmisManager manager;

    ExpireTask(IsmisManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (this.manager.appId != null && this.manager.userId != null && this.manager.deviceId != null && System.currentTimeMillis() - this.manager.lastStartTime <= this.manager.timeoutMillis) {
            manager.fetchSignature();
        }

    }
}
