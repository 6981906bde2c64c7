/*
 * Supplies the back camera setting from system properties, read once and cached in a lazily
 * created singleton.
 */
package app.device;

import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;

public class BackCameraProvider {
    private static BackCameraProvider instance = null;
    private String backCamera = null;

    private BackCameraProvider() {
    }

    public static BackCameraProvider getInstance() {
        if (instance == null) {
            instance = new BackCameraProvider();
        }
        return instance;
    }

    /**
     * Tries one property first; if it yields an empty string, a second property is read with
     * default "flip". The result is cached, so later calls return it without reading properties
     * again.
     */
    public String getBackCamera() {
        if (backCamera == null) {
            backCamera = getSystemProperty("ro.product.alipay.backCamera", "");
            if (backCamera.equals(""))
            {
                backCamera = getSystemProperty("persist.sys.alipay.backCamera", "flip");
            }
        }

        return backCamera;
    }


    /**
     * Reads through a SystemProperties helper. An empty result falls back to the hidden
     * Build.getString method via reflection, and "unknown" or any thrown error gives defValue.
     */
    private static String getSystemProperty(String name, String defValue) {
        String retValue = com.alipay.watch.common.utils.SystemProperties.get(name, defValue);
        if (TextUtils.isEmpty(retValue)) {
            Log.d("getSysProperty", "try to get from android.os.Build");
            try {
                Method getStringMtd = android.os.Build.class.getDeclaredMethod("getString", String.class);
                getStringMtd.setAccessible(true);
                retValue = (String) getStringMtd.invoke(null, name);
                if (TextUtils.equals(retValue, "unknown")) {
                    retValue = defValue;
                }
            } catch (Throwable e) {
                retValue = defValue;
                e.printStackTrace();
            }
        }
        return retValue;
    }

}
