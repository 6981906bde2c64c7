package com.alipay.watch.f.rpc;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alipay.watch.exposure.Finishable;

/**
 * Follows the activities opened while try-out is registered: each one that is Finishable gets
 * onClose() once its views exist (at start, before its data is queried on resume), so its own
 * try-out handlers answer its calls.
 */
class TryOutLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    final TryOutDialogHelper helper;

    TryOutLifecycleCallbacks(TryOutDialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity instanceof Finishable) {
            ((Finishable) activity).onClose();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
