/*
 * Health care request built on BaseOtpReq. It carries either a code or a confirmId, depending on
 * whether the call is the first one or a later one.
 */
package com.alipay.payinnovation.core.model.healthcare;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

public class HealthCareReq extends BaseOtpReq implements Serializable {

    public String code;//支付宝付款码
    public String confirmId;//首次请求code，后续请求confirmId

}
