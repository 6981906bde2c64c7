/*
 * Checks QrCodeEncoder's three steps. signerFor picks a signer class from the certificate's
 * service type and throws UnknownProtocolException for other types. encrypt returns the server's
 * qrcode in ONLINE mode and signs the offline certificate otherwise. encode turns a hex code into
 * Base64 of its bytes and leaves other text as it is.
 */
package com.alipay.watch.buscode.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.alipay.watch.buscode.model.CertDetail;
import com.alipay.watch.buscode.model.UnknownProtocolException;
import com.alipay.watch.buscode.sign.CertQrSigner;
import com.alipay.watch.buscode.sign.EcdsaQrSigner;
import com.alipay.watch.buscode.sign.PrefixedEcdsaSigner;
import com.alipay.watch.buscode.sign.Sm2QrSigner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Which signer makes the code, the server's code in ONLINE mode, and the code text shown. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeEncoderTest {

    @Test
    public void signerFollowsCertServiceTypeAndOnlineModeUsesTheServerCode() throws Exception {
        assertTrue(QrCodeEncoder.signerFor("SM2") instanceof Sm2QrSigner);
        assertTrue(QrCodeEncoder.signerFor("ECDSA") instanceof EcdsaQrSigner);
        assertTrue(QrCodeEncoder.signerFor("ECDSA_PREFIX") instanceof PrefixedEcdsaSigner);
        assertTrue(QrCodeEncoder.signerFor("CERT") instanceof CertQrSigner);
        // An AssertionError thrown inside this try is not caught by the UnknownProtocolException
        // catch, so the test fails if signerFor returns normally.
        try {
            QrCodeEncoder.signerFor("RSA");
            throw new AssertionError("unknown type signed");
        } catch (UnknownProtocolException expected) {
            // no signer for it
        }
        CertDetail online = new CertDetail();
        online.authMode = "ONLINE";
        online.qrcode = "BUSON-1234";
        // In ONLINE mode the qrcode field is the result, with no signing.
        assertEquals("BUSON-1234", QrCodeEncoder.encrypt(online));
        CertDetail offline = new CertDetail();
        offline.authMode = "OFFLINE";
        offline.qrcode = "BUSON-1234";
        // OFFLINE with SM2 goes to the SM2 signer, whose code starts with the offline certificate;
        // qrcode plays no part.
        offline.certServiceType = "SM2";
        offline.offlineCert = "0143303132";
        offline.certPrivateKey = "1F731E8365167FDB";
        assertTrue(QrCodeEncoder.encrypt(offline).startsWith("0143303132"));
    }

    @Test
    public void hexCodeIsShownAsBase64OfItsBytesOtherTextAsItIs() {
        String shown = QrCodeEncoder.encode("0143A0FF");
        // Decoding the Base64 and re-hexing must give back the input; toUpperCase is needed
        // because Hex.toHexString writes lower case.
        assertEquals("0143A0FF", org.bouncycastle.util.encoders.Hex.toHexString(Base64.decode(shown, Base64.NO_WRAP)).toUpperCase());
        // Text with non-hex characters is returned unchanged.
        assertEquals("BUSON-12", QrCodeEncoder.encode("BUSON-12"));
    }

}
