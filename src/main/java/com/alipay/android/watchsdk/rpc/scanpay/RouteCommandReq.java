package com.alipay.android.watchsdk.rpc.scanpay;

import java.io.Serializable;
import java.util.Map;

/**
 * Request of alipay.mobilecodec.route: the scanned code and its context.
 */
public class RouteCommandReq implements Serializable {
    public String channelId;
    public String dataType;
    public Map<String, String> decodeData;
    public String paiType;
    public Map<String, String> productContext;
    public Map<String, String> extData;
}
