// Stands in for the MA scan engine's state callback (com.alipay.mobile.mascanengine.MaEngineCallback).
package com.alipay.mobile.mascanengine;

public interface MaEngineCallback {
    void onScanModeChanged(int mode);

    void onScpChanged(int scp);

    void onCameraHeightChanged(float cameraHeight, int longAxis);

    void onCutResult(boolean cutOpen, long costTime, long lightTime);
}
