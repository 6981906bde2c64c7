/*
 * Record row used at position 0 of the donation list. Besides the record fields bound by
 * RecordViewHolder, it shows a page title, hidden when empty, and a page logo. Both are set once
 * at creation from the values the adapter was built with.
 */
package com.alipay.watch.pubwelfare.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.watch.greenaction.res.LayoutIds;
import com.alipay.watch.greenaction.res.ViewIds;

public class FirstRecordViewHolder extends RecordViewHolder {

    public FirstRecordViewHolder(ViewGroup parent, String donateTitle, int donateLogoRid) {
        super(LayoutInflater.from(parent.getContext())
            .inflate(LayoutIds.item_donate_record_first, parent, false));
        TextView pageTitle = (TextView) itemView.findViewById(ViewIds.tv_page_title);
        ImageView pageLogo = (ImageView) itemView.findViewById(ViewIds.iv_page_logo);
        // A null or empty title collapses the title view with GONE so it takes no space.
        if (!TextUtils.isEmpty(donateTitle)) {
            pageTitle.setText(donateTitle);
            pageTitle.setVisibility(View.VISIBLE);
        } else {
            pageTitle.setVisibility(View.GONE);
        }
        // The logo is always set from the resource id given, with no check that it is valid.
        pageLogo.setImageResource(donateLogoRid);
    }
}
