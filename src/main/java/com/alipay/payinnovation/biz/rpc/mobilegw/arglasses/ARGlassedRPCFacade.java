package com.alipay.payinnovation.biz.rpc.mobilegw.arglasses;

import b.a.f.b.a.a.b_2;
import b.a.f.b.a.a.c_2;

import com.alipay.payinnovation.core.model.arglasses.ARGlassedPaymentCommonReq;
import com.alipay.payinnovation.core.model.arglasses.ARGlassedPaymentCommonRes;

/**
 * Every method here takes the same ARGlassedPaymentCommonReq and returns the same
 * ARGlassedPaymentCommonRes, so a field added for one call is visible to all three.
 */
public interface ARGlassedRPCFacade {

    /**
     * Each string is distinct within the interface; reusing one for another method would make two
     * methods share a name.
     */
    @b_2("com.alipay.payinnovation.npay.arglass.getNToken")
    @c_2
    ARGlassedPaymentCommonRes getNToken(ARGlassedPaymentCommonReq request);

    @b_2("com.alipay.payinnovation.npay.arglass.createNPay")
    @c_2
    ARGlassedPaymentCommonRes createNPay(ARGlassedPaymentCommonReq request);

    @b_2("com.alipay.payinnovation.npay.arglass.queryStatus")
    @c_2
    ARGlassedPaymentCommonRes queryStatus(ARGlassedPaymentCommonReq request);
}
