/*
 * RecyclerView holder for a list footer row inflated from common_item_no_more, whose root
 * background color callers can change.
 */
package com.alipay.watch.common.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.resource.IdRes;
import com.alipay.watch.resource.LayoutRes;

public class NoMoreViewHolder extends RecyclerView.ViewHolder {
    private View itemRoot;

    public NoMoreViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself, and the parent is
        // passed only for layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(
                LayoutRes.common_item_no_more, parent, false));
        itemRoot = itemView.findViewById(IdRes.apv_root);
    }

    public void setItemBgColor(int bgColor) {
        itemRoot.setBackgroundColor(bgColor);
    }
}
