/*
 * Static accessors that read device and account identifiers from the Bluetooth beacon, device
 * features and the OtpManager account store, plus a binding step that writes the account and the
 * bound flag.
 */
package com.alipay.watch.device;

import app.wallet.OtpManager;

import app.bluetooth.BluetoothBeacon;

import com.alipay.watch.binding.WatchConfig;
import com.alipay.watch.framework.device.DeviceFeatures;

import util.text.StringUtils;

public class DeviceIdentity {
    /**
     * Prefers the live Bluetooth address and falls back to the stored random MAC when that is
     * empty.
     */
    public static String getPrimaryId() {
        String id = BluetoothBeacon.getInstance().getBluetoothAddress();
        if (StringUtils.isEmpty(id)) {
            id = BluetoothBeacon.getInstance().getRandomMacFromStore();
        }
        return id;
    }

    public static String getDeviceName() {
        return OtpManager.getInstance().getLoginId();
    }

    /**
     * Prefers the hardware serial; when it is empty, uses the same address-then-random-MAC chain
     * as getPrimaryId.
     */
    public static String getDeviceSn() {
        String id = DeviceFeatures.getInstance().getSerialNumber();
        if (StringUtils.isEmpty(id)) {
            id = BluetoothBeacon.getInstance().getBluetoothAddress();
            if (StringUtils.isEmpty(id)) {
                id = BluetoothBeacon.getInstance().getRandomMacFromStore();
            }
            // Only the MAC fallback has its colons stripped
            id = id.replace(":", "");
        }
        return id;
    }

    public static String getTerminalId() {
        return OtpManager.getInstance().getTid();
    }

    /**
     * Reads the same OtpManager user id that getAccountId returns.
     */
    public static String getTerminalType() {
        return OtpManager.getInstance().getUserId();
    }

    public static String getTerminalKey() {
        return OtpManager.getInstance().getNickName();
    }

    public static String getAccountId() {
        return OtpManager.getInstance().getUserId();
    }

    public static boolean isBound() {
        return WatchConfig.isBound();
    }

    /**
     * WatchConfig is set bound whatever updateAccount returns, while OtpManager records the actual
     * outcome, which is also what this method returns.
     */
    public static boolean bindDevice(String userId, String loginId, String nickName, String tid, String userid, String findMeKey) {
        boolean bindSuccess = OtpManager.getInstance().updateAccount(userId, loginId, nickName, tid, userid, findMeKey);
        OtpManager.getInstance().setBindingSuccess(bindSuccess);
        WatchConfig.setBound(true);
        return bindSuccess;
    }
}
