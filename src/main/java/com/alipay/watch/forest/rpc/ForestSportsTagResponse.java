/*
 * Parses a payload's userTagDTO entry into a final field, set once in the constructor after
 * BaseModel takes the payload.
 */
package com.alipay.watch.forest.rpc;

import com.alipay.watch.forest.rpc.model.SportsUserTagDTO;

import org.json.alipay.JSONObject;

public class ForestSportsTagResponse extends BaseModel {
    public final SportsUserTagDTO userTag;
    public ForestSportsTagResponse(JSONObject payload) {
        super(payload);
        this.userTag = SportsUserTagDTO.parse(payload.m("userTagDTO"));
    }
}
