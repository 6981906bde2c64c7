// Stands in for the MA engine's result-type helper: QR for 2-D codes, else BAR.
package com.alipay.ma.analyze.helper;

import com.alipay.ma.decode.DecodeResult;

public class MaResultTypeHelper {
    public static String getMaType(DecodeResult result) {
        return "QR_CODE".equals(result.format) || "DATA_MATRIX".equals(result.format) ? "QR" : "BAR";
    }
}
