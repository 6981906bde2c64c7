/*
 * Keeps one access token, its open id and its expiry in memory and in the "auth_data_file"
 * preferences, and loads them when the singleton is built. startAuthorize stores a listener whose
 * code is exchanged for a token through post. fetchRankingWithCheck and fetchRankingList send that
 * token with each ranking request. Every network call goes through post, which runs on
 * TaskExecutor, closes any loading dialog, and turns the reply into onSuccess with its data or
 * onFailed with a code. Transport and parse failures both surface as "-2" with "network_error".
 */
package com.alipay.watch.common.ranking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.sdk.task.AbsTask;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.alipay.JSONObject;

import java.util.Iterator;

import standin.vendor.RankingService;

/**
 * The watch vendor's friend rankings: authorizes through the vendor's auth centre app (an auth
 * code exchanged for an access token), uploads a value and reads the ranking list from the
 * vendor's ranking service. Where the auth centre app is absent, authorizing answers "-3" (not
 * supported).
 */
public class RankingAuthManager {
    /**
     * Base address; post appends a path such as getAccessToken or getRankingList.
     */
    static final String SERVICE = "https://api.watch.okii.com/resource-service/ranking/thirdParty/";
    static final String AUTH_HOST = "com.brirevan.setting";
    /**
     * The reply code that post treats as success; any other code goes to onFailed together with
     * the reply's desc.
     */
    static final String OK = "000001";
    private static RankingAuthManager instance;

    public interface RankingCallback {
        void onSuccess(String result);

        void onFailed(String errorCode, String errorMsg);
    }

    public interface AuthListener {
        void onSuccess(String code);

        void onFailed(String errorCode, String errorDesc);
    }

    private final Context context;
    private AuthListener authListener;
    String accessToken;
    String openId;
    long expireTime;

    private RankingAuthManager(Context context) {
        // Holds the application context, so the singleton keeps no reference to the Activity or
        // other context passed in.
        this.context = context.getApplicationContext();
        // An empty stored token makes needsAuth true. A missing expiry loads as 0, so a token
        // saved without one counts as expired at once.
        accessToken = SharedPrefsUtils.getString("auth_data_file", "accessToken", "");
        openId = SharedPrefsUtils.getString("auth_data_file", "openId", "");
        expireTime = SharedPrefsUtils.getLong("auth_data_file", "expireTime", 0L);
    }

    public static synchronized RankingAuthManager getInstance(Context context) {
        // Only the first caller's context is used; later calls return the same instance whatever
        // context they pass.
        if (instance == null) {
            instance = new RankingAuthManager(context);
        }
        return instance;
    }

    public AuthListener getAuthListener() {
        return authListener;
    }

    public boolean needsAuth() {
        return TextUtils.isEmpty(accessToken);
    }

    public boolean isTokenExpired() {
        // False when there is no token at all, so an empty token reads as needing auth rather than
        // as expired. True once the clock reaches expireTime.
        return !needsAuth() && System.currentTimeMillis() >= expireTime;
    }

    /** An expired token is dropped, so the next ranking call authorizes again. */
    public void refreshAuth() {
        if (isTokenExpired()) {
            clearAccessToken();
        }
    }

    public void clearAccessToken() {
        accessToken = "";
        openId = "";
        expireTime = 0L;
        // needsAuth checks only the token, so removing its stored key is enough to make a newly
        // built instance ask for authorization again.
        SharedPrefsUtils.remove("auth_data_file", "accessToken");
    }

    /** Asks the vendor's auth centre for a code, then exchanges it for the access token. */
    public void startAuthorize(boolean showLoading, Activity activity, final RankingCallback callback) {
        // This check runs before any dialog is shown, so the "-3" failure leaves nothing to
        // dismiss.
        if (!isAuthHostInstalled()) {
            callback.onFailed("-3", "version_not_support");
            return;
        }
        if (showLoading) {
            LoadingDialogUtils.showProgressWithoutMessage(activity);
        }
        // The listener is stored in the field before the activity starts, so it is already in
        // place for anything that later reads getAuthListener.
        authListener = new AuthListener() {
            @Override
            public void onSuccess(String code) {
                JSONObject param = new JSONObject();
                try {
                    param.b("appId", "YOUR_APP_ID");
                    param.b("code", code);
                } catch (Exception ignored) {
                }
                post("getAccessToken", param, new RankingCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject data = new JSONObject(result);
                            accessToken = data.o("accessToken");
                            openId = data.o("openId");
                            // expiresIn is scaled by 1000 to milliseconds to match
                            // currentTimeMillis; for 7200, the token expires 7,200,000 ms from
                            // now. The 1000L keeps the product in long arithmetic.
                            expireTime = System.currentTimeMillis() + data.n("expiresIn") * 1000L;
                            SharedPrefsUtils.putString("auth_data_file", "accessToken", accessToken);
                            SharedPrefsUtils.putString("auth_data_file", "openId", openId);
                            SharedPrefsUtils.putLong("auth_data_file", "expireTime", expireTime);
                        } catch (Exception e) {
                            // A reply that cannot be parsed or saved fails as a network error, and
                            // onSuccess is skipped. Otherwise onSuccess gets the raw data string,
                            // not the parsed fields.
                            callback.onFailed("-2", "network_error");
                            return;
                        }
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        callback.onFailed(errorCode, errorMsg);
                    }
                });
            }

            @Override
            public void onFailed(String errorCode, String errorDesc) {
                callback.onFailed(errorCode, errorDesc);
            }
        };
        activity.startActivity(new Intent(activity, AuthActivity.class));
    }

    /** Uploads the value unless it is the one uploaded last under fileKey, then reads the ranking. */
    public void fetchRankingWithCheck(Integer data, RankingCallback callback, int type, String fileKey) {
        // A null value counts as 0, and the comparison is by decimal text. For example, with
        // "1200" stored under fileKey, a value of 1200 skips the upload and only reads the list.
        // Nothing is stored under fileKey at first, so the first call always uploads.
        int value = data == null ? 0 : data;
        if (String.valueOf(value).equals(SharedPrefsUtils.getString("auth_data_file", fileKey, null))) {
            fetchRankingList(callback, type, null);
        } else {
            TaskExecutor.execute(new UploadTask(this, type, value, fileKey, callback, null));
        }
    }

    public void fetchRankingListWithLoading(boolean showLoading, Activity activity, RankingCallback callback, int type, JSONObject item) {
        if (showLoading) {
            LoadingDialogUtils.showProgressWithoutMessage(activity);
        }
        fetchRankingList(callback, type, item);
    }

    public void fetchRankingList(RankingCallback callback, int type, JSONObject item) {
        JSONObject param = new JSONObject();
        // Each key of item is sent in the same request as the fixed fields. A failure while
        // building the request is swallowed, and whatever was built is still posted.
        try {
            param.b("appId", "YOUR_APP_ID");
            param.b("accessToken", accessToken);
            param.b("openId", openId);
            param.b("type", Integer.valueOf(type));
            if (item != null) {
                for (Iterator<String> keys = item.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    param.b(key, item.i(key));
                }
            }
        } catch (Exception ignored) {
        }
        post("getRankingList", param, callback);
    }

    /** Posts to the ranking service; "000001" hands the data on, any other code fails. */
    private void post(final String path, final JSONObject param, final RankingCallback callback) {
        TaskExecutor.execute(new AbsTask<String>() {
            @Override
            protected String doBackground() {
                return postJson(SERVICE + path, param);
            }

            @Override
            protected void onSuccess(String resp) {
                // Runs on both the success and error paths, so a dialog opened by startAuthorize
                // or fetchRankingListWithLoading closes whatever the outcome.
                LoadingDialogUtils.dismissAll();
                try {
                    JSONObject res = new JSONObject(resp);
                    if (OK.equals(res.o("code"))) {
                        callback.onSuccess(res.o("data"));
                    } else {
                        callback.onFailed(res.o("code"), res.o("desc"));
                    }
                } catch (Exception e) {
                    // A null or non-JSON reply ends up here as well as a reply missing its fields.
                    callback.onFailed("-2", "network_error");
                }
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback) {
                LoadingDialogUtils.dismissAll();
                callback.onFailed("-2", "network_error");
            }
        });
    }

    String postJson(String url, JSONObject param) {
        // Sends param as JSON text to the full URL and returns the reply text that onSuccess
        // parses.
        return RankingService.post(url, param.toString());
    }

    private boolean isAuthHostInstalled() {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed; that
            // exception is the only way this method returns false.
            context.getPackageManager().getPackageInfo(AUTH_HOST, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
