/*
 * Holds one card row and refills it on each bind. The row shows the card's title, a business line
 * formatted from its type fields, and a selected or unselected style based on the card the manager
 * currently reports. Clicks go through CardClickListener, which reads the presenter field
 * directly.
 */
package com.alipay.watch.buscode.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.core.model.transport.vo.CardBaseVO;
import com.alipay.watch.res.DrawableIds;
import com.alipay.watch.res.LayoutIds;
import com.alipay.watch.res.ViewIds;
import com.alipay.watch.buscode.manager.BusCodeManager;
import com.alipay.watch.buscode.model.CardInfo;
import com.alipay.watch.buscode.presenter.CardListPresenter;
import com.alipay.watch.buscode.util.BusCodeTypeFormatter;

/**
 * 乘车码
 */
public class CardViewHolder extends RecyclerView.ViewHolder {

    final CardListPresenter presenter;

    private final LinearLayout itemLayout;
    private final ImageView logoImage;
    private final TextView nameText;
    private final TextView businessText;

    public CardViewHolder(ViewGroup parent, CardListPresenter presenter) {
        super(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.v2_item_buscode_card_item, parent, false));

        this.presenter = presenter;
        itemLayout = itemView.findViewById(ViewIds.ll_buscode_item);
        logoImage = itemView.findViewById(ViewIds.iv_buscode_logo);
        nameText = itemView.findViewById(ViewIds.tv_buscode_name);
        businessText = itemView.findViewById(ViewIds.tv_buscode_business);
    }

    public void bindCard(CardBaseVO card) {
        // A null card returns early, so a recycled holder keeps whatever the previous card drew.
        if (card == null) {
            return;
        }

        // 选中态
        CardInfo selectedCard = BusCodeManager.getInstance().getCardInfo("");
        // Selection is decided by title alone; TextUtils.equals also treats two null titles as
        // equal, so a row without a title matches a selected card that has none.
        if (selectedCard != null && TextUtils.equals(selectedCard.cardTitle, card.title)) {
            logoImage.setImageResource(DrawableIds.v2_buscode_item_selected);
            itemLayout.setBackgroundResource(DrawableIds.v2_buscode_item_selected_bg);
        } else {
            logoImage.setImageResource(DrawableIds.v2_buscode_item_unselected);
            itemLayout.setBackgroundResource(DrawableIds.v2_buscode_item_unselected_bg);
        }

        nameText.setText(card.title);
        String businessTypeText = BusCodeTypeFormatter.format(card.businessTypeFullName, card.businessTypes);
        // GONE removes the business line's space when the formatter yields null or an empty
        // string.
        if (TextUtils.isEmpty(businessTypeText)) {
            businessText.setVisibility(View.GONE);
        } else {
            businessText.setVisibility(View.VISIBLE);
            businessText.setText(businessTypeText);
        }

        // 选中
        itemView.setOnClickListener(new CardClickListener(this, card));
    }
}
