/*
 * Response to the card data query, holding the CardRenderVO with the code to render and an
 * ErrorIndicator with action and message fields.
 */
package com.alipay.payinnovation.core.model.transport.response;

import com.alipay.payinnovation.core.model.transport.vo.CardRenderVO;
import com.alipay.payinnovation.core.model.transport.vo.ErrorIndicator;

import java.io.Serializable;

public class TransportCardDataQueryResponse extends TransportBaseResponse implements Serializable {
    /**
     * renderData
     */
    public CardRenderVO renderData;

    /**
     * errorIndicator
     */
    public ErrorIndicator errorIndicator;
}
