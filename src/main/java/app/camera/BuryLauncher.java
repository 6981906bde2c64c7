package app.camera;

/**
 * a utility class for bury event
 */

public class BuryLauncher {

    /**
     * Each call starts a new background task; ordering between events is not guaranteed.
     */
    public static void bury(String methodName, Class[] paramTypes, Object[] args){
        LogBridge.logDebug("WalletBehaviorBury", "bury, method:" + methodName);
        new BuryTask(methodName, paramTypes, args).execute();
    }
}
