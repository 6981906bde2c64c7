/*
 * Connection states that XicChannel's listener classes report to the caller's
 * ConnectStateListener.
 */
package com.alipay.android.phone.antcloudrender.base.model;

public enum AntCloudRenderStateType {
    CONNECTED,
    SUCCESS,
    FAILURE,
    DISCONNECTED,
    RECONNECTED
}
