package com.alipay.payinnovation.biz.rpc.mobilegw.parentAppAuth;

import b.a.f.b.a.a.b_2;
import b.a.f.b.a.a.c_2;

import com.alipay.payinnovation.core.model.watch.WatchAppAuthReq;
import com.alipay.payinnovation.core.model.watch.WatchAppAuthRes;

/**
 * Both methods take WatchAppAuthReq and return WatchAppAuthRes.
 */
public interface MobilegwParentAppAuthService {

    @b_2("com.alipay.payinnovation.parentAppAuth.update")
    @c_2
    WatchAppAuthRes updateParentAppAuth(WatchAppAuthReq appAuthReq);


    /**
     * Shares its request type with the update call, so that type must carry the fields for both.
     */
    @b_2("com.alipay.payinnovation.parentAppAuth.switch")
    @c_2
    WatchAppAuthRes parentAppAuthSwitch(WatchAppAuthReq appAuthReq);

}
