/*
 * Handler-thread step posted by init: fetches a signature and, on success, creates the engine and
 * reports code 0 through onError.
 */
package com.alipay.watch.ismis;

class SignTask implements Runnable {
    final IsmisManager manager;

    SignTask(IsmisManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.logger.debug("ISMISManager", "getSign " + manager.appId + "_" + manager.userId + "_" + manager.deviceId);
        if (manager.fetchSignature()) {
            manager.ensureIsmipManager();
            if (manager.callback != null) {
                manager.callback.onError(0);
            }
        }

    }
}
