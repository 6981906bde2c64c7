/*
 * Keeps a process-wide registry that maps a view type name to the factory that builds platform
 * views of that type. Registration and lookup are static and share one ConcurrentHashMap, so they
 * can be called from different threads.
 */
package com.alipay.iot.iotiny.cl.component;

import android.text.TextUtils;

import com.alipay.iot.iotiny.cl.CLConstant;
import com.alipay.iot.iotiny.cl.CLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CLPlatformViewController {

    private static final String TAG = "CLPlatformViewController";

    //<viewType, PlatformViewFactory>
    private static final Map<String, ICLPlatformViewFactory> mPlatformViewFactoryMap = new ConcurrentHashMap<>();

    public static ICLPlatformViewFactory getPlatformViewFactory(final String viewType) {
        if (TextUtils.isEmpty(viewType)) {
            CLog.e(TAG, "[CLPlatformViewController#getPlatformViewFactory] failed. viewType cannot be empty");
            return null;
        }
        return mPlatformViewFactoryMap.get(viewType);
    }

    public static int registerPlatformView(final String viewType, final ICLPlatformViewFactory iclPlatformViewFactory) {
        // Null is rejected here because ConcurrentHashMap accepts neither null keys nor null
        // values.
        if (viewType == null || iclPlatformViewFactory == null) {
            CLog.e(TAG, "[CLPlatformViewController#registerPlatformView] failed. illegal params");
            return CLConstant.CL_RES_INVALID_PARAMS;
        }
        // A duplicate registration only logs a warning. The put below still replaces the earlier
        // factory, and 0 is returned.
        if (mPlatformViewFactoryMap.containsKey(viewType)) {
            CLog.w(TAG, "[CLPlatformViewController#register] failed. already register " + viewType);
        }
        mPlatformViewFactoryMap.put(viewType, iclPlatformViewFactory);
        return 0;
    }
}
