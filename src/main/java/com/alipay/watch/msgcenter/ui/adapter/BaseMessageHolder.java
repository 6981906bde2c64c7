/*
 * Common holder type that MessageListAdapter binds; its bind does nothing, so when used directly,
 * as for view type 1003 with an empty View, the row stays blank.
 */
package com.alipay.watch.msgcenter.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.core.model.notify.WatchNotifyCharityInfo;
import com.alipay.watch.msgcenter.presenter.MsgListPresenter;

public class BaseMessageHolder extends RecyclerView.ViewHolder {
    public BaseMessageHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(MessageListAdapter adapter, MsgListPresenter presenter, WatchNotifyCharityInfo info, int position) {};
}
