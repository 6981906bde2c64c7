/*
 * Order lookup response pairing a status string with the order's certificate, which stays null
 * unless the sender fills it.
 */
package com.alipay.payinnovation.common.service.facade.charity.model;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;

public class CharityDonateOrderQueryRes extends BaseRpcResponse implements Serializable {
    /**
     * 捐赠凭证
     */
    public CharityCertificateInfo charityCertificateInfo;

    /**
     * 捐赠状态
     */
    public String charityOrderStatus;
}
