package com.alipay.payinnovation.biz.rpc.mobilegw.pocektmoney;

import b.a.f.b.a.a.b_2;
import b.a.f.b.a.a.c_2;

import com.alipay.payinnovation.core.model.pocketmoney.PocketMoneyDeviceListReq;
import com.alipay.payinnovation.core.model.pocketmoney.PocketMoneyDeviceListRes;
import com.alipay.payinnovation.core.model.pocketmoney.PocketMoneyParentConfigReq;
import com.alipay.payinnovation.core.model.pocketmoney.PocketMoneyParentConfigRes;

/**
 * The two methods use different string prefixes, alipay.mobile.alideviceinfo and
 * com.alipay.payinnovation.
 */
public interface PocketMoneyQueryFacade {

    /**
     * This is the only string here with the alideviceinfo segment; it does not use the
     * payinnovation prefix.
     */
    @b_2("alipay.mobile.alideviceinfo.pocketmoney.deviceList")
    @c_2
    PocketMoneyDeviceListRes deviceList(PocketMoneyDeviceListReq request);

    @b_2("com.alipay.payinnovation.pocketmoney.parentConfig")
    @c_2
    PocketMoneyParentConfigRes appParentConfig(PocketMoneyParentConfigReq request);

}
