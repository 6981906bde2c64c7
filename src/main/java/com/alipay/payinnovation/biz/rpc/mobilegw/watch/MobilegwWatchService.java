/*
 * Declares six mobile gateway RPC operations. Each pairs its own request and response types and is
 * marked @RpcCall under the action string in its @RpcAction annotation. Two actions use the watch
 * prefix and four use the watchAppCenter prefix.
 */
package com.alipay.payinnovation.biz.rpc.mobilegw.watch;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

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

public interface MobilegwWatchService {

    /**
     * The query and the update both take WatchAppAuthReq and return WatchAppAuthRes, so a field
     * added to either type reaches both actions.
     */
    @RpcAction("com.alipay.payinnovation.watch.queryUserAppOpenState")
    @RpcCall
    WatchAppAuthRes queryUserAppOpenState(WatchAppAuthReq req);

    @RpcAction("com.alipay.payinnovation.watch.updateUserAppOpenState")
    @RpcCall
    WatchAppAuthRes updateUserAppOpenState(WatchAppAuthReq req);

    /**
     * From here on the actions sit under the watchAppCenter prefix; callers use the action string,
     * so renaming a method leaves its action unchanged.
     */
    @RpcAction("com.alipay.payinnovation.watchAppCenter.appPreCheck")
    @RpcCall
    AppPreCheckRes appPreCheck(AppPreCheckReq req);

    @RpcAction("com.alipay.payinnovation.watchAppCenter.queryAppConfigs")
    @RpcCall
    WatchAppCenterRes queryAppConfigs(WatchAppCenterReq req);

    @RpcAction("com.alipay.payinnovation.watchAppCenter.queryFundOpModule")
    @RpcCall
    FundOpModuleRes queryFundOpModule(FundOpModulesReq req);

    @RpcAction("com.alipay.payinnovation.watchAppCenter.sendParentRemindMsg")
    @RpcCall
    ParentRemindMsgRes sendParentRemindMsg(ParentRemindMsgReq req);
}
