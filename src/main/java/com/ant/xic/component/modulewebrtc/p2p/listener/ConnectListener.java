/*
 * Reports a connection's success, or its failure as code, code with message, or OwtError.
 */
package com.ant.xic.component.modulewebrtc.p2p.listener;

import owt.base.OwtError;

public interface ConnectListener {
    void onConnected();

    void onErrorCode(int i);

    void onErrorMessage(int i, String str);

    void onOwtError(OwtError owtError);
}
