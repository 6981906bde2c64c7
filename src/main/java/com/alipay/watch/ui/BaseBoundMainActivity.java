/*
 * Shows the bound-state home screen: a grid of mini-app entries backed by appList, plus
 * personal-center and settings buttons, a pocket-money header and a one-time guide popup. onCreate
 * runs CheckBindingTask on TaskExecutor and subscribes appConfigObserver to AppCenterManager, and
 * onDestroy unsubscribes it. initClickListeners needs the layout in place: initGridView binds the
 * adapter to appList before loadAppList fills the list from cached configs or a two-entry default
 * list. Later config events refill appList or set badges and then call refreshAppGrid, which
 * redraws the grid and, on one device brand, broadcasts a widget update.
 */
package com.alipay.watch.ui;

import android.Manifest;
import android.app.PictureInPictureParams;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.alipay.watch.binding.FeatureFlags;

import com.alipay.android.watchsdk.rpc.alideviceinfo.QueryDeviceInfoRes;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.AppBadgeInfo;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.RealTimeAppConfigVO;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.ui.CustomGridView;
import com.alipay.watch.common.utils.CacheManager;
import com.alipay.watch.common.utils.ScreenAdapter;
import com.alipay.watch.common.utils.ThrottleUtil;
import com.alipay.watch.common.utils.UpgradeHelper;
import com.alipay.watch.binding.WatchConfig;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.ui.adapter.BoundAppAdapter;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.f.appcenter.AppConfigEvent;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.f.perf.PerfManager;
import com.alipay.watch.pocketmoney.PocketMoneyCache;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.alipay.watch.ui.wallet.WalletBindingBaseActivity;
import com.alipay.watch.ui.widget.PermissionDialog;
import com.eg.android.AlipayGphone.x.R;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class BaseBoundMainActivity extends WalletBindingBaseActivity {

    /**
     * Set together with appAdapter in initGridView and used by refreshAppGrid only after
     * appAdapter has been checked.
     */
    private CustomGridView gridView;
    /**
     * Null until initGridView runs, so refreshAppGrid checks it before notifying.
     */
    private BoundAppAdapter appAdapter;
    /**
     * Time in milliseconds of the last server fetch started by refreshAppConfigs; the initial zero
     * lets the first call through.
     */
    private long lastRefreshTime = 0;
    /**
     * Filled by loadAntAppConfig with the first config of the bound_main_ant booth, or with a
     * fallback entry holding app id 30000017 when that booth has nothing.
     */
    protected StaticAppConfigVO antAppConfig;

    @Override
    protected void createView() {
    }

    /**
     * 缓存的应用配置
     */
    private ArrayList<StaticAppConfigVO> appList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CheckBindingTask receives this activity and runs through TaskExecutor, not inline in
        // onCreate.
        TaskExecutor.execute(new CheckBindingTask(this));
        // Registered here and removed in onDestroy, so config events reach this activity only
        // between those two callbacks.
        AppCenterManager.getInstance().addObserver(appConfigObserver);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppCenterManager.getInstance().deleteObserver(appConfigObserver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Must match the code passed by requestCameraPermission; results for any other request
        // code are ignored here.
        final int CAMERA_PERMISSION_REQUEST_CODE = 10002; //相机权限请求
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            // Only the first result is read because requestCameraPermission asks for the camera
            // permission alone; an empty array opens nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openScanApp();
            }
        }
    }

    /**
     * 打开扫一扫 30000003
     */
    final void openScanApp() {
        // An empty JSON object is passed, whereas the grid click path calls startApp with null
        // params.
        JSONObject jo = new JSONObject();
        startApp("30000003", jo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation.
        ScreenAdapter.adaptScreen(this);
    }

    /**
     * 加载应用列表并显示
     */
    private void loadAppList() {
        // Cleared first so repeated loads replace the entries instead of appending duplicates.
        appList.clear();
        List<StaticAppConfigVO> apps =
                AppCenterManager.getInstance().loadAppConfigs(getBoundMainType());
        boolean isDefaultList = false;
        // Only a null result falls back to the default list; an empty but non-null list stays
        // empty.
        if (apps == null) {
            isDefaultList = true;
            List<StaticAppConfigVO> defaultList = getDefaultAppList();
            if (defaultList != null && !defaultList.isEmpty()) {
                appList.addAll(defaultList);
            }
        } else {
            appList.addAll(apps);
        }
        refreshAppGrid();
        // The perf mark and markLoaded run only with more than two apps, so the two-entry default
        // list alone never marks the view as loaded.
        if (appList.size() > 2) {
            PerfManager.getInstance().mark("Perf_Child_App_Launch", "Show_Bounded_View");
            markLoaded(isFirstLoad, isDefaultList);
        }
    }

    private void notifyAppWidgetUpdate() {

        try {

            // Returns early on every brand except one, so the broadcast goes out only on that
            // brand.
            if (!TextUtils.equals("XiaoTianCai", DeviceInfo.getBrand())) {
                return;
            }
            Intent intent = new Intent();
            intent.setAction("com.alipay.watch.appwidget.UPDATE");
            // setPackage limits delivery to receivers in this app's own package.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);


        } catch (Throwable e) {
            // Any failure, including from the brand lookup, is logged and swallowed so a grid
            // refresh never throws from here.
            WatchLogger.errorWithTagAndThrowable("BaseBoundMainActivity", "notifyAppWidgetUpdate",
                    e);
        }
    }

    private void refreshAppGrid() {
        // Before initGridView the grid is skipped, but the widget broadcast below still goes out.
        if (appAdapter != null) {
            appAdapter.notifyDataSetChanged();
            gridView.invalidate();
        }
        notifyAppWidgetUpdate();
    }

    /**
     * 获取默认应用列表
     */
    protected List<StaticAppConfigVO> getDefaultAppList() {
        // Builds two fresh entries on each call; iconUrl holds a plain name here, not a URL.
        List<StaticAppConfigVO> defaultApps = new ArrayList<>();
        StaticAppConfigVO codePayApp = new StaticAppConfigVO();
        codePayApp.appId = "30000002";
        codePayApp.appName = "付钱码";
        codePayApp.iconUrl = "code_pay_item_icon";
        codePayApp.nickName = "CodePay";
        defaultApps.add(codePayApp);

        StaticAppConfigVO collectMoneyApp = new StaticAppConfigVO();
        collectMoneyApp.appId = "30000006";
        collectMoneyApp.appName = "收红包";
        collectMoneyApp.nickName = "CollectMoney";
        collectMoneyApp.iconUrl = "receive_money_item_icon";
        defaultApps.add(collectMoneyApp);

        return defaultApps;
    }

    /**
     * 绑定成功页的应用配置类型
     */
    protected String getBoundMainType() {
        // The booth chosen here is used both for loading configs and for matching incoming config
        // events, so both paths follow the flag's value at call time.
        if (FeatureFlags.isStudentCard.booleanValue()) {
            return "bound_main_student_card";
        } else {
            return "bound_main_new_v2";
        }
    }

    protected void loadAntAppConfig() {
        List<StaticAppConfigVO> apps =
                AppCenterManager.getInstance().loadAppConfigs("bound_main_ant");
        // Guards against null and against an empty list; only the first config is kept.
        if (apps != null && apps.size() > 0) {
            antAppConfig = apps.get(0);
        } else {
            antAppConfig = new StaticAppConfigVO();
            antAppConfig.appId = "30000017";
        }
    }

    /**
     * 初始化配置项的点击监听器
     */
    protected void initClickListeners() {
        // 应用列表
        initGridView();
        // Runs after initGridView so the adapter already exists when refreshAppGrid notifies it.
        loadAppList();
        logExp(LogConfigProvider.joinKey("Bound", "Main", "Settings"));

        findViewById(R.id.apv_personal_center).setOnClickListener(v -> {
            // Taps for which isRapidRepeat(2000L) is true are dropped; the settings button and the
            // grid items pass the same 2000 ms argument.
            if (!ThrottleUtil.isRapidRepeat(2000L)) {
                logEvent(LogConfigProvider.joinKey("Bound", "Main", "PersonalCenter", "PersonalCenter"), "");
                startApp("30000027", null);
            }
        });

        // 设置
        View settingItem = findViewById(R.id.parents_setting_item);
        settingItem.setOnClickListener(v -> {
            if (!ThrottleUtil.isRapidRepeat(2000L)) {
                JSONObject settingParam = new JSONObject();
                try {
                    // The value is the string "true", not a boolean; if JSONException is thrown it
                    // is only logged and startApp still runs with the object as it is.
                    settingParam.a("useOldSetting", (Object) "true");
                } catch (JSONException e) {
                    WatchLogger.errorWithTagAndThrowable("BaseBoundMainActivity",
                            "start setting page error with useOldSetting", e);
                }
                startApp("30000012", settingParam);
                logEvent(LogConfigProvider.joinKey("Bound", "Main", "Settings", "Settings"), "");
            }
        });
    }

    /**
     * 初始化应用列表。
     */
    void initGridView() {
        gridView = (CustomGridView) findViewById(R.id.main_gridview);

        appAdapter = new BoundAppAdapter(this, appList);
        gridView.setAdapter(appAdapter);
        // A tap that passes the throttle reads the config at that position, clears its badge cache
        // entry, logs the app's nickName, then starts the app.
        gridView.setOnItemClickListener((parent, v, position, id) -> {
            if (!ThrottleUtil.isRapidRepeat(2000L)) {
                final StaticAppConfigVO appVO =
                        (StaticAppConfigVO) gridView.getAdapter().getItem(position);
                if (appVO.appBadgesInfo != null) {
                    // The cache key is appId joined with appBadgeVersion, e.g. app 30000002 with
                    // version 3 gives "300000023".
                    CacheManager.getInstance().removeDataCache(
                            appVO.appId + appVO.appBadgesInfo.appBadgeVersion);
                }
                logEvent(LogConfigProvider.joinKey("Bound", "Main", appVO.nickName));
                // For the scan entry the camera permission is checked first; if it is missing, a
                // request is made and the click ends, and on API 23+ openScanApp runs later from
                // onRequestPermissionsResult once granted.
                if ("30000003".equals(appVO.appId)) {
                    if (!hasCameraPermission()) {
                        requestCameraPermission();
                        return;
                    }
                }
                startApp(appVO.appId, null);
            }
        });
    }

    protected void showGuidePopup() {
        // Inflated with a null root, so the popup's own MATCH_PARENT sizes set its bounds.
        View content = LayoutInflater.from(this).inflate(R.layout.watch_guide, null, false);
        final PopupWindow pop = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setOutsideTouchable(false);
        // Focusable with outside touches off, the full-screen popup keeps input until one of its
        // two buttons dismisses it.
        pop.setFocusable(true);
        View container = findViewById(android.R.id.content);
        pop.showAtLocation(container, Gravity.CENTER, 0, 0);
        pop.getContentView().findViewById(R.id.btn_guide_back).setOnClickListener(view -> {
            pop.dismiss();
            // Back reports false and next reports true, each through updateGuideState.
            updateGuideState(false);
        });
        pop.getContentView().findViewById(R.id.btn_guide_next).setOnClickListener(view -> {
            pop.dismiss();
            updateGuideState(true);
        });
    }

    private void updateGuideState(boolean isFinish) {
        // WatchBillAuthTask receives this activity and the finish flag and runs off the click
        // handler through TaskExecutor.
        TaskExecutor.execute(new WatchBillAuthTask(this, isFinish));
    }

    protected void refreshAntConfig() {
        // Reloads only from the locally loaded configs; no server request is made here.
        loadAntAppConfig();
    }

    /**
     * 从服务端刷新小程序配置
     */
    protected void refreshAppConfigs() {
        // The grid is redrawn on every call, even when the throttle below skips the fetch.
        refreshAppGrid();
        // 一秒内不重复请求
        if (System.currentTimeMillis() - lastRefreshTime < 1000) {
            return;
        }
        AppCenterManager.getInstance().fetchBoundAppConfigs();
        // Three booths each ask for the same three sub-types; one list instance is shared by all
        // three keys.
        HashMap<String, List<String>> fetchCategories = new HashMap<String, List<String>>();
        List<String> subTypeTags = new ArrayList<>();
        subTypeTags.add("staticAppConfig");
        subTypeTags.add("realTimeAppConfig");
        subTypeTags.add("filterCloseAppConfig");
        fetchCategories.put(getBoundMainType(), subTypeTags);
        fetchCategories.put("30000014", subTypeTags);
        fetchCategories.put("bound_main_ant", subTypeTags);
        AppCenterManager.getInstance().queryAppConfigs(fetchCategories);
        // Stamped after the requests are issued, so a call 400 ms later redraws and returns
        // without fetching, while one 1200 ms later fetches again.
        lastRefreshTime = System.currentTimeMillis();
    }

    /**
     * Starts true and is cleared by the first markLoaded call; loadAppList and the observer pass
     * its current value.
     */
    private boolean isFirstLoad = true;

    /**
     * 标记加载完成
     */
    void markLoaded(boolean isFirstLoad, boolean isDefaultCard) {
        this.isFirstLoad = false;
    }

    /**
     * 监听小程序配置更新
     */
    private Observer appConfigObserver = new Observer() {
        @Override
        public void update(Observable observable, Object o) {
            AppConfigEvent event = (AppConfigEvent) o;
            // Events for the generic bound_main booth or the current booth rebuild the grid; other
            // booths fall through to the ant and upgrade branches.
            if (TextUtils.equals("bound_main", event.booth) || TextUtils.equals(
                    getBoundMainType(), event.booth)) {
                boolean isDefault = false;
                Map<String, AppBadgeInfo> badges = new HashMap<>();
                // static reloads the list, realTime only swaps badges, ALL does both; any other
                // type changes nothing but still reaches the perf mark below.
                switch (event.type) {
                    case "static":
                        // A static event reloads from cache; a null result falls back to the
                        // default list.
                        appList.clear();
                        List<StaticAppConfigVO> staticApps = AppCenterManager.getInstance()
                                .loadAppConfigs(event.booth);
                        appList.addAll(staticApps != null ? staticApps : getDefaultAppList());
                        refreshAppGrid();
                        break;
                    case "realTime":
                        List<RealTimeAppConfigVO> realtimeAppV023s = event.realTimeAppConfigs;
                        // Badges are keyed by appId, so a duplicate appId keeps the badge of its
                        // last entry.
                        Map<String, AppBadgeInfo> realTimeConfig = new HashMap<>();
                        for (RealTimeAppConfigVO realTimeAppConfigVO : realtimeAppV023s) {
                            realTimeConfig.put(realTimeAppConfigVO.appId,
                                    realTimeAppConfigVO.appBadgeInfo);
                        }
                        appAdapter.setBadges(realTimeConfig);
                        refreshAppGrid();
                        break;
                    case "ALL":
                        appList.clear();
                        List<StaticAppConfigVO> allApps = AppCenterManager.getInstance()
                                .loadAppConfigs(event.booth);
                        appList.addAll(allApps != null ? allApps : getDefaultAppList());
                        for (RealTimeAppConfigVO realTimeAppConfigVO : event.realTimeAppConfigs) {
                            badges.put(realTimeAppConfigVO.appId, realTimeAppConfigVO.appBadgeInfo);
                        }
                        appAdapter.setBadges(badges);
                        refreshAppGrid();
                        break;
                }
                // Runs for every matching event whatever its type, unlike loadAppList, which marks
                // only past two apps.
                PerfManager.getInstance().mark("Perf_Child_App_Launch", "Show_Bounded_View");
                markLoaded(isFirstLoad, isDefault);
            } else if (TextUtils.equals("bound_main_ant", event.booth)) {
                refreshAntConfig();
            } else if (TextUtils.equals("lowVersionUpgrade", event.booth)) {
                // The dialog is given this activity and the low-version config carried by the
                // event.
                UpgradeHelper.showLowVersionDialog(BaseBoundMainActivity.this,
                        event.lowVersionConfig);
            }
        }
    };

    @Deprecated
    private void requestCameraPermission() {
        // API 23 and above uses a runtime request with code 10002, answered in
        // onRequestPermissionsResult; older systems show a PermissionDialog instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.CAMERA);
            ActivityCompat.requestPermissions(BaseBoundMainActivity.this,
                    permissions.toArray(new String[permissions.size()]), 10002);
        } else {
            PermissionDialog dialog = new PermissionDialog(BaseBoundMainActivity.this,
                    new WidgetDismissListener(this), "", "", "摄像头", "");
            dialog.show();
        }
    }

    @Override
    protected void onDeviceInfoLoaded(QueryDeviceInfoRes deviceInfo) {
        // Only the changeCode code type shows the header and balance; ins_watch hides it, and any
        // other type leaves its visibility untouched.
        if ("changeCode".equalsIgnoreCase(PocketMoneyCache.getInstance().getCodeType())) {
            findViewById(R.id.apv_main_head).setVisibility(View.VISIBLE);
            showBalance(PocketMoneyCache.getInstance().getBalance());

            // CacheManager is disabled before the popup shows, so later device-info loads skip the
            // guide while it stays disabled.
            if (deviceInfo != null && deviceInfo.watchBillAuthDisplay
                    && CacheManager.getInstance().isEnabled()) {
                CacheManager.getInstance().setEnabled(false);
                showGuidePopup();
            }
            findViewById(R.id.apv_main_head).setVisibility(View.VISIBLE);
        } else if ("ins_watch".equalsIgnoreCase(PocketMoneyCache.getInstance().getCodeType())) {
            findViewById(R.id.apv_main_head).setVisibility(View.GONE);
        }
    }

    @Deprecated
    private boolean hasCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // GRANTED maps to true and any other state to false.
            return ContextCompat.checkSelfPermission(BaseBoundMainActivity.this,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    ? false
                    : true;
        } else {
            // Below API 23 the permission counts as held unless the 摄像头 config flag is set.
            return !WatchConfig.getInstance().isFlagEnabled("摄像头");
        }
    }

    private void showBalance(String amount) {
        // A null or empty amount leaves the label unchanged.
        if (TextUtils.isEmpty(amount)) {
            return;
        }
        TextView tvPocketMoney = findViewById(R.id.tv_money_head_label);
        tvPocketMoney.setText(String.format(getString(R.string.qinzi_balance_amount), amount));
        // Amounts longer than seven characters, e.g. "12345.67" with eight, get a fixed text size
        // of 45; shorter ones keep the layout's size.
        if (amount.length() > 7) {
            tvPocketMoney.setTextSize(45);
        }
    }

    @Override
    public boolean enterPictureInPictureMode(PictureInPictureParams params) {
        return super.enterPictureInPictureMode(params);
    }
}
