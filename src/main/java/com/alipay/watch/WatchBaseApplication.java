/*
 * Starts the launch performance trace, runs the parent startup, keeps a static reference to the
 * application, and rewrites Build.MODEL by reflection.
 */
package com.alipay.watch;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.context.WatchApplication;
import com.alipay.watch.f.perf.PerfManager;

import java.lang.reflect.Field;

public class WatchBaseApplication extends WatchApplication {

    @SuppressLint("StaticFieldLeak")
    private static Application application2;

    public static Application getApplication2() {
        return application2;
    }

    protected String modelPrefix;
    protected String modelSuffix;

    private void patchModel() {
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            model = Build.BRAND;
        }

        // For example, prefix "QZ", suffix "HuaWei", brand "HUAWEI" and model "X1" give
        // "QZ·HuaWei(HUAWEI)·X1"; an unset prefix or suffix appears as "null".
        String modelTxt = modelPrefix + "·" + modelSuffix + "(" + Build.BRAND + ")·" + model;

        try {
            // set new Build.MODEL
            Field field = Build.class.getField("MODEL");
            field.setAccessible(true);
            // If the write succeeds, later reads of Build.MODEL in this process, such as the model
            // check in ScanConfig, see the composed text; failures are only logged.
            field.set(null, modelTxt);
        } catch (Throwable th) {
            DebugLog.logException(th);
        }
    }

    @Override
    public void onCreate() {

        PerfManager.getInstance().start("Perf_Child_App_Launch");

        super.onCreate();
        application2= this;
        patchModel();

    }
}
