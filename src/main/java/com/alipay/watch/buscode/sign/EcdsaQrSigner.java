/*
 * ECDSA signer on the secp192k1 curve. It appends a timestamp suffix to the content, signs the
 * SHA-1 digest of the result, and returns the extended content followed by a length-prefixed
 * signature.
 */
package com.alipay.watch.buscode.sign;

import com.alipay.offlinepay.usersslwrapper.CryptoJNI;

public class EcdsaQrSigner extends QrSignerBase {
	private String signEcdsa(String context, String privateKey) throws Exception {
		return this.parseSignResult(CryptoJNI.ecdsaSign(context, privateKey, "secp192k1"));
	}

	@Override
	public String sign(String context, String privateKey) throws Exception {
		context = context + this.buildPublicKeyPart();
		// The digest, not the raw text, is what gets signed.
		String signContext = this.sha1Hex(context);
		String sign = this.signEcdsa(signContext, privateKey);
		// The prefix is the signature's byte count in hex; 140 hex characters give "46".
		String signPart = this.lengthHex(sign) + sign;
		return context + signPart;
	}

	private String buildPublicKeyPart() {
		StringBuilder sb = new StringBuilder();
		// The fixed "04" marker comes first, followed by the current Unix seconds in hex.
		sb.append("04");
		sb.append(this.timestampHex());

		return sb.toString();
	}
}
