/*
 * Calls a logging method by reflection on a background thread. The constructor stores the method
 * name, parameter types and arguments, and doInBackground looks up that public method on a class
 * loaded by name and invokes it with a null receiver, which suits only a static method.
 */
package app.camera;

import android.os.AsyncTask;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 日志埋点
 *
 */
final class BuryTask extends AsyncTask<Object, Object, Object> {
    final String methodName;
    final Class[] paramTypes;
    final Object[] args;

    BuryTask(String methodName, Class[] paramTypes, Object[] args) {
        this.methodName = methodName;
        this.paramTypes = paramTypes;
        this.args = args;
    }

    @Override
    protected Object doInBackground(Object... params) {
        try {
            Class clazz = Class.forName("com.alipay.mobile.bqcscanservice.a.a");
            Method method = clazz.getMethod(methodName, paramTypes);
            method.invoke(null, args);
        } catch (IllegalAccessException e) {
            LogBridge.logError("WalletBehaviorBury", e.getMessage());
        } catch (InvocationTargetException e) {
            LogBridge.logError("WalletBehaviorBury", e.getMessage());
        } catch (ClassNotFoundException e) {
            LogBridge.logError("WalletBehaviorBury", e.getMessage());
        } catch (NoSuchMethodException e) {
            LogBridge.logError("WalletBehaviorBury", e.getMessage());
        }
        return null;
    }
}
