/*
 * Holds the watch's switches and rollout percentages, read once from the JSON cached under
 * "wearable_config" when the lazily created singleton is built, and serves them through getters.
 * Bound state lives in a static cache backed by the "permanent_file" preference, and OtpManager is
 * consulted only when no stored value exists. Per-key flags are kept in two preference files,
 * "permanent_file" and "data_cache_file", and a false in the first overrides the second.
 * clearInstance drops the singleton, so the next getInstance call rebuilds it and rereads the
 * stored config.
 */
package com.alipay.watch.binding;

import android.text.TextUtils;

import app.wallet.OtpManager;

import com.alipay.android.watchsdk.rpc.alideviceinfo.core.model.greenaction.dto.GreenActionInfo;
import com.alipay.android.watchsdk.rpc.alideviceinfo.core.model.greenaction.dto.GreenActionMedalItemInfo;
import com.alipay.watch.common.utils.BatteryThreshold;
import com.alipay.watch.common.utils.CacheManager;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.common.utils.ShareHelper;
import com.alipay.watch.common.utils.SharedPrefsUtils;

import org.json.alipay.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class WatchConfig {

    /**
     * single instance
     */
    private static WatchConfig instance;

    public static boolean needRefresh = true;

    public boolean hasPendingRequest;

    private int asrGrayPercent = 0;

    private int popUpFrequency = 8;

    private int forestGrayPercent = 0;

    private boolean degradeCodepay = false;

    /**
     * 降级相关
     */
    //优先展示小程序码灰度比例
    private int showQrcodeFirstGrayPercent = 100;

    //脚手架crash降级
    private boolean degradeCrash = false;

    //小游戏崩溃降级
    private boolean degradeGame = false;

    //临时码优选标位
    private boolean codePayFlag = false;

    //是否禁用银联码
    private boolean disableUnionPay = false;

    //是否禁用转账码
    private boolean disableTransferCodePay = false;

    //是否禁止监听网络状态
    private boolean disableMonitorNetworkState = false;

    /**
     * 支持标准经代付用权开关
     */
    private boolean supportQueryProxyPayModel = false;

    /**
     * 标准级经、代付用权使用云端兜底模式的比例
     */
    private int standardProxyPayCloudModelPercent = 0;

    /**
     * 标准级经、代付用权使用SPI模式的比例
     */
    private int standardProxyPaySpiModelPercent = 0;

    /**
     * 最新版本是否需要升级提醒
     */
    private boolean hasUpdate = false;

    /**
     * 绿色行动信息
     */
    private GreenActionInfo greenAction = null;

    /**
     * 绿色行动勋章
     */
    private List<GreenActionMedalItemInfo> medalItems = new ArrayList<GreenActionMedalItemInfo>();

    /**
     * 绿色行动列表
     */
    public List<GreenActionInfo> greenActions = new ArrayList<GreenActionInfo>();

    /**
     * call setter to set it
     */
    private String payerUid;

    /**
     * Static so isBound and setBound work without the singleton; the constructor also seeds it
     * from storage.
     */
    private static boolean boundCache;

    /**
     * prevent being instanced
     */
    private WatchConfig() {
        try {
            // All reads sit in one try block, so an exception while parsing stops the remaining
            // assignments and leaves those fields at their declared defaults.
            String configStr = SharedPrefsUtils.getString("remote_data_cache",
                    "wearable_config", "");
            if (!TextUtils.isEmpty(configStr)) {
                JSONObject config = new JSONObject(configStr);
                // Unlike the other keys, these two are reset to false when absent.
                if (config.has("disableUnionPay")) {
                    disableUnionPay = config.getBoolean("disableUnionPay");
                } else {
                    disableUnionPay = false;
                }
                if (config.has("disableTransferCodePay")) {
                    disableTransferCodePay = config.getBoolean("disableTransferCodePay");
                } else {
                    disableTransferCodePay = false;
                }

                if (config.has("asrGrayPercent")) {
                    asrGrayPercent = config.optInt("asrGrayPercent", 0);
                }

                if (config.has("degradeCrash")) {
                    degradeCrash = config.optBoolean("degradeCrash", false);
                }

                config.has("degradeGame");

                if (config.has("forestGrayPercent")) {
                    forestGrayPercent = config.optInt("forestGrayPercent", 0);
                }

                if (config.has("popUpFrequency")) {
                    popUpFrequency = config.optInt("popUpFrequency", 8);
                }

                if (config.has("degradeCodepay")) {
                    degradeCodepay = config.optBoolean("degradeCodepay", false);
                }

                if (config.has("showQrcodeFirstGrayPercent")) {
                    showQrcodeFirstGrayPercent = config.optInt("showQrcodeFirstGrayPercent", 100);
                }

                if (config.has("supportQueryProxyPayModel")) {
                    // The fallback true applies only when the key exists but cannot be read as a
                    // boolean; when the key is absent the field stays false.
                    supportQueryProxyPayModel = config.optBoolean("supportQueryProxyPayModel", true);
                }
                if (config.has("standardProxyPayCloudModelPercent")) {
                    standardProxyPayCloudModelPercent = config.optInt("standardProxyPayCloudModelPercent",
                            0);
                }
                if (config.has("standardProxyPaySpiModelPercent")) {
                    standardProxyPaySpiModelPercent = config.optInt("standardProxyPaySpiModelPercent",
                            0);
                }
                if (config.has("disableMonitorNetworkState")) {
                    disableMonitorNetworkState = config.optBoolean("disableMonitorNetworkState", false);
                }
            }

            // Read from storage on construction, so a uid saved by setPayerUid survives a rebuilt
            // instance.
            payerUid = SharedPrefsUtils.getString("data_cache_file", "PAYER_UID", "");
            boundCache = SharedPrefsUtils.getBoolean("permanent_file", "isBound",
                    false);

            String recentPayout = SharedPrefsUtils
                    .getString("local_data_cache", "", "");
            String openWatchId = SharedPrefsUtils.getString(
                    "auth_data_file", "openWatchId", "");
        } catch (Throwable e) {
            DebugLog.logException(e);
        }
    }

    /**
     * 判断是否绑定
     */
    public static boolean isBound() {
        // A stored value wins; otherwise OtpManager's answer is saved, so later calls read the
        // preference and skip OtpManager. Example: a first call with no key and OtpManager
        // reporting true stores true, and later calls return true until setBound writes otherwise.
        if (SharedPrefsUtils.contains("permanent_file", "isBound")) {
            boundCache = SharedPrefsUtils.getBoolean("permanent_file", "isBound",
                    false);
        } else {
            boundCache = OtpManager.getInstance().isBound();
            SharedPrefsUtils.putBoolean("permanent_file", "isBound", boundCache);
        }
        return boundCache;
    }

    /**
     * single instance getter
     */
    public static WatchConfig getInstance() {
        // Built on first call, so that call pays for the constructor's preference reads and JSON
        // parsing.
        if (instance == null) {
            instance = new WatchConfig();
        }
        return instance;
    }

    /**
     * 判断是否支持设备
     */
    public static boolean isSupportedDevice() {
        return ShareHelper.isXiaoTianCaiDevice();
    }

    public void setHasPendingRequest(boolean flag) {
        hasPendingRequest = flag;
    }

    /**
     * A false in "permanent_file" is final; otherwise the "data_cache_file" value (true when
     * absent) is copied into "permanent_file" and returned. Example: permanent absent and cache
     * false writes false to permanent. From then on this returns false even if the cache value
     * becomes true.
     */
    public boolean isFlagEnabled(String key) {
        boolean flagPermanent = SharedPrefsUtils
                .getBoolean("permanent_file", key, true);
        if (!flagPermanent) {
            return false;
        }
        boolean flag = SharedPrefsUtils.getBoolean("data_cache_file", key,
                true);
        SharedPrefsUtils.putBoolean("permanent_file", key, flag);
        return flag;
    }

    public GreenActionInfo getGreenAction() {
        return greenAction;
    }

    public List<GreenActionMedalItemInfo> getMedalItems() {
        return medalItems;
    }

    public List<GreenActionInfo> getGreenActions() {
        return greenActions;
    }

    public String getPayerUid() {
        return payerUid;
    }

    public int getShowQrcodeFirstGrayPercent() {
        return showQrcodeFirstGrayPercent;
    }

    public boolean isDisableMonitorNetworkState() {
        return disableMonitorNetworkState;
    }

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    public boolean isDisableTransferCodePay() {
        return disableTransferCodePay;
    }

    public boolean isDisableUnionPay() {
        return disableUnionPay;
    }

    public boolean isFeatureEnabled() {
        return FeatureFlags.featureEnabled;
    }

    public boolean shouldShowUpdateDialog() {
        // True until markUpdateDialogShown stores false.
        return SharedPrefsUtils.getBoolean("data_cache_file",
                "update_tip_dialog", true);
    }

    public boolean shouldShowUpdateMessage() {
        return SharedPrefsUtils.getBoolean("data_cache_file",
                "update_tip_msg", true);
    }

    /**
     * clear instance
     */
    public void clearInstance() {
        // The next getInstance builds a new instance and rereads config; references already held
        // keep the old values.
        instance = null;
    }

    /**
     * 升级提醒
     * 标记升级弹窗已展示过
     */
    public void markUpdateDialogShown() {
        SharedPrefsUtils.putBoolean("data_cache_file", "update_tip_dialog",
                false);
    }

    /**
     * 升级提醒
     * 标记升级消息已展示过
     */
    public void markUpdateMessageShown() {
        SharedPrefsUtils.putBoolean("data_cache_file", "update_tip_msg",
                false);
    }

    public boolean isSupportQueryProxyPayModel() {
        return supportQueryProxyPayModel;
    }

    /**
     * 标准级经代付用权——是否走云端兜底模式
     */
    public boolean isProxyPayCloudModel() {
        // The percent is the rollout share: BatteryThreshold compares it with two digits of the
        // bound user id, so a watch stays in or out. At the default of 0 the result is false.
        return BatteryThreshold.isBatteryBelow(standardProxyPayCloudModelPercent);
    }

    /**
     * 标准级经代付用权——是否走SPI模式
     */
    public boolean isProxyPaySpiModel() {
        // Same test as isProxyPayCloudModel but with its own percent, so both can be true for one
        // watch when both percents cover it.
        return BatteryThreshold.isBatteryBelow(standardProxyPaySpiModelPercent);
    }


    public void setGreenAction(GreenActionInfo greenActionInfo) {
        this.greenAction = greenActionInfo;
    }

    public boolean isFlagSet(String key) {
        return SharedPrefsUtils.getBoolean("data_cache_file", key, true);
    }

    public void clearPermanentFlag(String permissionCode) {
        // From then on isFlagEnabled returns false for this key.
        SharedPrefsUtils.putBoolean("permanent_file", permissionCode, false);
    }

    public void setPayerUid(String uid) {
        payerUid = uid;
        SharedPrefsUtils.putString("data_cache_file",
                "PAYER_UID", payerUid);
    }

    public void clearCacheFlag(String permissionCode) {
        // isFlagSet then returns false, and the next isFlagEnabled call copies the false into
        // "permanent_file".
        SharedPrefsUtils.putBoolean("data_cache_file", permissionCode,
                false);
    }

    public void setCodePayFlag(boolean codepayFlag) {
        this.codePayFlag = codepayFlag;
    }

    public static void clearPayerUid() {
        // Only the stored value is removed; an existing instance keeps its payerUid until it is
        // rebuilt.
        SharedPrefsUtils.remove("data_cache_file",
                "PAYER_UID");
    }

    public boolean isDegradeCrash() {
        return degradeCrash;
    }

    public static void setBound(boolean isBound) {
        if (isBound) {
            // A bind version is recorded only when binding; unbinding leaves the recorded version
            // as it is.
            CacheManager.getInstance().setBindVersion("10.6.23.250110");
        }
        boundCache = isBound;
        // Updates the static cache and the preference together, so isBound returns this value
        // without asking OtpManager.
        SharedPrefsUtils.putBoolean("permanent_file", "isBound", isBound);
    }

}
