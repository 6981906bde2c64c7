/*
 * Carries whether energy-rain answering and sharing are still open today and the total chance
 * count, read from one JSON object.
 */
package com.alipay.watch.forest.rpc.model;

import org.json.alipay.JSONObject;

public class EnergyRainChanceInfo {
    public boolean canAnswerToday;
    public boolean canShareToday;
    public int totalChance;

    /**
     * Returns null for a null object rather than an empty instance, so callers must check before
     * reading the flags.
     */
    public static EnergyRainChanceInfo parse(JSONObject jsonObject) {
        if (jsonObject != null) {
            EnergyRainChanceInfo energyRainChanceInfo = new EnergyRainChanceInfo();
            energyRainChanceInfo.canAnswerToday = jsonObject.a("canAnswerToday", false);
            energyRainChanceInfo.canShareToday = jsonObject.a("canShareToday", false);
            energyRainChanceInfo.totalChance = jsonObject.a("totalChance", 0);
            return energyRainChanceInfo;
        }
        return null;
    }

}
