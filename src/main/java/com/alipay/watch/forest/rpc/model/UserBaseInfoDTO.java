/*
 * Holds a user's basic forest figures, current and total energy and the tree, reserve and activity
 * counts, parsed from one JSON object.
 */
package com.alipay.watch.forest.rpc.model;

import org.json.alipay.JSONObject;

import java.io.Serializable;

public class UserBaseInfoDTO implements Serializable {
    private static final long serialVersionUID = -4083591291877467737L;

    public String userId;
    public int currentEnergy;
    public int totalEnergy;
    public int treeCount;
    public int reserveCount;
    public int activityCount;

    /**
     * Returns null for a null object rather than a zero-filled instance, so callers must check
     * before reading the counts.
     */
    public static UserBaseInfoDTO parse(JSONObject jsonObject) {
        if (jsonObject != null) {
            UserBaseInfoDTO userBaseInfo = new UserBaseInfoDTO();
            userBaseInfo.userId = jsonObject.o("userId");
            userBaseInfo.currentEnergy = jsonObject.k("currentEnergy");
            userBaseInfo.totalEnergy = jsonObject.k("totalEnergy");
            userBaseInfo.treeCount = jsonObject.k("treeCount");
            userBaseInfo.reserveCount = jsonObject.k("reserveCount");
            userBaseInfo.activityCount = jsonObject.k("activityCount");
            return userBaseInfo;
        }
        return null;
    }

}
