/*
 * Dialog-style screen listing notification messages in a vertical RecyclerView driven by a
 * MsgListPresenter. createView wires the list with a MessageListAdapter, an item decoration and a
 * MessageScrollListener that reports to the presenter whether the list can still scroll down. The
 * presenter fills the list through showList for a fresh load and appendList for later pages, or
 * calls showError to open an error page.
 */
package com.alipay.watch.msgcenter.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.core.model.notify.WatchNotifyCharityInfo;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.auto.AutoPxItemDecoration;
import com.alipay.watch.msgcenter.click.ErrorPageJson;
import com.alipay.watch.msgcenter.presenter.MsgListPresenter;
import com.alipay.watch.msgcenter.presenter.MsgListView;
import com.alipay.watch.msgcenter.resource.MsgCenterLayoutIds;
import com.alipay.watch.msgcenter.resource.MsgCenterViewIds;
import com.alipay.watch.msgcenter.ui.adapter.MessageListAdapter;

import java.util.List;

public class MsgListActivity extends DialogMicroActivity<MsgListPresenter> implements MsgListView<MsgListPresenter> {

    protected RelativeLayout rootLayout;

    /**
     * Protected so MessageScrollListener in this package can query its scroll state.
     */
    protected RecyclerView messageList;

    protected MessageListAdapter adapter;

    @Override
    public void showList(List<WatchNotifyCharityInfo> list) {
        messageList.setVisibility(View.VISIBLE);
        // setItems also marks the list as the last page, so the trailing NoMoreHolder row stays
        // hidden until appendList passes isLastPage false.
        adapter.setItems(list);
    }

    @Override
    public void showError(String message) {
        newIntent(ErrorPageJson.buildErrorPageJson(message));
    }

    @Override
    protected void createView() {
        setContentView(MsgCenterLayoutIds.activity_msg_list);
        rootLayout = findViewById(MsgCenterViewIds.rl_root);
        messageList = findViewById(MsgCenterViewIds.rv_msg);

        messageList.setLayoutManager(new LinearLayoutManager(this));

        // set adapter
        adapter = new MessageListAdapter(getPresenter());
        messageList.setAdapter(adapter);

        // add item decoration
        messageList.addItemDecoration(new AutoPxItemDecoration());
        // add scroll listener
        messageList.addOnScrollListener(new MessageScrollListener(this));
    }

    @Override
    protected MsgListPresenter initPresenter() {
        return new MsgListPresenter<>(this);
    }

    @Override
    public void appendList(List<WatchNotifyCharityInfo> list, boolean isLastPage) {
        adapter.appendItems(list, isLastPage);
    }
}
