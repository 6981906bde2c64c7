/*
 * Message row for view type 1001 that behaves like TemplateMessageHolder except that the icon is
 * always a bundled drawable rather than an image loaded from the message's iconUrl.
 */
package com.alipay.watch.msgcenter.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alipay.payinnovation.core.model.notify.WatchNotifyCharityInfo;
import com.alipay.watch.msgcenter.presenter.MsgListPresenter;
import com.alipay.watch.msgcenter.resource.MsgCenterDrawableIds;

class WelfareHolder extends TemplateMessageHolder {
    public WelfareHolder(@NonNull ViewGroup parent) {
        super(parent);
    }

    @Override
    protected void bindIcon(MsgListPresenter presenter, WatchNotifyCharityInfo info) {
        iconView.setImageResource(MsgCenterDrawableIds.ic_msg_pub_welfare);
    }
}
