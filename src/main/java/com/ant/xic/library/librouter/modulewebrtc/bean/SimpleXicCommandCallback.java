/*
 * Implements every XicCommandCallback method as a no-op, so a subclass overrides only the events
 * it handles.
 */
package com.ant.xic.library.librouter.modulewebrtc.bean;

import android.net.Uri;

import com.ant.xic.library.librouter.modulewebrtc.callback.FilePickResultCallback;
import com.ant.xic.library.librouter.modulewebrtc.callback.XicCommandCallback;

public class SimpleXicCommandCallback implements XicCommandCallback {
    @Override
    public void onServerInfoReceived(ServerInfo serverInfo) {

    }

    @Override
    public void onServerStateChanged(ServerState serverState) {

    }

    @Override
    public boolean onXicSwitchCommandReceive(String prevActivity, String currentActivity) {
        // Returning false reports the switch as not done unless a subclass overrides this.
        return false;
    }

    @Override
    public void onXicFilePickCommandReceive(Uri data, String smuggleName, FilePickResultCallback callback) {

    }

    @Override
    public void onRemoteAppMessageReceive(String msg) {

    }
}
