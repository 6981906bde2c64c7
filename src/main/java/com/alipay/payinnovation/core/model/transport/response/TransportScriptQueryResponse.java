/*
 * Response to the transport script query, holding a single scriptCode String.
 */
package com.alipay.payinnovation.core.model.transport.response;

import java.io.Serializable;

public class TransportScriptQueryResponse extends TransportBaseResponse implements Serializable {
    /**
     * ScriptCode
     */
    public String scriptCode;
}
