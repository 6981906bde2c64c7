/*
 * Maps Xic state changes to AntCloudRenderStateType for the caller's listener and, when the
 * channel connects, records subscription success in XicChannel. Nothing happens when no state
 * listener was registered. In that case no success is recorded, and the connect timeout later
 * reports a failure.
 */
package com.alipay.android.phone.antcloudrender.container;

import android.os.SystemClock;
import android.util.Log;

import com.alipay.android.phone.antcloudrender.base.model.AntCloudRenderStateType;
import com.ant.xic.library.librouter.modulewebrtc.bean.XicState;
import com.ant.xic.library.librouter.modulewebrtc.callback.XicStateCallback;

class XicStateListener implements XicStateCallback {
    final XicChannel channel;

    XicStateListener(XicChannel xicChannel) {
        channel = xicChannel;
    }

    @Override
    public void onXicStateChanged(XicState xicState) {
        // Logs each state with the time elapsed since the subscription began.
        Log.d("Xic-State1", xicState.name() + ", " + (SystemClock.elapsedRealtime() - channel.mSubscribedTime));
        if (channel.mXicStateCallback != null) {
            // 3 为离线模式
            if (channel.mMode != 3) {
                switch (xicState) {
                    case XIC_DATA_CHANNEL_CONNECTED:
                        channel.mXicStateCallback.onState(AntCloudRenderStateType.SUCCESS,
                                "XIC消息通道建立完成");
                        // 记录建联成功
                        channel.recordSubscribeSuccess();
                        break;
                    case XIC_SERVER_RECONNECTING:
                        channel.mXicStateCallback.onState(AntCloudRenderStateType.RECONNECTED,
                                "XIC正在重连网络服务");
                        break;
                    case XIC_STOP:
                        channel.mXicStateCallback.onState(AntCloudRenderStateType.DISCONNECTED,
                                "XIC断开链接");
                        break;
                    default:
                        break;
                }
            } else {
                switch (xicState) {
                    case XIC_STREAM_CONNECTED:
                        channel.mXicStateCallback.onState(AntCloudRenderStateType.SUCCESS,
                                "XIC消息通道建立完成");
                        // 记录建联成功
                        channel.recordSubscribeSuccess();
                        break;
                    case XIC_SERVER_RECONNECTING:
                        channel.mXicStateCallback.onState(AntCloudRenderStateType.RECONNECTED,
                                "XIC正在重连网络服务");
                        break;
                    case XIC_STOP:
                        channel.mXicStateCallback.onState(AntCloudRenderStateType.DISCONNECTED,
                                "XIC断开链接");
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
