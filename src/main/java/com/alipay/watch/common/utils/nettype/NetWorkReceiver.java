/*
 * Receives broadcasts and hands each one to a ConnectivityTask on TaskExecutor. It keeps the last
 * seen connection state and the listener, both of which the task reads and updates.
 */
package com.alipay.watch.common.utils.nettype;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alipay.watch.sdk.task.TaskExecutor;

/**
 * 网络切换监听
 */
public class NetWorkReceiver extends BroadcastReceiver {

    /**
     * -1 before any broadcast is handled, then 1 or 0 as written by ConnectivityTask; volatile so
     * writes from executor tasks are visible to later reads.
     */
    volatile int connectionState;

    private static String TAG = "NetWorkReceiver";

    NetworkChangeListener listener;

    public NetWorkReceiver() {
        connectionState = -1;
    }

    static String getTag(){
        return TAG;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        TaskExecutor.execute(new ConnectivityTask(this, intent, context));
    }

    /**
     * 获取当前网络状态
     *
     * @return 1联网，0未联网
     */
    int queryConnectionState(Context context) {

        // Checks isConnected, not just isAvailable, so a network that is still connecting counts
        // as 0.
        NetworkInfo activeNetInfo =  ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();

        if (activeNetInfo != null && activeNetInfo.isConnected()) {
            return 1;
        }
        return 0;
    }

    /**
     * May be null; the task then updates the state but calls nothing.
     */
    public void setListener(NetworkChangeListener listener) {
        this.listener = listener;
    }
}
