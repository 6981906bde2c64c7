package com.alipay.watch.buscode.util;

import java.util.List;

import util.text.StringUtils;

/** The business types of a card as title text: "公交/地铁 " (BUS, METRO; other codes as they are). */
public class BusCodeTypeFormatter {
    public static String format(List<String> types) {
        if (types == null || types.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String type : types) {
            if (sb.length() > 0) {
                sb.append('/');
            }
            sb.append("BUS".equals(type) ? "公交" : "METRO".equals(type) ? "地铁" : type);
        }
        return sb.append(' ').toString();
    }

    /** The full name when the server gave one, else the types. */
    public static String format(String fullName, List<String> types) {
        return StringUtils.isEmpty(fullName) ? format(types) : fullName + " ";
    }
}
