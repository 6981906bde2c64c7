/*
 * Builds the fixed add-more row at the end of the card list. It reuses the card item layout, sets
 * its logo and label once and wires its click to AddMoreClickListener, since the adapter never
 * binds data to this holder.
 */
package com.alipay.watch.buscode.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.res.DrawableIds;
import com.alipay.watch.res.LayoutIds;
import com.alipay.watch.res.ViewIds;
import com.alipay.watch.buscode.presenter.CardListPresenter;

/**
 * 添加更多
 */
public class AddMoreViewHolder extends RecyclerView.ViewHolder {

    private final CardListPresenter presenter;

    private final ImageView logoImage;
    private final TextView nameText;

    public AddMoreViewHolder(ViewGroup parent, CardListPresenter presenter) {
        super(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.v2_item_buscode_card_item, parent, false));
        this.presenter = presenter;

        logoImage = itemView.findViewById(ViewIds.iv_buscode_logo);
        nameText = itemView.findViewById(ViewIds.tv_buscode_name);

        // The row looks the same at every position, so its content is set here instead of in a
        // bind step.
        logoImage.setImageResource(DrawableIds.v2_buscode_add_more);
        nameText.setText("添加其他乘车码");
        itemView.setOnClickListener(new AddMoreClickListener(this, presenter));
    }
}
