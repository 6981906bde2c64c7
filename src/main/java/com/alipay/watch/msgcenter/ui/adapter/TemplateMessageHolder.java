/*
 * Binds a generic message row: title, description, time, icon and a dimmed look for read messages,
 * then routes clicks back through ItemClickListener to onItemClick. Each field is filled by its
 * own protected bind step, so subclasses such as WelfareHolder and VersionTooLowHolder replace
 * single steps while keeping the rest. A click opens the message detail, logs the click event and
 * marks the row read in the adapter.
 */
package com.alipay.watch.msgcenter.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alipay.payinnovation.core.model.notify.WatchNotifyCharityInfo;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.msgcenter.click.MsgClickUtils;
import com.alipay.watch.msgcenter.presenter.MsgListPresenter;
import com.alipay.watch.msgcenter.resource.MsgCenterLayoutIds;
import com.alipay.watch.msgcenter.resource.MsgCenterViewIds;

/**
 * 通用消息模板
 */
public class TemplateMessageHolder extends BaseMessageHolder {

    protected final TextView titleView;
    protected final TextView descView;
    protected final TextView timeView;
    protected final ImageView iconView;

    public TemplateMessageHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(MsgCenterLayoutIds.item_msg_template_2, parent, false));
        this.titleView = itemView.findViewById(MsgCenterViewIds.tv_title);
        this.descView = itemView.findViewById(MsgCenterViewIds.tv_desc);
        this.timeView = itemView.findViewById(MsgCenterViewIds.tv_time);
        this.iconView = itemView.findViewById(MsgCenterViewIds.iv_logo);
    }

    @Override
    public void bind(MessageListAdapter adapter, MsgListPresenter presenter, WatchNotifyCharityInfo info, int pos) {
        // A null message leaves the views and click listener as they were.
        if (info == null) {
            return;
        }
        this.bindTitle(presenter, info);
        this.bindDescription(presenter, info);
        this.bindTime(presenter, info);
        this.bindIcon(presenter, info);
        this.bindAlpha(presenter, info);
        itemView.setOnClickListener(new ItemClickListener(this, adapter, presenter, info, pos));
    }

    protected void bindIcon(MsgListPresenter presenter, WatchNotifyCharityInfo info) {
        ImageLoader.loadImage(info.iconUrl, iconView);
    }

    protected void bindAlpha(MsgListPresenter presenter, WatchNotifyCharityInfo info) {
        // Only msgStatus equal to "read" dims the row to half opacity; any other value, including
        // null, shows it fully opaque.
        itemView.setAlpha(TextUtils.equals("read", info.msgStatus) ? 0.5F : 1F);
    }

    protected void bindTime(MsgListPresenter presenter, WatchNotifyCharityInfo info) {
        // Every branch sets visibility since holders are recycled; an empty or null time hides the
        // view with GONE, freeing its space.
        if (!TextUtils.isEmpty(info.gmtCreate)) {
            timeView.setText(info.gmtCreate);
            timeView.setVisibility(View.VISIBLE);
        } else {
            timeView.setVisibility(View.GONE);
        }
    }

    protected void bindTitle(MsgListPresenter presenter, WatchNotifyCharityInfo info) {
        // Prefers title, falls back to mainTitle, and hides the view when both are empty or null.
        if (!TextUtils.isEmpty(info.title)) {
            titleView.setText(info.title);
            titleView.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(info.mainTitle)) {
            titleView.setText(info.mainTitle);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    protected void onItemClick(View view, MessageListAdapter adapter, MsgListPresenter presenter, WatchNotifyCharityInfo info, int pos) {
        MsgClickUtils.openMsgDetail(presenter, info, "fromNotify");
        presenter.logEvent("MsgCenter_Home_Item_Clk",info.bizType,info.msgId,info.templateId,info.templateId);
        // pos is the adapter position, so markRead maps it to the data index and redraws the row
        // dimmed.
        adapter.markRead(pos);
    }

    protected void bindDescription(MsgListPresenter presenter, WatchNotifyCharityInfo info) {
        if (!TextUtils.isEmpty(info.description)) {
            descView.setText(info.description);
            descView.setVisibility(View.VISIBLE);
        } else {
            descView.setVisibility(View.GONE);
        }
    }
}
