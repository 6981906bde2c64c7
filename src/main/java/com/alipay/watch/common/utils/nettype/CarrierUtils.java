/*
 * Maps a carrier identifier string to one of the CarrierType constants CM, CU or CT and returns
 * that constant's name. getCurrentCarrier asks NetTypeUtils.getOperatorName for the active
 * connection's identifier and passes it through getCarrierName, so a lookup yields either a name
 * from the fixed table or null.
 */
package com.alipay.watch.common.utils.nettype;

import android.text.TextUtils;

import com.alipay.watch.context.WatchApplication;
import com.alipay.watch.log.WatchLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * 运营商网络接口类型与运营商对应
 */
public class CarrierUtils {

    /**
     * Filled once in the static block and only read afterwards; keys are matched exactly and
     * case-sensitively, so "CMNET" would not find the "cmnet" entry.
     */
    private static final Map<String, CarrierType> carrierMap = new HashMap<>();

    private static final String Carrier = "Carrier";

    static {
        // Keys mix lowercase text names, five-digit numeric codes and display names; no key is put
        // twice, so no later entry overrides an earlier one.
        carrierMap.put("cmnet", CarrierType.CM);
        carrierMap.put("cmwap", CarrierType.CM);
        carrierMap.put("46000", CarrierType.CM);
        carrierMap.put("46002", CarrierType.CM);
        carrierMap.put("46007", CarrierType.CM);
        carrierMap.put("41004", CarrierType.CM);
        carrierMap.put("46004", CarrierType.CM);
        carrierMap.put("46008", CarrierType.CM);
        carrierMap.put("cmtds", CarrierType.CM);
        carrierMap.put("cmiot", CarrierType.CM);
        carrierMap.put("TD-SCDMA", CarrierType.CM);

        carrierMap.put("3gwap", CarrierType.CU);
        carrierMap.put("uniwap", CarrierType.CU);
        carrierMap.put("3gnet", CarrierType.CU);
        carrierMap.put("uninet", CarrierType.CU);
        carrierMap.put("46001", CarrierType.CU);
        carrierMap.put("46006", CarrierType.CU);
        carrierMap.put("46009", CarrierType.CU);
        carrierMap.put("wonet", CarrierType.CU);
        carrierMap.put("UNIM2M.GZM2MAPN", CarrierType.CU);

        carrierMap.put("ctnet", CarrierType.CT);
        carrierMap.put("ctlte", CarrierType.CT);
        carrierMap.put("ctwap", CarrierType.CT);
        carrierMap.put("46003", CarrierType.CT);
        carrierMap.put("46011", CarrierType.CT);
        carrierMap.put("46005", CarrierType.CT);

        carrierMap.put("中国移动", CarrierType.CM);
        carrierMap.put("中国联通", CarrierType.CU);
        carrierMap.put("中国电信", CarrierType.CT);
    }

    public static String getCarrierName(String carrierName) {
        // Null or empty input returns null without a lookup or a log line.
        if (TextUtils.isEmpty(carrierName)) {
            return null;
        }
        CarrierType carrierType = carrierMap.get(carrierName);
        WatchLogger.debugForModule(Carrier, carrierName + "网络类型对应的运营商:" + carrierType);
        // An unknown key gives null, for example the "error" string that getOperatorName returns
        // on failure.
        return carrierType != null ? carrierType.name() : null;
    }

    public static String getCurrentCarrier() {
        try {
            // Any exception, such as from reading the application context, is logged and reported
            // as null, the same result as an unknown carrier.
            return getCarrierName(NetTypeUtils.getOperatorName(WatchApplication.getApplication(), false));
        } catch (Exception e) {
            WatchLogger.errorWithThrowable(Carrier, e);
            return null;
        }
    }
}
