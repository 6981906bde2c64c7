/*
 * Pulls an nToken out of a payment code that may be URL-encoded and prefixed with "100_".
 * parseCode decodes the code, strips the prefix, then hands the rest to splitByNumbers.
 * splitByNumbers infers the separator from the text between the first two digit runs and checks
 * the segment count. Segments 1 to 4 go into instance fields read by the getters, and those four
 * fields keep their earlier values when a call fails.
 */
package com.alipay.watch.binding;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.watch.common.utils.DebugLog;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NfcTokenParser {
    private boolean isPrefixed = false;
    private String nToken = "";
    private String originalCode = "";
    private String token = "";
    private String cardTemplateId = "";
    private int serviceId = 99;

    /**
     * The first digit run (at most two digits) is the expected segment count, the text up to the
     * second run (at most two characters) is the separator, and the second run must be one digit.
     * For "5_1_abc_def_ghi" the runs are "5" and "1" and the separator is "_". The split gives
     * five segments, matching 5, so the array is returned; any failed check gives null.
     */
    private String[] splitByNumbers(String input) {
        try {
            if (TextUtils.isEmpty(input)) {
                return null;
            }
            String regex = "\\d+";
            Matcher mt = Pattern.compile(regex).matcher(input);
            ArrayList<JSONObject> numGrps = new ArrayList<JSONObject>();
            if (mt != null) {
                while (numGrps.size() < 3 && mt.find()) {
                    JSONObject numGrp = new JSONObject();
                    numGrp.put("group", mt.group());
                    numGrp.put("start", mt.start());
                    numGrp.put("end", mt.end());
                    numGrps.add(numGrp);
                }
            }

            if (numGrps.size() < 2) {
                return null;
            }

            JSONObject seqNumGrp = numGrps.get(0); // 分段数量
            JSONObject lenNumGrp = numGrps.get(1); // 第一个分割符前字符数量

            String seqNumText = seqNumGrp.getString("group");
            String lenNumText = lenNumGrp.getString("group");
            int seqSpaceCount = lenNumGrp.getIntValue("start") - seqNumGrp.getIntValue("end"); // 分割符长度
            if (seqSpaceCount <= 0) {
                return null;
            }

            String seqSpaceText = input.substring(seqNumGrp.getIntValue("end"),
                    seqNumGrp.getIntValue("end") + seqSpaceCount); // 分割符

            if (lenNumText.length() > 1 || seqNumText.length() > 2 || seqSpaceText.length() > 2) {
                return null;
            }

            // split matches the separator literally.
            String[] segments = input.split(Pattern.quote(seqSpaceText));
            if (segments == null) {
                return null;
            }

            // String.split drops trailing empty segments, so a code ending with the separator
            // counts short and fails here.
            if (segments.length != Integer.valueOf(seqNumText)) {
                // 分割结果数量不一致
                return null;
            }

            return segments;

        } catch (Exception e) {
            DebugLog.logError(TAG, e);
        }
        return null;
    }

    public static String TAG = "NfcUtil";

    public String parseCode(String codeContent) {
        if (TextUtils.isEmpty(codeContent)) {
            return codeContent;
        }
        // Codes this short are returned as given, without URL decoding.
        if (codeContent.length() <= 6) {
            return codeContent;
        }
        String decoded;
        try {
            decoded = URLDecoder.decode(codeContent, "UTF-8");
        } catch (Exception e) {
            DebugLog.logError(TAG, e);
            return codeContent;
        }
        try {
            String matchIn;
            if (decoded.startsWith("100_")) {
                matchIn = decoded.substring(4);
                isPrefixed = true;
            } else {
                matchIn = decoded;
            }

            // A null from splitByNumbers makes the length check throw, and the catch then returns
            // the decoded text rather than the raw input.
            String[] segments = splitByNumbers(matchIn);
            if (segments.length < 5) {
                //服务卡码文至少有5段，不符合返回原码
                return codeContent;
            }

            // This parse runs before any of the four assignments, so a non-numeric service id
            // leaves them unchanged. With the example above, serviceId becomes 1, nToken "abc",
            // token "def" and cardTemplateId "ghi".
            serviceId = Integer.valueOf(segments[1]);
            nToken = segments[2];
            token = segments[3];
            cardTemplateId = segments[4];
            originalCode = codeContent;

            codeContent = nToken;
        } catch (Exception e) {
            DebugLog.logError(TAG, e);
            return decoded;
        }
        try {
            DebugLog.logInfo("serviceId = " + serviceId + " ntoken = *** token = ***"
                    + " cardtemplateId = " + cardTemplateId + " saveKey = " + "");
        } catch (Exception e) {
            DebugLog.logError(TAG, e);
        }
        return codeContent;
    }

    public String getNToken() {
        return nToken;
    }

    public String getToken() {
        return token;
    }

    public int getServiceId() {
        return serviceId;
    }
}
