/*
 * Records the current device as brand/model in a shared lowercase set and checks other brand/model
 * pairs against it. addDevice adds Build.BRAND/Build.MODEL only when its argument equals "yes"
 * ignoring case, and isContained lowercases its pair and reports true when it starts with any
 * stored entry.
 */
package app.camera;

import android.os.Build;

import com.alipay.mobile.bqcscanservice.o;

import java.util.HashSet;
import java.util.Iterator;

/**
 * 手机fps白名单
 */

public class FpsWhiteList {

    /**
     * Null until the first accepted addDevice call, so isContained returns false before then.
     */
    private static HashSet<String> whiteList;

    public static void addDevice(String preview) {
        if (!"yes".equalsIgnoreCase(preview)) {
            return;
        }
        String device = Build.BRAND + "/" + Build.MODEL;
        if (device != null){
            device = device.toLowerCase();
            if (whiteList == null){
                whiteList = new HashSet<String>();
            }
            whiteList.add(device);
        }
    }

    public static boolean isContained(String brand, String model){
        if (whiteList == null){
            return false;
        }
        String device = brand + "/" + model;
        if (device != null){
            device = device.toLowerCase();
            boolean contained = false;
            if (whiteList != null && !whiteList.isEmpty()) {
                Iterator<String> iterator = whiteList.iterator();
                while (iterator.hasNext()) {
                    // Prefix test: a stored "acme/x1" matches "ACME/X1 Pro" after lowercasing.
                    if (device.startsWith(iterator.next())) {
                        contained = true;
                        break;
                    }
                }
            }
            o.a("FpsWhiteList", new Object[]{"FpsWhiteList Contained(", contained, ")"});
            return contained;
        }
        return false;
    }
}
