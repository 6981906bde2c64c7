package com.alipay.watch.res;

import com.alipay.watch.buscode.manager.BusCodeManager;
import com.alipay.watch.buscode.model.CardInfo;
import com.alipay.watch.buscode.model.CertDetail;
import com.alipay.watch.buscode.presenter.BusCodeCardPresenter;

import org.json.alipay.JSONObject;

/**
 * Decides whether a stored card may make an offline code: blocked (no card data, or more codes
 * since the last fetch than its config "maxOfflineCount"), login required (older than its
 * "userAuthValidSeconds"), expired (past its expiredTime, ms).
 */
public class CardStateChecker {

    public boolean isBlocked(CardInfo card) {
        if (card == null || card.isCardDataEmpty()) {
            return true;
        }
        int max = card.getConfigInt("maxOfflineCount");
        return max > 0 && card.getBehaviorRecord().counterB >= max;
    }

    public boolean isLoginRequired(CardInfo card) {
        try {
            long valid = new JSONObject(card.cardData).optLong("userAuthValidSeconds", 0);
            return valid > 0 && System.currentTimeMillis() - card.getBehaviorRecord().lastUsedTime > valid * 1000L;
        } catch (Throwable e) {
            return false;
        }
    }

    public boolean isExpired(CardInfo card) {
        long expiredTime = card.getExpiredTime();
        return expiredTime > 0 && expiredTime < System.currentTimeMillis();
    }

    /** Counts the use, stores the card and returns what the code is made from. */
    public CertDetail prepare(BusCodeCardPresenter presenter, String appId, CardInfo card) {
        card.recordUse();
        BusCodeManager.getInstance().saveCard(appId, card);
        return card.getCertDetail();
    }
}
