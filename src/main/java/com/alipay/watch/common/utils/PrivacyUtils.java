/*
 * Decides whether the privacy agreement should be shown and caches the answer in PERMANENT_FILE.
 * Once the stored flag is false, later calls return false without reading any other source. While
 * the flag is true, the answer is read from a phone-side flag and written back. Test mode and the
 * OS name decide which flag is read.
 */
package com.alipay.watch.common.utils;

import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.framework.device.DeviceFeatures;

import util.text.StringUtils;

public class PrivacyUtils {

    /**
     * When the cached flag is false, the result stays false and nothing is written.
     */
    public static boolean needShowPrivacy() {
        //是否手表第一次展示隐私协议
        boolean needShowPrivacyInWatch = SharedPrefsUtils.getBoolean(SharedPrefsUtils.PERMANENT_FILE, "needShowPrivacy", true);
        //是否手机第一次展示隐私协议
        boolean needShowPrivacyInPhone = false;
        if (needShowPrivacyInWatch) {
            if (DeviceInfo.isTestMode()) {
                if (StringUtils.equals("harmony", DeviceFeatures.getInstance().getOsName())) {
                    // In test mode the flag comes from fixed raw preference files, skipping the
                    // user prefixing; the OS name picks the file and key.
                    needShowPrivacyInPhone = SharedPrefsUtils.getRawBoolean("user_watch_config", "watch_privacy_confirm", true);
                } else {
                    needShowPrivacyInPhone = SharedPrefsUtils.getRawBoolean("user_config", "need_show_permission_tips", true);
                }
            } else {
                // getRawBoolean applies no prefix, so this reads the unprefixed DATA_FILE rather
                // than the per-user one.
                needShowPrivacyInPhone = SharedPrefsUtils.getRawBoolean(SharedPrefsUtils.DATA_FILE, "needShowPrivacy", true);
            }
            SharedPrefsUtils.putBoolean(SharedPrefsUtils.PERMANENT_FILE, "needShowPrivacy", needShowPrivacyInPhone);
        }
        return needShowPrivacyInPhone;
    }

    /**
     * Passing true makes the next needShowPrivacy consult the phone-side flag again.
     */
    public static void setNeedShowPrivacy(boolean needShowPrivacy) {
        SharedPrefsUtils.putBoolean(SharedPrefsUtils.PERMANENT_FILE, "needShowPrivacy", needShowPrivacy);
    }
}
