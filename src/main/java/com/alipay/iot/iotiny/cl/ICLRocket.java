/*
 * Contract for one running engine instance. It loads and starts an app from a package buffer and
 * feeds it surface, touch and key events. It also fires named events with JSON params, takes added
 * JS APIs and reports ANRs through a listener.
 */
package com.alipay.iot.iotiny.cl;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;

import java.util.Arrays;

public interface ICLRocket {

    public interface OnRocketAnrListener {
        void onRocketAnr();
    }

    int addJsApis(CLJsApiBase jsApi);

    int destroy();

    int fireEvent(String eventName, String paramsJsonStr);

    String getAppId();

    boolean isLegal();

    boolean onKeyEvent(int keyCode, KeyEvent event, int callbackId);

    int onStatusChanged(@CLConstant.CLResCode int previousStatus, @CLConstant.CLResCode int status, String message);

    void onSurfaceChanged(Surface surface, int format, int width, int height);

    void onSurfaceCreated(Surface surface);

    void onSurfaceDestroyed(Surface surface);

    boolean onTouchEvent(MotionEvent event);

    int preload(String appId, byte[] pkgBuffer, String pagePath, int startMode, int requestVsync);

    int requestVsync();

    int setOnRocketAnrListener(OnRocketAnrListener onRocketAnrListener);

    int startApp(StartAppRequest req);

    int startApp(String appId, byte[] pkgBuffer, String pagePath);

    /**
     * Mutable bundle of startApp inputs; every field defaults to null and nothing here checks
     * them.
     */
    public static class StartAppRequest {
        public String appId = null;
        public String scheme = null;
        public byte[] pkgBuffer = null;
        public String extParamsJsonStr = null;
        public String startParamsJsonStr = null;

        @Override
        public String toString() {
            // Prints every byte of pkgBuffer through Arrays.toString, so a large package produces
            // a very long string.
            return "StartAppRequest{appId='" + this.appId + "', scheme='" + this.scheme + "', pkgBuffer=" + Arrays.toString(this.pkgBuffer) + ", extParamsJsonStr='" + this.extParamsJsonStr + "', startParamsJsonStr='" + this.startParamsJsonStr + "'}";
        }
    }
}
