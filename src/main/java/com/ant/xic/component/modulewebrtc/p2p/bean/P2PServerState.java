/*
 * States passed to P2PEventListener.onServerStatusChange, each with a message.
 */
package com.ant.xic.component.modulewebrtc.p2p.bean;

public enum P2PServerState {
    STARTED,
    CONNECTED,
    DATA_CHANNEL_CONNECTED,
    RECONNECTING,
    DISCONNECTED;
}
