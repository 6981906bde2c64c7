/*
 * State-machine action for audio errors: it clears the manager's started flag, then hands an
 * AudioErrorInfo's detail and status to handleAudioStatus.
 */
package com.alipay.stream.ismipcore.manager;

import app.log.AppLogger;
import com.alipay.stream.ismipcore.statemachine.StateAction;

class AudioErrorActionHandler implements StateAction {
    final ISMIPManager manager;

    AudioErrorActionHandler(ISMIPManager manager) {
        this.manager = manager;
    }

    @Override
    public <T> void execute(T params) {
        // This runs before the type check, so even a payload of the wrong type leaves started
        // false.
        manager.started = false;
        if (params instanceof AudioErrorInfo) {
            manager.handleAudioStatus(((AudioErrorInfo)params).errorDetail, ((AudioErrorInfo)params).status);
        } else {
            AppLogger.error(ISMIPManager.TAG, "audioErrorAction without suitable type params");
        }
    }
}
