/*
 * Holds the per-bubble energy values for an energy-rain round, copied element by element from the
 * bubbleEnergyList JSON array.
 */
package com.alipay.watch.forest.rpc.model;

import org.json.alipay.JSONArray;
import org.json.alipay.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EnergyRainDifficultyInfoDTO implements Serializable {
    private static final long serialVersionUID = 713258633388493429L;

    public List<Integer> bubbleEnergyList;

    /**
     * A null object gives null. When the array read for bubbleEnergyList is null, the instance is
     * still returned but its list stays null rather than empty; an array [5, 10] gives a
     * two-element list in the same order.
     */
    public static EnergyRainDifficultyInfoDTO parse(JSONObject object) {
        if (object != null) {
            EnergyRainDifficultyInfoDTO energyRainDifficultyInfoDTO = new EnergyRainDifficultyInfoDTO();
            JSONArray bubbleEnergyList = object.l("bubbleEnergyList");
            if (bubbleEnergyList != null) {
                energyRainDifficultyInfoDTO.bubbleEnergyList = new ArrayList<>();
                for (int i = 0; i < bubbleEnergyList.a(); i++) {
                    energyRainDifficultyInfoDTO.bubbleEnergyList.add(bubbleEnergyList.f(i));
                }
            }
            return energyRainDifficultyInfoDTO;
        }
        return null;
    }

}
