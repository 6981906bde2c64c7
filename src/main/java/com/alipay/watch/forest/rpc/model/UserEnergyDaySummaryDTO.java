/*
 * Summarises one user's energy for the day in shortDt, holding the obtain, collect, rob, robbed,
 * energy-rain, animal-collect and praised totals read from one JSON object.
 */
package com.alipay.watch.forest.rpc.model;

import org.json.alipay.JSONObject;

import java.io.Serializable;

public class UserEnergyDaySummaryDTO implements Serializable {

    private static final long serialVersionUID = 374923278094851696L;

    private String userId;
    private String shortDt;
    private int obtainTotal = 0;
    private int collectTotal = 0;
    private int robTotal = 0;
    private int robbedTotal = 0;
    private int energyRainTotal = 0;
    private int collectAnimalEnergy = 0;
    private Integer praisedTotal = Integer.valueOf(0);

    /**
     * The zero initializers hold only for instances built without parse, since parse overwrites
     * every total. A null object gives null.
     */
    public static UserEnergyDaySummaryDTO parse(JSONObject obj) {
        if (obj != null) {
            UserEnergyDaySummaryDTO dto = new UserEnergyDaySummaryDTO();
            dto.userId = obj.o("userId");
            dto.shortDt = obj.o("shortDt");
            dto.obtainTotal = obj.k("obtainTotal");
            dto.collectTotal = obj.k("collectTotal");
            dto.robTotal = obj.k("robTotal");
            dto.robbedTotal = obj.k("robbedTotal");
            dto.energyRainTotal = obj.k("energyRainTotal");
            dto.collectAnimalEnergy = obj.k("collectAnimalEnergy");
            dto.praisedTotal = obj.k("praisedTotal");
            return dto;
        }
        return null;
    }
}
