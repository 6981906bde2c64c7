/*
 * Reports whether the device is on a fixed model list. Below API 21 the answer is always false;
 * otherwise "MANUFACTURER/MODEL" must match a set entry exactly, including case.
 */
package app.device;

import java.util.HashSet;
import java.util.Set;

public class DeviceWhitelist {

    private static Set<String> supportedModels = new HashSet<String>();

    static {
        supportedModels.add("HUAWEI/CLT-TL01");
        supportedModels.add("HUAWEI/COL-AL10");
        supportedModels.add("Xiaomi/MI 8 SE");
        supportedModels.add("Xiaomi/MIX 2S");
        supportedModels.add("vivo/vivo NEX A");
        supportedModels.add("vivo/vivo Y83");
        supportedModels.add("HUAWEI/KNT-UL10");
    }

    public static boolean isSupportedModel() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        String systemModel = android.os.Build.MANUFACTURER + "/" + android.os.Build.MODEL;
        return supportedModels.contains(systemModel);
    }
}
