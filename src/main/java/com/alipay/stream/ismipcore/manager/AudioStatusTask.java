/*
 * Runnable that the manager posts to its handler thread to turn a failing audio status into a
 * listener message plus an error report with the same code. Encode or record failures map to 33, a
 * start blocked because the mic is in use maps to 37, and missing mic permission maps to 11. Any
 * other status does nothing.
 */
package com.alipay.stream.ismipcore.manager;

import com.alipay.stream.ismipcore.audio.AudioEngine;

class AudioStatusTask implements Runnable {
    final ISMIPManager manager;
    final String sessionId;
    final AudioEngine.Status status;

    AudioStatusTask(ISMIPManager manager, AudioEngine.Status status, String sessionId) {
        this.manager = manager;
        this.status = status;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        if (status == AudioEngine.Status.ENCODE_FAIL
                || status == AudioEngine.Status.RECORD_FAIL) {
            manager.listener.onMessage(sessionId, null, 33, 0);
            manager.reportError(33, "Audio record failed!");
        } else if (status == AudioEngine.Status.START_FAILED_INVALID) {
            manager.listener.onMessage(sessionId, null, 37, 0);
            manager.reportError(37, "Can not start audio, while mic is using by others");
        } else if (status == AudioEngine.Status.START_FAILED_NO_PERMISSION) {
            manager.listener.onMessage(sessionId, null, 11, 0);
            manager.reportError(11, "Can not start audio, while does not have mic permission");
        }
    }
}
