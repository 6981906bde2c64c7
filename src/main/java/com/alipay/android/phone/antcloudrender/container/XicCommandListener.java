/*
 * Receives Xic SDK callbacks for one XicChannel: it decodes remote messages and passes them to the
 * channel for ack handling and then to the subscriber's listener, and it reports CONNECTED when
 * the subscribed package's cloud service is enabled.
 */
package com.alipay.android.phone.antcloudrender.container;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.phone.antcloudrender.base.model.AntCloudRenderStateType;
import com.ant.xic.library.librouter.modulewebrtc.bean.ServerState;
import com.ant.xic.library.librouter.modulewebrtc.bean.SimpleXicCommandCallback;
import com.ant.xic.library.librouter.modulewebrtc.callback.FilePickResultCallback;

import render.sdk.base.api.channel.core.ServerMessageListener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

class XicCommandListener extends SimpleXicCommandCallback {

    final XicChannel channel;
    final ServerMessageListener messageListener;

    XicCommandListener(XicChannel xicChannel, ServerMessageListener callBack) {
        channel = xicChannel;
        messageListener = callBack;
    }


    @Override
    public void onRemoteAppMessageReceive(String message) {
        // If decoding fails, result stays "", so the channel ignores it while the listener still
        // receives the empty string.
        String result = "";
        try {
            result = URLDecoder.decode(message, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            Log.e(XicChannel.TAG, "onRemoteAppMessageReceive: exception", e);
        }
        // Measured from the channel's latest send, which need not be the request this reply
        // answers.
        Log.i(XicChannel.TAG, "onRemoteAppMessageReceive: costtime " + ((SystemClock.elapsedRealtime() - channel.mMessageTime))
                + ", result is " + result);
        channel.processMessageFromRemote(result);
        messageListener.onMessage(result);
    }

    /**
     * 远端服务状态变化，目标包启用云服务时回调已连接
     */
    @Override
    public void onServerStateChanged(ServerState serverState) {
        Log.i(XicChannel.TAG, "onServerStateChanged: mPackageName + " + channel.mPackageName + ", state " + serverState);
        // Package match is a substring test, so any reported name containing mPackageName counts,
        // and CONNECTED is sent each time such a state arrives.
        if (serverState != null
                && !TextUtils.isEmpty(serverState.getPackageName())
                && serverState.getPackageName().contains(channel.mPackageName)
                && serverState.getEnableCloudService()
                && channel.mXicStateCallback != null) {
            Log.i(XicChannel.TAG, "onServerStateChanged: 端云建联成功");
            channel.mXicStateCallback.onState(AntCloudRenderStateType.CONNECTED, "端云建联成功");
        }
    }

    @Override
    public boolean onXicSwitchCommandReceive(String prevActivity, String activity) {
        // prevActivity表示上个前台activity，activity表示当前的前台activity
        Log.i(XicChannel.TAG, "onXicSwitchCommandReceive:" + (SystemClock.elapsedRealtime() - channel.mSubscribedTime)
                + ", prevActivity " + prevActivity + ", currentActivity " + activity);
        // Only logs the switch and always returns true.
        return true;
    }

    @Override
    public void onXicFilePickCommandReceive( Uri uri, String s, FilePickResultCallback filePickResultCallback) {

    }
}
