/*
 * One pay-fail guide entry with its result, pocket-money model, error code, display texts and
 * version bounds; its buttons are kept as a raw JSON array string in actions.
 */
package com.alipay.android.watchsdk.rpc.sky.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class SkyPayFailRes implements Serializable {
    public String actions;
    public String errorCode;
    public String icon;
    public String memo;
    public SkyPocketMoneyEnum pocketMoneyModel;
    public SkyPayResultEnum result;
    public String supportMaxVersion;
    public String supportMinVersion;
    public String title;

    /**
     * Parses actions with fastjson on each call; returns null, not an empty list, when actions is
     * null or empty or parsing throws, so callers must null-check.
     */
    public List<SkyPayFailGuideActions> toListActions() {
        if (TextUtils.isEmpty(this.actions)) {
            return null;
        }
        try {
            return JSON.parseArray(this.actions, SkyPayFailGuideActions.class);
        } catch (Exception e) {
            return null;
        }
    }
}
