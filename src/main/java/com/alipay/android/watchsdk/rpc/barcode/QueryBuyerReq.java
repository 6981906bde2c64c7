/*
 * Serializable request that carries dynamicId, tid, userId and a string map extInfo, and is passed
 * to both FacePayService calls.
 */
package com.alipay.android.watchsdk.rpc.barcode;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class QueryBuyerReq implements Serializable {
    /**
     * A fixed value keeps serialized instances compatible when the class is recompiled.
     */
    private static final long serialVersionUID = 2577631688718027745L;
    private String dynamicId;
    /**
     * Starts as an empty HashMap, but setExtInfo stores whatever map it is given, including null
     * or a map the caller still holds.
     */
    private Map<String, String> extInfo = new HashMap<>();
    private String tid;
    private String userId;

    public String getDynamicId() {
        return this.dynamicId;
    }

    public Map<String, String> getExtInfo() {
        return this.extInfo;
    }

    /**
     * Returns null for a null or empty key or when the map is null or empty; otherwise it returns
     * Map.get, which is also null for a key that is not present.
     */
    public String getExtInfoByKey(String key) {
        if (!TextUtils.isEmpty(key)) {
            Map<String, String> map = this.extInfo;
            if (map != null && !map.isEmpty()) {
                return this.extInfo.get(key);
            }
        }
        return null;
    }

    public String getTid() {
        return this.tid;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setDynamicId(String str) {
        this.dynamicId = str;
    }

    public void setExtInfo(Map<String, String> map) {
        this.extInfo = map;
    }

    public void setTid(String str) {
        this.tid = str;
    }

    public void setUserId(String str) {
        this.userId = str;
    }
}
