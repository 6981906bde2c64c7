/*
 * Holds one user's energy counts for a single day, keyed by user and a short date string, and
 * builds instances from a JSON object through a static factory that gives null when passed no
 * object.
 */
package com.alipay.watch.forest.rpc.model;

import org.json.alipay.JSONObject;

import java.io.Serializable;

public class UserEnergyDaySummaryDTO implements Serializable {

    private static final long serialVersionUID = 374923278094851696L;

    private String userId;
    private String shortDt;
    /**
     * Counters start at zero, so an instance made with the constructor reports zero totals.
     */
    private int obtainTotal = 0;
    private int collectTotal = 0;
    private int robTotal = 0;
    private int robbedTotal = 0;
    private int energyRainTotal = 0;
    private int collectAnimalEnergy = 0;
    /**
     * Unlike the other counters, this one is a boxed Integer.
     */
    private Integer praisedTotal = Integer.valueOf(0);

    /**
     * Callers must check for a null result, since a null object yields no instance rather than an
     * empty one.
     */
    public static UserEnergyDaySummaryDTO parse(JSONObject json) {
        if (json != null) {
            UserEnergyDaySummaryDTO dto = new UserEnergyDaySummaryDTO();
            // Each field is taken from the JSON key of the same name.
            dto.userId = json.o("userId");
            dto.shortDt = json.o("shortDt");
            dto.obtainTotal = json.k("obtainTotal");
            dto.collectTotal = json.k("collectTotal");
            dto.robTotal = json.k("robTotal");
            dto.robbedTotal = json.k("robbedTotal");
            dto.energyRainTotal = json.k("energyRainTotal");
            dto.collectAnimalEnergy = json.k("collectAnimalEnergy");
            dto.praisedTotal = json.k("praisedTotal");
            return dto;
        }
        return null;
    }
}
