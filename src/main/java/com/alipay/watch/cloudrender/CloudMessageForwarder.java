/*
 * Relays each server message from the render channel to the manager's current messageListener
 * after logging it. A message that arrives while no listener is set is dropped.
 */
package com.alipay.watch.cloudrender;

import android.util.Log;

import render.sdk.base.api.channel.core.ServerMessageListener;

class CloudMessageForwarder implements ServerMessageListener {
    final CloudRenderManager manager;

    CloudMessageForwarder(CloudRenderManager manager) {
        this.manager = manager;
    }

    @Override
    public void onMessage(String message) {
        Log.i("tk", "onMessage: msg " + message);
        if (this.manager.messageListener != null) {
            this.manager.messageListener.onMessage(message);
        }

    }
}
