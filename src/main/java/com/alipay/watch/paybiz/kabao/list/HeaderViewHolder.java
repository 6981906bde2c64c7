/*
 * Holds the header row that shows the total red-packet amount; the adapter calls setAmount on
 * every bind, passing the amount last given to setData.
 */
package com.alipay.watch.paybiz.kabao.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.r.IdRes;
import com.alipay.watch.r.LayoutRes;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    private final TextView amountView;

    public HeaderViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_red_packet_header, parent, false));

        amountView = itemView.findViewById(IdRes.tv_amount);
    }

    public void setAmount(String amount) {
        // A null or empty amount shows the placeholder "-.--". Before setData has run, the
        // adapter's amount is null, so this placeholder is what appears first.
        amountView.setText(TextUtils.isEmpty(amount) ? "-.--" : amount);
    }
}
