/*
 * Rewrites the first two characters of the content, keeping the channel characters and the rest,
 * then delegates signing to EcdsaQrSigner.
 */
package com.alipay.watch.buscode.sign;

public class PrefixedEcdsaSigner extends QrSignerBase {
    @Override
    public String sign(String content, String priKey) throws Exception {
        // Content shorter than four characters makes substring throw.
        String nrServiceSymbol = content.substring(0, 2);
        String nrChannelSymbol = content.substring(2, 4);

        // 前两位固定替换为 "0101"
        String ng = "0101" + nrChannelSymbol;
        // For example, "AB12XYZ" becomes "010112XYZ".
        String tmpQrCode = ng + content.substring(4, content.length());

        EcdsaQrSigner mEcdsaQrSigner = new EcdsaQrSigner();
        return mEcdsaQrSigner.sign(tmpQrCode, priKey);
    }
}
