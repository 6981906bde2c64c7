package com.alipay.watch.data.open;

import com.alipay.watch.buscode.util.BusCodeStatus;
import com.alipay.watch.common.utils.SharedPrefsUtils;

/** Whether the adult bus code must be opened first: true until the server has said it is open. */
public class OpenStatus {
    public static boolean needOpen() {
        return SharedPrefsUtils.getBoolean(BusCodeStatus.SP, BusCodeStatus.KEY_CLOSED, true);
    }
}
