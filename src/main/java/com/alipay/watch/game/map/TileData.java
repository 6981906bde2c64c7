/*
 * Holds one saved map tile, its offset in steps from the current step and its gadget id (negative
 * for none), and converts it to and from JSON.
 */
package com.alipay.watch.game.map;

import org.json.JSONException;
import org.json.JSONObject;

public class TileData {
    public TileData(int offset, int gadgetId) {
        this.offset = offset;
        this.gadgetId = gadgetId;
    }

    public static TileData fromJson(JSONObject object) {
        // optInt gives 0 for a missing key, so an entry without fields reads as offset 0 with
        // gadget 0.
        int offset = object.optInt("offset");
        int gadgetId = object.optInt("gadgetId");
        return new TileData(offset, gadgetId);
    }

    /**
     * Writes into the given object and returns it, letting commitMove update saved entries in
     * place.
     */
    public JSONObject fillJson(JSONObject object) {
        try {
            object.putOpt("offset", offset);
            object.putOpt("gadgetId", gadgetId);
        } catch (JSONException ignore) {
        }
        return object;
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        fillJson(object);
        return object;
    }

    public int offset;
    public int gadgetId;
}
