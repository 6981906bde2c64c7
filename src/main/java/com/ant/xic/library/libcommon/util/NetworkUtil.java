/*
 * Reports whether the device has a usable network, preferring the validated-capability check on
 * API 23 and later and falling back to the legacy NetworkInfo state.
 */
package com.ant.xic.library.libcommon.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public class NetworkUtil {

    @SuppressLint("MissingPermission")
    private static boolean isConnected(ConnectivityManager connectivityManager) {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // All three conditions are needed; a null info, meaning no active network, gives false.
        if (info != null && info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED) {
            return true;
        }
        return false;
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Application application) {
        ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = connectivityManager.getActiveNetwork();
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(
                    network);

            // Returns true when the active network is validated. Null capabilities fall through to
            // the legacy check, which also gives true for a network that is connected but not yet
            // validated.
            return (networkCapabilities != null && networkCapabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_VALIDATED)) || isConnected(connectivityManager);
        } else {
            return isConnected(connectivityManager);
        }
    }
}
