/*
 * Same presenter-driven lifecycle as BaseMicroActivity, but built on androidx FragmentActivity and
 * package-private, so only classes in this package can extend it. onCreate builds the presenter,
 * calls createView, then hands the launch extras as JSON to presenter.create. Start, resume,
 * pause, stop, new intents and destroy forward to the presenter after the super call.
 * startSliceForResult converts a JSONObject into an intent, and the logging overloads end in the
 * presenter. Unlike BaseMicroActivity, resume does not reapply screen adaptation, and there is no
 * network receiver or help-screen shortcut.
 */
package com.alipay.watch.common.activities;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.alipay.watch.common.utils.ScreenAdapter;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.exposure.SliceView;

import org.json.alipay.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 基类FragmentActivity
 */
abstract class BaseMicroFragmentActivity<T extends MicroPresenter> extends FragmentActivity implements SliceView<T> {
    /**
     * Registered only for the "360_WATCH" value from DeviceInfo.getNoneValue(). The registered
     * flag lets onDestroy unregister it only when it was registered.
     */
    private BroadcastReceiver receiver;
    private boolean registered = false;

    /**
     * Assigned in onCreate; every lifecycle callback dereferences it directly, relying on onCreate
     * having run first.
     */
    private volatile T presenter;

    protected abstract T initPresenter();

    protected abstract void createView();

    @Override
    public T getPresenter() {
        // If something asks for the presenter before onCreate, one is built here. onCreate later
        // replaces it with a fresh initPresenter result.
        if (presenter == null) {
            presenter = initPresenter();
        }
        return presenter;
    }

    @Override
    public void onBackPressed() {
        try {
            // Falls back to finish() when the default back handling throws anything.
            super.onBackPressed();
        } catch (Throwable t) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenAdapter.adaptScreen(this);

        if ("360_WATCH".equals(DeviceInfo.getNoneValue())) {
            final IntentFilter homeFilter = new IntentFilter();
            homeFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            this.receiver = new HomeKeyReceiver(this);
            this.registerReceiver(this.receiver, homeFilter);
            this.registered = true;
        }
        // XunFei devices always qualify; otherwise API 20+ windows without the feature do.
        // enableSwipeToDismiss lets subclasses opt out. The request must precede createView
        // because window features cannot be requested after content is set.
        if (TextUtils.equals(DeviceInfo.getBrand(),"XunFei")
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH && !getWindow().hasFeature(Window.FEATURE_SWIPE_TO_DISMISS))) {
            if (enableSwipeToDismiss()) {
                requestWindowFeature(Window.FEATURE_SWIPE_TO_DISMISS);
            }
        }
        this.presenter = initPresenter();
        createView();
        // Receives null when the start intent has no extras.
        this.presenter.create(intentToJSON(this.getIntent()));
    }

    protected boolean enableSwipeToDismiss() {
        return true;
    }


    @Override
    protected void onDestroy() {
        if (this.registered) {
            this.registered = false;
            this.unregisterReceiver(this.receiver);
        }
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.presenter.newIntent(intentToJSON(intent));
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.presenter.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.presenter.stop();
    }

    @Override
    public void startSlice(JSONObject dataU) {
        // -1 means no result comes back, since onActivityResult fires only for request codes of
        // zero or more.
        startSliceForResult(dataU, -1);
    }

    @Override
    public void startSliceForResult(JSONObject dataU, int requestCode) {
        Intent intent = new Intent();
        Iterator<String> keys = dataU.a();
        while (keys.hasNext()) {
            String key = keys.next();
            // The task keys add their flag whenever present, whatever their value. Target and
            // action apply only when non-empty, and the target names a class in this app's
            // package. None of the four reserved keys is copied as an extra.
            if (TextUtils.equals("micro_intent_clear_task", key)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            } else if (TextUtils.equals("micro_intent_new_task", key)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (TextUtils.equals("micro_intent_target_activity", key)) {
                String target = dataU.o(key);
                if (!TextUtils.isEmpty(target)) {
                    intent.setClassName(this, target);
                }
            } else if (TextUtils.equals("micro_intent_action", key)) {
                String action = dataU.o(key);
                if (!TextUtils.isEmpty(action)) {
                    intent.setAction(action);
                }
            } else {
                // Values other than Long, Integer, Double, Boolean or String are not copied, so
                // those keys are lost from the started intent.
                Object object = dataU.i(key);
                if (object instanceof Long) {
                    intent.putExtra(key, (Long) object);
                } else if (object instanceof Integer) {
                    intent.putExtra(key, (Integer) object);
                } else if (object instanceof Double) {
                    intent.putExtra(key, (Double) object);
                } else if (object instanceof Boolean) {
                    intent.putExtra(key, (Boolean) object);
                } else if (object instanceof String) {
                    intent.putExtra(key, (String) object);
                }
            }
        }
        startActivityForResult(intent, requestCode);
    }

    public void startApp(String appId, JSONObject jo) {
        getPresenter().startApp(appId,jo);
    }

    protected JSONObject intentToJSON(Intent intent) {
        // A null intent or missing extras gives null; otherwise non-null extras are copied, so
        // {"id": 5, "tag": null} keeps only "id". A Throwable while copying is logged, and the
        // partial map is still returned.
        if (intent == null) {
            return null;
        }

        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return null;
        }

        Map<String, Object> dataMap = new HashMap<>();
        try {
            Set<String> keySet = bundle.keySet();
            for (String key : keySet) {
                if (bundle.get(key) != null) {
                    dataMap.put(key, bundle.get(key));
                }
            }
        } catch (Throwable t) {
            WatchLogger.errorWithTagAndThrowable("BaseMicroFragmentActivity", "bundleToMap", t);
        }

        return new JSONObject(dataMap);
    }

    public void logEvent(String page) {
        // Overloads pad missing arguments with "" in order, so logExp("p", "d") becomes
        // logExp("p", "d", "", "", "").
        logEvent(page, "");
    }

    public void logExp(String page) {
        logExp(page, "");
    }

    public void logEvent(String page, String spmD) {
        logEvent(page, spmD, "");
    }

    public void logExp(String page, String spmD) {
        logExp(page, spmD, "");
    }

    public void logEvent(String page, String spmD, String eventId) {
        logEvent(page, spmD, eventId, "");
    }

    public void logExp(String page, String spmD, String eventId) {
        logExp(page, spmD, eventId, "");
    }

    public void logEvent(String page, String spmD, String eventId, String bizType) {
        logEvent(page, spmD, eventId, bizType, "");
    }

    public void logExp(String page, String spmD, String eventId, String bizType) {
        logExp(page, spmD, eventId, bizType, "");
    }

    public void logEvent(String page, String spmD, String eventId, String bizType, String param) {
        // Uses getPresenter so logging works even before onCreate assigns the presenter.
        getPresenter().logEvent(page, spmD, eventId, bizType, param);
    }

    public void logExp(String page, String spmD, String eventId, String bizType, String param) {
        getPresenter().logExp(page, spmD, eventId, bizType, param);
    }
}
