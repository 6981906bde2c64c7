/*
 * Derives one flag, openStatus, from a user's tag map: it is true when the STEP_AUTH tag equals
 * ENABLE.
 */
package com.alipay.watch.forest.rpc.model;

import util.text.StringUtils;
import org.json.alipay.JSONObject;

import java.io.Serializable;

public class SportsUserTagDTO implements Serializable {

    public boolean openStatus;

    /**
     * Null input gives null. When tagMap is null, openStatus keeps its default of false.
     */
    public static SportsUserTagDTO parse(JSONObject jsonObject) {
        if (jsonObject != null) {
            SportsUserTagDTO sportsUserTagDTO = new SportsUserTagDTO();
            JSONObject tagMap = jsonObject.m("tagMap");
            if (tagMap != null) {
                sportsUserTagDTO.openStatus = StringUtils.equals(tagMap.o("STEP_AUTH"), "ENABLE");
            }
            return sportsUserTagDTO;
        }
        return null;
    }

}
