/*
 * Exercises the card store singleton: saving by app id, lookup by card id, and the empty id
 * meaning the last saved card.
 */
package com.alipay.watch.buscode.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alipay.watch.buscode.model.CardInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The card store: cards by id, the last saved as current, removal and clearing. */
@RunWith(RobolectricTestRunner.class)
public class BusCodeManagerTest {

    @Test
    public void storeKeepsCardsByIdAndTheLastSavedAsCurrent() {
        BusCodeManager store = BusCodeManager.getInstance();
        // The store is a shared singleton, so it is cleared first to drop cards left by earlier
        // tests.
        store.clear();
        assertNull(store.getCardInfo(""));
        CardInfo a = new CardInfo();
        a.cardType = "T1";
        a.cardNo = "C1";
        a.recordUse();
        store.saveCard("30000008", a);
        // Lookup by 30000008_T1_C1 below shows that saveCard gives a the same app_type_number id
        // that buildCardId gives b.
        CardInfo b = new CardInfo(BusCodeManager.buildCardId("30000008", "T2", "C2"));
        b.cardNo = "C2";
        store.saveCard("30000008", b);
        assertEquals("C2", store.getCardInfo("").cardNo);
        CardInfo again = store.getCardInfo("30000008_T1_C1");
        assertEquals("C1", again.cardNo);
        // The use recorded before saving is still on the card read back.
        assertEquals(1, again.getBehaviorRecord().counterA);
        store.remove(b.cardIdentify);
        // Removing the current card leaves no current card, although a is still stored.
        assertNull(store.getCardInfo(""));
        store.clear();
        assertNull(store.getCardInfo("30000008_T1_C1"));
    }
}
