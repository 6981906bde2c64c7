/*
 * Callback contract reporting a connection outcome: success, errors with an int and message, or an
 * OwtError.
 */
package com.ant.xic.component.modulewebrtc.p2p.listener;

import owt.base.OwtError;

public interface ConnectListener {
    void onConnected();

    void onErrorCode(int retries);

    void onErrorMessage(int retries, String message);

    void onOwtError(OwtError owtError);
}
