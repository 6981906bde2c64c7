package com.alipay.watch.buscode.util;

import com.alipay.watch.common.utils.SharedPrefsUtils;

/** Remembers whether the server last said the bus code is closed (read by data.open.OpenStatus). */
public class BusCodeStatus {
    public static final String SP = "BusCodeSP";
    public static final String KEY_CLOSED = "bus_code_closed";

    public static void setClosed(boolean closed) {
        SharedPrefsUtils.putBoolean(SP, KEY_CLOSED, closed);
    }
}
