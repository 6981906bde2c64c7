/*
 * Checks that the classifier sorts a transport result query response into enter, exit or pay by
 * its page type alone, reusing one response object and changing only that field between
 * assertions.
 */
package com.alipay.watch.buscode.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alipay.payinnovation.core.model.transport.response.TransportResultQueryResponse;

import org.junit.Test;

/** The kind of a ride result comes from its page type. */
public class TradeResultClassifierTest {

    @Test
    public void enterExitAndPayByPageType() {
        TransportResultQueryResponse r = new TransportResultQueryResponse();
        r.pageType = "ENTER";
        assertTrue(TradeResultClassifier.isEnterStation(r));
        // ENTER must match neither of the other kinds, so for this value the three checks exclude
        // each other.
        assertFalse(TradeResultClassifier.isPaySuccess(r) || TradeResultClassifier.isExitStation(r));
        r.pageType = "EXIT";
        assertTrue(TradeResultClassifier.isExitStation(r));
        r.pageType = "PAY";
        assertTrue(TradeResultClassifier.isPaySuccess(r));
    }
}
