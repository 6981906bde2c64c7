/*
 * Relays performance start and end records to a static utility class found by reflection, behind a
 * lazily created singleton. The class lookup happens once, in the constructor, and its result sits
 * in a static field. The record methods log and return while that field is null; otherwise they
 * look up and invoke the named static method on every call. Failures are logged, never thrown.
 */
package app.perf;

import android.util.Log;

import java.lang.reflect.Method;
import java.util.HashMap;

public class PerfMonitor  {

    private static final String tag = "a";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance; only
     * the type passed on the first call ever takes effect.
     */
    private static volatile PerfMonitor instance;
    private static Class monitorClass;

    private PerfMonitor(String type) {

        String clsName = "";
        if ("watch".equals(type)){
            clsName = "com.alipay.android.phone.watchadapter.PerfMonitorUtil";
        }else if ("phone".equals(type)){}

        try {
            monitorClass = Class.forName(clsName);
        } catch (ClassNotFoundException e) {
            Log.e(tag, "PerfMonitorUtil: ", e);
        }
    }

    public static PerfMonitor getInstance(String type) {
        if (null == instance){
            synchronized (PerfMonitor.class){
                if (null == instance) {
                    instance = new PerfMonitor(type);
                }
            }
        }
        return instance;
    }

    public void recordStart(HashMap<String, Object> hashMap) {
        try {
            if (null == monitorClass) {
                Log.i(tag, "recordStart: mClazz is null");
                return;
            }
            Method m = monitorClass.getMethod("recordStart", HashMap.class);
            // The null receiver means the looked-up method is invoked as a static method.
            m.invoke(null, hashMap);
        } catch (Throwable e) {
            Log.e(tag, "PerfMonitorUtil: ", e);
        }
    }

    public void recordEnd(HashMap<String, Object> hashMap) {

        try {
            if (null == monitorClass) {
                Log.i(tag, "recordEnd: mClazz is null");
                return;
            }
            Method m = monitorClass.getMethod("recordEnd", HashMap.class);
            m.invoke(null, hashMap);
        } catch (Throwable e) {
            Log.e(tag, "PerfMonitorUtil: exception ", e);
        }
    }

}
