/*
 * Wraps an RPC payload, adding nothing beyond what BaseModel does with it.
 */
package com.alipay.watch.forest.rpc;

import org.json.alipay.JSONObject;

public class ForestDefaultResponse extends BaseModel {

    public ForestDefaultResponse(JSONObject payload) {
        super(payload);
    }
}
