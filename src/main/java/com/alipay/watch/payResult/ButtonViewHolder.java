/*
 * Finds the bt_operate button once per inflated row, so binding can restyle and relabel it without
 * another lookup.
 */
package com.alipay.watch.payResult;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.eg.android.AlipayGphone.x.R;

class ButtonViewHolder extends RecyclerView.ViewHolder {

    public Button button;

    public ButtonViewHolder(View itemView) {
        super(itemView);
        button = itemView.findViewById(R.id.bt_operate);
    }
}
