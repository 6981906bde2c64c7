/*
 * Timeout handler for a PeerConnector countdown. When the timer fires, it logs the owner's last
 * error and attempt count, then reports failure only if no reconnect attempts remain.
 */
package com.ant.xic.component.modulewebrtc.p2p;

import com.ant.xic.library.libcommon.CountdownTimer;
import com.ant.xic.library.libcommon.Logger;

class ReconnectErrorListener implements CountdownTimer.TimeoutListener {
    final PeerConnector owner;

    ReconnectErrorListener(PeerConnector owner) {
        this.owner = owner;
    }

    @Override
    public void onTimeout() {
        Logger.debug("errorMsg:" + owner.errorMessage + "\treconnectAttempts:" + owner.reconnectAttempts);
        // When attempts are still above zero, the timeout only logs and leaves the connector to
        // keep retrying.
        if (owner.reconnectAttempts == 0) {
            owner.errorListener.onError(owner.reconnectAttempts, owner.errorMessage);
            // The reconnect callback is optional; the error listener, by contrast, is called
            // without a null check.
            if (owner.reconnectCallback != null) {
                owner.reconnectCallback.onFailed();
            }
        }
    }
}
