package com.alipay.watch.forest.rpc;

import com.alipay.watch.forest.rpc.model.SportsUserTagDTO;

import org.json.alipay.c_2;

public class ForestSportsTagResponse extends BaseModel {
    /**
     * Final and set once, from the "userTagDTO" key.
     */
    public final SportsUserTagDTO userTag;
    public ForestSportsTagResponse(c_2 payload) {
        super(payload);
        // Any null handling for a missing "userTagDTO" object rests with SportsUserTagDTO.parse.
        this.userTag = SportsUserTagDTO.parse(payload.m("userTagDTO"));
    }
}
