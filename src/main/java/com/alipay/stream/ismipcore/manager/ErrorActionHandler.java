/*
 * State-machine action for general errors: it clears the manager's started flag and passes an
 * ErrorInfo's session id and detail to handleError.
 */
package com.alipay.stream.ismipcore.manager;

import app.log.AppLogger;
import com.alipay.stream.ismipcore.statemachine.StateAction;

class ErrorActionHandler implements StateAction {
    final ISMIPManager manager;

    ErrorActionHandler(ISMIPManager manager) {
        this.manager = manager;
    }

    @Override
    public <T> void execute(T params) {
        // This runs before the type check, so a payload of the wrong type still leaves started
        // false.
        manager.started = false;
        if (params instanceof ErrorInfo) {
            manager.handleError(((ErrorInfo)params).sessionId, ((ErrorInfo)params).errorDetail);
        } else {
            AppLogger.error(ISMIPManager.TAG, "errorAction without suitable type params");
        }
    }
}
