/*
 * Handles a tap on an input slot by moving the adapter's highlight to that slot, reporting its
 * position to the CharacterSelectListener and redrawing every slot.
 */
package com.alipay.watch.member.verify.ui.chooseName;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * inputCharacter click listener
 */
class InputCharClickListener implements View.OnClickListener {
    final NameInputAdapter adapter;
    final RecyclerView.ViewHolder holder;

    InputCharClickListener(NameInputAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the tap changes nothing, not even the highlight.
        if (this.adapter.listener != null) {
            this.adapter.selected = holder.getAdapterPosition();
            this.adapter.listener.onCharacterSelected(holder.getAdapterPosition());
            this.adapter.notifyDataSetChanged();
        }
    }
}
