/*
 * Static footer row closing the parent-setting list. It only inflates its layout, and bind accepts
 * the context but changes nothing, so the adapter can bind it like the other rows.
 */
package com.alipay.watch.parentsetting.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.event.MicroContext;
import com.eg.android.AlipayGphone.x.R;

public class FooterViewHolder extends RecyclerView.ViewHolder {

    public FooterViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parent_setting_footer, parent, false));
    }

    public void bind(MicroContext context) {
    }
}
