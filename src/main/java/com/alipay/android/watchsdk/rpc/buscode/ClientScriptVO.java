/*
 * Identifies a script by scriptType, scriptName and mac, the same three fields that QueryScriptReq
 * carries.
 */
package com.alipay.android.watchsdk.rpc.buscode;

import java.io.Serializable;

public class ClientScriptVO implements Serializable {
    public String scriptType;

    public String scriptName;

    public String mac;
}
