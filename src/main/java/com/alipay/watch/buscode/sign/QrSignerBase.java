/*
 * Holds shared helpers for QR signers: reading a JSON sign result, hex-encoding a byte length and
 * the current time, and a SHA-1 digest. Subclasses implement sign.
 */
package com.alipay.watch.buscode.sign;

import com.alipay.android.phone.inside.log.a.b_2;
import com.alipay.offlinepay.usersslwrapper.CryptoJNI;

import org.json.alipay.JSONObject;

import util.text.StringUtils;

public abstract class QrSignerBase {
	protected String parseSignResult(String signSm2) throws Exception {
		String sign = "";
		String resultCode = "";

		try {
			JSONObject signObj = new JSONObject(signSm2);
			sign = signObj.o("result");
			resultCode = signObj.o("resultCode");
		} catch (Throwable e) {
			b_2.c().print("inside", e);
		}

		// If parsing fails, resultCode stays empty, so unparsable input throws just as any code
		// other than "1" does.
		if (!StringUtils.equals(resultCode, "1")) {
			throw new Exception("sign failed! > " + signSm2);
		}

		return sign;
	}


	/**
	 * For example, 32 hex characters give 16, so the result is "10"; an odd length rounds down.
	 */
	protected String lengthHex(String hex) {
		// Assumes two hex characters per byte; gives no zero padding.
		return Integer.toHexString(hex.length() / 2);
	}


	protected String sha1Hex(String data) throws Exception {
		return this.parseSignResult(CryptoJNI.sha1Digest(data));
	}


	protected String timestampHex() {
		long time = System.currentTimeMillis() / 1000L;
		// The seconds are cast to int, and toHexString prints that value unsigned, so the output
		// has at most 8 hex digits.
		return Integer.toHexString((int)time);
	}


	public abstract String sign(String content, String privateKey) throws Exception;
}
