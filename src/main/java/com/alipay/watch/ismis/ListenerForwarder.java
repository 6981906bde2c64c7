/*
 * Passes engine events to the manager's current callback and reacts to them. A final message
 * cancels the session's timer message. A signature-check failure triggers a new signature fetch,
 * and any non-zero error code queues a stop. Messages for sessions listed in pendingSessions are
 * kept from the callback, but they still drive the timer, re-sign and stop steps.
 */
package com.alipay.watch.ismis;

import com.alipay.stream.ismipcore.manager.ISMIPListener;

class ListenerForwarder implements ISMIPListener {
    final IsmisManager manager;

    ListenerForwarder(IsmisManager manager) {
        this.manager = manager;
    }

    @Override
    public void onMessage(String sessionId, String result, int errorCode, int isFinal) {
        manager.logger.info("ISMISManager", "onMessage, sessionId = " + sessionId + ", result = " + result + ", error = " + errorCode + ", final = " + isFinal);
        if (manager.callback != null) {
            synchronized(manager.pendingSessions) {
                // A listed session gets neither a callback nor an error report.
                if (!manager.pendingSessions.contains(sessionId)) {
                    manager.callback.onMessage(sessionId, result, errorCode, isFinal);
                    if (errorCode != 0) {
                        manager.reportError(errorCode);
                    }
                }
            }
        } else {
            manager.logger.error("ISMISManager", "onMessage failed with listener = " + manager.callback);
        }

        if (isFinal == 1) {
            synchronized(manager.timerIndexMap) {
                if (manager.timerIndexMap.containsKey(sessionId)) {
                    // The stored integer is the handler message code, so pending timer messages
                    // for this session are removed.
                    manager.handler.removeMessages(manager.timerIndexMap.get(sessionId));
                    manager.timerIndexMap.remove(sessionId);
                }
            }
        }

        // Fetches a new signature directly on the thread that delivered this message, not through
        // the handler.
        if (errorCode == 34 && (result.contains("SIGN_CHECK_FAIL") || result.contains("code = -5"))) {
            manager.fetchSignature();
        }

        // Queues a stop after any error, including the code 41 sent by onTimeout.
        if (errorCode != 0) {
            manager.stopRecording();
        }

    }

    @Override
    public void onRecordingStart() {
        manager.logger.info("ISMISManager", "onRecordingStart");
        if (manager.callback != null) {
            manager.callback.onRecordingStart();
        }

    }

    @Override
    public void onIntensityOfSound(int intensity) {
        manager.logger.info("ISMISManager", "onIntensityOfSound, " + intensity);
        if (manager.callback != null) {
            manager.callback.onIntensityOfSound(intensity);
        }

    }

    @Override
    public void onRecordingStop() {
        manager.logger.info("ISMISManager", "onRecordingStop");
        if (manager.callback != null) {
            manager.callback.onRecordingStop();
        }

    }
}
