/*
 * Starts and stops speech recognition through the IsmisManager singleton and passes its events to
 * one AsrCallback through an AsrListenerAdapter. start registers the listener and sends sign-in
 * details, stop ends recording, and release drops the callback so events arriving later are
 * ignored.
 */
package com.alipay.watch;

import android.text.TextUtils;

import com.alipay.watch.device.DeviceIdentity;
import com.alipay.watch.log.BehaviorLogger;
import com.alipay.watch.ismis.IsmisManager;

public class AsrController {

    private IsmisManager.Callback2 listener = new AsrListenerAdapter(this);

    AsrCallback callback;

    public AsrController(AsrCallback callback) {
        this.callback = callback;
    }

    public void start() {
        String terminaltype = DeviceIdentity.getTerminalType();
        if(TextUtils.isEmpty(terminaltype)) {
            // Used as both the terminal type for setup and the session id when the device reports
            // none.
            terminaltype = "2088000000000000";
        }

        IsmisManager.getInstance().setup("alipay_watch", "alipay_watch", terminaltype, listener);

        IsmisManager.SignInfo signInfo = new IsmisManager.SignInfo();
        signInfo.appId = "alipay_watch";
        signInfo.channels = 0x0b;
        signInfo.audioFormat = 1;
        signInfo.userId = "alipay_watch";
        signInfo.sessionId = terminaltype;

        IsmisManager.getInstance().startRecognition(signInfo, listener);

        BehaviorLogger.logExposure("ISMIS_ASR_START");
    }

    public void stop() {
        IsmisManager.getInstance().stopRecording();
    }

    public void release() {
        // Cleared before the manager callback so any event still in flight finds a null callback
        // and is dropped by the adapter.
        callback = null;
        IsmisManager.getInstance().clearCallback();
    }

    public interface AsrCallback {
        void onStateChanged(int state);

        void onError(int code, String message);

        void onResult(String audioPath);

        void onPartialResult(String text, String command, int subScene, int finish);

        void onVolumeChanged(int volume);
    }
}
