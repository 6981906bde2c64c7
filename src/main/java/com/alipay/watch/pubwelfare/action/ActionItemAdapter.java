/*
 * Feeds a list of GreenActionItemInfo entries to a list view, each row built by
 * PubWelfareActionItemActivity.createItemView.
 */
package com.alipay.watch.pubwelfare.action;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.watchsdk.rpc.alideviceinfo.core.model.greenaction.dto.GreenActionItemInfo;

import java.util.List;

class ActionItemAdapter extends BaseAdapter {
    final PubWelfareActionItemActivity activity;
    final List items;

    ActionItemAdapter(PubWelfareActionItemActivity activity, List items) {
        super();
        this.activity = activity;
        this.items = items;
    }

    public int getCount() {
        return this.items.size();
    }

    /**
     * getItem and getItemId carry no data (null and 0), so callers must index the items list
     * themselves.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0L;
    }

    /**
     * convertView is not reused, so every call builds a fresh view; an entry that is not a
     * GreenActionItemInfo throws ClassCastException.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        return this.activity.createItemView((GreenActionItemInfo) this.items.get(position));
    }
}
