/*
 * Runs on a background thread from ChildBalancePresenter.onErrorAction. It sends a low-balance
 * parent reminder through MobilegwWatchService. Only if the send returns without throwing does it
 * record today as notified, so later warnings show the notified form. Failures are logged and
 * leave the flag unset.
 */
package com.alipay.watch.buscode.child;

import com.alipay.payinnovation.biz.rpc.mobilegw.watch.MobilegwWatchService;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.ParentRemindMsgReq;
import com.alipay.watch.common.rpc.RpcServiceFactory;
import com.alipay.watch.log.WatchLogger;

class ParentNotifyTask
    implements Runnable
{

    final ChildBalancePresenter presenter;

    ParentNotifyTask(ChildBalancePresenter childbalancepresenter)
    {
        super();
        presenter = childbalancepresenter;
    }

    @Override
    public void run()
    {
        try
        {
            MobilegwWatchService mobilegwwatchservice = (new RpcServiceFactory()).createService(MobilegwWatchService.class);
            ParentRemindMsgReq parentremindmsgreq = new ParentRemindMsgReq();
            parentremindmsgreq.appName = "\u516C\u4EA4\u5730\u94C1";
            parentremindmsgreq.parentRemindMsgType = "CHILD_TRANSPORT_BALANCE_NOT_ENOUGH";
            // The id joins the app id, the message type and the presenter's yyyyMMdd day, so
            // repeated reminders on one day share one id.
            parentremindmsgreq.thirdMsgId = (new StringBuilder()).append(presenter.currentAppOrTop()).append("CHILD_TRANSPORT_BALANCE_NOT_ENOUGH").append(presenter.getToday()).toString();
            mobilegwwatchservice.sendParentRemindMsg(parentremindmsgreq);
            presenter.markNotified("CHILD_TRANSPORT_BALANCE_NOT_ENOUGH");
            return;
        }
        catch (Throwable throwable)
        {
            WatchLogger.errorWithTagAndThrowable("BusCodeChildPresenter", "onErrorConfirmClick", throwable);
        }
    }
}
