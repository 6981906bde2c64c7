/*
 * Reports START_FAILED_INVALID when a newly built AudioRecord is not in the stopped state and its
 * loop was not started.
 */
package com.alipay.stream.ismipcore.audio;

class StartFailedInvalidNotifier implements Runnable {
    final AudioEngine engine;

    StartFailedInvalidNotifier(AudioEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        engine.callback.onStatus(AudioEngine.Status.START_FAILED_INVALID);
    }
}
