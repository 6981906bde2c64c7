/*
 * Transition action that, given a String session id, releases that session and then reports its
 * result; other payload types are only logged.
 */
package com.alipay.stream.ismipcore.manager;

import app.log.AppLogger;
import com.alipay.stream.ismipcore.statemachine.StateAction;

class StopActionHandler implements StateAction {
    final ISMIPManager manager;

    StopActionHandler(ISMIPManager manager) {
        this.manager = manager;
    }

    @Override
    public <T> void execute(T params) {
        if (params instanceof String) {
            AppLogger.debug(ISMIPManager.TAG, "stopAction with params = " + params);
            // For the same id, reportResult always runs after releaseSession.
            manager.releaseSession((String) params);
            manager.reportResult((String) params);
        } else {
            AppLogger.error(ISMIPManager.TAG, "stopAction without suitable type params");
        }
    }
}
