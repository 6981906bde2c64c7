/*
 * Application entry point that, on creation, installs itself as the files-directory delegate,
 * keeps a static reference to itself, and touches the interceptor registry.
 */
package com.alipay.watch.context;

import android.annotation.SuppressLint;
import android.app.Application;

import com.alipay.watch.fallback.InterceptorRegistry;

public class WatchApplication extends Application implements FilesDirProvider {

    @SuppressLint("StaticFieldLeak")
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.getInstance().setDelegate(this);
        application=this;
        // Any failure here is swallowed, so startup still completes.
        try {
            InterceptorRegistry.getInstance().noop();
        } catch (Throwable e) {
            // 忽略初始化异常
        }
    }

}
