/*
 * Describes a user who may be granted an energy-rain chance: the user id, whether granting is
 * allowed, and an energy total. parse reads one JSON object and parseArray reads each element of
 * an array with the same three keys, so a key change must be made in both.
 */
package com.alipay.watch.forest.rpc.model;

import org.json.alipay.JSONArray;
import org.json.alipay.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EnergyRainGrantInfoDTO implements Serializable {
    private static final long serialVersionUID = 4244293738097951703L;

    public String userId;
    public boolean canGrantedStatus;
    public long energySummation;

    /**
     * Returns null for a null object rather than an empty instance.
     */
    public static EnergyRainGrantInfoDTO parse(JSONObject object) {
        if (object != null) {
            EnergyRainGrantInfoDTO energyRainGrantInfoDTO = new EnergyRainGrantInfoDTO();
            energyRainGrantInfoDTO.userId = object.o("userId");
            energyRainGrantInfoDTO.canGrantedStatus = object.j("canGrantedStatus");
            energyRainGrantInfoDTO.energySummation = object.n("energySummation");
            return energyRainGrantInfoDTO;
        }
        return null;
    }

    /**
     * Never returns null: a null array gives an empty list and null elements are skipped, so [a,
     * null, b] gives two entries in order.
     */
    public static List<EnergyRainGrantInfoDTO> parseArray(JSONArray jsonArray) {
        List<EnergyRainGrantInfoDTO> energyRainGrantInfoList = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.a(); i++) {
                JSONObject object = jsonArray.g(i);
                if (object == null) {
                    continue;
                }
                EnergyRainGrantInfoDTO energyRainGrantInfoDTO = new EnergyRainGrantInfoDTO();
                energyRainGrantInfoDTO.userId = object.o("userId");
                energyRainGrantInfoDTO.canGrantedStatus = object.j("canGrantedStatus");
                energyRainGrantInfoDTO.energySummation = object.n("energySummation");
                energyRainGrantInfoList.add(energyRainGrantInfoDTO);
            }
        }
        return energyRainGrantInfoList;
    }
}
