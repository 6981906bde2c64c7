/*
 * Empty request base that adds no fields to BaseOtpReq. Each point request class here extends it.
 */
package com.alipay.payinnovation.core.model.alipaymember;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

public class PointBaseReq extends BaseOtpReq implements Serializable {
}
