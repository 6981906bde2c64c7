/*
 * Shows the bill list with paging. initView builds the RPC facade and the adapter over the bills
 * list, starts the first page load and attaches a scroll listener. loadNextPage is the entry point
 * for loads: it returns early while loading is set, otherwise sets footer state 1 and queues a
 * BillListLoadTask working on this activity's fields.
 */
package com.alipay.watch.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.facade.pocketmoney.PocketMoneyQueryFacade;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.pocketmoney.model.PocketMoneyWatchBillVo;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.rpc.RpcServiceFactory;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.ui.adapter.BillListAdapter;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.eg.android.AlipayGphone.x.R;

import java.util.ArrayList;
import java.util.List;

public class BillListActivity extends BindingBaseActivity {

    private RecyclerView billList;

    PocketMoneyQueryFacade queryFacade;

    /**
     * The same list instance is handed to BillListAdapter in initView.
     */
    List<PocketMoneyWatchBillVo> bills = new ArrayList<PocketMoneyWatchBillVo>();

    BillListAdapter billAdapter;

    /**
     * Page number for the next request; initView starts it at 1.
     */
    int pageNum;

    /**
     * Volatile so that a write from any thread is visible to the unlocked check in loadNextPage.
     */
    volatile boolean loading = false;

    private void initView() {
        pageNum = 1;
        billList = (RecyclerView) findViewById(R.id.bill_list);

        RpcServiceFactory rpcServiceFactory = new RpcServiceFactory();
        this.queryFacade = rpcServiceFactory.createService(PocketMoneyQueryFacade.class);
        this.billAdapter = new BillListAdapter(this.bills, this);
        // The loading dialog is shown before the first page load is queued.
        LoadingDialogUtils.showProgressWithoutMessage(this);
        // billAdapter must already exist at this point, because loadNextPage calls setFooterState
        // on it. Attaching it to the RecyclerView can follow.
        loadNextPage();
        billList.setLayoutManager(new LinearLayoutManager(this));
        billList.setAdapter(billAdapter);

        billList.addOnScrollListener(new BillListRetryCallback(this));
    }

    final void loadNextPage() {
        if (loading) {
            return;
        }
        billAdapter.setFooterState(1);
        TaskExecutor.execute(new BillListLoadTask(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logExp(LogConfigProvider.joinKey("BillList", "Main"));
        setContentView(R.layout.activity_bill_list);
        initView();
    }
}
