/*
 * Declares two gateway RPC operations for watch notifications: listing notifications and updating
 * a notification-center status. The two calls draw their request and response types from different
 * model packages, notify and watch.
 */
package com.alipay.payinnovation.biz.rpc.mobilegw.notify;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

import com.alipay.payinnovation.core.model.notify.WatchNotifyListReq;
import com.alipay.payinnovation.core.model.notify.WatchNotifyListRes;
import com.alipay.payinnovation.core.model.watch.WatchNotifyCenterReq;
import com.alipay.payinnovation.core.model.watch.WatchNotifyResult;

public interface WatchNotifyFacade {
    @RpcAction("alipay.mobile.payinnovation.watchnotify.list.query")
    @RpcCall
    WatchNotifyListRes queryWatchNotifyList(WatchNotifyListReq watchNotifyListReq);

    /**
     * This operation string uses a different prefix from the one on the list query above.
     */
    @RpcAction("com.alipay.payinnovation.watchnotifycenter.updateStatus")
    @RpcCall
    WatchNotifyResult updateStatus(WatchNotifyCenterReq request);
}
