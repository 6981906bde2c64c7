/*
 * SM2 signer that appends the current timestamp in hex to the content. It returns that extended
 * content, the literal "15" and the signature over the extended content.
 */
package com.alipay.watch.buscode.sign;

import com.alipay.offlinepay.usersslwrapper.CryptoJNI;

public class Sm2QrSigner extends QrSignerBase {

	private String signSm2(String context, String privateKey) throws Exception {
		return this.parseSignResult(CryptoJNI.sm2Sign(context, privateKey, 1));
	}

	@Override
	public String sign(String context, String privateKey) throws Exception {
		context = context + this.timestampHex();
		return context + "15" + this.signSm2(context, privateKey);
	}
}
