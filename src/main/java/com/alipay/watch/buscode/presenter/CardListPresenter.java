/*
 * Base presenter for a card list screen. On creation it calls the view's onResume2, asks
 * TransportService for all cards of the current app with a CardListCallback bound to this
 * presenter, and logs an exposure. A card click shows that card and logs its type.
 */
package com.alipay.watch.buscode.presenter;

import com.alipay.payinnovation.core.model.transport.vo.CardBaseVO;
import com.alipay.watch.transport.query.TransportService;
import org.json.alipay.JSONObject;

public abstract class CardListPresenter<T extends CardListView> extends BusCodeBasePresenter<T> {

    public CardListPresenter(T view) {
        super(view);
    }

    public void onRefresh() {
    }

    private void fetchCardList() {
        view.onResume2();
        TransportService.getInstance().queryAllCards(currentAppOrTop(), new CardListCallback(this));
    }

    @Override
    protected void onCreate(JSONObject data) {
        super.onCreate(data);
        fetchCardList();
        logExp(getLogPrefix() + "CardList");
    }

    protected abstract void loadContent();

    public void onCardClick(CardBaseVO card) {
        this.view.showCard(card);
        // A null card still logs the click, with an empty card type.
        logExp(getLogPrefix() + "CardList_Card_Clk", "", card != null ? card.cardType : "");
    }
}
