/*
 * Reacts to connection-state changes of the subscription made in CloudRenderManager.startRender.
 * Every state is logged, and only SUCCESS sends startPage with the page URL and callback captured
 * at subscribe time, so the page request follows the connection.
 */
package com.alipay.watch.cloudrender;

import android.util.Log;

import render.sdk.base.api.channel.core.ConnectStateListener;

import com.alipay.android.phone.antcloudrender.base.model.AntCloudRenderStateType;

class RenderStateListener implements ConnectStateListener {
    final CloudRenderManager manager;
    final String pageUrl;
    final CloudRenderManager.MessageCallback callback;

    RenderStateListener(CloudRenderManager manager, String pageUrl, CloudRenderManager.MessageCallback callback) {
        this.manager = manager;
        this.pageUrl = pageUrl;
        this.callback = callback;
    }

    @Override
    public void onState(AntCloudRenderStateType type, String message) {
        Log.i("tk", "onMessage: type " + type + ", " + message);
        if (type == AntCloudRenderStateType.SUCCESS) {
            Log.i("onMessage", "sendMsg2Remote: result ");
            // Each SUCCESS event sends a fresh startPage with a new token.
            CloudRenderManager.getInstance().startPage(this.pageUrl, this.callback);
        }

    }
}
