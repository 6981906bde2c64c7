/*
 * Response for a certificate lookup, wrapping one certificate object that stays null unless set.
 */
package com.alipay.payinnovation.common.service.facade.charity.model;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;

public class CharityCertificateInfoRes extends BaseRpcResponse implements Serializable {
    /**
     * 捐赠凭证详情
     */
    public CharityCertificateInfo charityCertificateInfo;
}
