/*
 * Runnable that sends the listener a message for sessionId with no text, the fixed code 32 and
 * zero; the listener must be non-null.
 */
package com.alipay.stream.ismipcore.manager;

class ErrorCodeNotifyTask implements Runnable {
    final ISMIPManager manager;
    final String sessionId;

    ErrorCodeNotifyTask(ISMIPManager manager, String sessionId) {
        this.manager = manager;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        manager.listener.onMessage(sessionId, null, 32, 0);
    }
}
