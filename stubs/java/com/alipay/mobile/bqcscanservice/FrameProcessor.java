// Stands in for the camera service's frame processor hook (com.alipay.mobile.bqcscanservice.FrameProcessor).
package com.alipay.mobile.bqcscanservice;

public class FrameProcessor {
    public interface Callback {
        /** A preview frame was looked at; whether a code was found in it. */
        void onFrame(boolean found);
    }
}
