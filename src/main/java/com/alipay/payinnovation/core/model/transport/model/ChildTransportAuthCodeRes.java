/*
 * Response extending BaseRpcResponse with the token and QR code content for a ride code, both as
 * Strings.
 */
package com.alipay.payinnovation.core.model.transport.model;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;

public class ChildTransportAuthCodeRes extends BaseRpcResponse implements Serializable {

    /**
     * 搭乘乘车码token
     */
    public String token;

    /**
     * 搭乘乘车码二维码内容
     */
    public String qrcode;
}
