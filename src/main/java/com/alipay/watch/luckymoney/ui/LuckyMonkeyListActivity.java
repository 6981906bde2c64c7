/*
 * Lists RedPacketBean entries in a RecyclerView backed by GiftListAdapter, with an empty-state
 * scroll view that holds a QR code for startAppUrl. RedPacketListPresenter drives the screen
 * through the RedPacketListView callbacks. showRedPackets replaces the list and marks it ended,
 * appendRedPackets adds a page, showEmpty switches to the empty view, and showError passes a
 * message to newIntent. Paging is triggered by ListScrollListener, which reads listView on each
 * scroll and calls the presenter.
 */
package com.alipay.watch.luckymoney.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.auto.AutoPxItemDecoration;
import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.common.utils.BarcodeBitmapUtils;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.luckymoney.rpc.RedPacketBean;
import com.alipay.watch.resources.IdResources;
import com.alipay.watch.resources.LayoutResources;
import com.alipay.watch.luckymoney.LuckyMoneyConstants;
import com.alipay.watch.luckymoney.presenter.RedPacketListPresenter;
import com.alipay.watch.luckymoney.presenter.RedPacketListView;

import java.util.List;

import org.json.alipay.JSONObject;

public class LuckyMonkeyListActivity extends DialogMicroActivity<RedPacketListPresenter> implements RedPacketListView {
    /**
     * Package-private because ListScrollListener reads it to check whether the list can scroll
     * further.
     */
    RecyclerView listView;
    private ScrollView emptyView;
    private GiftListAdapter adapter;

    @Override
    protected RedPacketListPresenter initPresenter() {
        return new RedPacketListPresenter(this);
    }

    @Override
    protected void createView() {
        setContentView(LayoutResources.activity_list_lucky_money);
        AutoPxView autoPxView = findViewById(IdResources.lm_no_list);
        autoPxView.applyTopPadding();
        autoPxView.applyCirclePadding();
        emptyView = findViewById(IdResources.no_data_sv);
        ImageView qr = (ImageView) findViewById(IdResources.iv_share_no_list_qr);
        qr.setImageBitmap(BarcodeBitmapUtils.createHighQrBitmap(LuckyMoneyConstants.startAppUrl));
        listView = findViewById(IdResources.lm_list_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(layoutManager);
        // The intent's authorityKey extra becomes the adapter's scene string, which is passed to
        // each bound GiftViewHolder.
        adapter = new GiftListAdapter(getIntent().getStringExtra(LuckyMoneyConstants.authorityKey));
        listView.setAdapter(adapter);
        listView.addItemDecoration(new AutoPxItemDecoration());
        listView.addOnScrollListener(new ListScrollListener(this));
    }

    @Override
    public void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg) {
        // msg is passed to the JSON object with the key_content_txt key. Any throwable there is
        // logged, and newIntent still receives the object.
        JSONObject result = new JSONObject();
        try {
            result.a("key_content_txt", (Object) msg);
        } catch (Throwable e) {
            WatchLogger.errorWithThrowable("LuckyMonkeyListActivity", e);
        }
        newIntent(result);
    }

    @Override
    public void showRedPackets(List<RedPacketBean> packets) {
        // The visibility switches back from the empty state, because showEmpty may have hidden the
        // list earlier.
        listView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        adapter.replacePackets(packets);
    }

    @Override
    public void appendRedPackets(List<RedPacketBean> newPackets, boolean reachedEnd) {
        adapter.addPackets(newPackets, reachedEnd);
    }
}
