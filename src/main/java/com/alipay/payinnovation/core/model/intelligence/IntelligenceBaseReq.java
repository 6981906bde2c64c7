package com.alipay.payinnovation.core.model.intelligence;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

/**
 * intelligence request
 *
 */
public class IntelligenceBaseReq extends BaseOtpReq implements Serializable {
}
