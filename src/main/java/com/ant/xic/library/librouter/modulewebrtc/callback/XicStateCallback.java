package com.ant.xic.library.librouter.modulewebrtc.callback;

import com.ant.xic.library.librouter.modulewebrtc.bean.XicState;

/**
 * 状态通知
 */
public interface XicStateCallback {

    /**
     * webrtc 状态回调
     *
     * @param state
     */
    void onXicStateChanged(XicState state);
}
