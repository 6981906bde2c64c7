/*
 * Reports whether a new-friend energy award was given today and how much energy it carried.
 */
package com.alipay.watch.forest.rpc.model;

import org.json.alipay.JSONObject;

public class NewFriendAwardInfo {
    public boolean newFriendAwardToday;
    public int newFriendAwardEnergy;

    /**
     * Field names differ from the JSON keys: newFriendAwardToday reads awardNewFriendToday and
     * newFriendAwardEnergy reads awardNewFriendEnergy. A null object gives null.
     */
    public static NewFriendAwardInfo parse(JSONObject jsonObject) {
        if (jsonObject != null) {
            NewFriendAwardInfo info = new NewFriendAwardInfo();
            info.newFriendAwardToday = jsonObject.a("awardNewFriendToday", false);
            info.newFriendAwardEnergy = jsonObject.a("awardNewFriendEnergy", 0);
            return info;
        }
        return null;
    }
}
