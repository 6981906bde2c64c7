/*
 * Holds one preview frame's data, camera, size and orientation for a runnable task that subclasses
 * implement.
 */
package com.alipay.mobile.bqcscanservice.preview;

import android.hardware.Camera;

/**
 * 摄像头回调数据任务
 */
public abstract class CameraFrameTask<T> implements Runnable{
    protected byte[] frameData;
    protected Camera camera;
    protected Camera.Size previewSize;
    protected int orientation;

    /**
     * Stores the references as given, so the byte array is not copied.
     */
    public void setPreviewFrame(byte[] data, Camera cameraDevice, Camera.Size size, int deviceOrientation) {
        this.frameData = data;
        this.camera = cameraDevice;
        this.previewSize = size;
        this.orientation = deviceOrientation;
    }
}
