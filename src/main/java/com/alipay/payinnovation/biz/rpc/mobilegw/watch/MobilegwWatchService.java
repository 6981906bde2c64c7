package com.alipay.payinnovation.biz.rpc.mobilegw.watch;

import b.a.f.b.a.a.b_2;
import b.a.f.b.a.a.c_2;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.FundOpModuleRes;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.FundOpModulesReq;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.ParentRemindMsgReq;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.ParentRemindMsgRes;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.WatchAppCenterReq;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.WatchAppCenterRes;
import com.alipay.payinnovation.core.model.watch.AppPreCheckReq;
import com.alipay.payinnovation.core.model.watch.AppPreCheckRes;
import com.alipay.payinnovation.core.model.watch.WatchAppAuthReq;
import com.alipay.payinnovation.core.model.watch.WatchAppAuthRes;

/**
 * Every method here maps to a gateway operation named in its b_2 annotation, so the string, not
 * the method name, is the wire contract.
 */
public interface MobilegwWatchService {

    /**
     * Query and update both use WatchAppAuthReq and WatchAppAuthRes, so a field added for one
     * travels with the other.
     */
    @b_2("com.alipay.payinnovation.watch.queryUserAppOpenState")
    @c_2
    WatchAppAuthRes queryUserAppOpenState(WatchAppAuthReq req);

    @b_2("com.alipay.payinnovation.watch.updateUserAppOpenState")
    @c_2
    WatchAppAuthRes updateUserAppOpenState(WatchAppAuthReq req);

    /**
     * This and the following operations sit under the watchAppCenter prefix, unlike the two
     * open-state calls above.
     */
    @b_2("com.alipay.payinnovation.watchAppCenter.appPreCheck")
    @c_2
    AppPreCheckRes appPreCheck(AppPreCheckReq req);

    @b_2("com.alipay.payinnovation.watchAppCenter.queryAppConfigs")
    @c_2
    WatchAppCenterRes queryAppConfigs(WatchAppCenterReq req);

    @b_2("com.alipay.payinnovation.watchAppCenter.queryFundOpModule")
    @c_2
    FundOpModuleRes queryFundOpModule(FundOpModulesReq req);

    @b_2("com.alipay.payinnovation.watchAppCenter.sendParentRemindMsg")
    @c_2
    ParentRemindMsgRes sendParentRemindMsg(ParentRemindMsgReq req);
}
