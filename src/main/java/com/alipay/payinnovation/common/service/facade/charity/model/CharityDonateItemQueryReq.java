/*
 * Request naming one charity item by its id, on top of the caller fields inherited from
 * BaseOtpReq.
 */
package com.alipay.payinnovation.common.service.facade.charity.model;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

public class CharityDonateItemQueryReq extends BaseOtpReq implements Serializable {
    /**
     * 捐赠项目ID
     */
    public String charityItemId;
}
