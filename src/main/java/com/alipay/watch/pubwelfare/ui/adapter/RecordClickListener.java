/*
 * Click handler for one donation record. A tap passes the record's orderId to the record's own
 * clickAction, and a record without one ignores the tap.
 */
package com.alipay.watch.pubwelfare.ui.adapter;

import android.view.View;

import com.alipay.watch.pubwelfare.model.DonateRecordItem;

class RecordClickListener implements View.OnClickListener {

    final RecordViewHolder viewHolder;
    final DonateRecordItem donateRecord;

    RecordClickListener(RecordViewHolder viewHolder, DonateRecordItem donateRecord) {
        this.viewHolder = viewHolder;
        this.donateRecord = donateRecord;
    }

    @Override
    public void onClick(View v) {
        // The check is made at click time, so the record's clickAction is read when tapped rather
        // than when the listener was created.
        if (donateRecord.clickAction != null) {
            donateRecord.clickAction.onAction(donateRecord.orderId);
        }
    }
}
