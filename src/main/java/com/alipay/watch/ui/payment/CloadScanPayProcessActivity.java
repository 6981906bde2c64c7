/*
 * Runs the cloud-rendered payment step: onCreate shows a progress dialog, reads url, ip and
 * clientSessionId from the intent, and starts rendering with ProcessMessageHandler as the
 * callback. Alongside it, a 60 s timeout goes to TaskExecutor and a layout task goes to the main
 * thread after 4 s. While the screen is visible, a keep-screen-on task runs at once, and a
 * clearing task follows 120 s later or at pause, whichever comes first.
 */
package com.alipay.watch.ui.payment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alipay.watch.cloudrender.CloudRenderManager;
import com.alipay.watch.common.utils.BrightnessUtils;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.alipay.watch.ui.BindingBaseActivity;

public class CloadScanPayProcessActivity extends BindingBaseActivity {

    String url;
    private String ip;
    private final Handler mainHandler;
    /**
     * Volatile so a write from one thread, such as a TaskExecutor task, is seen by the others.
     */
    volatile boolean resultHandled;
    volatile boolean timeoutHandled;

    int screenBrightness;
    String clientSessionId;
    private Runnable keepScreenOnTask;
    private Runnable clearKeepScreenOnTask;
    Runnable timeoutTask;
    CloudRenderManager.MessageCallback messageCallback;

    public CloadScanPayProcessActivity() {
        url = "";
        ip = "";
        mainHandler = new Handler(Looper.getMainLooper());
        resultHandled = false;
        timeoutHandled = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadingDialogUtils.showProgressWithoutMessage(this);
        url = getIntent().getStringExtra("url");
        ip = getIntent().getStringExtra("ip");
        clientSessionId = getIntent().getStringExtra("clientSessionId");
        timeoutTask = new ProcessTimeoutTask(this);
        // Recorded before any keep-screen-on task runs.
        screenBrightness = BrightnessUtils.getScreenBrightness(this);
        clearKeepScreenOnTask = new ClearKeepScreenOnTask(this);
        keepScreenOnTask = new KeepScreenOnTask(this);
        TaskExecutor.runDelayed(timeoutTask, 60000L);
        mainHandler.postDelayed(new ProcessLayoutTask(this), 4000L);
        messageCallback = new ProcessMessageHandler(this);
        CloudRenderManager.getInstance().startRender(url, messageCallback, ip);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mainHandler.removeCallbacks(clearKeepScreenOnTask);
        // The pending clear task is cancelled and run now rather than after the 120 s delay.
        if (clearKeepScreenOnTask != null) {
            clearKeepScreenOnTask.run();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mainHandler.post(keepScreenOnTask);
        mainHandler.postDelayed(clearKeepScreenOnTask, 120000L);
    }
}
