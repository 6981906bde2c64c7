/*
 * Message row used for view types the adapter doesn't recognize: it replaces the title and
 * description with fixed text asking the user to upgrade, while time, icon, read dimming and click
 * handling come from TemplateMessageHolder.
 */
package com.alipay.watch.msgcenter.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alipay.payinnovation.core.model.notify.WatchNotifyCharityInfo;
import com.alipay.watch.msgcenter.presenter.MsgListPresenter;

public class VersionTooLowHolder extends TemplateMessageHolder {
    public VersionTooLowHolder(@NonNull ViewGroup parent) {
        super(parent);
    }

    @Override
    protected void bindDescription(MsgListPresenter presenter, WatchNotifyCharityInfo info) {
        descView.setText("当前版本过低，无法查看消息，请升级后查看");
        descView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void bindTitle(MsgListPresenter presenter, WatchNotifyCharityInfo info) {
        titleView.setText("版本需要升级啦");
        titleView.setVisibility(View.VISIBLE);
    }
}
