/*
 * Callbacks for connectivity changes, invoked by ConnectivityTask only when the state changes.
 */
package com.alipay.watch.common.utils.nettype;

public interface NetworkChangeListener {

    /**
     * 监听网络断开
     */
    void onNetworkDisconnected();

    /**
     * 监听网络连接
     */
    void onNetworkConnected();
}
