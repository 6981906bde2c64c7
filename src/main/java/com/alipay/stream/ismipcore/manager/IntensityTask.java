/*
 * Runnable that passes one sound-intensity value to the manager's listener on the handler thread,
 * and skips it when no listener is set.
 */
package com.alipay.stream.ismipcore.manager;

class IntensityTask implements Runnable {
    final ISMIPManager manager;
    final int intensity;

    IntensityTask(ISMIPManager manager, int intensity) {
        this.manager = manager;
        this.intensity = intensity;
    }
    @Override
    public void run() {
        if (manager.listener != null) {
            manager.listener.onIntensityOfSound(intensity);
        }
    }
}
