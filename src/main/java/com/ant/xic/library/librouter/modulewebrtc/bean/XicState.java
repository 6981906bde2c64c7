package com.ant.xic.library.librouter.modulewebrtc.bean;

public enum XicState {
    /**
     * XIC服务停止（最初状态/停止状态）
     */
    XIC_STOP,
    /**
     * XIC服务进行中
     */
    XIC_START,
    /**
     * 已经连接上信令服务器
     */
    XIC_SERVER_CONNECTING,
    /**
     * 重新连接上信令服务器
     */
    XIC_SERVER_RECONNECTING,
    /**
     * 连接上信令服务器并且开始on message
     */
    XIC_SERVER_CONNECTED,
    /**
     * xic流开始连接
     */
    XIC_STREAM_CONNECTED,
    /**
     * xic data channel开始连接
     */
    XIC_DATA_CHANNEL_CONNECTED,
    /**
     * xic data channel 和大流都连接成功
     */
    XIC_SUCCESS,
    /**
     * xic SUCCESS 回来
     */
    XIC_STATE_RESUME,
    /**
     * XIC_SUCCESS 跑了一段时间但是中断了一段时间
     */
    XIC_STATE_PAUSE;

    /**
     * Enum constants are singletons, so msg and startSuccess are shared by every holder of the
     * same state and the latest write wins.
     */
    public String msg = "";

    public boolean startSuccess;

    /**
     * Returns this so a state can be tagged and passed on in one expression.
     */
    public XicState addMessage(String msg) {
        this.msg = msg;
        return this;
    }

    public XicState setStartSuccess(boolean startSuccess) {
        this.startSuccess = startSuccess;
        return this;
    }
}
