// Stand-in for the camera (the device) behind the scan service (com.alipay.mobile.bqcscanservice
// .CameraEngine2). The "scene in front of the lens" is an image file given by the run
// (placeImage(path), or -Dscan.image=path); each preview frame is that file, decoded with ZXing.
package com.alipay.mobile.bqcscanservice;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.SurfaceView;

import com.alipay.ma.analyze.api.MaAnalyzeAPI;
import com.alipay.ma.analyze.helper.MaResultTypeHelper;
import com.alipay.ma.decode.DecodeResult;
import com.alipay.mobile.mascanengine.MaEngineCallback;
import com.alipay.mobile.mascanengine.ScanResult;
import com.alipay.mobile.mascanengine.decode.ScanResultConverter;
import com.alipay.scansdk.widget.APTextureView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

public class CameraEngine2 {
    private static volatile String imagePath = System.getProperty("scan.image");
    private final Context context;
    private final CameraScanHandler scanHandler;
    private FrameProcessor.Callback frameCallback;
    private boolean scanEnabled;
    private int zoom;
    private Rect scanRegion;

    public CameraEngine2(Context context) {
        this.context = context;
        this.scanHandler = new CameraScanHandler(this);
    }

    /** Puts the image file in front of the camera (null: nothing to see). */
    public static void placeImage(String path) {
        imagePath = path;
    }

    public void init(Bundle bundle) {
    }

    public void setServiceParameters(Map<String, String> params) {
    }

    public CameraScanHandler getScanHandler() {
        return scanHandler;
    }

    public void setTextureView(APTextureView view) {
    }

    public void setSurfaceView(SurfaceView view) {
    }

    public void setFrameCallback(FrameProcessor.Callback callback) {
        frameCallback = callback;
    }

    public void setEngineCallback(MaEngineCallback callback) {
    }

    public Point getPreviewSize() {
        return new Point(640, 480);
    }

    public void setScanRegion(Rect region) {
        scanRegion = region;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public boolean isCameraOpened() {
        return scanHandler.opened;
    }

    public void setScanEnabled(boolean enabled) {
        scanEnabled = enabled;
    }

    /** One preview frame: the codes in the image in front of the camera, or null. */
    public ScanResult grabFrame() {
        String path = imagePath;
        DecodeResult[] results = null;
        if (scanEnabled && scanHandler.opened && path != null) {
            try {
                BufferedImage img = javax.imageio.ImageIO.read(new File(path));
                int[] pixels = img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
                results = MaAnalyzeAPI.decodePixels(pixels, img.getWidth(), img.getHeight());
            } catch (Exception e) {
                results = null;
            }
        }
        if (frameCallback != null) {
            frameCallback.onFrame(results != null);
        }
        if (results == null) {
            return null;
        }
        for (DecodeResult r : results) {
            r.resultMaType = MaResultTypeHelper.getMaType(r);
        }
        return ScanResultConverter.convert(results, null);
    }
}
