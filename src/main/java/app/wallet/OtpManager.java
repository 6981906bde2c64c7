/*
 * Keeps the watch's payment binding in the SecurityGuard dynamic data store and safe-token
 * component, and derives one-time codes from it. updateAccount writes the account fields and the
 * token but sets the binding flag to false. Until setBindingSuccess(true) runs, computeOtp and
 * generateOtp return null. Both generators add the stored time difference to local seconds to
 * approximate server time. setBindingSuccess(false) wipes the account and queues an unbind; a
 * failed UnbindTask stores the pair, and syncPendingUnbind resends it.
 */
package app.wallet;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.dynamicdatastore.IDynamicDataStoreComponent;
import com.alibaba.wireless.security.open.safetoken.ISafeTokenComponent;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.context.WatchApplication;
import com.alipay.watch.sdk.task.TaskExecutor;

public class OtpManager {

    /**
     * Keys into the dynamic data store; TimeDiffSaveTask and UnbindTask read and write these same
     * constants.
     */
    static final String KEY_BINDING_SUCCESS = "success";
    static final String KEY_TIME_DIFF = "time_diff";
    static final String KEY_USER_ID = "userId";
    static final String KEY_TID = "tid";
    static final String KEY_NICK_NAME = "nickName";
    static final String KEY_LOGIN_ID = "loginId";
    static final String KEY_UNBIND_TID = "unbind_tid";
    static final String KEY_UNBIND_USER_ID = "unbind_userId";

    /**
     * Built eagerly at class load. It holds the Application, which lives as long as the process.
     */
    @SuppressLint("StaticFieldLeak")
    private static final OtpManager instance = new OtpManager();
    private final String changeCodePrefix = "CHANGECODE_SQ";
    private final String defaultSuffix = "0";
    /**
     * Subtracted from the server-time seconds in generateOtp only; computeOtp passes the time
     * unshifted.
     */
    private final long timeOffset = 10000000;

    /**
     * The last change code built by generateOtp; clearGeneratedToken sets it back to null.
     */
    private String generatedToken;

    /**
     * Set only by computeOtp with check false, which is reached through getOtp. isBound never
     * changes it.
     */
    private String currentOtp;
    final Application app;

    private OtpManager() {
        app = WatchApplication.getApplication();
    }

    public static OtpManager getInstance() {
        return instance;
    }

    public void clearGeneratedToken() {
        generatedToken = null;
    }

    public String getCurrentOtp() {
        return currentOtp;
    }

    public String getGeneratedToken() {
        return generatedToken;
    }

    public String getLoginId() {
        // Any failure from the security component is logged and turned into "", so callers cannot
        // tell an error apart from an empty value.
        try {
            SecurityGuardManager guardManager = SecurityGuardManager.getInstance(app);
            IDynamicDataStoreComponent dataStore = guardManager.getDynamicDataStoreComp();
            return dataStore.getString(KEY_LOGIN_ID);
        } catch (Throwable e) {
            DebugLog.logException(e);
            return "";
        }
    }

    // change code: prefix, suffix, OTP without its first two characters, then the server time in seconds
    public String generateOtp() throws SecException {
        SecurityGuardManager guardManager = SecurityGuardManager.getInstance(app);
        IDynamicDataStoreComponent dataStore = guardManager.getDynamicDataStoreComp();
        // A store that was never bound, or is partway through binding (flag false), yields null,
        // not an exception.
        if (!dataStore.getBoolean(KEY_BINDING_SUCCESS)) {
            return null;
        }
        String timeDiffStr = dataStore.getString(KEY_TIME_DIFF);
        long offset = 0;
        try {
            // A missing or non-numeric time_diff is caught, leaving offset 0, which is the plain
            // device clock.
            offset = Long.valueOf(timeDiffStr);
        } catch (Throwable e) {
            DebugLog.logException(e);
        }

        // Example: device time 1700000000 s with offset 30 gives seed 1700000030 and changeCodeNum
        // 1690000030.
        long changeCodeSeed = System.currentTimeMillis() / 1000L + offset;
        long changeCodeNum = changeCodeSeed - timeOffset;

        String[] params = new String[]{String.valueOf(changeCodeNum), defaultSuffix};

        ISafeTokenComponent tokenComp = guardManager.getSafeTokenComp();
        int result =  0;
        byte[] barCode = tokenComp.getOtp("otp_token", result, params, null);
        // Example: OTP bytes "12345678" with seed 1700000030 give "CHANGECODE_SQ0" + "345678" +
        // "1700000030". The result is also kept in generatedToken. An OTP shorter than two
        // characters makes substring throw.
        return generatedToken = changeCodePrefix + defaultSuffix + new String(barCode).substring(2)
                + String.valueOf(changeCodeSeed);
    }

    public String getTid() {
        try {
            SecurityGuardManager guardManager = SecurityGuardManager.getInstance(app);
            IDynamicDataStoreComponent dataStore = guardManager.getDynamicDataStoreComp();
            return dataStore.getString(KEY_TID);
        } catch (Throwable e) {
            DebugLog.logException(e);
            return "";
        }
    }

    public String getUserId() {
        try {
            SecurityGuardManager guardManager = SecurityGuardManager.getInstance(app);
            IDynamicDataStoreComponent dataStore = guardManager.getDynamicDataStoreComp();
            return dataStore.getString(KEY_USER_ID);
        } catch (Throwable e) {
            DebugLog.logException(e);
            return "";
        }
    }

    public String getNickName() {
        try {
            SecurityGuardManager guardManager = SecurityGuardManager.getInstance(app);
            IDynamicDataStoreComponent dataStore = guardManager.getDynamicDataStoreComp();
            return dataStore.getString(KEY_NICK_NAME);
        } catch (Throwable e) {
            DebugLog.logException(e);
            return "";
        }
    }

    public boolean isBound() {
        boolean value = false;
        try {
            // Runs a full OTP computation with check true, so currentOtp is not replaced. A null
            // or empty code, or any exception, gives false.
            value = !TextUtils.isEmpty(computeOtp(null, true));
        } catch (Throwable e) {
            DebugLog.logError("isBounded", e);
        }
        return value;
    }

    public void syncPendingUnbind() {
        try {
            SecurityGuardManager guardManager = SecurityGuardManager.getInstance(app);
            IDynamicDataStoreComponent dataStore = guardManager.getDynamicDataStoreComp();
            // Both keys must be non-empty to resend. UnbindTask.onError writes them after a failed
            // request.
            String tid = dataStore.getString(KEY_UNBIND_TID);
            String userId = dataStore.getString(KEY_UNBIND_USER_ID);
            if (!TextUtils.isEmpty(tid) && !TextUtils.isEmpty(userId)) {
                DebugLog.logDebug("sync unbind");
                requestUnbind(tid, userId);
            }
        } catch (Throwable e) {
            DebugLog.logException(e);
        }
    }

    public void clearCurrentOtp() {
        currentOtp = null;
    }

    public void scheduleTimeSync(String remoteTime) {
        // The string is stored unchanged as time_diff, which the generators add to local seconds.
        // It must therefore be an offset in seconds, not an absolute time.
        TaskExecutor.execute(new TimeDiffSaveTask(this, remoteTime));
    }

    public boolean updateAccount(String otp, String remoteTime, String userId, String tid, String nickName,
                                 String loginId) {
        try {
            // Example: remoteTime "1700000030" at local 1700000000 s gives 30. A non-numeric value
            // throws before anything is written, and the method returns false.
            long timeDiff = Long.parseLong(remoteTime) - System.currentTimeMillis() / 1000L;

            SecurityGuardManager guardManager = SecurityGuardManager.getInstance(app);
            IDynamicDataStoreComponent dataStoreComponent = guardManager.getDynamicDataStoreComp();
            // The flag is forced false before the account is written, so no codes come out until
            // setBindingSuccess(true) follows.
            dataStoreComponent.putBoolean(KEY_BINDING_SUCCESS, false);
            dataStoreComponent.putString(KEY_TIME_DIFF, String.valueOf(timeDiff));
            dataStoreComponent.putString(KEY_USER_ID, userId);
            dataStoreComponent.putString(KEY_TID, tid);
            dataStoreComponent.putString(KEY_NICK_NAME, nickName);
            dataStoreComponent.putString(KEY_LOGIN_ID, loginId);

            ISafeTokenComponent tokenComp = guardManager.getSafeTokenComp();
            // If saveToken throws, the method returns false, but the account fields written above
            // stay stored.
            tokenComp.saveToken("otp_token", otp, "", 0);

            DebugLog.logDebug("############ updateOtp success!");

            return true;
        } catch (Throwable e) {
            DebugLog.logError("updateOtp", e);
        }
        return false;
    }

    public String getOtp(String key) throws SecException {
        return computeOtp(key, false);
    }

    private String computeOtp(String key, boolean check) throws SecException {
        SecurityGuardManager guardManager = SecurityGuardManager.getInstance(app);
        IDynamicDataStoreComponent dataStore = guardManager.getDynamicDataStoreComp();
        if (!dataStore.getBoolean(KEY_BINDING_SUCCESS)) {
            return null;
        }
        String timeDiffStr = dataStore.getString(KEY_TIME_DIFF);
        long timeDiff = 0;
        try {
            timeDiff = Long.valueOf(timeDiffStr);
        } catch (Throwable e) {
            DebugLog.logException(e);
        }
        long serverTime = System.currentTimeMillis() / 1000L + timeDiff;
        String currentTime = String.valueOf(serverTime);

        ISafeTokenComponent tokenComp = guardManager.getSafeTokenComp();

        // A key, when given, becomes a third argument; a null or empty key gives the two-argument
        // form that isBound uses.
        String[] args = TextUtils.isEmpty(key) ? new String[]{currentTime, defaultSuffix}
                : new String[]{currentTime, defaultSuffix, key};
        byte[] value = tokenComp.getOtp("otp_token", 0, args, null);
        String otp = new String(value);

        // Probing through isBound must not overwrite the code that NetworkManager.rotateTokens
        // reads.
        if (!check) {
            currentOtp = otp;
        }

        return otp;
    }

    public void setBindingSuccess(boolean success) {
        try {
            SecurityGuardManager guardManager = SecurityGuardManager.getInstance(app);
            IDynamicDataStoreComponent dataStore = guardManager.getDynamicDataStoreComp();

            dataStore.putBoolean(KEY_BINDING_SUCCESS, success);
            if (!success) {
                // requestUnbind reads tid and userId before they are removed below, so this order
                // must be kept.
                requestUnbind(dataStore.getString(KEY_TID), dataStore.getString(KEY_USER_ID));

                dataStore.removeString(KEY_TIME_DIFF);
                dataStore.removeString(KEY_USER_ID);
                dataStore.removeString(KEY_TID);
                dataStore.removeString(KEY_NICK_NAME);
                dataStore.removeString(KEY_LOGIN_ID);
                // Also drops the receiveMoneyEnabled flag, which is not one of this class's key
                // constants.
                dataStore.removeBoolean("receiveMoneyEnabled");

                ISafeTokenComponent tokenComp = guardManager.getSafeTokenComp();
                tokenComp.removeToken("otp_token");
            } else {
                // Clearing the pending pair means a later syncPendingUnbind finds nothing and
                // won't unbind the new account.
                dataStore.removeString(KEY_UNBIND_TID);
                dataStore.removeString(KEY_UNBIND_USER_ID);
            }
        } catch (Throwable e) {
            // An exception partway through leaves the later removals undone.
            DebugLog.logException(e);
        }
    }

    private void requestUnbind(String tid, String userId) {
        // The outcome is handled in UnbindTask, which records a failed pair for syncPendingUnbind.
        TaskExecutor.execute(new UnbindTask(this, tid, userId));
    }
}
