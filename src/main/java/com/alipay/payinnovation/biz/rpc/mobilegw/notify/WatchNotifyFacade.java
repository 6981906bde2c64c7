package com.alipay.payinnovation.biz.rpc.mobilegw.notify;

import b.a.f.b.a.a.b_2;
import b.a.f.b.a.a.c_2;

import com.alipay.payinnovation.core.model.notify.WatchNotifyListReq;
import com.alipay.payinnovation.core.model.notify.WatchNotifyListRes;
import com.alipay.payinnovation.core.model.watch.WatchNotifyCenterReq;
import com.alipay.payinnovation.core.model.watch.WatchNotifyResult;

/**
 * The list query uses notify model types while updateStatus uses watch model types.
 */
public interface WatchNotifyFacade {
    @b_2("alipay.mobile.payinnovation.watchnotify.list.query")
    @c_2
    WatchNotifyListRes queryWatchNotifyList(WatchNotifyListReq watchNotifyListReq);

    /**
     * This string has a different prefix from the list query above.
     */
    @b_2("com.alipay.payinnovation.watchnotifycenter.updateStatus")
    @c_2
    WatchNotifyResult updateStatus(WatchNotifyCenterReq request);
}
