/*
 * Handles a tap on a name row: records the tapped position in the adapter and forwards the name to
 * its listener, except that a repeat tap on the already stored position is swallowed when
 * ThrottleUtil.isRapidRepeat(1000L) reports true.
 */
package com.alipay.watch.member.verify.ui.chooseName;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.common.utils.ThrottleUtil;

/**
 * nameItem click listener
 */
class ChooseNameClickListener implements View.OnClickListener {
    final ChooseNameAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final String name;

    ChooseNameClickListener(ChooseNameAdapter adapter, RecyclerView.ViewHolder holder, String name) {
        this.adapter = adapter;
        this.holder = holder;
        this.name = name;
    }

    @Override
    public void onClick(View v) {
        // The throttle is consulted only when the tap hits the stored position; since selected
        // starts at 0, the first tap on row 0 is checked too, and a tap on any other row skips the
        // check.
        if (this.adapter.selected.get() == holder.getAdapterPosition()) {
            if (ThrottleUtil.isRapidRepeat(1000L)) {
                this.adapter.selected.set(holder.getAdapterPosition());
                return;
            }
        }
        this.adapter.selected.set(holder.getAdapterPosition());
        if (this.adapter.listener != null) {
            this.adapter.listener.onNameSelected(this.name);
        }
    }
}
