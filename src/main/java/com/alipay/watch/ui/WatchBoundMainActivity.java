/*
 * Home screen of a bound watch, built on BaseBoundMainActivity. onCreate wires the money header,
 * message pop view, ant-mascot shortcut, balance entry and personal center, starts profile, skin
 * and rocket setup, and registers a network listener unless that is disabled. onResume stops any
 * cloud render, checks step-count upload in the background and refreshes app configs; the ant
 * app's message popup waits for the first ant config refresh, then appears on later resumes too.
 * When the base class marks loading done, a pending scheme app id is launched or answered with a
 * not-supported page. As PopViewListener it shifts the header and updates the unread badge.
 */
package com.alipay.watch.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.wallet.NetworkManager;

import com.alipay.android.watchsdk.rpc.alideviceinfo.MerchantCircleUserInfo;
import com.alipay.android.watchsdk.rpc.alideviceinfo.QueryDeviceInfoRes;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.binding.RocketCallbackImpl;
import com.alipay.watch.binding.WatchConfig;
import com.alipay.watch.cloudrender.CloudRenderManager;
import com.alipay.watch.common.rpc.RpcClient;
import com.alipay.watch.common.ui.auto.AutoPxHelper;
import com.alipay.watch.common.ui.auto.AutoPxScale;
import com.alipay.watch.common.ui.widget.AWULottieAnimationView;
import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.pocketmoney.PocketMoneyCache;
import com.alipay.watch.scheme.SchemeHelper;
import com.alipay.watch.skin.SkinManager;
import com.alipay.watch.f.steps.StepCounterFactory;
import com.alipay.watch.msgcenter.popup.MsgPopItem;
import com.alipay.watch.msgcenter.popup.MsgPopQueue;
import com.alipay.watch.msgcenter.ui.widget.MsgPopView;
import com.alipay.watch.rocket.RocketManager;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.alipay.watch.skincenter.manager.SkinCenterManager;
import com.alipay.watch.ui.wallet.MyBalanceActivity;
import com.eg.android.AlipayGphone.x.R;

import java.util.List;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class WatchBoundMainActivity extends BaseBoundMainActivity implements MsgPopView.PopViewListener {

    private static final String TAG = "WatchBoundMainActivityTAG";

    private RelativeLayout moneyHeadLayout;
    private MsgPopView msgPopView;
    private RelativeLayout unreadMsgLayout;
    private TextView unreadMsgCount;
    private AWULottieAnimationView antAnimation;
    private ImageView headImage;

    /**
     * Set by the first refreshAntConfig call; until then onResume skips showAppPopup so the popup
     * waits for the ant config.
     */
    private boolean initialAppChecked = false;

    private void runStartupTask() {
        // Runs BoundMainCloseTask, holding this activity, on the executor; onCreate calls it last,
        // after rocket setup.
        TaskExecutor.execute(new BoundMainCloseTask(this));
    }

    private void setupContent() {
        this.logExp(LogConfigProvider.joinKey("Bound", "Main", "QZGame"));

        // The head view is hidden when the pocket-money code type equals ins_watch ignoring case;
        // any other value, null included, shows it.
        if ("ins_watch".equalsIgnoreCase(PocketMoneyCache.getInstance().getCodeType())) {
            findViewById(R.id.apv_main_head).setVisibility(View.GONE);
        } else {
            findViewById(R.id.apv_main_head).setVisibility(View.VISIBLE);
        }
        this.moneyHeadLayout = findViewById(R.id.rl_money_head);
        this.msgPopView = findViewById(R.id.mpv_msg);
        this.msgPopView.setListener(this.getPresenter(), this);

        initClickListeners();

        // The profile is queried with action "get" and an empty argument; ProfileCallback receives
        // the result.
        RpcClient.getInstance().queryProfile("get", "", new ProfileCallback(this));
    }

    private void initPersonalCenter() {
        findViewById(R.id.apv_personal_center).setVisibility(View.VISIBLE);
        this.headImage = (ImageView) findViewById(R.id.riv_head);
    }

    private void refreshCache() {
        SkinCenterManager.getInstance().fetchCurrentSkin();
    }

    private void showAppPopup() {
        // The pop view is refreshed only when an ant config exists and its appId is "30000017";
        // otherwise nothing happens.
        if (this.antAppConfig != null && TextUtils.equals(this.antAppConfig.appId, "30000017")) {
            this.msgPopView.refresh();
        }
    }

    private void showUpdateDialogs() {
        // hasCameraPermission is true for a fresh install or when package info fails, so update
        // prompts appear only after an upgrade, and each prompt is further gated by its own
        // WatchConfig flag.
        if (!hasCameraPermission()) {
            if (WatchConfig.getInstance().shouldShowUpdateDialog()) {
                Dialog updateTipDialog = new Dialog(this, R.style.DialogFullscreenTransparent);
                View content = View.inflate(this, R.layout.dialog_update_layout, null);
                View tipImage = content.findViewById(R.id.home_update_tip_iv);

                // Tapping the tip opens UpdateTipActivity and only then dismisses the dialog.
                tipImage.setOnClickListener(v -> {
                    Intent intent = new Intent(this, UpdateTipActivity.class);
                    startActivity(intent);
                    updateTipDialog.dismiss();
                });
                updateTipDialog.setContentView(content);
                updateTipDialog.show();
            }
            if (WatchConfig.getInstance().shouldShowUpdateMessage()) {
                // The update notice is queued as a type-1 pop item with a fixed message id;
                // UpdateTipClickListener handles its click.
                MsgPopItem popItem = new MsgPopItem();
                popItem.text = "支付宝更新啦";
                popItem.msgId = "bh89757";
                popItem.itemType = 1;
                popItem.badgeResId = R.drawable.home_update_msg_icon;
                popItem.clickListener = new UpdateTipClickListener(this);
                MsgPopQueue.getInstance().addItem(popItem);
            }
        }
    }

    private void checkRemoteNotice() {
        // The check runs in the background; a step counter with a StepReportCallback for this
        // activity is created only when an upload is needed.
        TaskExecutor.executeInBackground(() -> {
            // check step upload
            if (StepCounterFactory.isNeedUploadStepCount()) {
                StepCounterFactory.create(new StepReportCallback(WatchBoundMainActivity.this));
            }
        });
    }

    @Override
    public void onRefreshed() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.moneyHeadLayout.getLayoutParams();
        if (this.msgPopView.getVisibility() == View.VISIBLE) {
            // While the pop view is visible the header's top margin is 51, scaled by AutoPxScale
            // when the layout was resized, and otherwise 0; each branch writes layout params only
            // when the margin actually changes.
            if (params.topMargin == 0) {
                params.topMargin = AutoPxHelper.isResized(this.moneyHeadLayout) ? AutoPxScale.scale(51) : 51;
                this.moneyHeadLayout.setLayoutParams(params);
            }
        } else {
            if (params.topMargin != 0) {
                params.topMargin = 0;
                this.moneyHeadLayout.setLayoutParams(params);
            }
        }
    }

    @Override
    public void onUnreadChanged(int count) {
        // Progress resets to 0 on every change so the animation restarts; counts above 99 show as
        // "99+" (120 gives "99+", 7 gives "7"), while zero or less pauses it and hides the badge
        // as INVISIBLE, keeping its space.
        antAnimation.setProgress(0f);
        if (count > 0) {
            this.unreadMsgLayout.setVisibility(View.VISIBLE);
            antAnimation.playAnimation();
            String msgText = count > 99 ? "99+" : String.valueOf(count);
            this.unreadMsgCount.setText(msgText);
        } else {
            antAnimation.pauseAnimation();
            this.unreadMsgLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_bound_main);
        this.logExp(LogConfigProvider.joinKey("Bound", "Main"));
        // setupContent assigns msgPopView and moneyHeadLayout, which showAppPopup and onRefreshed
        // read, so it runs before the config and update steps.
        setupContent();
        // This override also binds the unread badge views and antAnimation that onUnreadChanged
        // uses.
        loadAntAppConfig();
        // check update dialogs
        showUpdateDialogs();

        LinearLayout balanceLayout = findViewById(R.id.balanceLayout);
        balanceLayout.setOnClickListener(v -> {
            Intent myBalance = new Intent(WatchBoundMainActivity.this, MyBalanceActivity.class);
            myBalance.putExtra("chInfo", "HomeBalance");
            startActivity(myBalance);
        });

        initPersonalCenter();
        // Registered only when monitoring is not disabled; onDestroy reads the same flag before
        // unregistering.
        if (!WatchConfig.getInstance().isDisableMonitorNetworkState()) {
            registerNetworkReceiver(new NetworkStateListener(this));
        }

        RocketManager rm = RocketManager.getInstance();
        // Rocket is configured before refreshCache and the startup task: start-at-launch follows
        // the NetworkManager flag, throw-on-fail is off and RocketCallbackImpl is the engine.
        rm.setStartAtLaunch(NetworkManager.getInstance().initRocketOnLaunch);
        rm.setThrowOnFail(false);
        rm.setEngine(new RocketCallbackImpl());
        refreshCache();
        runStartupTask();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WatchConfig.getInstance().clearInstance();
        if (!WatchConfig.getInstance().isDisableMonitorNetworkState()) {
            unregisterNetworkReceiver();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A running cloud render is stopped each time the screen resumes.
        if (CloudRenderManager.getInstance().isRendering()) {
            // finish render
            CloudRenderManager.getInstance().stopRender();
        }
        checkRemoteNotice();

        refreshAppConfigs();
        // refresh after all config loaded
        if (this.initialAppChecked) {
            showAppPopup();
        }
    }

    @Override
    protected void loadAntAppConfig() {
        super.loadAntAppConfig();
        this.unreadMsgLayout = findViewById(R.id.rl_main_unread_msg_count);
        this.unreadMsgCount = findViewById(R.id.tv_main_unread_msg_count);
        this.antAnimation = findViewById(R.id.lav_main_ant);
        View clickArea = findViewById(R.id.v_ant_clk_area);
        // The mascot's asset set depends on whether a skin has been used: unread_msg_ant if so,
        // skin_guide_ant otherwise.
        if (SkinManager.getInstance().hasUsedSkin()) {
            antAnimation.setImageAssetsFolder("unread_msg_ant/images");
            antAnimation.setAnimation("unread_msg_ant/data.json");
        } else {
            antAnimation.setImageAssetsFolder("skin_guide_ant/images");
            antAnimation.setAnimation("skin_guide_ant/data.json");
        }
        antAnimation.refreshLottie(null);

        clickArea.setOnClickListener(v -> {
            // Without an ant config the tap shows a maintenance toast with duration 2000 instead
            // of launching an app.
            if (this.antAppConfig != null) {
                this.startApp(this.antAppConfig.appId,null);
            } else {
                DialogUtil.showToast(this, "功能维护中，请耐心等待哦", 2000);
            }
        });
    }

    @Override
    protected void refreshAntConfig() {
        super.refreshAntConfig();
        // Only the first refresh flips the flag and shows the popup; later refreshes leave it to
        // onResume.
        if (!this.initialAppChecked) {
            this.initialAppChecked = true;
            // check pop message after ant loaded
            showAppPopup();
        }
    }
    /**
     * 判断应用是否为首次安装（未升级过）
     * 比较程序包安装时间与最后升级时间，获取失败时视为首次安装
     *
     * @return 安装时间与最后升级时间相同时为 true
     */
    public boolean hasCameraPermission() {
        boolean hasPermission;
        try {
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            hasPermission = packageInfo.firstInstallTime == packageInfo.lastUpdateTime;
        } catch (Throwable t) {
            WatchLogger.errorWithTagAndThrowable("MainActivity", "installTime", t);
            hasPermission = true;
        }
        return hasPermission;
    }

    private void handleScheme(boolean isFirst, boolean isDefaultApps) {
        String appId = SchemeHelper.getInstance().getAppId();

        if (TextUtils.isEmpty(appId)) { //如果没有appid，什么都不做
            WatchLogger.debugForModule(TAG, "scheme appId isEmpty");
            return;
        }

        boolean hasApp;
        // For default apps the scheme app id itself is not checked: only the presence of
        // "30000017" in the default list decides, and without it the method returns before
        // logging.
        if (isDefaultApps) {
            //默认应用中没有30000017时不处理
            List<StaticAppConfigVO> defaultAppList = getDefaultAppList();
            hasApp = false;
            if (defaultAppList != null && !defaultAppList.isEmpty()) {
                for (StaticAppConfigVO app : defaultAppList) {
                    if (TextUtils.equals(app.appId, "30000017")) {
                        hasApp = true;
                        break;
                    }
                }
            }
            if (!hasApp) {
                return;
            }
        } else {
            // Otherwise the decision rests on whether AppCenterManager reports the scheme app id
            // as bound.
            hasApp = AppCenterManager.getInstance().isAppBound(appId);
        }


        if (hasApp) {
            // A supported app is launched through the presenter, then a JumpApp event is logged
            // with the id and source.
            SchemeHelper.getInstance().launchPending(getPresenter());
            this.logEvent(LogConfigProvider.joinKey("Bound", "Main", "Scheme", "JumpApp"), "", appId, SchemeHelper.getInstance().getSourceFrom());
        } else {
            //不支持应用，跳转不支持页面
            SchemeHelper.getInstance().reset();
            // SchemeHelper is reset before the slice opens; the JSON names the target activity and
            // its text, and a JSON failure is only logged, so startSlice may receive a partial
            // object.
            JSONObject jsonData = new JSONObject();
            try {
                jsonData.put("micro_intent_target_activity", "com.alipay.watch.ui.SchemeNonsupportActivity");
                jsonData.put("key_content_txt", "当前功能暂不支持\n敬请期待");
            } catch (JSONException e) {
                WatchLogger.errorWithTagAndThrowable(TAG, "jumpToSchemeApp", e);
            }
            this.getPresenter().startSlice(jsonData);
            this.logEvent(LogConfigProvider.joinKey("Bound", "Main", "Scheme", "NonSupport"), "", appId, SchemeHelper.getInstance().getSourceFrom());
        }

        WatchLogger.debugForModule(TAG, "scheme appId: " + appId + ", sourceFrom: " + SchemeHelper.getInstance().getSourceFrom() + ", hasApp: " + hasApp + ", isFirst: " + isFirst + ", isDefaultApps: " + isDefaultApps);
    }

    @Override
    void markLoaded(boolean force, boolean second) {
        // Super runs first, then scheme handling, with force passed as isFirst and second as
        // isDefaultApps.
        super.markLoaded(force, second);
        handleScheme(force, second);
    }

    @Override
    protected void onDeviceInfoLoaded(QueryDeviceInfoRes res) {
        // A null userInfo leaves the head image unchanged; image loading errors are logged, not
        // thrown.
        super.onDeviceInfoLoaded(res);
        MerchantCircleUserInfo userInfo = res.userInfo;
        if (userInfo != null) {
            try {
                ImageLoader.loadImage(userInfo.avatar, this.headImage);
            } catch (Exception e) {
                WatchLogger.errorWithTagAndThrowable("WatchBoundMainActivity", "loadUrlImage", e);
            }
        }
    }

}
