/*
 * Lists the commands that arrive from the cloud side, pairing each delegation class with the
 * message keys it handles. There is one constant, REMOTE_APP_MESSAGE, which binds
 * "receive-custom-message" to RemoteAppMessageDelegation.
 */
package com.ant.xic.component.modulewebrtc.command;

import com.ant.xic.component.modulewebrtc.command.delegation.BaseDelegation;
import com.ant.xic.component.modulewebrtc.command.delegation.RemoteAppMessageDelegation;

/**
 * The commands the cloud side sends: their keys and the delegation that runs them.
 */
public enum P2PReceiveCommandConfig {
    REMOTE_APP_MESSAGE(RemoteAppMessageDelegation.class, "receive-custom-message");

    private final Class<? extends BaseDelegation> delegation;
    /**
     * A varargs array, so one constant can list several keys for a delegation that serves more
     * than one.
     */
    private final String[] key;

    P2PReceiveCommandConfig(Class<? extends BaseDelegation> delegation, String... key) {
        this.delegation = delegation;
        this.key = key;
    }

    public Class<? extends BaseDelegation> getDelegation() {
        return delegation;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public String[] getKey() {
        return key;
    }
}
