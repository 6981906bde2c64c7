// Replaces the native offline-pay crypto library (libusersslwrapper, called through JNI by the bus
// code signers in W/buscode/sign) with BouncyCastle. Inputs are hex strings, keys hex scalars; each
// call answers the JSON the signers parse: {"resultCode":"1","result":<hex>} or resultCode "0".
package com.alipay.offlinepay.usersslwrapper;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.bouncycastle.crypto.signers.HMacDSAKCalculator;
import org.bouncycastle.crypto.signers.StandardDSAEncoding;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.util.encoders.Hex;

import java.math.BigInteger;
import java.security.SecureRandom;

public class CryptoJNI {

    public static String sha1Digest(String hex) {
        try {
            byte[] in = Hex.decode(hex);
            SHA1Digest d = new SHA1Digest();
            d.update(in, 0, in.length);
            byte[] out = new byte[d.getDigestSize()];
            d.doFinal(out, 0);
            return ok(out);
        } catch (RuntimeException e) {
            return fail();
        }
    }

    /** SM2 signature (sm2p256v1, default user id) of the hex message; DER-encoded. */
    public static String sm2Sign(String hex, String privateKeyHex, int mode) {
        try {
            SM2Signer signer = new SM2Signer();
            signer.init(true, new ParametersWithRandom(key("sm2p256v1", privateKeyHex), new SecureRandom()));
            byte[] in = Hex.decode(hex);
            signer.update(in, 0, in.length);
            return ok(signer.generateSignature());
        } catch (Exception e) {
            return fail();
        }
    }

    /** Deterministic ECDSA (RFC 6979 k) over the given hex digest on the named curve; DER-encoded. */
    public static String ecdsaSign(String hexDigest, String privateKeyHex, String curve) {
        try {
            ECPrivateKeyParameters key = key(curve, privateKeyHex);
            ECDSASigner signer = new ECDSASigner(new HMacDSAKCalculator(new SHA256Digest()));
            signer.init(true, key);
            BigInteger[] rs = signer.generateSignature(Hex.decode(hexDigest));
            return ok(StandardDSAEncoding.INSTANCE.encode(key.getParameters().getN(), rs[0], rs[1]));
        } catch (Exception e) {
            return fail();
        }
    }

    private static ECPrivateKeyParameters key(String curve, String privateKeyHex) {
        X9ECParameters x9 = CustomNamedCurves.getByName(curve);
        ECDomainParameters domain = new ECDomainParameters(x9.getCurve(), x9.getG(), x9.getN(), x9.getH());
        return new ECPrivateKeyParameters(new BigInteger(privateKeyHex, 16), domain);
    }

    private static String ok(byte[] out) {
        return "{\"resultCode\":\"1\",\"result\":\"" + Hex.toHexString(out).toUpperCase() + "\"}";
    }

    private static String fail() {
        return "{\"resultCode\":\"0\",\"result\":\"\"}";
    }
}
