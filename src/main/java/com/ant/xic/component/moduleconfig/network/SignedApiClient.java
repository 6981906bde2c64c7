/*
 * Builds signed form-POST requests to an Apply or Release endpoint under a caller-given base path,
 * sends them with OkHttp and returns the response body as text. apply and release each put user,
 * device and business fields into a form body and merge them with the URL query fields (API
 * version, transaction, app name, timestamp, access key). They sign the merged map with HMAC-SHA1
 * through sign and append the signature to the URL that buildUrl produces. doPost turns status 200
 * into the body, 401 into HttpUnauthorizedException carrying the server's time, and any other
 * status into HttpConnectException, and on a 401 apply and release re-sign once with the server's
 * time and retry.
 */
package com.ant.xic.component.moduleconfig.network;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Base64;

import com.ant.xic.library.libcommon.Logger;
import com.ant.xic.library.libcommon.exception.HttpConnectException;
import com.ant.xic.library.libcommon.exception.HttpUnauthorizedException;
import com.ant.xic.library.libcommon.util.DateUtils;
import com.ant.xic.library.libcommon.util.StringUtil;
import com.ant.xic.library.librouter.modulewebrtc.bean.WebRtcConnectMode;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.FormBody;

public class SignedApiClient {

    /**
     * Sent in the query string and also included in the signed parameter map, while SECRET is used
     * only as the HMAC key and never sent.
     */
    private static final String ACCESS_KEY = "YOUR_ACCESS_KEY";
    private static final String SECRET = "YOUR_SECRET_KEY";

    /**
     * A new client is built on every call: the connect timeout is time seconds, reads and writes
     * get 10 s each, the whole call is capped at 20 s, and DNS lookups go through TimeoutDns(10).
     */
    public static String doPost(String urlStr, Map<String, String> params, int time) throws HttpConnectException, HttpUnauthorizedException, IOException {

        OkHttpClient.Builder networkBuilder = new OkHttpClient.Builder();
            networkBuilder.callTimeout(20, TimeUnit.SECONDS);
            networkBuilder.connectTimeout(time, TimeUnit.SECONDS);
            networkBuilder.readTimeout(10, TimeUnit.SECONDS);
            networkBuilder.writeTimeout(10, TimeUnit.SECONDS);
            networkBuilder.dns(new TimeoutDns(10));
            networkBuilder.eventListenerFactory(LoggingEventListener.FACTORY);
        OkHttpClient oktHttpClient = networkBuilder.build();
        FormBody.Builder body = new FormBody.Builder();
        // A null params map still sends a POST, with an empty form body.
        if (null != params) {
            for (String key : params.keySet()) {
                body.add(key, params.get(key));
            }
        }

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(urlStr).post(body.build());

        Call okHttpCall = oktHttpClient.newCall(requestBuilder.build());
        Response response = okHttpCall.execute();
        // Only status 200 returns normally; every other status ends in one of the two exceptions
        // below.
        if (response.code() == HttpURLConnection.HTTP_OK) {

            String result = response.body().string();

            Logger.debug("doPOST Result: " + result);
            return result;

        } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {


            // The server's Date header lets callers re-sign with a timestamp the server accepts;
            // without that header the local clock is used, so a retry would send the same kind of
            // timestamp again.
            Date httpDate = response.headers().getDate("date");
            response.close();
            long currentHttpTime = httpDate != null ? httpDate.getTime() : new Date().getTime();

            throw new HttpUnauthorizedException("HTTP_UNAUTHORIZED:\n Local System Time:\n" + DateUtils.now() + " Http Time:\n" + DateUtils.formatDefault(currentHttpTime), currentHttpTime);

        } else {
            // Any status other than 200 or 401, for example 500, lands here, and the message
            // includes the response body text.
            String errorMsg = describeError(response);
            throw new HttpConnectException(errorMsg);
        }
    }

    /**
     * If reading the body throws, the error is logged and an empty message is returned instead of
     * propagating.
     */
    private static String describeError(Response response) {
        String errorMsg = "";
        try {
            errorMsg = "Error, HttpURLConnection ResponseCode: " + response.code() +
                    " message:" +response.body().string() +
                    "\nLocal System Time:\n" + DateUtils.now() + "Http Time:\n" +
                    String.valueOf(response.headers().getDate("date"));
        } catch (IOException e) {
            Logger.error(e.getMessage());
        }
        return errorMsg;
    }

    /**
     * Keys are sorted with Sign excluded, each key and value is percent-encoded and joined with &,
     * the leading & is dropped, and the whole string is percent-encoded again. For example {B=2,
     * A=1} gives "A=1&B=2", then "A%3D1%26B%3D2". The string to sign is method, newline, encoded
     * path, newline, that result.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static String sign(String method, String path,
                              String secretKey, Map<String, String> paramsMap) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException {

        List<String> sortedKeys = new ArrayList<String>(paramsMap.keySet());
        sortedKeys.remove("Sign");
        Collections.sort(sortedKeys);
        StringBuilder queryString = new StringBuilder();
        for (String key : sortedKeys) {
            queryString.append("&")
                    .append(percentEncode(key))
                    .append("=")
                    .append(percentEncode(paramsMap.get(key)));
        }


        String canonicalizedQueryString =
                percentEncode(queryString.substring(1));
        String stringToSign = method + "\n" + percentEncode(path) + "\n" +
                canonicalizedQueryString;

        SecretKeySpec signingKey = new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8),
                "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(signingKey);
        byte[] rawHmac = mac.doFinal(stringToSign.getBytes(StandardCharsets.UTF_8));

        // Base64 uses NO_WRAP so no line breaks enter the signature; it is then URL-encoded
        // because buildUrl appends it to the query unchanged, turning + / = into %2B %2F %3D.
        String signedValue = new String(Base64.encode(rawHmac, Base64.NO_WRAP), StandardCharsets.UTF_8);
        signedValue = URLEncoder.encode(signedValue, "UTF-8");
        return signedValue;
    }

    /**
     * URLEncoder uses form encoding, so the replacements convert it to the stricter style the
     * signature needs: "a b*~" becomes "a%20b%2A~". A null input returns null.
     */
    public static String percentEncode(String str)
            throws UnsupportedEncodingException {
        return str != null ? URLEncoder.encode(str, "UTF-8")
                .replace("+", "%20")
                .replace("*", "%2A")
                .replace("%7E", "~") : null;
    }



    public static String apply(WebRtcConnectMode connectMode,
                               String authHostUrl,
                               String basePath, String userId, String deviceId,
                               String clientIp, String appName,
                               String bizName, String transaction,int timeOut) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, HttpConnectException, IOException, HttpUnauthorizedException {

        final String ApiPath = basePath + "/Apply";

        Map<String, String> allParamsMap = new HashMap<>(); // for sign
        Map<String, String> params = new HashMap<>(); // for body and http params

        params.put("UserId", userId);
        params.put("DeviceId", deviceId);
        // ClientIp is omitted entirely when empty, so it is absent from both the form body and the
        // signed map.
        if (StringUtil.isNotEmpty(clientIp)) {
            params.put("ClientIp", clientIp);
        }
        params.put("BizName", bizName);


        // Unix time in whole seconds, e.g. 12345678 ms becomes "12345".
        String timeStamp = String.valueOf(new Date().getTime() / 1000);


        allParamsMap.put("ApiVer", "1.0.0");        // http params
        allParamsMap.put("TransactionId", transaction);
        allParamsMap.put("AppName", appName);
        allParamsMap.put("Timestamp", timeStamp);
        allParamsMap.put("AccessKey", ACCESS_KEY);


        // Body keys differ from the query keys, so nothing is overwritten, and the signature
        // covers body and query fields alike; the query values here must match exactly what
        // buildUrl sends.
        allParamsMap.putAll(params);// add body param to form sign

        Logger.debug("params: " + allParamsMap);

        String signature = sign("POST", ApiPath, SECRET, allParamsMap);

        Logger.debug("URL: " + buildUrl(authHostUrl, ApiPath, ACCESS_KEY, timeStamp, signature, appName, transaction));


        try {
            // The URL is rebuilt here rather than reused from the log line, but both calls get the
            // same arguments and so the same string.
            return doPost(buildUrl(authHostUrl, ApiPath, ACCESS_KEY, timeStamp, signature, appName, transaction), params,timeOut);
        } catch (HttpUnauthorizedException e) {
            Logger.error("apply doPost try again: HttpUnauthorizedException "
                    + " currentTime=" + DateUtils.now()
                    + "  serverTime=" + DateUtils.formatDefault(e.currentHttpTime));
            // The server's time in milliseconds is cut to seconds and the whole map is re-signed;
            // only one retry happens, and a second 401 propagates to the caller.
            timeStamp = String.valueOf(e.currentHttpTime / 1000);
            allParamsMap.put("Timestamp", timeStamp);
            signature = sign("POST", ApiPath, SECRET, allParamsMap);
            return doPost(buildUrl(authHostUrl, ApiPath, ACCESS_KEY, timeStamp, signature, appName, transaction), params,timeOut);
        }
    }

    /**
     * Same flow as apply, posting to basePath + "/Release", with a shorter retry log and a
     * declared throws Exception.
     */
    public static String release(WebRtcConnectMode connectMode,String authHostUrl,String basePath, String userId, String deviceId,
                                 String clientIp, String appName,
                                 String bizName, String transaction,int timeOut) throws Exception {


        final String ApiPath = basePath + "/Release";

        Map<String, String> allParamsMap = new HashMap<>(); // for sign
        Map<String, String> params = new HashMap<>(); // for body and http params

        params.put("UserId", userId);
        params.put("DeviceId", deviceId);
        if (StringUtil.isNotEmpty(clientIp)) {
            params.put("ClientIp", clientIp);
        }
        params.put("BizName", bizName);


        String timeStamp = String.valueOf(new Date().getTime() / 1000);

        allParamsMap.put("ApiVer", "1.0.0");        // http params
        allParamsMap.put("TransactionId", transaction);
        allParamsMap.put("AppName", appName);
        allParamsMap.put("Timestamp", timeStamp);
        allParamsMap.put("AccessKey", ACCESS_KEY);


        allParamsMap.putAll(params);// add body param to form sign

        Logger.debug("params: " + allParamsMap);

        String signature = sign("POST", ApiPath, SECRET, allParamsMap);

        Logger.debug("URL: " + buildUrl(authHostUrl, ApiPath, ACCESS_KEY, timeStamp, signature, appName, transaction));


        try {
            return doPost(buildUrl(authHostUrl, ApiPath, ACCESS_KEY, timeStamp, signature, appName, transaction), params,timeOut);
        } catch (HttpUnauthorizedException e) {
            Logger.error("release doPost try again: HttpUnauthorizedException");
            // As in apply, the retry timestamp comes from the server's Date header, or the local
            // clock if that header was absent.
            timeStamp = String.valueOf(e.currentHttpTime / 1000);
            allParamsMap.put("Timestamp", timeStamp);
            signature = sign("POST", ApiPath, SECRET, allParamsMap);
            return doPost(buildUrl(authHostUrl, ApiPath, ACCESS_KEY, timeStamp, signature, appName, transaction), params,timeOut);
        }
    }

    /**
     * Values are appended without further encoding; only the signature arrives already encoded.
     * The order of query fields does not affect the signature because sign sorts the keys, and the
     * ACCESS_KEY parameter shadows the field of the same name.
     */
    private static String buildUrl(String authHostUrl, String apiPath, String ACCESS_KEY, String timeStamp, String signature, String appName, String transaction) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(authHostUrl).append(apiPath);
        stringBuilder.append("?ApiVer=").append("1.0.0");
        stringBuilder.append("&TransactionId=").append(transaction);
        stringBuilder.append("&AppName=").append(appName);
        stringBuilder.append("&AccessKey=").append(ACCESS_KEY);
        stringBuilder.append("&Timestamp=").append(timeStamp);
        stringBuilder.append("&Sign=").append(signature);

        return stringBuilder.toString();
    }


}
