/*
 * Forwards a row click to TemplateMessageHolder.onItemClick with the adapter, presenter, message
 * and adapter position captured when the row was bound.
 */
package com.alipay.watch.msgcenter.ui.adapter;

import android.view.View;

import com.alipay.payinnovation.core.model.notify.WatchNotifyCharityInfo;
import com.alipay.watch.msgcenter.presenter.MsgListPresenter;

class ItemClickListener implements View.OnClickListener {
    final TemplateMessageHolder holder;
    final MessageListAdapter adapter;
    final MsgListPresenter presenter;
    final WatchNotifyCharityInfo info;
    /**
     * Adapter position at bind time, including the title row's offset; onItemClick passes it to
     * markRead, which subtracts that offset.
     */
    final int position;

    ItemClickListener(TemplateMessageHolder holder, MessageListAdapter adapter, MsgListPresenter presenter, WatchNotifyCharityInfo info, int position) {
        this.holder = holder;
        this.adapter = adapter;
        this.presenter = presenter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.holder.onItemClick(v, this.adapter, this.presenter, this.info, this.position);
    }
}
