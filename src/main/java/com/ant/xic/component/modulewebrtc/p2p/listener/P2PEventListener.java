/*
 * Callback contract for P2P session events: server and stream state changes with a message, server
 * timeouts, commands received from a peer id or locally, and failed command sends identified by an
 * id.
 */
package com.ant.xic.component.modulewebrtc.p2p.listener;

import com.ant.xic.component.modulewebrtc.p2p.bean.P2PServerState;
import com.ant.xic.component.modulewebrtc.p2p.bean.P2PStreamState;
import com.ant.xic.library.librouter.modulewebrtc.bean.LocalCommand;

public interface P2PEventListener {
    void onServerStatusChange(P2PServerState p2PServerState, String message);

    void onServerTimeout(String title);

    void onStreamStatusChange(P2PStreamState p2PStreamState, String message);

    void onCommandReceived(String fromId, String command);

    void onLocalCommandReceive(LocalCommand localCommand);

    void onSendCommandFailure(String id);
}
