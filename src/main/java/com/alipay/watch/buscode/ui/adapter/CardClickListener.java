/*
 * Click handler for one card row that passes the card it was created with to the presenter,
 * reaching the presenter through the holder's package-private field.
 */
package com.alipay.watch.buscode.ui.adapter;

import android.view.View;

import com.alipay.payinnovation.core.model.transport.vo.CardBaseVO;

class CardClickListener implements View.OnClickListener {

    final CardViewHolder holder;
    final CardBaseVO card;

    CardClickListener(CardViewHolder holder, CardBaseVO card) {
        this.holder = holder;
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        holder.presenter.onCardClick(card);
    }
}
