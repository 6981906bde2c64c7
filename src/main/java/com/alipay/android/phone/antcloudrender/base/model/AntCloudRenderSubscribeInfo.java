/*
 * Parameters for subscribe: ids and addresses copied into the Xic configuration, two listeners
 * that are registered only when non-null, and string-keyed extras such as mode, serverIp, cloudUrl
 * and peerId.
 */
package com.alipay.android.phone.antcloudrender.base.model;

import render.sdk.base.api.channel.core.ConnectStateListener;
import render.sdk.base.api.channel.core.ServerMessageListener;

import java.util.HashMap;

public class AntCloudRenderSubscribeInfo {

    public String                  appName;

    public String                  bizName;

    public String                  utdId;

    public String                  uuid;

    public String                  packageName;

    public String                  sigmaIp;

    public ConnectStateListener    stateListener;

    public ServerMessageListener   messageListener;

    /**
     * Always starts as an empty map, so init can read keys without a null check.
     */
    public HashMap<String, Object> extras = new HashMap<>();
}
