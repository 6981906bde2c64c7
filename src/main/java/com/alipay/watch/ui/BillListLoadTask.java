/*
 * Loads one page of bills for BillListActivity and applies it to the activity's shared paging
 * state: pageNum picks the page, bills collects rows, billAdapter shows the footer, and loading
 * gates new loads. doBackground runs the query with the device tid. onSuccess and onError then
 * choose between an empty or error layout for the first page and footer updates for later pages.
 */
package com.alipay.watch.ui;

import android.content.Intent;

import app.wallet.OtpManager;

import com.alipay.android.phone.mrpc.core.RpcException;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.pocketmoney.model.PocketMoneyWatchBillListReq;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.pocketmoney.model.PocketMoneyWatchBillRes;
import com.alipay.watch.common.ui.NetErrorTipsActivity;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.sdk.task.AbsTask;
import com.eg.android.AlipayGphone.x.R;

class BillListLoadTask extends AbsTask<PocketMoneyWatchBillRes> {
    final BillListActivity activity;

    BillListLoadTask(BillListActivity billListActivity) {
        this.activity = billListActivity;
        // Set on the creating thread, before the task runs. A non-empty successful page or a
        // failed later page clears it, so an empty page keeps further loads blocked.
        this.activity.loading = true;
    }

    @Override
    protected PocketMoneyWatchBillRes doBackground() throws Throwable {
        PocketMoneyWatchBillListReq pocketMoneyWatchBillListReq = new PocketMoneyWatchBillListReq();
        pocketMoneyWatchBillListReq.tid = OtpManager.getInstance().getTid();
        pocketMoneyWatchBillListReq.pageNum = this.activity.pageNum;
        // pageNum is read when the task runs, and only onSuccess advances it.
        return this.activity.queryFacade.watchBillList(pocketMoneyWatchBillListReq);
    }

    @Override
    protected void onSuccess(PocketMoneyWatchBillRes pocketMoneyWatchBillRes) {
        if (pocketMoneyWatchBillRes != null && pocketMoneyWatchBillRes.success) {
            // An empty first page switches the whole screen to the empty layout. An empty later
            // page only sets footer state 3, so page 4 returning no rows leaves pageNum at 4.
            if (this.activity.pageNum == 1 && pocketMoneyWatchBillRes.billList.size() == 0) {
                this.activity.setContentView(R.layout.bill_list_empty);
            } else if (pocketMoneyWatchBillRes.billList.size() == 0) {
                this.activity.billAdapter.setFooterState(3);
            } else {
                this.activity.loading = false;
                this.activity.bills.addAll(pocketMoneyWatchBillRes.billList);
                this.activity.billAdapter.setFooterState(2);
                // pageNum advances only after a non-empty page, so a failed page is asked for
                // again. After page 2 loads, the next task requests page 3.
                this.activity.pageNum++;
            }
        } else if (this.activity.pageNum == 1) {
            this.activity.setContentView(R.layout.bill_list_error);
        } else {
            this.activity.loading = false;
            this.activity.billAdapter.setFooterState(2);
        }
    }

    @Override
    protected void onError(Throwable e, boolean isCallbackError) {
        // Only RpcException is handled; any other throwable leaves the screen and the footer
        // untouched.
        if (e instanceof RpcException) {
            if (this.activity.pageNum == 1) {
                this.activity.startActivity(new Intent(this.activity, NetErrorTipsActivity.class));
                this.activity.finish();
                return;
            }
            this.activity.loading = false;
            this.activity.billAdapter.setFooterState(2);
        }
    }

    @Override
    protected void onFinished() {
        // Dismisses every dialog tracked by LoadingDialogUtils, not only one opened for this task.
        LoadingDialogUtils.dismissAll();
    }
}
