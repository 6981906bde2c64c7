/*
 * Background task that sends one tid and user id to the unbind RPC obtained from NetworkManager. A
 * returned response clears the pending-unbind keys, and an error writes them, so
 * OtpManager.syncPendingUnbind can resend the same pair later. The data store is the only state it
 * shares with OtpManager.
 */
package app.wallet;

import app.security.rpc.UnbindService;

import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.dynamicdatastore.IDynamicDataStoreComponent;
import com.alipay.android.watchsdk.rpc.mobilesecurity.model.MobileSecurityResultPB;
import com.alipay.android.watchsdk.rpc.mobilesecurity.model.UnbindReqPB;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.sdk.task.AbsTask;

class UnbindTask extends AbsTask<MobileSecurityResultPB> {

    final OtpManager manager;
    final String tid;
    final String userId;

    UnbindTask(OtpManager manager, String tid, String userId) {
        this.manager = manager;
        this.tid = tid;
        this.userId = userId;
    }

    @Override
    protected void onSuccess(MobileSecurityResultPB result) {
        // The keys are cleared whatever result.success says, so a reply reporting failure still
        // drops the pending entry.
        DebugLog.logDebug("tryUnbindWithNetwork:" + result.success);
        try {
            SecurityGuardManager guardManager = SecurityGuardManager.getInstance(manager.app);
            IDynamicDataStoreComponent dataStore = guardManager.getDynamicDataStoreComp();
            dataStore.removeString(OtpManager.KEY_UNBIND_TID);
            dataStore.removeString(OtpManager.KEY_UNBIND_USER_ID);
        } catch (Throwable e) {
            DebugLog.logException(e);
        }
    }

    // remembers the pending unbind so it can be retried later
    @Override
    protected void onError(Throwable error, boolean uncaught) {
        DebugLog.logException(error);
        try {
            SecurityGuardManager guardManager = SecurityGuardManager.getInstance(manager.app);
            IDynamicDataStoreComponent dataStore = guardManager.getDynamicDataStoreComp();
            // Overwrites any earlier pending pair, so only the latest failed unbind is kept for
            // retry.
            dataStore.putString(OtpManager.KEY_UNBIND_TID, tid);
            dataStore.putString(OtpManager.KEY_UNBIND_USER_ID, userId);
        } catch (Throwable e) {
            DebugLog.logException(e);
        }
    }

    @Override
    protected MobileSecurityResultPB doBackground() throws Throwable {
        // getInstance builds NetworkManager first if it does not exist yet.
        UnbindService iotService = NetworkManager.getInstance().getIotPayService();
        UnbindReqPB reqPB = new UnbindReqPB();
        reqPB.tid = tid;
        reqPB.userId = userId;

        return iotService.unbind(reqPB);
    }
}
