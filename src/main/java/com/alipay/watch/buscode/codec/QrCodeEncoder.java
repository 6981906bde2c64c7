package com.alipay.watch.buscode.codec;

import android.util.Base64;

import com.alipay.watch.buscode.model.CertDetail;
import com.alipay.watch.buscode.model.UnknownProtocolException;
import com.alipay.watch.buscode.sign.CertQrSigner;
import com.alipay.watch.buscode.sign.EcdsaQrSigner;
import com.alipay.watch.buscode.sign.PrefixedEcdsaSigner;
import com.alipay.watch.buscode.sign.QrSignerBase;
import com.alipay.watch.buscode.sign.ScriptEngineHost;
import com.alipay.watch.buscode.sign.Sm2QrSigner;
import com.alipay.watch.buscode.util.HexPadUtil;

import org.json.alipay.JSONObject;

import util.text.StringUtils;

/**
 * Makes the bus code text: in ONLINE mode the server's code, else the offline certificate signed
 * with the card's private key by the signer of its certServiceType (a script type by its script); encode turns a hex code into
 * Base64 of its bytes (as CertQrSigner does), other text stays as it is.
 */
public class QrCodeEncoder {

    public static String encrypt(CertDetail detail) throws Exception {
        if (detail == null) {
            throw new UnknownProtocolException();
        }
        if ("ONLINE".equals(detail.authMode) && !StringUtils.isEmpty(detail.qrcode)) {
            return detail.qrcode;
        }
        if (!StringUtils.isEmpty(detail.scriptType)) {
            JSONObject args = new JSONObject();
            args.put("offlineCert", detail.offlineCert);
            args.put("privateKey", detail.certPrivateKey);
            return new ScriptEngineHost().genCode(detail.scriptName, args);
        }
        return signerFor(detail.certServiceType).sign(detail.offlineCert, detail.certPrivateKey);
    }

    public static QrSignerBase signerFor(String certServiceType) throws UnknownProtocolException {
        if ("SM2".equals(certServiceType)) {
            return new Sm2QrSigner();
        } else if ("ECDSA".equals(certServiceType)) {
            return new EcdsaQrSigner();
        } else if ("ECDSA_PREFIX".equals(certServiceType)) {
            return new PrefixedEcdsaSigner();
        } else if ("CERT".equals(certServiceType)) {
            return new CertQrSigner();
        }
        throw new UnknownProtocolException();
    }

    public static String encode(String code) {
        if (code != null && code.length() % 2 == 0 && code.matches("[0-9A-Fa-f]+")) {
            return HexPadUtil.bytesToString(Base64.encode(HexPadUtil.hexToBytes(code), Base64.NO_WRAP));
        }
        return code;
    }
}
