/*
 * Binds the phone number on a background task, using three gateway calls on one order.
 * initMobileOrder opens the order. The carrier-check step returns contextData holding the access
 * code, and the fetch-and-bind step sends that code with the same order number. Any null or
 * unsuccessful response ends the chain with false.
 */
package com.alipay.watch.personalcenter.presenter;

import com.alipay.membercenter.biz.service.mobilegw.order.resp.ModifyMobileOrderInitGwResponse;
import com.alipay.membercenter.biz.service.mobilegw.order.resp.ModifyMobileProcessOrderGwResponse;
import com.alipay.watch.account.remote.AccountRemoteManager;
import com.alipay.watch.account.view.AccountStateView;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.sdk.task.AbsTask;
import com.alipay.watch.sdk.task.TaskExecutor;

/**
 * Binds the SIM's phone number through a mobile order: open it, check the carrier (which gives the
 * access code), then fetch and bind. The view's showLoading reports success, hideLoading failure.
 */
public class BindPhonePresenter extends MicroPresenter<AccountStateView> {
    public BindPhonePresenter(AccountStateView view) {
        super(view);
    }

    public void bindPhone(final String phone) {
        TaskExecutor.execute(new AbsTask<Boolean>() {
            @Override
            protected Boolean doBackground() throws Throwable {
                AccountRemoteManager remote = AccountRemoteManager.getInstance();
                ModifyMobileOrderInitGwResponse init = remote.initMobileOrder();
                if (init == null || !init.success) {
                    return false;
                }
                // Later steps reuse init.orderNo; the step name selects which stage the gateway
                // runs.
                ModifyMobileProcessOrderGwResponse check = remote.processMobileOrder(init.orderNo, "WATCH_CHECK_MOBILE_CARRIER", phone, null);
                if (check == null || !check.success || check.contextData == null || check.contextData.data == null) {
                    return false;
                }
                Object accessCode = check.contextData.data.get("accessCode");
                // A missing accessCode is passed as null rather than failing the chain; any other
                // value is sent as its toString.
                ModifyMobileProcessOrderGwResponse bind = remote.processMobileOrder(init.orderNo, "WATCH_FETCH_MOBILE_AND_BIND", phone, accessCode == null ? null : accessCode.toString());
                return bind != null && bind.success;
            }

            @Override
            protected void onSuccess(Boolean bound) {
                if (bound) {
                    view.showLoading();
                } else {
                    view.hideLoading();
                }
            }

            @Override
            protected void onError(Throwable ex, boolean isCallbackError) {
                // Covers exceptions from any of the three calls, and from onSuccess itself.
                view.hideLoading();
            }
        });
    }
}
