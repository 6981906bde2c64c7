/*
 * One guide button as parsed from SkyPayFailRes.actions: its label text, the operate kind, version
 * bounds as strings, and one params object per operate kind.
 */
package com.alipay.android.watchsdk.rpc.sky.model;

import java.io.Serializable;

public class SkyPayFailGuideActions implements Serializable {
    public CustomizeParams customizeParams;
    public ButtonOperateEnum operate;
    public ShareToWLParams shareToWLParams;
    public StartAppParams startAppParams;
    public String supportMaxVersion;
    public String supportMinVersion;
    public String text;
}
