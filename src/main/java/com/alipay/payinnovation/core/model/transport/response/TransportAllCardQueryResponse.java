/*
 * Response listing transport cards as CardBaseVO entries, on top of TransportBaseResponse.
 */
package com.alipay.payinnovation.core.model.transport.response;

import com.alipay.payinnovation.core.model.transport.vo.CardBaseVO;

import java.io.Serializable;
import java.util.List;

public class TransportAllCardQueryResponse extends TransportBaseResponse implements Serializable {
    /**
     * 卡列表
     */
    public List<CardBaseVO> cardList;
}
