/*
 * Acts as the launch gate. onCreate installs an RPC interceptor, finishes at once when brought to
 * front, and otherwise runs MainPreloadTask. startMainFlow warns when only mobile data is
 * connected, stops at a dialog when SignatureChecker rejects the app, and otherwise calls
 * startCheckedFlow, which sets up logging, crash reporting and remote config, then starts the
 * binding app when unbound or the bound page when bound, and finishes. permissionStates is shared
 * by checkAllPermissions, requestSystemPermissions and onRequestPermissionsResult, so
 * checkAllPermissions has to fill it before the other two read it.
 */
package com.alipay.watch.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import app.wallet.NetworkManager;
import app.wallet.OtpManager;
import gateway.client.framework.service.annotation.rpc.RpcAction;

import com.alipay.android.phone.mrpc.core.x;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.SignatureChecker;
import com.alipay.watch.applock.PasswordView;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.rpc.RpcAuthInterceptor;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.common.utils.DeviceBindNumber;
import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.common.utils.PrivacyUtils;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.common.utils.ShareHelper;
import com.alipay.watch.binding.DeviceIdLoader;
import com.alipay.watch.binding.FeatureFlags;
import com.alipay.watch.binding.WatchConfig;
import com.alipay.watch.crash.CrashManager;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.device.GameSave;
import com.alipay.watch.framework.device.DeviceId;
import com.alipay.watch.framework.deviceid.VendorDeviceIdListener;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.f.l.service.MicroServiceManager;
import com.alipay.watch.f.perf.PerfManager;
import com.alipay.watch.scheme.SchemeHelper;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.alipay.watch.ui.logupload.LogUploadController;
import com.alipay.watch.ui.widget.PermissionDialog;
import com.eg.android.AlipayGphone.x.R;

import util.text.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

/**
 * Main Activity，根据当前状态启动相应的微应用。
 */
public class MainActivity extends DialogMicroActivity<LogUploadController> {

    /**
     * Matched in onRequestPermissionsResult; it differs from the 10002 camera code used by
     * BaseBoundMainActivity.
     */
    private final int permissionRequestCode = 10000; // 权限请求
    /**
     * Built lazily by checkAllPermissions on API 23+, mapping each permission name to its last
     * checked grant state.
     */
    private Map<String, Boolean> permissionStates;

    static boolean sEnabled = true;
    /**
     * One static listener is handed to DeviceIdLoader on each registerPermissionCallback call.
     */
    private static VendorDeviceIdListener sPermissionCallback = new VendorDeviceIdCallback();

    private void registerPermissionCallback() {
        // Exceptions from the fetch are caught and dropped, so the caller continues either way.
        try {
            DeviceIdLoader.fetchVendorDeviceId(sPermissionCallback, getApplicationContext());
        } catch (Exception e) {

        }
    }

    /**
     * 收集用户安装时间
     */
    final void logInstallTime() {
        try {
            // Both install and last-update times come from this package's PackageInfo; any failure
            // is only logged.
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            Date installTime = new Date(pi.firstInstallTime);
            Date lastUpdateTime = new Date(pi.lastUpdateTime);
            // Formats in the device's default time zone, e.g. "2020-01-02 03:04:05".
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String firstTS = sdf.format(installTime);
            String lastTS = sdf.format(lastUpdateTime);
            logEvent(LogConfigProvider.joinKey("Main", "Main", "INSTALL", "TIME"),
                    DeviceId.getDeviceId(),
                    firstTS, lastTS, OtpManager.getInstance().getUserId());
        } catch (Throwable t) {
            WatchLogger.errorWithTagAndThrowable("MainActivity", "installTime", t);
        }
    }

    @Deprecated
    final boolean checkAllPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissionStates == null) {
                permissionStates = new HashMap<>();
                // Phone-state is tracked only until a rejection has been stored, which
                // onRequestPermissionsResult does when any permission stays denied.
                if (!SharedPrefsUtils.getBoolean("data_cache_file", "reject_permission_clicked", false)) {
                    permissionStates.put(Manifest.permission.READ_PHONE_STATE, false);
                }
                permissionStates.put(Manifest.permission.INTERNET, false);
                permissionStates.put(Manifest.permission.ACCESS_WIFI_STATE, false);
                // A vendor permission is added only on one device brand with the pocket-money flag
                // set.
                if (ShareHelper.hasPocketMoneyFlag(getApplicationContext()) && "HuaWei".equals(DeviceInfo.getBrand())) {
                    permissionStates.put("com.huawei.permission.ALIPAY_ID", false);
                }
            }
            boolean allGranted = true;
            for (Map.Entry<String, Boolean> permState : permissionStates.entrySet()) {
                // Each entry is rechecked on every call, so the map reflects current grants, not
                // only the first check.
                permState.setValue(androidx.core.content.ContextCompat.checkSelfPermission(this, permState.getKey()) == PackageManager.PERMISSION_GRANTED);
                // &= keeps false once any entry is false; an empty map would give true.
                allGranted &= permState.getValue();
            }
            return allGranted;
        } else {
            // Below API 23 the result comes from the 电话 config flag instead of runtime checks.
            return !WatchConfig.getInstance().isFlagEnabled("电话");
        }
    }

    final void checkDeviceSecurity() {
        // GameSave.loadSave runs only when the watch is neither bound nor feature-enabled.
        if (!WatchConfig.isBound() && !WatchConfig.getInstance().isFeatureEnabled()) {
            GameSave.loadSave(this);
        }
    }

    /**
     * 显示绑定应用的资源界面
     */
    private void showBoundPage() {
        // PasswordView is looked up as a micro service by class name; when none is registered, app
        // 30000001 starts directly.
        PasswordView passwordView = (PasswordView) MicroServiceManager.getInstance().getService(PasswordView.class.getName());
        if (passwordView != null) {
            WatchLogger.infoForModule("MainActivity", "set degradeAppLock=" + NetworkManager.getInstance().degradeAppLock);
            passwordView.setInputEnabled(NetworkManager.getInstance().degradeAppLock);
            passwordView.showToast(NetworkManager.getInstance().appLockChannels);
            passwordView.showErrorMessage(NetworkManager.getInstance().appLockModels);
            passwordView.showInputPage();
            // showResult receives the presenter, 1 and app id 30000001, the same id the fallback
            // starts.
            passwordView.showResult(getPresenter(), 1,"30000001", null);
        } else {
            startApp("30000001", null);
        }
    }

    final void startMainFlow() {
        // registerPermissionCallback is queued through executeLater instead of running inline.
        TaskExecutor.executeLater(this::registerPermissionCallback);

        if (isOnlyMobileNetwork()) {
            Toast toast = Toast.makeText(getApplicationContext(), R.string.using_mobile_network_only, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL, 0, 0);
            toast.show();
        }
        // On a failed check a single-button dialog is shown and this method returns without
        // calling startCheckedFlow.
        if (!SignatureChecker.isAllowed(this)) {
            logExp(LogConfigProvider.joinKey("Main", "Main", "SignCheckFailDialog"));
            DialogUtil.DialogParams dialogParams = new DialogUtil.DialogParams(MainActivity.this);
            dialogParams.setType(DialogUtil.DialogType.SINGLE_BUTTON);
            dialogParams.setTitle(getString(R.string.dlg_authorization_check_failed_title));
            dialogParams.setBody(getString(R.string.dlg_authorization_check_failed_tips));
            // Sub body carries brand and model, e.g. "c-Brand m-Model".
            dialogParams.setSubBody("c-" + DeviceInfo.getBrand() + " m-" + android.os.Build.MODEL);
            dialogParams.setConfirmListener(new SignCheckConfirmClickListener(this));
            DialogUtil.showDialog(dialogParams);
            return;
        }
        startCheckedFlow();
    }

    /**
     * The start once the signature check has passed: logging, the wearable config, crash reports,
     * the device report, then the binding app (unbound) or the bound page.
     */
    public final void startCheckedFlow() {
        // The log module is set up with a LogConfigProvider on the application context before the
        // later steps run.
        com.alipay.android.phone.inside.log.a.b_2.a(new LogConfigProvider(getApplicationContext()));
        com.alipay.android.phone.inside.log.a.b_2.d();
        NetworkManager.getInstance().reportEvent("https://render.alipay.com/p/h5data/wearable_device_wearable-h5data.json");
        // Runs on every checked start, so FeatureFlags.enabled is false from here on.
        clearDebugFlag();
        // Crash reporting starts unless the remote config degrades it.
        if (!WatchConfig.getInstance().isDegradeCrash()) {
            CrashManager.getInstance().start();
        }
        // A failure to schedule MainInitTask is swallowed and the launch continues.
        try {
            TaskExecutor.execute(new MainInitTask(this));
        } catch (Throwable t) {

        }
        // Cleared again in onDestroy.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        NetworkManager.getInstance().refreshRemoteConfig();
        if (!WatchConfig.isBound()) {
            OtpManager.getInstance().syncPendingUnbind();
            parseIntentSource();
            JSONObject params = new JSONObject();
            // A share extra wins over the scheme source; only one is passed to app 30000013, and
            // with neither it starts with null params.
            final String shareExtraInfo = getIntent().getStringExtra("_xtc_api_share_type");
            final String source = SchemeHelper.getInstance().getSourceFrom();
            if (!StringUtils.isEmpty(shareExtraInfo)) {
                try {
                    // startApp sits in the same try as the put, so if the put throws, the binding
                    // app is not started in that branch.
                    params.a("shareExtraInfo", (Object) shareExtraInfo);
                    startApp("30000013", params);
                } catch (JSONException e) {
                }
            } else if (!StringUtils.isEmpty(source)) {
                try {
                    params.a("source", (Object) source);
                    startApp("30000013", params);
                } catch (JSONException e) {
                }
            } else {
                startApp("30000013", null);
            }
            PerfManager.getInstance().mark("Perf_Child_App_Launch", "Start_Binding_Page");
        } else {
            // The intent source is parsed in both branches before the next screen opens.
            parseIntentSource();
            showBoundPage();
            PerfManager.getInstance().mark("Perf_Child_App_Launch", "Start_Bounded_Page");
        }

        // Reached in both branches, after the next screen has been started.
        finishIfNotFinishing();
    }

    private void clearDebugFlag() {
        FeatureFlags.enabled = false;
    }

    private boolean isOnlyMobileNetwork() {
        ConnectivityManager manager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when Wi-Fi is absent or disconnected and mobile exists and is connected; e.g.
        // Wi-Fi off with mobile on gives true, both off gives false.
        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // 设备可能没有 WiFi 或移动网络
        return (wifi == null || !wifi.isConnected()) && mobile != null && mobile.isConnected();
    }

    /**
     * 获取来源
     */
    private void parseIntentSource() {
        try {
            String inputData = "";
            Intent intent = getIntent();
            if (intent != null) {
                // The intent's data string wins; the share extra is read only when that data is
                // empty.
                inputData = intent.getDataString();
            }
            if (StringUtils.isEmpty(inputData)) {
                inputData = getIntent().getStringExtra("_xtc_api_share_type");
            }
            // SchemeHelper is enabled exactly when the share extra is present, even if its value
            // is empty.
            if (getIntent().hasExtra("_xtc_api_share_type")) {
                SchemeHelper.getInstance().setEnabled(true);
            } else {
                SchemeHelper.getInstance().setEnabled(false);
            }
            SchemeHelper.getInstance().parseScheme(inputData);
            logExp(LogConfigProvider.joinKey("Main", "Main"), "sourceFrom=" + SchemeHelper.getInstance().getSourceFrom(), DeviceBindNumber.getBindNumber());
        } catch (Exception e) {
            // Any exception while parsing is logged and the launch goes on with whatever
            // SchemeHelper already holds.
            DebugLog.logException(e);
        }
    }

    /**
     * 启动并行初始化任务
     */
    private void startLaunchTask() {
        // MainPreloadTask receives this activity and runs through TaskExecutor; onCreate and an
        // accepted privacy result both start it.
        TaskExecutor.execute(new MainPreloadTask(this));
    }

    /**
     * 申请系统权限
     */
    @Deprecated
    final void requestSystemPermissions() {
        logExp(LogConfigProvider.joinKey("Main", "Main", "SystemPermissionDialog"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 动态权限申请
            ArrayList<String> denied = new ArrayList<>();
            // Only entries still false are requested; checkAllPermissions must have filled
            // permissionStates first, since this loop reads it directly.
            for (Map.Entry<String, Boolean> permState : permissionStates.entrySet()) {
                if (!permState.getValue()) {
                    denied.add(permState.getKey());
                }
            }
            ActivityCompat.requestPermissions(MainActivity.this, denied.toArray(new String[denied.size()]), permissionRequestCode);
        } else {
            PermissionDialogCallback permissionDialogCallback = new PermissionDialogCallback(this);
            // Below API 23 a PermissionDialog for the phone permission is shown, answered through
            // PermissionDialogCallback.
            PermissionDialog dialog = new PermissionDialog(MainActivity.this, permissionDialogCallback, "", "不同意", "电话", "读取设备通话状态和识别码");
            dialog.show();
        }
    }

    final void finishIfNotFinishing() {
        // The check keeps finish from being called again on an activity already finishing.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 1000, result 1000 turns off the privacy prompt and reruns startLaunchTask;
        // any other result finishes the activity.
        if (requestCode == 1000) {
            if (resultCode == 1000) {
                PrivacyUtils.setNeedShowPrivacy(false);
                startLaunchTask();
            } else {
                finishIfNotFinishing();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // RpcAuthInterceptor is registered with x.a, keyed by RpcAction.class, before any launch
        // task starts.
        x.a(RpcAction.class, new RpcAuthInterceptor());
        // When the activity is brought to front from an existing task, it finishes without running
        // the launch again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finishIfNotFinishing();
            return;
        }
        startLaunchTask();
    }

    @Override
    protected void onDestroy() {
        // Clears the keep-screen-on flag set in startCheckedFlow before the window is torn down.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) { // 申请系统权限
            // Only grants are written back; denials and permissions missing from the result keep
            // their earlier values.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    permissionStates.put(permissions[i], true);
                }
            }
            boolean allGranted = true;
            for (Map.Entry<String, Boolean> permState : permissionStates.entrySet()) {
                allGranted &= permState.getValue();
            }
            if (!allGranted) {
                logEvent(LogConfigProvider.joinKey("Main", "Main", "SystemPermissionDialog", "Reject"));
                // A rejection is persisted, so later checkAllPermissions calls stop tracking
                // phone-state.
                SharedPrefsUtils.putBoolean("data_cache_file", "reject_permission_clicked", true);
            } else {
                logEvent(LogConfigProvider.joinKey("Main", "Main", "SystemPermissionDialog", "Allow"));
            }
            // The main flow continues whether or not every permission was granted.
            startMainFlow();
        }
    }

    @Override
    protected LogUploadController initPresenter() {
        // A new LogUploadController bound to this activity serves as the presenter passed to
        // PasswordView.showResult.
        return new LogUploadController(this);
    }

    @Override
    protected void createView() {

    }
}
