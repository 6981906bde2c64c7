/*
 * Decodes an Android bitmap for one-dimensional, all-QR and HM codes through MaAnalyzeAPI. It
 * stamps each raw DecodeResult with the type MaResultTypeHelper derives for it, then converts the
 * array into a single ScanResult with ScanResultConverter.
 */
package com.alipay.mobile.mascanengine.decode;

import android.graphics.Bitmap;

import com.alipay.ma.analyze.api.MaAnalyzeAPI;
import com.alipay.ma.analyze.helper.MaResultTypeHelper;
import com.alipay.ma.decode.DecodeResult;
import com.alipay.ma.decode.DecodeType;
import com.alipay.mobile.mascanengine.BaseScanEngine;
import com.alipay.mobile.mascanengine.ScanResult;

public class MaDecoder extends BaseScanEngine {

    public static final int DECODE_TYPES = (DecodeType.ONECODE.getCodeType() | DecodeType.ALLQRCODE.getCodeType() | DecodeType.HMCODE.getCodeType());

    public ScanResult decodeBitmap(Bitmap bitmap, int cameraFlag, boolean isFirst) {

        // A missing or recycled bitmap yields null without reaching the decoder.
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }

        DecodeResult[] decodeResults = MaAnalyzeAPI.decode(bitmap, DECODE_TYPES, cameraFlag, isFirst);

        if (decodeResults == null || decodeResults.length == 0) {
            return null;
        }

        // The type is filled in on each result before conversion.
        for (int i = 0; i < decodeResults.length; i++) {
            decodeResults[i].resultMaType = MaResultTypeHelper.getMaType(decodeResults[i]);
        }

        return ScanResultConverter.convert(decodeResults, null);
    }
}
