/*
 * Summarises today's energy-rain state: whether play is still open, whether a chance has been
 * granted and to which user, and the total chance count.
 */
package com.alipay.watch.forest.rpc.model;

import org.json.alipay.JSONObject;

import java.io.Serializable;

public class IndexEnergyRainDailyModel implements Serializable {
    private static final long serialVersionUID = 3055608122370754035L;

    public boolean canPlayToday;
    public boolean hasGrantedChance;
    public String grantedUserId;
    public int totalChance;

    /**
     * Returns null for a null object, so callers must check before reading the flags.
     */
    public static IndexEnergyRainDailyModel parse(JSONObject jsonObject) {
        if (jsonObject != null) {
            IndexEnergyRainDailyModel model = new IndexEnergyRainDailyModel();
            model.canPlayToday = jsonObject.a("canPlayToday", false);
            model.hasGrantedChance = jsonObject.a("hasGrantedChance", false);
            model.grantedUserId = jsonObject.a("grantedUserId", "");
            model.totalChance = jsonObject.a("totalChance", 0);
            return model;
        }
        return null;
    }
}
