package com.alipay.watch.buscode.manager;

import com.alipay.watch.buscode.model.CardInfo;
import com.alipay.watch.common.utils.SharedPrefsUtils;

import util.text.StringUtils;

/**
 * Stores the bus code cards (CardInfo JSON) in shared preferences, one entry per card id, and
 * remembers the card used last; getCardInfo("") answers that one.
 */
public class BusCodeManager {
    private static final String SP = "BusCodeCardSP";
    private static final String KEY_CURRENT = "current_card";
    private static BusCodeManager instance;

    public static synchronized BusCodeManager getInstance() {
        if (instance == null) {
            instance = new BusCodeManager();
        }
        return instance;
    }

    /** The card id: app id, card type and card number. */
    public static String buildCardId(String appId, String cardType, String cardNo) {
        return appId + "_" + cardType + "_" + cardNo;
    }

    /** The stored card with this id; an empty id means the card used last. Null when none. */
    public CardInfo getCardInfo(String cardId) {
        String id = StringUtils.isEmpty(cardId) ? SharedPrefsUtils.getString(SP, KEY_CURRENT, "") : cardId;
        if (StringUtils.isEmpty(id)) {
            return null;
        }
        return CardInfo.parse(SharedPrefsUtils.getString(SP, id, ""));
    }

    /** Stores the card under its id (built from the app id when it has none) and makes it current. */
    public void saveCard(String appId, CardInfo card) {
        if (card == null) {
            return;
        }
        if (StringUtils.isEmpty(card.cardIdentify)) {
            card.cardIdentify = buildCardId(appId, card.cardType, card.cardNo);
        }
        SharedPrefsUtils.putString(SP, card.cardIdentify, card.toJson());
        SharedPrefsUtils.putString(SP, KEY_CURRENT, card.cardIdentify);
    }

    public void remove(String cardId) {
        SharedPrefsUtils.remove(SP, cardId);
        if (StringUtils.equals(cardId, SharedPrefsUtils.getString(SP, KEY_CURRENT, ""))) {
            SharedPrefsUtils.remove(SP, KEY_CURRENT);
        }
    }

    public void clear() {
        SharedPrefsUtils.clear(SP);
    }
}
