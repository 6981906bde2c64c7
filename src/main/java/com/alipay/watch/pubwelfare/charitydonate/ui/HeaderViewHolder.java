/*
 * Top row of the charity home list. As a CharityItemViewHolder it shows the first item, and it
 * adds the total donated amount. It also wires the record icon to RecordClickListener, which opens
 * the donation record list.
 */
package com.alipay.watch.pubwelfare.charitydonate.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.watch.event.MicroContext;
import com.alipay.watch.greenaction.res.LayoutIds;
import com.alipay.watch.greenaction.res.ViewIds;

public class HeaderViewHolder extends CharityItemViewHolder {
    private TextView amountText;

    public HeaderViewHolder(ViewGroup parent, final MicroContext presenter) {
        super(LayoutInflater.from(parent.getContext()).inflate(
                LayoutIds.item_charity_donate_home_header, parent, false), presenter);
        amountText = (TextView) itemView.findViewById(ViewIds.tv_donate_amount);
        itemView.findViewById(ViewIds.iv_donate_record).setOnClickListener(
                new RecordClickListener(this, presenter));
    }

    public void setAmount(String amount) {
        // A null or empty amount leaves the previous text in place, and the adapter starts with an
        // empty string.
        if (!TextUtils.isEmpty(amount)) {
            amountText.setText(amount);
        }
    }
}
