/*
 * Static helpers that read device facts for reporting: Build fields, the default locale language,
 * screen size, memory and sensor types. The screen, memory and sensor methods go through
 * ModuleWebrtcAppLike.sApp, so that application context must be set before they are called.
 */
package com.ant.xic.component.modulewebrtc.p2p;

import android.app.ActivityManager;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.text.format.Formatter;

import com.ant.xic.component.modulewebrtc.ModuleWebrtcAppLike;
import com.ant.xic.library.libcommon.Logger;

import java.util.List;
import java.util.Locale;

public class DeviceInfo {

    public static String getBoard() {
        return Build.BOARD;
    }

    public static String getFingerprint() {
        return Build.FINGERPRINT;
    }

    public static String getHardware() {
        return Build.HARDWARE;
    }

    /**
     * Returns only the language part of the default locale, for example "zh", without the country.
     */
    public static String getLanguage2() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Joins width and height in pixels; a 1080 by 2340 display gives "1080x2340".
     */
    public static String getScreenResolution() {
        return getScreenWidth() + "x" + getScreenHeight();
    }

    /**
     * Reads from the app's current display metrics, which is why sApp must be non-null here.
     */
    private static int getScreenHeight() {
        return ModuleWebrtcAppLike.sApp.getResources().getDisplayMetrics().heightPixels;
    }

    private static int getScreenWidth() {
        return ModuleWebrtcAppLike.sApp.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Builds a string of the form "available/total" followed by the available size, a slash and
     * the total size, with no separator after the label, for example "available/total1.50 GB/3.80
     * GB"; Formatter chooses the units.
     */
    public static String getMemoryInfo() {
        ActivityManager activityManager = (ActivityManager) ModuleWebrtcAppLike.sApp.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        long availom = info.availMem;
        long totalrom = info.totalMem;
        String totalSize = Formatter.formatFileSize(ModuleWebrtcAppLike.sApp, totalrom);
        String availSize = Formatter.formatFileSize(ModuleWebrtcAppLike.sApp, availom);
        return "available/total" + availSize + "/" + totalSize;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsRelease() {
        return Build.VERSION.RELEASE;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String getSupportSensors() {
        SensorManager sensorManager = (SensorManager) ModuleWebrtcAppLike.sApp.getSystemService(Context.SENSOR_SERVICE);
        // TYPE_ALL asks for every sensor on the device, not just one kind.
        List<Sensor> allSensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
        StringBuilder sensorString = new StringBuilder();
        // Joins the numeric sensor types with commas, putting no comma before the first entry;
        // types 1, 4 and 5 give "1,4,5", and an empty list gives "".
        for (int i = 0; i < allSensors.size(); i++) {
            if (i == 0) {
                sensorString.append(allSensors.get(i).getType());
            } else {
                sensorString.append("," + allSensors.get(i).getType());
            }
        }
        Logger.debug("getSupportSensors: allSupportSensor:" + sensorString);
        return sensorString.toString();
    }

    public static String getUser() {
        return Build.USER;
    }
}
