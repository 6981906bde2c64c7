/*
 * Routes a state-machine start action to the manager by payload type: a String goes to
 * stopSession, a SessionFileInfo goes to startFileSession with its id and path, and any other
 * payload is only logged as an error.
 */
package com.alipay.stream.ismipcore.manager;

import app.log.AppLogger;
import com.alipay.stream.ismipcore.statemachine.StateAction;

class StartActionHandler implements StateAction {
    final ISMIPManager manager;

    StartActionHandler(ISMIPManager manager) {
        this.manager = manager;
    }

    @Override
    public <T> void execute(T params) {
        // A String payload is the session id to start; stopSession starts the session despite its
        // name.
        if (params instanceof String) {
            AppLogger.debug(ISMIPManager.TAG, "startAction with params = " + params);
            manager.stopSession((String) params);
        } else if (params instanceof SessionFileInfo) {
            AppLogger.debug(ISMIPManager.TAG, "startAction with sessionId = " + ((SessionFileInfo) params).sessionId + ", filePath = " + ((SessionFileInfo) params).filePath);
            manager.startFileSession(((SessionFileInfo) params).sessionId, ((SessionFileInfo) params).filePath);
        } else {
            // Null params land here too, since instanceof is false for null.
            AppLogger.error(ISMIPManager.TAG, "startAction without suitable type params");
        }
    }
}
