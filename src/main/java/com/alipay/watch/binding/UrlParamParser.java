package com.alipay.watch.binding;

import android.net.Uri;
import android.text.TextUtils;

/**
 * 链接参从网址中解析参数
 */
public class UrlParamParser {


    /**
     * 参数版本code
     *
     * @param urlParams 链接参数
     * @return 参数版本
     */
    public static String extractVersion(String urlParams) {
        try {
            if (TextUtils.isEmpty(urlParams))
                return null;
            Uri uri = Uri.parse(urlParams);
            String queryStr = uri.getQuery();

            for (String param : queryStr.split("&")) {
                String[] keyValuePair = param.split("=", 2);
                String key = keyValuePair[0];
                String value = "";
                if (keyValuePair.length > 1) {
                    value = keyValuePair[1];
                }
                if (TextUtils.equals(key, "v") && !TextUtils.isEmpty(value)) {
                    return value;
                }
            }
            return null;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 解析码文 codeContent
     *
     * @param urlParams 链接参数
     * @return 码文
     */
    public static String extractCodeContent(String urlParams) {
        // Same scan as extractVersion, for the key codeContent. The value is returned as it
        // appears in the query, and a value containing '=' is kept whole.
        try {
            if (TextUtils.isEmpty(urlParams))
                return null;
            Uri uri = Uri.parse(urlParams);
            String queryStr = uri.getQuery();
            for (String param : queryStr.split("&")) {
                String[] keyValuePair = param.split("=", 2);
                String key = keyValuePair[0];
                String value = "";
                if (keyValuePair.length > 1) {
                    value = keyValuePair[1];
                }
                if (TextUtils.equals(key, "codeContent") && !TextUtils.isEmpty(value)) {
                    return value;
                }
            }
            return null;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
}
