package com.alipay.payinnovation.biz.rpc.mobilegw.watch;

import b.a.f.b.a.a.b_2;
import b.a.f.b.a.a.c_2;

import com.alipay.payinnovation.core.model.pocketmoney.SwitchQueryReq;
import com.alipay.payinnovation.core.model.pocketmoney.SwitchQueryRes;
import com.alipay.payinnovation.core.model.pocketmoney.SwitchUpdateReq;
import com.alipay.payinnovation.core.model.pocketmoney.SwitchUpdateRes;

/**
 * Each method is bound to a gateway operation type by the string in its b_2 annotation; renaming a
 * Java method leaves the call unchanged, while editing the string changes the endpoint.
 */
public interface CommonSwitchFacade {

    /**
     * Query and update share one switch namespace and differ only in the last segment.
     */
    @b_2("alipay.mobile.alideviceinfo.switch.query")
    @c_2
    SwitchQueryRes switchQuery(SwitchQueryReq req);

    @b_2("alipay.mobile.alideviceinfo.switch.update")
    @c_2
    SwitchUpdateRes switchUpdate(SwitchUpdateReq req);
}
