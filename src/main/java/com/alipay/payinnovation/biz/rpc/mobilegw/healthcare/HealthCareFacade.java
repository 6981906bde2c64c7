package com.alipay.payinnovation.biz.rpc.mobilegw.healthcare;

import b.a.f.b.a.a.b_2;
import b.a.f.b.a.a.c_2;

import com.alipay.payinnovation.core.model.healthcare.HealthCareReq;
import com.alipay.payinnovation.core.model.healthcare.HealthCareRes;

/**
 * Both methods share HealthCareReq and HealthCareRes, so request fields are common to both.
 */
public interface HealthCareFacade {

    @b_2("com.alipay.payinnovation.healthcare.getCardCode")
    @c_2
    HealthCareRes getCardCode(HealthCareReq request);

    @b_2("com.alipay.payinnovation.healthcare.queryCodeStatus")
    @c_2
    HealthCareRes queryCodeStatus(HealthCareReq request);
}
