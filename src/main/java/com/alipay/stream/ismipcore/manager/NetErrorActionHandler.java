/*
 * State-machine action for a network disconnect: a String payload is taken as the session id and
 * passed to handleNetDisconnect, and any other type is only logged.
 */
package com.alipay.stream.ismipcore.manager;

import app.log.AppLogger;
import com.alipay.stream.ismipcore.statemachine.StateAction;

class NetErrorActionHandler implements StateAction {
    final ISMIPManager manager;

    NetErrorActionHandler(ISMIPManager manager) {
        this.manager = manager;
    }

    @Override
    public <T> void execute(T params) {
        // Unlike the audio and general error handlers, this one does not clear the manager's
        // started flag itself.
        if (params instanceof String) {
            AppLogger.debug(ISMIPManager.TAG, "netErrorAction with params = " + params);
            manager.handleNetDisconnect((String) params);
        } else {
            AppLogger.error(ISMIPManager.TAG, "netErrorAction without suitable type params");
        }
    }
}
