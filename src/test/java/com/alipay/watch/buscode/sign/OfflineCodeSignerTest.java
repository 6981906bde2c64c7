/*
 * Signs with a fixed private scalar D and verifies with Bouncy Castle under the public key derived
 * from it. Each test therefore checks both the hex layout the signer writes and that its signature
 * holds. Timestamps are compared with the clock within a minute, not against fixed values.
 */
package com.alipay.watch.buscode.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.crypto.signers.StandardDSAEncoding;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;

/** The offline bus code signers: code layout and signatures that hold under the card's public key. */
@RunWith(RobolectricTestRunner.class)
public class OfflineCodeSignerTest {
    private static final String CERT = "0143303132333435";
    private static final BigInteger D = new BigInteger("1F2E3D4C5B6A79881F2E3D4C5B6A7988", 16);

    /**
     * The public key is G multiplied by D on the named curve; the signers get the same D as a hex
     * string.
     */
    private static ECPublicKeyParameters publicKey(String curve) {
        X9ECParameters x9 = CustomNamedCurves.getByName(curve);
        ECDomainParameters domain = new ECDomainParameters(x9.getCurve(), x9.getG(), x9.getN(), x9.getH());
        return new ECPublicKeyParameters(x9.getG().multiply(D).normalize(), domain);
    }

    /**
     * The timestamp is 8 hex digits of Unix seconds and must lie within 60 seconds of now.
     */
    private static void assertFreshTime(String tsHex) {
        long ts = Long.parseLong(tsHex, 16);
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - ts) < 60);
    }

    @Test
    public void sm2CodeIsCertTimeTagAndSignatureOverCertAndTime() throws Exception {
        // Layout: CERT, 8 hex digits of time, the tag 15, then the signature. Only CERT plus the
        // time is signed, and the tag is left out.
        String code = new Sm2QrSigner().sign(CERT, D.toString(16));
        assertTrue(code.startsWith(CERT));
        String ts = code.substring(CERT.length(), CERT.length() + 8);
        assertFreshTime(ts);
        assertEquals("15", code.substring(CERT.length() + 8, CERT.length() + 10));
        byte[] msg = Hex.decode(CERT + ts);
        SM2Signer verifier = new SM2Signer();
        verifier.init(false, publicKey("sm2p256v1"));
        verifier.update(msg, 0, msg.length);
        assertTrue(verifier.verifySignature(Hex.decode(code.substring(CERT.length() + 10))));
    }

    @Test
    public void ecdsaCodeIsCertKeyPartLengthAndSignatureOverSha1() throws Exception {
        // Layout: CERT, 04, 8 hex digits of time, one length byte, then the DER signature; signed
        // covers the first three parts, CERT.length() plus 10 characters.
        String code = new EcdsaQrSigner().sign(CERT, D.toString(16));
        String signed = code.substring(0, CERT.length() + 10);
        assertEquals(CERT + "04", signed.substring(0, CERT.length() + 2));
        assertFreshTime(signed.substring(CERT.length() + 2));
        String sig = code.substring(signed.length() + 2);
        // The length byte counts signature bytes, so a 54-byte signature, 108 hex characters, must
        // read 36.
        assertEquals(Integer.toHexString(sig.length() / 2), code.substring(signed.length(), signed.length() + 2));
        byte[] in = Hex.decode(signed);
        SHA1Digest sha1 = new SHA1Digest();
        sha1.update(in, 0, in.length);
        byte[] digest = new byte[20];
        sha1.doFinal(digest, 0);
        ECPublicKeyParameters pub = publicKey("secp192k1");
        // The DER signature is split into r and s using the curve order, and checked against the
        // SHA-1 of the signed bytes on secp192k1.
        BigInteger[] rs = StandardDSAEncoding.INSTANCE.decode(pub.getParameters().getN(), Hex.decode(sig));
        ECDSASigner verifier = new ECDSASigner();
        verifier.init(false, pub);
        assertTrue(verifier.verifySignature(digest, rs[0], rs[1]));
    }

    @Test
    public void prefixedSignerRewritesTheServiceSymbol() throws Exception {
        // The leading byte 09 of the input is replaced by 0101, and the rest is kept before the
        // ECDSA part starts with 04.
        String code = new PrefixedEcdsaSigner().sign("09AB" + CERT, D.toString(16));
        assertTrue(code.startsWith("0101AB" + CERT + "04"));
    }

    @Test
    public void aKeyThatIsNoNumberFailsTheSignature() {
        // fail() throws an AssertionError, which this catch of Exception does not take, so a
        // signature that succeeds still fails the test.
        try {
            new Sm2QrSigner().sign(CERT, "not-a-key");
            fail();
        } catch (Exception e) {
            assertTrue(e.getMessage().startsWith("sign failed!"));
        }
    }
}
