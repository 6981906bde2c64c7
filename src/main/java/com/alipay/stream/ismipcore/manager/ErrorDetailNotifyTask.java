/*
 * Runnable that sends the listener the session id and error detail text with the fixed code 34 and
 * zero, the same call shape as ErrorCodeNotifyTask but carrying text.
 */
package com.alipay.stream.ismipcore.manager;

class ErrorDetailNotifyTask implements Runnable {
    final ISMIPManager manager;
    final String sessionId;
    final String errorDetail;

    ErrorDetailNotifyTask(ISMIPManager manager, String sessionId, String errorDetail) {
        this.manager = manager;
        this.sessionId = sessionId;
        this.errorDetail = errorDetail;
    }

    @Override
    public void run() {
        manager.listener.onMessage(sessionId, errorDetail, 34, 0);
    }
}
