// Stands in for the MA scan engine's result callback (com.alipay.mobile.mascanengine.MaScanCallback).
package com.alipay.mobile.mascanengine;

import com.alipay.mobile.bqcscanservice.CameraEngine;

import java.util.List;

public interface MaScanCallback extends CameraEngine.Callback2 {
    void onScanResult(ScanResult result);

    /** True when the listener handled several codes itself. */
    boolean onMultiCodes(List<String> codes);
}
