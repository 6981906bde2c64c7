/*
 * Runnable that hands the listener a session id, file path, sample rate and bit rate, all fixed
 * when the task is built.
 */
package com.alipay.stream.ismipcore.manager;

class EngineStartTask implements Runnable {
    final ISMIPManager manager;
    final String sessionId;
    final String filePath;
    final int sampleRate;
    final int bitRate;

    EngineStartTask(ISMIPManager manager, String sessionId, String filePath, int sampleRate, int bitRate) {
        this.manager = manager;
        this.sessionId = sessionId;
        this.filePath = filePath;
        this.sampleRate = sampleRate;
        this.bitRate = bitRate;
    }

    @Override
    public void run() {
        // The listener must be set by the time this runs, because it is called with no null check.
        manager.listener.onMessage(sessionId, filePath, sampleRate, bitRate);
    }
}
