/*
 * Shared binding for donation-record rows. The constructor caches the tag icon and four text
 * views, and the layouts passed in by subclasses must contain all of those ids. bind fills them
 * from a DonateRecordItem and sets a click listener that forwards to the record's clickAction.
 */
package com.alipay.watch.pubwelfare.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.pubwelfare.model.DonateRecordItem;
import com.alipay.watch.greenaction.res.ViewIds;

class RecordViewHolder extends RecyclerView.ViewHolder {

    private final ImageView tagIcon;
    private final TextView titleText;
    private final TextView stepsText;
    private final TextView amountText;
    private final TextView timeText;


    public RecordViewHolder(View itemView) {
        super(itemView);
        tagIcon = (ImageView) itemView.findViewById(ViewIds.iv_donate_tag);
        titleText = (TextView) itemView.findViewById(ViewIds.tv_donate_title);
        stepsText = (TextView) itemView.findViewById(ViewIds.tv_donate_steps);
        amountText = (TextView) itemView.findViewById(ViewIds.tv_donate_amount);
        timeText = (TextView) itemView.findViewById(ViewIds.tv_donate_time);

    }

    public void bind(DonateRecordItem donateRecord) {
        // With a null record the method returns before touching any view, so the row keeps what an
        // earlier bind left in it.
        if (donateRecord == null){
            return;
        }

        // The icon is set from the record's iconId without any check.
        tagIcon.setImageResource(donateRecord.iconId);
        // Each of the four texts follows the same rule: shown when non-empty, otherwise collapsed
        // with GONE so the layout closes the gap.
        if (!TextUtils.isEmpty(donateRecord.title)) {
            titleText.setText(donateRecord.title);
            titleText.setVisibility(View.VISIBLE);
        } else {
            titleText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(donateRecord.subtitle)) {
            stepsText.setText(donateRecord.subtitle);
            stepsText.setVisibility(View.VISIBLE);
        } else {
            stepsText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(donateRecord.amountText)) {
            amountText.setText(donateRecord.amountText);
            amountText.setVisibility(View.VISIBLE);
        } else {
            amountText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(donateRecord.payTime)) {
            timeText.setText(donateRecord.payTime);
            timeText.setVisibility(View.VISIBLE);
        } else {
            timeText.setVisibility(View.GONE);
        }
        // A new listener replaces the previous one on every bind, so a recycled row always reacts
        // to the record it currently shows.
        itemView.setOnClickListener(new RecordClickListener(this, donateRecord));
    }
}
