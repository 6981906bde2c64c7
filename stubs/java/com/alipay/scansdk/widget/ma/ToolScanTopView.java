// Stand-in for the scan SDK's overlay above the preview (com.alipay.scansdk.widget.ma.ToolScanTopView):
// the scan frame (the middle square of the preview), an album button that asks the listener to pick
// an image, and the picked image decoded by the program's MaDecoder into the activity's scan callback.
package com.alipay.scansdk.widget.ma;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.mobile.bqcscanservice.CameraEngine;
import com.alipay.mobile.mascanengine.MaScanCallback;
import com.alipay.mobile.mascanengine.ScanResult;
import com.alipay.mobile.mascanengine.decode.MaDecoder;
import biz.app.scan.control.ScanController;
import com.alipay.scansdk.widget.ScanType;

import java.io.InputStream;

public class ToolScanTopView extends FrameLayout {
    public interface TopViewListener {
        void onAlbumClick();
    }

    private TopViewListener listener;
    private ScanController.ScanControllerListener activity;
    private Rect scanRect;
    private final TextView album;

    public ToolScanTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        album = new TextView(context);
        album.setText("相册");
        album.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAlbumClick();
            }
        });
        addView(album, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL));
    }

    public void setTopViewCallback(TopViewListener listener) {
        this.listener = listener;
    }

    public void attachActivity(ScanController.ScanControllerListener activity) {
        this.activity = activity;
    }

    /** The scan frame: the middle square of the view, half its shorter side. */
    public Rect initScanRect(Point previewSize, int width, int height) {
        int side = Math.min(width, height) / 2;
        scanRect = new Rect((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);
        return scanRect;
    }

    public int getCropWidth() {
        return scanRect == null ? 0 : scanRect.width();
    }

    public Rect getScanRegion() {
        return scanRect;
    }

    public void onImageSelected(Uri uri) {
        if (uri == null || activity == null) {
            return;
        }
        Bitmap bitmap;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return;
        }
        ScanResult result = new MaDecoder().decodeBitmap(bitmap, 0, true);
        CameraEngine.Callback2 callback = activity.getScanCallback(ScanType.SCAN_MA);
        if (result != null && callback instanceof MaScanCallback) {
            ((MaScanCallback) callback).onScanResult(result);
        }
    }

    public void onScanStarted() {
    }

    public void onZoomAdjusted() {
    }

    public void showZoomGuide() {
    }

    public void setScanMode(int mode) {
    }

    public void updateCameraHeight(float height) {
    }

    public void release() {
        listener = null;
        activity = null;
    }
}
