/*
 * View contract for the card list screen: it shows the full list, one selected card, or a text
 * message.
 */
package com.alipay.watch.buscode.presenter;

import com.alipay.payinnovation.core.model.transport.vo.CardBaseVO;
import com.alipay.watch.exposure.MicroView;

import java.util.List;

public interface CardListView<T extends CardListPresenter> extends MicroView<T> {

    void showCardList(List<CardBaseVO> cardList);

    void showCard(CardBaseVO card);

    void showMessage(String message);
}
