/*
 * Serves three bridge calls from the code scripts. It reads data and privateKey from the call's
 * parameters, missing ones becoming empty strings, and puts the CryptoJNI result on the event.
 */
package com.alipay.watch.buscode.engine;

import com.alipay.offlinepay.usersslwrapper.CryptoJNI;

import java.util.Arrays;
import java.util.List;

/** Bridge of the code scripts to the offline-pay crypto: sha1Digest, sm2Sign, ecdsaSign. */
public class ScriptContextPlugin implements DynamicCodePlugin {
    @Override
    public void handleEvent(DPECallEvent event) {
        String data = event.getParam().optString("data");
        String key = event.getParam().optString("privateKey");
        // A method name outside the three leaves the event without a result.
        if ("sha1Digest".equals(event.getMethodName())) {
            event.setResult(CryptoJNI.sha1Digest(data));
        } else if ("sm2Sign".equals(event.getMethodName())) {
            // sm2Sign gets a fixed third argument of 1.
            event.setResult(CryptoJNI.sm2Sign(data, key, 1));
        } else if ("ecdsaSign".equals(event.getMethodName())) {
            // ecdsaSign takes the curve from the parameters and falls back to secp192k1 when it is
            // absent.
            event.setResult(CryptoJNI.ecdsaSign(data, key, event.getParam().optString("curve", "secp192k1")));
        }
    }

    @Override
    public List<String> bridgeMethodNames() {
        // These names match the branches of handleEvent.
        return Arrays.asList("sha1Digest", "sm2Sign", "ecdsaSign");
    }
}
