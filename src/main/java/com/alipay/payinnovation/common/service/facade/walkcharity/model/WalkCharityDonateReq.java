/*
 * Donation request that adds one step count, defaulting to 0, to the fields inherited from
 * BaseOtpReq.
 */
package com.alipay.payinnovation.common.service.facade.walkcharity.model;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

public class WalkCharityDonateReq extends BaseOtpReq implements Serializable {
    public int walkSteps = 0;

}
