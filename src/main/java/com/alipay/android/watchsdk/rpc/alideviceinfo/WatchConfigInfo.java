/*
 * Value type of QueryDeviceInfoRes.watchConfigMap, holding a string map that starts empty.
 */
package com.alipay.android.watchsdk.rpc.alideviceinfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class WatchConfigInfo implements Serializable {

    public Map<String, String> appConfigMap = new HashMap<>();
}
