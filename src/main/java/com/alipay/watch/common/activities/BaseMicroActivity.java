/*
 * Base watch activity that hands its lifecycle to a presenter of type T. onCreate builds the
 * presenter with initPresenter, calls createView, then passes the launch intent's extras as JSON
 * to presenter.create. Each later lifecycle callback forwards to the matching presenter method
 * after the super call. Navigation goes the other way: startSliceForResult turns a JSONObject into
 * an explicit or action intent. On devices matched in onCreate it also listens for system-dialog
 * closes, subclasses may opt into a connectivity listener, and every logging overload ends in the
 * presenter.
 */
package com.alipay.watch.common.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import com.alipay.watch.common.utils.ScreenAdapter;
import com.alipay.watch.common.utils.nettype.NetworkChangeListener;
import com.alipay.watch.common.utils.nettype.NetWorkReceiver;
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
 * 基类Activity
 */
public abstract class BaseMicroActivity<T extends MicroPresenter> extends Activity implements SliceView<T> {
    private static final String TAG = "BaseMicroActivity";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

    /**
     * Home-key listener, created and registered only when DeviceInfo.getNoneValue() equals
     * "360_WATCH". The registered flag records this so onDestroy unregisters only what was
     * actually registered.
     */
    private BroadcastReceiver receiver;
    private boolean registered = false;

    /**
     * Set by onCreate and read by every lifecycle callback without a null check, so those
     * callbacks rely on onCreate having run first. Being volatile makes the write visible across
     * threads.
     */
    private volatile T presenter;

    /**
     * Holds the most recent receiver from registerNetworkReceiver. A second registration replaces
     * this reference, and unregisterNetworkReceiver only reaches the receiver held here.
     */
    protected NetWorkReceiver mNetWorkReceiver;

    protected abstract T initPresenter();

    protected abstract void createView();


    @Override
    public T getPresenter() {
        // Lazily builds the presenter for callers that need it before onCreate assigns it.
        // onCreate then calls initPresenter again and replaces that instance.
        if (presenter == null) {
            presenter = initPresenter();
        }
        return presenter;
    }

    @Override
    public void onBackPressed() {
        // Any Throwable from the default back handling falls back to finish(), so the activity
        // still closes.
        try {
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
            IntentFilter homeFilter = new IntentFilter();
            homeFilter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
            this.receiver = new HomeKeyReceiver(this);
            this.registerReceiver(this.receiver, homeFilter);
            this.registered = true;
        }
        // Swipe-to-dismiss is requested for the XunFei brand regardless of SDK. It is also
        // requested on API 20 (KITKAT_WATCH) and above when the window lacks the feature.
        // Subclasses can veto it through enableSwipeToDismiss. The request comes before createView
        // because window features must be requested before content is added.
        if (TextUtils.equals(DeviceInfo.getBrand(),"XunFei")
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH && !getWindow().hasFeature(Window.FEATURE_SWIPE_TO_DISMISS))) {
            if (enableSwipeToDismiss()) {
                requestWindowFeature(Window.FEATURE_SWIPE_TO_DISMISS);
            }
        }
        // The presenter exists before createView runs. create receives null when the launch intent
        // has no extras.
        presenter = initPresenter();
        createView();
        presenter.create(intentToJSON(getIntent()));
    }

    protected boolean enableSwipeToDismiss() {
        return true;
    }


    @Override
    protected void onDestroy() {
        if (registered) {
            registered = false;
            unregisterReceiver(this.receiver);
        }
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Redelivered intents are converted the same way as in onCreate, so newIntent may also
        // receive null.
        presenter.newIntent(intentToJSON(intent));
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Screen adaptation is reapplied on every resume, not only at creation.
        ScreenAdapter.adaptScreen(this);
        presenter.resume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.stop();
    }

    /**
     * Returns null when there is no intent or no extras; otherwise copies every non-null extra
     * into a JSONObject. A failure partway through is logged and the keys copied so far are still
     * returned.
     */
    protected JSONObject intentToJSON(Intent intent) {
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
                // Null values are skipped, so extras {"id": 5, "tag": null} become a map holding
                // only "id".
                if (bundle.get(key) != null) {
                    dataMap.put(key, bundle.get(key));
                }
            }
        } catch (Throwable t) {
            WatchLogger.errorWithTagAndThrowable(TAG, "bundleToMap", t);
        }

        return new JSONObject(dataMap);
    }

    @Override
    public void startSlice(JSONObject dataU) {
        // A requestCode of -1 makes this a plain start, because Android delivers onActivityResult
        // only for codes of zero or more.
        startSliceForResult(dataU, -1);
    }

    @Override
    public void startSliceForResult(JSONObject dataU, int requestCode) {
        Intent intent = new Intent();
        // Four reserved keys steer the intent and never become extras. The two task keys add their
        // flag on presence alone, so {"micro_intent_new_task": false} still adds
        // FLAG_ACTIVITY_NEW_TASK. The target and action keys take effect only when their string is
        // non-empty. The target is resolved as a class in this app's own package via
        // setClassName(this, ...).
        Iterator<String> keys = dataU.a();
        while (keys.hasNext()) {
            String key = keys.next();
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
                // Every other key is copied as an extra only when its value is a Long, Integer,
                // Double, Boolean or String. Values of any other type are dropped.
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
        // Goes through getPresenter so it works even before onCreate has assigned the presenter.
        getPresenter().startApp(appId,jo);
    }

    protected void registerNetworkReceiver(NetworkChangeListener callback) {
        // Each call creates and registers a fresh receiver for CONNECTIVITY_ACTION and hands it
        // the callback via setListener.
        mNetWorkReceiver = new NetWorkReceiver();
        mNetWorkReceiver.setListener(callback);
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetWorkReceiver, mFilter);
    }

    protected void unregisterNetworkReceiver() {
        // Android throws when unregistering a receiver that is not registered. Such exceptions are
        // logged here rather than propagated, and the field is left unchanged.
        try {
            if (mNetWorkReceiver != null) {
                unregisterReceiver(mNetWorkReceiver);
            }
        } catch (Exception e) {
            WatchLogger.errorWithThrowable(TAG, e);
        }

    }

    /**
     * 去到无网页面
     */
    public void gotoNetworkHelp() {
        // Opens NetworkHelpActivity on top of this one, which stays in the back stack.
        startActivity(new Intent(this, NetworkHelpActivity.class));
    }

    public void logEvent(String page) {
        // Each shorter overload fills the next missing argument with an empty string and chains to
        // the five-argument form. For example, logEvent("home") ends as logEvent("home", "", "",
        // "", "").
        logEvent(page, "");
    }

    public void logExp(String page) {
        // The logExp overloads pad the same way and end in presenter.logExp.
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
        // Reaches the presenter through getPresenter, which builds one on demand if needed.
        getPresenter().logEvent(page, spmD, eventId, bizType, param);
    }

    public void logExp(String page, String spmD, String eventId, String bizType, String param) {
        getPresenter().logExp(page, spmD, eventId, bizType, param);
    }
}
