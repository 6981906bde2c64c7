package com.alipay.watch.forest.rpc;

import org.json.alipay.c_2;

/**
 * Response wrapper with no fields beyond those that BaseModel reads from the payload.
 */
public class ForestDefaultResponse extends BaseModel {

    public ForestDefaultResponse(c_2 payload) {
        super(payload);
    }
}
