/*
 * Identifies the phone vendor, ROM version and chipset family from Build fields and system
 * properties, caching each lookup in a static field so later calls reuse it. The four vendor
 * checks share romType: the first check whose name matches the brand or manufacturer fixes it,
 * after which the other brand-based checks return false. getRomVersion picks the property to read
 * from that vendor, and isMiui builds on both. Errors are swallowed, leaving the field null so the
 * next call tries again.
 */
package com.alipay.util;

import android.os.Build;
import android.text.TextUtils;

import com.alipay.watch.common.utils.SystemProperties;

public class RomUtils {

    /**
     * Set by whichever vendor check matches first and null until then.
     */
    private static String             romType;
    private static String             romVersion;
    private static String             manufacturer;
    private static String             brand;
    private static String             hardware;
    


    /**
     * Get hardware
     * @return
     */
    public static String getHardware() {
        if (hardware == null) {
            try {
                // Lowercased so isMtk and isQcom can test lowercase prefixes; if this throws,
                // hardware stays null and is read again on the next call.
                hardware = Build.HARDWARE.toLowerCase();
            } catch (Throwable th) {
            }
        }
        return hardware;
    }

    /**
     * Get rom version number
     * @return
     */
    public static String getRomVersion() {
        // A device matching no vendor leaves romVersion null, so the lookup repeats on every call.
        if (romVersion == null) {
            try {
                // Order matters: isXiaomi is tried first and can claim romType, after which the
                // later brand checks return false.
                if (RomUtils.isXiaomi()) {
                    romVersion = SystemProperties.get("ro.build.version.incremental", "");
                } else if (RomUtils.isVivo()) {
                    romVersion = SystemProperties.get("ro.vivo.os.build.display.id", "");
                } else if (RomUtils.isOppo()) {
                    romVersion = SystemProperties.get("ro.build.version.opporom", "");
                } else if (RomUtils.isHuawei()) {
                    romVersion = SystemProperties.get("ro.build.version.emui", "");
                }
                if (romVersion != null) {
                    romVersion = romVersion.toLowerCase();
                }
            } catch (Throwable th) {
            }
        }
        return romVersion;
    }

    /**
     * Determine whether it is in huawei
     * @return
     */
    public static boolean isHuawei() {
        if (romType == null) {
            // Brand is compared unchanged while manufacturer is lowercased, so a capitalised brand
            // matches only through the manufacturer; once romType is set, only the cached value
            // decides.
            if ("huawei".equals(getBrand()) || "huawei".equals(getManufacturer())) {
                romType = "huawei";
                return true;
            }
        }
        return "huawei".equals(romType);
    }

    /**
     * Determine whether it is in MediaTek
     * @return
     */
    public static boolean isMtk() {
        String hardware = getHardware();
        if (TextUtils.isEmpty(hardware)) {
            return false;
        }
        // For example, hardware "mt6765" gives true and "qcom" gives false.
        return hardware.startsWith("mt");
    }

    /**
     * Determine whether it is in oppo
     * @return
     */
    public static boolean isOppo() {
        if (romType == null) {
            if ("oppo".equals(getBrand()) || "oppo".equals(getManufacturer())) {
                romType = "oppo";
                return true;
            }
        }
        return "oppo".equals(romType);
    }

    /**
     * Determine whether it is a Qualcomm
     * @return
     */
    public static boolean isQcom() {
        String hardware = getHardware();
        if (TextUtils.isEmpty(hardware)) {
            return false;
        }
        return hardware.startsWith("qcom");
    }

    /**
     * Determine whether it is in vivo
     * @return
     */
    public static boolean isVivo() {
        if (romType == null) {
            if ("vivo".equals(getBrand()) || "vivo".equals(getManufacturer())) {
                romType = "vivo";
                return true;
            }
        }
        return "vivo".equals(romType);
    }

    /**
     * Determine Xiaomi is MIUI next
     * @return
     */
    public static boolean isMiui() {
        if (!isXiaomi()) {
            return false;
        }
        String version = getRomVersion();
        if (!TextUtils.isEmpty(version)) {
            // For example, version "v12.0.1" gives false and "14.0.2" gives true; an empty or
            // missing version gives false.
            return !version.startsWith("v");
        }
        return false;
    }

    /**
     * Determine whether it is Xiaomi
     * @return
     */
    public static boolean isXiaomi() {
        if (romType == null) {
            if ("xiaomi".equals(getBrand()) || "xiaomi".equals(getManufacturer())) {
                romType = "xiaomi";
                return true;
            }
        }

        String fingerPrint;
        try {
            // Runs on every call, even when romType is already set, and sets romType to xiaomi
            // whenever the lowercased fingerprint contains that word.
            fingerPrint = SystemProperties.get("ro.build.fingerprint", "");
            if (!TextUtils.isEmpty(fingerPrint) && fingerPrint.toLowerCase().contains("xiaomi")) {
                romType = "xiaomi";
            }
        } catch (Throwable th) {
        }

        return "xiaomi".equals(romType);
    }

    private static String getBrand() {
        if (brand == null) {
            try {
                // Kept in its original case, unlike manufacturer and hardware.
                brand = Build.BRAND;
            } catch (Throwable th) {

            }
        }

        return brand;
    }

    private static String getManufacturer() {
        if (manufacturer == null) {
            try {
                manufacturer = Build.MANUFACTURER.toLowerCase();
            } catch (Throwable th) {

            }
        }
        return manufacturer;
    }

}
