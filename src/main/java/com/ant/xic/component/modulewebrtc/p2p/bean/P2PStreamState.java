/*
 * Stream states passed to P2PEventListener.onStreamStatusChange along with a string.
 */
package com.ant.xic.component.modulewebrtc.p2p.bean;

public enum P2PStreamState {
    ADDED,
    ATTACHED,
    ENDED;
}
