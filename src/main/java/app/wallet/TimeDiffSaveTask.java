package app.wallet;

import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.dynamicdatastore.IDynamicDataStoreComponent;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.sdk.task.AbsTask;

/**
 * Background task that writes one string as the stored time difference and returns whether the
 * write succeeded. Both result hooks are empty, so a failure is only logged.
 */
class TimeDiffSaveTask extends AbsTask<Boolean> {

    final OtpManager manager;
    final String timeDiff;

    TimeDiffSaveTask(OtpManager manager, String timeDiff) {
        this.manager = manager;
        this.timeDiff = timeDiff;
    }

    @Override
    protected Boolean doBackground() throws Throwable {
        // Exceptions are caught here and turned into false, so onError never sees a failed write.
        try {
            SecurityGuardManager guardManager = SecurityGuardManager.getInstance(manager.app);
            IDynamicDataStoreComponent dataStore = guardManager.getDynamicDataStoreComp();
            // Overwrites any earlier value; the next OTP computation reads it.
            dataStore.putString(OtpManager.KEY_TIME_DIFF, timeDiff);
            return true;
        } catch (Throwable e) {
            DebugLog.logError("updateServerTime", e);
            return false;
        }
    }

    @Override
    protected void onSuccess(Boolean result) {
    }

    @Override
    protected void onError(Throwable error, boolean uncaught) {
    }
}
