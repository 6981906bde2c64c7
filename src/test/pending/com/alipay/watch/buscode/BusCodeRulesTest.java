package com.alipay.watch.buscode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alipay.payinnovation.core.model.transport.response.TransportResultQueryResponse;
import com.alipay.watch.buscode.manager.BusCodeManager;
import com.alipay.watch.buscode.model.CardInfo;
import com.alipay.watch.buscode.util.TradeResultClassifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The card store and the kind of a ride result. */
@RunWith(RobolectricTestRunner.class)
public class BusCodeRulesTest {

    @Test
    public void storeKeepsCardsByIdAndTheLastSavedAsCurrent() {
        BusCodeManager store = BusCodeManager.getInstance();
        store.clear();
        assertNull(store.getCardInfo(""));
        CardInfo a = new CardInfo();
        a.cardType = "T1";
        a.cardNo = "C1";
        a.recordUse();
        store.saveCard("30000008", a);
        CardInfo b = new CardInfo(BusCodeManager.buildCardId("30000008", "T2", "C2"));
        b.cardNo = "C2";
        store.saveCard("30000008", b);
        assertEquals("C2", store.getCardInfo("").cardNo);
        CardInfo again = store.getCardInfo("30000008_T1_C1");
        assertEquals("C1", again.cardNo);
        assertEquals(1, again.getBehaviorRecord().counterA);
        store.remove(b.cardIdentify);
        assertNull(store.getCardInfo(""));
        store.clear();
        assertNull(store.getCardInfo("30000008_T1_C1"));
    }

    @Test
    public void rideResultKindComesFromItsPageType() {
        TransportResultQueryResponse r = new TransportResultQueryResponse();
        r.pageType = "ENTER";
        assertTrue(TradeResultClassifier.isEnterStation(r));
        assertFalse(TradeResultClassifier.isPaySuccess(r) || TradeResultClassifier.isExitStation(r));
        r.pageType = "EXIT";
        assertTrue(TradeResultClassifier.isExitStation(r));
        r.pageType = "PAY";
        assertTrue(TradeResultClassifier.isPaySuccess(r));
    }
}
