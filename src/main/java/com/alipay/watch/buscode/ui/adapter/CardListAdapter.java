/*
 * Adapter for the card list, where position 0 is a title row, the cards follow, and one add-more
 * row closes the list. getItemViewType picks each row's type and onCreateViewHolder turns it into
 * a holder. Only card holders receive data in onBindViewHolder; the other holders are complete
 * once built.
 */
package com.alipay.watch.buscode.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.core.model.transport.vo.CardBaseVO;
import com.alipay.watch.buscode.presenter.CardListPresenter;
import com.alipay.watch.log.WatchLogger;

import java.util.ArrayList;
import java.util.List;

public class CardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_CARD_TITLE = 1000;
    private static final int TYPE_CARD = 1001;
    private static final int TYPE_ADD_MORE = 1002;

    private final CardListPresenter presenter;
    private List<CardBaseVO> cards = new ArrayList<>();

    public CardListAdapter(CardListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not reach the adapter, then redraws every row.
     */
    public void setCards(List<CardBaseVO> cards) {
        this.cards.clear();
        this.cards.addAll(cards);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_CARD_TITLE) {
            return new CardTitleViewHolder(parent);
        } else if (viewType == TYPE_ADD_MORE) {
            return new AddMoreViewHolder(parent, presenter);
        }

        // Any type other than title or add-more falls through to a card row.
        return new CardViewHolder(parent, presenter);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Bind errors are logged instead of thrown, so a failing card leaves its row unfilled
        // while the rest of the list still renders.
        try {
            if (holder instanceof CardViewHolder) {
                ((CardViewHolder) holder).bindCard(cards.get(toCardIndex(position)));
            }
        } catch (Throwable e) {
            WatchLogger.errorWithTagAndThrowable("BusCodeListAdapter", "onBindViewHolder", e);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_CARD_TITLE;
        }

        // With 3 cards, positions 1 to 3 map to indices 0 to 2, and position 4 maps to 3, which is
        // past the end, so it becomes the add-more row.
        int cardIndex = toCardIndex(position);
        if (cardIndex < 0 || cardIndex >= cards.size()) {
            return TYPE_ADD_MORE;
        }

        return TYPE_CARD;
    }

    @Override
    public int getItemCount() {
        // One title row plus one add-more row, so an empty card list still shows both.
        return cards.size() + 2;
    }

    /**
     * index 转 cardIndex
     * @param index index
     */
    private int toCardIndex(int index) {
        return index - 1;
    }
}
