/*
 * Builds a certificate-based code. The cert argument is parsed as JSON, and its fields are
 * concatenated as hex text together with a random id and a validity window. That payload is
 * SM2-signed with the private key, and the whole hex string is converted to bytes and returned as
 * Base64 text.
 */
package com.alipay.watch.buscode.sign;

import com.alipay.offlinepay.usersslwrapper.CryptoJNI;
import com.alipay.watch.buscode.util.HexPadUtil;
import com.alipay.watch.common.utils.ServerTimeUtil;

import org.json.alipay.JSONObject;

import java.util.UUID;

import android.util.Base64;

public class CertQrSigner extends QrSignerBase {
	// 2017-01-01 00:00:00 (UTC+8) 的毫秒值
	private static final long TS_2017_01_01 = 1483200000000L;
	// 默认码有效期为5分钟 = 300秒
	private static final int DEFAULT_QRCODE_VALID_SENCONDS = 300;


	@Override
	public String sign(String cert, String prikey) throws Exception {
		JSONObject json = new JSONObject(cert);

		// 模块
		String modle = "01";
		// 证书
		String cetr_data = json.g("cert_data");
		// 平台签名
		String platform_sign = json.g("platform_sign");

		StringBuilder body = new StringBuilder(540).append(modle).append(cetr_data).append(platform_sign);

		// Yields 32 uppercase hex characters, with the dashes removed.
		String uuid = UUID.randomUUID().toString().replaceAll("\\-", "").toUpperCase();
		//时间因子,秒
		int timeFactor = (int)((ServerTimeUtil.getServerTime() * 1000L - TS_2017_01_01) / 1000L);
		int startTime = timeFactor;

		// Falls back to 300 seconds when the field is zero, negative or fails to parse.
		int qrcode_valid_seconds = 0;
		try {
			qrcode_valid_seconds = Integer.parseInt(json.g("qrcode_valid_seconds"));
			if (qrcode_valid_seconds <= 0) {
				qrcode_valid_seconds = DEFAULT_QRCODE_VALID_SENCONDS;
			}
		} catch (NumberFormatException e) {
			qrcode_valid_seconds = DEFAULT_QRCODE_VALID_SENCONDS;
		}

		// A start of 600 with 300 valid seconds gives an end of 900; both values go through
		// toPaddedHex with width 8.
		int endTime = startTime + qrcode_valid_seconds;
		String merchant_user_id = json.g("merchant_user_id");
		String amount_limit = json.g("amount_limit");
		String other_biz_info = json.g("other_biz_info");
		StringBuilder partA = new StringBuilder();
		partA.append(uuid).append(HexPadUtil.toPaddedHex(timeFactor, 8)).append(HexPadUtil.toPaddedHex(endTime, 8))
				.append(merchant_user_id).append(amount_limit).append(other_biz_info);

		// The signed text is platform_sign followed by partA, but the body only receives partA
		// plus the signature after the module, cert and platform signature fields.
		String signatureValue = parseSignResult(
				CryptoJNI.sm2Sign(platform_sign + partA.toString(), prikey, 1));
		partA.append(signatureValue);

		// Every part must be hex text, since hexToBytes converts the full body; flag 2 is
		// Base64.NO_WRAP, so the output has no line breaks.
		body.append(partA.toString());

		// 整体转为字节后再包一层 Base64
		return HexPadUtil.bytesToString(Base64.encode(HexPadUtil.hexToBytes(body.toString()), 2));
	}
}
