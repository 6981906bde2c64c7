/*
 * Row strip for pop-up messages, built from the shared MsgPopQueue singleton. setListener binds
 * this view to the queue and stores the context used when a row is tapped. refresh queries the
 * server on a background task. Back on the UI thread, it reports the unread count and queues the
 * server's pop-up. reloadViews rebuilds all rows from the queue's three lists, and removeItem
 * drops one row by message id. Both rebuild paths hide the view when it is empty and notify the
 * listener.
 */
package com.alipay.watch.msgcenter.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.payinnovation.core.model.notify.WatchNotifyCharityInfo;
import com.alipay.payinnovation.core.model.notify.WatchNotifyListRes;
import com.alipay.watch.event.MicroContext;
import com.alipay.watch.msgcenter.click.MsgClickUtils;
import com.alipay.watch.msgcenter.popup.MsgPopItem;
import com.alipay.watch.msgcenter.popup.MsgPopQueue;
import com.alipay.watch.msgcenter.rpc.WatchNotifyService;
import com.alipay.watch.sdk.task.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * Home pop-up strip: one row per item of MsgPopQueue (normal, side, float); the unread count and the
 * server's pop-up message come from the unread message query.
 */
public class MsgPopView extends LinearLayout {
    public interface PopViewListener {
        void onRefreshed();

        void onUnreadChanged(int count);
    }

    private MicroContext microContext;
    private PopViewListener listener;

    public MsgPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Stays hidden until reloadViews finds at least one item.
        setVisibility(GONE);
    }

    public void setListener(MicroContext microContext, PopViewListener listener) {
        this.microContext = microContext;
        this.listener = listener;
        MsgPopQueue.getInstance().bindPopView(this);
    }

    /** Asks for the unread messages; the count goes to the listener, the pop-up message into the queue. */
    public void refresh() {
        TaskExecutor.executeInBackground(() -> {
            WatchNotifyListRes res;
            try {
                // On any thrown error the task just returns, leaving the listener and queue
                // untouched.
                res = WatchNotifyService.getInstance().queryUnreadList("", 1, 1);
            } catch (Throwable e) {
                return;
            }
            // post moves the result to the UI thread, where the listener and queue are used.
            post(() -> showUnread(res));
        });
    }

    private void showUnread(WatchNotifyListRes res) {
        if (res == null || !res.success) {
            return;
        }
        if (listener != null) {
            // A missing count is reported as 0.
            listener.onUnreadChanged(res.unreadAmount == null ? 0 : res.unreadAmount);
        }
        WatchNotifyCharityInfo info = res.popupWatchNotifyInfo;
        if (info != null && info.msgId != null) {
            MsgPopItem item = new MsgPopItem();
            item.msgId = info.msgId;
            // Falls back to mainTitle when title is null.
            item.text = info.title != null ? info.title : info.mainTitle;
            item.itemType = 0;
            // A tap removes the item from the queue with type 0, as set above, then opens the
            // detail page tagged homePopup.
            item.clickListener = v -> {
                MsgPopQueue.getInstance().removeItem(0, info.msgId);
                MsgClickUtils.openMsgDetail(microContext, info, "homePopup");
            };
            MsgPopQueue.getInstance().addItem(item);
        }
    }

    public void reloadViews() {
        removeAllViews();
        // Order is normal, then side, then float items, collected into a new list.
        List<MsgPopItem> items = new ArrayList<>(MsgPopQueue.getInstance().getNormalItems());
        items.addAll(MsgPopQueue.getInstance().getSideItems());
        items.addAll(MsgPopQueue.getInstance().getFloatItems());
        for (MsgPopItem item : items) {
            TextView row = new TextView(getContext());
            // removeItem looks the row up by this tag; with duplicate ids, only the first match is
            // removed.
            row.setTag(item.msgId);
            row.setText(item.text);
            // -1 means no drawable; iconResId takes precedence over badgeResId.
            int icon = item.iconResId != -1 ? item.iconResId : item.badgeResId;
            if (icon != -1) {
                row.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            }
            row.setOnClickListener(item.clickListener);
            addView(row);
        }
        setVisibility(items.isEmpty() ? GONE : VISIBLE);
        if (listener != null) {
            listener.onRefreshed();
        }
    }

    public void removeItem(int type, String msgId) {
        View row = findViewWithTag(msgId);
        if (row != null) {
            removeView(row);
        }
        // type is not used here.
        setVisibility(getChildCount() == 0 ? GONE : VISIBLE);
        if (listener != null) {
            listener.onRefreshed();
        }
    }
}
