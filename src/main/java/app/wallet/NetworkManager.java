/*
 * Central network singleton. On first use it builds RPC service proxies and loads feature flags
 * from a JSON string saved in shared preferences. Each request method wraps its arguments with
 * this manager in a task object and hands it to TaskExecutor. The manager also keeps a short-lived
 * cached string and the current and previous OTP tokens, and it picks which one a dynamic-id buyer
 * query should use.
 */
package app.wallet;

import android.text.TextUtils;

import app.security.rpc.MobileSecurityService;
import app.security.rpc.UnbindService;

import com.alipay.android.watchsdk.rpc.alideviceinfo.DeviceInfoFacade;
import com.alipay.android.watchsdk.rpc.barcode.FacePayService;
import com.alipay.android.watchsdk.rpc.barcode.QueryBuyerRes;
import com.alipay.android.watchsdk.rpc.mobilesecurity.model.GenerateTokenResultPB;
import com.alipay.watch.common.rpc.RpcServiceFactory;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.TaskExecutor;

import java.io.BufferedReader;
import java.security.SecureRandom;
import java.util.Random;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkManager {

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile NetworkManager instance;

    private final String cacheName = "remote_data_cache";
    private final String configName = "wearable_config";

    private String cachedValue;
    /**
     * Zero means nothing has been cached, and getCachedValue treats it as expired.
     */
    private long cachedTime;

    private MobileSecurityService authService;
    private UnbindService iotPayService;
    private FacePayService barcodeService;
    private DeviceInfoFacade deviceInfoService;

    /**
     * currToken and prevToken hold the two most recent distinct OTPs seen by rotateTokens;
     * updateKey clears either one when it matches an acknowledged key.
     */
    private String currToken;
    private String prevToken;
    /**
     * The token rotateTokens picked for the latest buyer query.
     */
    String activeToken;
    String lastKey;

    HttpsURLConnection connection;
    BufferedReader reader;

    /**
     * These flags keep their defaults unless the constructor finds a stored config.
     */
    public boolean degradeRedEnvelope = false;
    public boolean initRocketOnLaunch = false;
    public boolean degradeUnifyPay = false;
    public boolean degradeAppLock = false;
    public String appLockChannels = "";
    public String appLockModels = "";

    public JSONArray callPhoneWhiteList;

    private NetworkManager() {
        // Each service proxy comes from its own new RpcServiceFactory.
        authService = new RpcServiceFactory().createService(MobileSecurityService.class);
        iotPayService = new RpcServiceFactory().createService(UnbindService.class);
        barcodeService = new RpcServiceFactory().createService(FacePayService.class);
        deviceInfoService = new RpcServiceFactory().createService(DeviceInfoFacade.class);

        String value = SharedPrefsUtils.getString(cacheName, configName, "");
        WatchLogger.infoForModule("NetworkManager", "config=" + value);
        // With nothing stored, parsing is skipped and every flag keeps its default.
        if (!TextUtils.isEmpty(value)) {
            try {
                // Only this constructor can throw, and the opt getters below cannot, so malformed
                // JSON leaves all flags at their defaults.
                JSONObject json = new JSONObject(value);
                // With org.json, a missing key gives false from optBoolean, an empty string from
                // optString, and null from optJSONArray, so callPhoneWhiteList may be null.
                degradeRedEnvelope = json.optBoolean("degradeWeiLiaoRedEnvelope");
                initRocketOnLaunch = json.optBoolean("initRocketOnAppLaunch");
                degradeUnifyPay = json.optBoolean("degradeUnifyPayResult");
                callPhoneWhiteList = json.optJSONArray("supportCallPhoneList");
                degradeAppLock = json.optBoolean("degradeAppLock");
                appLockChannels = json.optString("appLockChannelWhiteList");
                appLockModels = json.optString("appLockModelWhiteList");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    static String generateId() {
        return generateNonce();
    }

    public static NetworkManager getInstance() {
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager();
                }
            }
        }
        return instance;
    }

    // hex timestamp followed by a random four-digit number
    private static String generateNonce() {
        String currentTime = Long.toHexString(System.currentTimeMillis());
        // nextInt(9000) returns 0 to 8999, so adding 1000 always gives four digits, 1000 to 9999,
        // appended to the hex time with no separator.
        int result = new Random().nextInt(9000) + 1000;
        return currentTime + result;
    }

    public MobileSecurityService getAuthService() {
        return authService;
    }

    DeviceInfoFacade getDeviceInfoService() {
        return deviceInfoService;
    }

    UnbindService getIotPayService() {
        return iotPayService;
    }

    // the cached value expires after two minutes
    public String getCachedValue() {
        // Example: a value set at time t is still returned at t+120000, but at t+120001 it is
        // cleared and null is returned. With cachedTime at 0, the check always expires.
        if (System.currentTimeMillis() - cachedTime > 120000) {
            cachedValue = null;
            cachedTime = 0;
        }
        return cachedValue;
    }

    public void refreshRemoteConfig() {
        TaskExecutor.execute(new ServerTimeTask(this));
    }

    public static String getTimeHexSuffix() {
        String hex = Long.toHexString(System.currentTimeMillis());
        // Keeps only the last ten hex digits, for example "18f2a3b4c5d" becomes "8f2a3b4c5d".
        if (hex.length() > 10) {
            return hex.substring(hex.length() - 10);
        }
        return hex;
    }

    FacePayService getBarcodeService() {
        return barcodeService;
    }

    public void clearTokens() {
        prevToken = null;
        currToken = null;
    }

    public void requestGenerateToken(final String solution_vendor_id, final String scenario, Callback.Listener<GenerateTokenResultPB> callback) {
        TaskExecutor.execute(new GenerateTokenTask(this, solution_vendor_id, scenario, callback));
    }

    public void updateKey(String newKey) {
        // A matching stored token is dropped so the next rotateTokens refills it from the OTP
        // source. The acknowledgement task below still runs when newKey is empty.
        if (!TextUtils.isEmpty(newKey)) {
            lastKey = newKey;
            if (newKey.equals(prevToken)) {
                prevToken = null;
            }
            if (newKey.equals(currToken)) {
                currToken = null;
            }
        }
        TaskExecutor.execute(new PayResultAckTask(this, newKey));
    }

    public void setCachedValue(String value) {
        cachedValue = value;
        // Restarts the two-minute lifetime checked by getCachedValue.
        cachedTime = System.currentTimeMillis();
    }

    public void queryBuyer(String dynamic_id, String shake_msg, String out_shake_id, String out_shake_source,
                           Callback.Listener<QueryBuyerRes> callback) {
        TaskExecutor.execute(new QueryBuyerTask(this, out_shake_id, out_shake_source, dynamic_id, shake_msg, callback));
    }

    // keeps the current and previous OTP and alternates between them on each query
    public void rotateTokens(Callback.Listener<QueryBuyerRes> callback) {
        String nextToken = OtpManager.getInstance().getCurrentOtp();
        // Example: the first call with OTP A sets prev and curr to A, and activeToken to A. A
        // second call with A gives prev, which is A. When the OTP becomes B, prev becomes A and
        // curr becomes B; activeToken was A, so it switches to B. The next call then returns to A.
        if (TextUtils.isEmpty(prevToken)) prevToken = nextToken;
        if (TextUtils.isEmpty(currToken)) currToken = nextToken;
        // A null OTP never displaces a stored token, but when both were empty they become null
        // here too.
        if (null != nextToken && !nextToken.equals(currToken)) {
            prevToken = currToken;
            currToken = nextToken;
        }

        if (TextUtils.isEmpty(activeToken)) {
            activeToken = nextToken;
        } else if (activeToken.equals(currToken)) {
            activeToken = prevToken;
        } else {
            activeToken = currToken;
        }

        TaskExecutor.execute(new QueryBuyerByDynamicIdTask(this, callback));
    }

    public void reportEvent(String event_code) {
        TaskExecutor.execute(new WearableConfigTask(NetworkManager.this, event_code));
    }

    private void disableCertValidation(HttpsURLConnection connection) {
        TrustManager[] trustManagers = new TrustManager[1];
        trustManagers[0] = new SslTrustManager(this);

        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, trustManagers, new SecureRandom());
            connection.setSSLSocketFactory(context.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
