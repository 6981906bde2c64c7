/*
 * Converts a PMInfo to a JSON string and back for storage. balance, dayMaxLimit and dayRemainLimit
 * become top-level fields, and each quota info becomes an object in the pmQuotaInfos array. Both
 * directions swallow errors: writing yields "" and reading yields null.
 */
package com.alipay.watch.pocketmoney;

import android.text.TextUtils;

import com.alipay.watch.common.corebiz.pocketmoney.model.PMInfo;
import com.alipay.watch.common.corebiz.pocketmoney.model.PMQuotaInfo;
import com.alipay.watch.log.WatchLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JsonString和PMInfo互转
 */
public class PMInfoJsonConverter {


    /**
     * A null PMInfo throws inside the try and is logged, giving "" like any other failure.
     */
    static String toJsonString(PMInfo PMInfo) {

        String result = "";
        try {
            JSONObject json = new JSONObject();
            json.put("balance", PMInfo.balance);
            json.put("dayMaxLimit", PMInfo.dayMaxLimit);
            json.put("dayRemainLimit", PMInfo.dayRemainLimit);

            // An empty list is written the same way as null, so after a round trip it comes back
            // as null.
            if (PMInfo.pmQuotaInfos != null && !PMInfo.pmQuotaInfos.isEmpty()) {
                JSONArray PMQuotaInfos = new JSONArray();
                for (PMQuotaInfo quotaInfo : PMInfo.pmQuotaInfos) {
                    JSONObject PMQuotaInfo = new JSONObject();
                    PMQuotaInfo.put("calenderType", quotaInfo.calenderType);
                    PMQuotaInfo.put("currentMaxLimit", quotaInfo.currentMaxLimit);
                    PMQuotaInfo.put("currentRemainLimit", quotaInfo.currentRemainLimit);

                    PMQuotaInfos.put(PMQuotaInfo);
                }
                json.put("pmQuotaInfos", PMQuotaInfos);
            }

            result = json.toString();
        } catch (Throwable e) {
            WatchLogger.errorWithTagAndThrowable("PayQuotaLimitConvertor", "convertToJSONString", e);
        }

        return result;
    }


    /**
     * Returns null for empty input or malformed JSON. Missing top-level fields become "" through
     * optString rather than causing a failure.
     */
    static PMInfo fromJsonString(String jsonString) {

        PMInfo result = null;
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject json = new JSONObject(jsonString);
                result = new PMInfo();
                result.balance = json.optString("balance");
                result.dayMaxLimit = json.optString("dayMaxLimit");
                result.dayRemainLimit = json.optString("dayRemainLimit");

                // toJsonString omits the key when there are no quota infos
                JSONArray jsonArray = json.optJSONArray("pmQuotaInfos");
                result.pmQuotaInfos = parseQuotaInfos(jsonArray);
            } catch (Throwable e) {
                WatchLogger.errorWithTagAndThrowable("PayQuotaLimitConvertor", "parseFromJSONString", e);
                result = null;
            }
        }
        return result;
    }

    /**
     * Returns null, not an empty list, for an absent or empty array, which matches how
     * toJsonString omits it.
     */
    private static List<PMQuotaInfo> parseQuotaInfos(JSONArray jsonArray) throws JSONException {

        if (jsonArray == null || jsonArray.length() == 0) {
            return null;
        }
        List<PMQuotaInfo> quotaInfoList = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            PMQuotaInfo quotaInfo = new PMQuotaInfo();
            // Each element must be a JSON object. Any other element throws, and fromJsonString
            // then discards the whole PMInfo.
            JSONObject object = (JSONObject) jsonArray.get(i);

            // optString yields "" for a missing key, so a partial entry still produces a quota
            // info.
            quotaInfo.calenderType = object.optString("calenderType");
            quotaInfo.currentMaxLimit = object.optString("currentMaxLimit");
            quotaInfo.currentRemainLimit = object.optString("currentRemainLimit");
            quotaInfoList.add(quotaInfo);
        }

        return quotaInfoList;
    }
}
