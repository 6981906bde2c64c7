package com.alipay.watch.buscode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.alipay.payinnovation.core.model.transport.response.TransportResultQueryResponse;
import com.alipay.watch.buscode.codec.QrCodeEncoder;
import com.alipay.watch.buscode.manager.BusCodeManager;
import com.alipay.watch.buscode.model.CardInfo;
import com.alipay.watch.buscode.model.CertDetail;
import com.alipay.watch.buscode.model.UnknownProtocolException;
import com.alipay.watch.buscode.sign.CertQrSigner;
import com.alipay.watch.buscode.sign.EcdsaQrSigner;
import com.alipay.watch.buscode.sign.PrefixedEcdsaSigner;
import com.alipay.watch.buscode.sign.Sm2QrSigner;
import com.alipay.watch.buscode.util.TradeResultClassifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signer choice, the code text, the card store and the kind of a ride result. */
@RunWith(RobolectricTestRunner.class)
public class BusCodeRulesTest {

    @Test
    public void signerFollowsCertServiceTypeAndOnlineModeUsesTheServerCode() throws Exception {
        assertTrue(QrCodeEncoder.signerFor("SM2") instanceof Sm2QrSigner);
        assertTrue(QrCodeEncoder.signerFor("ECDSA") instanceof EcdsaQrSigner);
        assertTrue(QrCodeEncoder.signerFor("ECDSA_PREFIX") instanceof PrefixedEcdsaSigner);
        assertTrue(QrCodeEncoder.signerFor("CERT") instanceof CertQrSigner);
        try {
            QrCodeEncoder.signerFor("RSA");
            throw new AssertionError("unknown type signed");
        } catch (UnknownProtocolException expected) {
            // no signer for it
        }
        CertDetail online = new CertDetail();
        online.authMode = "ONLINE";
        online.qrcode = "BUSON-1234";
        assertEquals("BUSON-1234", QrCodeEncoder.encrypt(online));
        CertDetail offline = new CertDetail();
        offline.authMode = "OFFLINE";
        offline.qrcode = "BUSON-1234";
        offline.certServiceType = "SM2";
        offline.offlineCert = "0143303132";
        offline.certPrivateKey = "1F2E3D4C5B6A7988";
        assertTrue(QrCodeEncoder.encrypt(offline).startsWith("0143303132"));
    }

    @Test
    public void hexCodeIsShownAsBase64OfItsBytesOtherTextAsItIs() {
        String shown = QrCodeEncoder.encode("0143A0FF");
        assertEquals("0143A0FF", org.bouncycastle.util.encoders.Hex.toHexString(Base64.decode(shown, Base64.NO_WRAP)).toUpperCase());
        assertEquals("BUSON-12", QrCodeEncoder.encode("BUSON-12"));
    }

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
