/*
 * Connects the processor's WebSocket channel to the configured server URL, first stamping
 * connectStartTime and logging its offset from sessionStartTime. If the connect throws, the task
 * resets the channel state, reports the error for this session and drops the session from
 * sessionQueue.
 */
package app.channel2;

import app.log.AppLogger;

/**
 * 连接任务
 */
class ConnectTask implements Runnable {
    final String sessionId;
    final ChannelProcessor processor;

    ConnectTask(ChannelProcessor processor, String sessionId) {
        this.processor = processor;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        try {
            processor.connectStartTime = System.currentTimeMillis();
            AppLogger.debug("ChannelProcessor", "start connect time: " + (processor.connectStartTime - processor.sessionStartTime));
            processor.wssChannel.connect(processor.config.getServerUrl());
        } catch (Exception e) {
            // Clearing the flag and the channel reference leaves no half-open channel on the
            // processor.
            processor.channelCreated = false;
            processor.wssChannel = null;
            processor.callback.onError(sessionId, "channel connect error: " + e.getMessage());
            // The removal runs under the queue's own monitor, matching other code that locks
            // sessionQueue.
            synchronized (processor.sessionQueue) {
                processor.sessionQueue.remove(sessionId);
            }
        }
    }
}
