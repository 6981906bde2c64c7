/*
 * Answers whether a level read from the device's terminal-type string is below a given percentage.
 * Out-of-range inputs are settled first: 0 or less gives false and 100 or more gives true, without
 * reading the device.
 */
package com.alipay.watch.common.utils;

import util.text.StringUtils;
import com.alipay.watch.device.DeviceIdentity;

public class BatteryThreshold {
    public static boolean isBatteryBelow(int percent) {
        if (percent <= 0) {
            return false;
        }
        if (percent >= 100) {
            return true;
        }
        String terminalType = DeviceIdentity.getTerminalType();
        if (StringUtils.isEmpty(terminalType)) {
            return false;
        }
        int len = terminalType.length();
        if (len < 3) {
            return false;
        }
        // the two digits before the last character are compared to the percentage
        String batteryRate = terminalType.substring(len - 3, len - 1);
        // For a terminal type of length 7, the characters at indexes 4 and 5 are parsed, so "56"
        // against percent 60 gives true; a non-digit pair throws NumberFormatException.
        int rate = Integer.parseInt(batteryRate);
        return rate < percent;
    }
}
