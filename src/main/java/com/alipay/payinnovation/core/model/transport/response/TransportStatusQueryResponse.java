/*
 * Response to a transport status query, telling whether the user has opened the service, with open
 * starting false, and which card to preview.
 */
package com.alipay.payinnovation.core.model.transport.response;

import java.io.Serializable;

public class TransportStatusQueryResponse extends TransportBaseResponse implements Serializable {
    /**
     * 用户是否开通
     */
    public boolean open = false;


    /**
     * 预览卡类型
     */
    public String preferCardType;

    /**
     * 预览卡Id
     */
    public String preferCardNo;

}
