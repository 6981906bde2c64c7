/*
 * Response listing pay-fail guide entries, with a versionCode string for the list.
 */
package com.alipay.android.watchsdk.rpc.sky.model;

import java.io.Serializable;
import java.util.List;

public class SkyPayFailGuideRes implements Serializable {
    public List<SkyPayFailRes> payFailList;
    public String versionCode;
}
