// Stands in for the MA engine's converter of decoded codes into a ScanResult.
package com.alipay.mobile.mascanengine.decode;

import com.alipay.ma.decode.DecodeResult;
import com.alipay.mobile.mascanengine.ScanResult;

public class ScanResultConverter {
    public static ScanResult convert(DecodeResult[] results, Object extra) {
        ScanResult scanResult = new ScanResult();
        scanResult.codes = new ScanResult.Code[results.length];
        for (int i = 0; i < results.length; i++) {
            scanResult.codes[i] = new ScanResult.Code();
            scanResult.codes[i].text = results[i].strCode;
            scanResult.codes[i].type = results[i].resultMaType;
        }
        return scanResult;
    }
}
