/*
 * Declares the stages a camera frame watcher moves through, ending in TIMEOUT, the reasons frames
 * may fail to arrive, and report, reset and setState entry points.
 */
package com.alipay.util;

public class CameraFrameWatchdog {

    public enum WatcherState {
        INIT,
        CAMERA_START,
        CAMERA_END,
        PREVIEW_START,
        PREVIEW_END,
        TIMEOUT;
    }

    public enum NoFrameReason {
        CAMERA_METHOD_BLOCK,
        CAMERA_ERROR,
        CAMERA_HAL_NOT_PRODUCE_FRAME;

    }

    public void report(String scanMode, boolean writeBack) {
        throw null;
    }

    public void reset() {
        throw null;
    }

    public void setState(WatcherState state) {
        throw null;
    }
}
