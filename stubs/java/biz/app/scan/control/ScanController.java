// Stand-in for the scan SDK's decode controller (biz.app.scan.control.ScanController, also imported
// as app.wallet.scan.controller.ScanController): while decoding runs it looks at a camera frame every
// 200 ms on the main thread and hands the first codes found to the listener's scan callback.
package biz.app.scan.control;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.bqcscanservice.BQCCameraParam;
import com.alipay.mobile.bqcscanservice.CameraEngine;
import com.alipay.mobile.bqcscanservice.CameraEngine2;
import com.alipay.mobile.mascanengine.MaScanCallback;
import com.alipay.mobile.mascanengine.ScanResult;
import com.alipay.scansdk.widget.ScanType;

public class ScanController {
    public interface ScanControllerListener {
        CameraEngine.Callback2 getScanCallback(ScanType type);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private CameraEngine2 engine;
    private ScanControllerListener listener;
    private ScanType scanType = ScanType.SCAN_MA;
    private boolean decoding;
    private boolean paused;
    private final Runnable frameLoop = new Runnable() {
        @Override
        public void run() {
            if (!decoding || paused || engine == null || listener == null) {
                return;
            }
            ScanResult result = engine.grabFrame();
            CameraEngine.Callback2 callback = listener.getScanCallback(scanType);
            if (result != null && callback instanceof MaScanCallback) {
                decoding = false;
                ((MaScanCallback) callback).onScanResult(result);
            } else {
                main.postDelayed(this, 200);
            }
        }
    };

    public void setCameraEngine(CameraEngine2 engine) {
        this.engine = engine;
    }

    public void init(Context context, ScanControllerListener listener) {
        this.listener = listener;
    }

    public void setScanType(ScanType type, BQCCameraParam.MaEngineType engineType) {
        scanType = type;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void startDecode() {
        decoding = true;
        main.removeCallbacks(frameLoop);
        main.post(frameLoop);
    }

    public void stopDecode() {
        decoding = false;
        main.removeCallbacks(frameLoop);
    }

    public void stopScan() {
        stopDecode();
    }

    public void onPause() {
        stopDecode();
    }

    public void destroy() {
        stopDecode();
        listener = null;
    }

    public void release() {
        engine = null;
    }
}
