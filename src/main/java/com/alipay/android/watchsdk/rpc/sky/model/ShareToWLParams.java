/*
 * Serializable share settings for a guide action: three URLs, image, text, fatigueKey with a
 * string fatigueCount, and needTid.
 */
package com.alipay.android.watchsdk.rpc.sky.model;

import java.io.Serializable;

public class ShareToWLParams implements Serializable {
    public String changeCodeUrl;
    public String defaultUrl;
    public String fatigueCount;
    public String fatigueKey;
    public String image;
    public boolean needTid;
    public String pocketMoneyUrl;
    public String text;
}
