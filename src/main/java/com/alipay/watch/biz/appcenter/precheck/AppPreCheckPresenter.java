/*
 * Shows the results of the checks that must pass before a target mini app may open, then launches
 * it. onCreate either hands off to the target's new-guide flow or queries the pre-check list.
 * handlePreCheckInfo shows each returned item as an offline, parent-authorisation, agreement or
 * upgrade page, and handleCheckIndex walks the list until proceedToApp launches the target with
 * CHECK_DONE. While a page is up, startTimeout posts a task for five seconds later, and
 * UpgradeCheckCallback answers a repeat check by proceeding, switching pages or posting another
 * timeout. The checking flag is set on pause and cleared on resume or when the upgrade page shows,
 * and it makes checking() skip a query while the screen is paused.
 */
package com.alipay.watch.biz.appcenter.precheck;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.AppPreCheckInfo;
import com.alipay.payinnovation.core.model.watch.AppPreCheckRes;
import com.alipay.watch.device.DeviceIdentity;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.f.appcenter.BindItemInfo;
import com.alipay.watch.f.appcenter.NameValue;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.meta.MicroAppRegistry;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.share.ShareData;
import com.alipay.watch.common.ui.guide.GuideConfig;
import com.alipay.watch.common.utils.DateUtils;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.sdk.task.TaskExecutor;

import util.text.StringUtils;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AppPreCheckPresenter extends MicroPresenter<AppPreCheckView> {
    /**
     * Set in onPause2 and cleared in onResume2 and showUpgradeCheck; while it is true, checking()
     * sends no query.
     */
    private final AtomicBoolean checking = new AtomicBoolean(false);
    String targetAppId;
    /**
     * Position in preCheckResult's list; UpgradeCheckCallback resets it to 0 when a different
     * result arrives.
     */
    int index = 0;
    /**
     * handleCheckIndex reads this result's appPreCheckInfos, so it must be set before that method
     * is called.
     */
    AppPreCheckRes preCheckResult = null;
    /**
     * Raw JSON text from the launch param, parsed in proceedToApp and forwarded to the target app.
     */
    private String passParams;
    /**
     * Latest task posted by startTimeout; cancelled in onDestroy and by UpgradeCheckCallback
     * before it reacts to an answer.
     */
    Runnable timeoutTask;
    /**
     * Type string of the item last passed to handlePreCheckInfo; isUpgradeType and
     * UpgradeCheckCallback compare against it.
     */
    String appPreCheckType = "";
    // 是否已启动试用页
    private boolean tryShown = false;
    // 展示子应用的试用
    private boolean needTry = true;
    String source;
    /**
     * Set only by the upgrade branch of handlePreCheckInfo; showUpgradeCheck, onUpgradeClick and
     * the upgrade success logs read it, so that branch must have run first.
     */
    BindItemInfo pageInfo;

    public AppPreCheckPresenter(AppPreCheckView view) {
        super(view);
    }

    @Override
    protected void onCreate(JSONObject param) {
        super.onCreate(param);
        tryShown = false;
        boolean newGuideApp = false;
        try {
            // A missing appId throws here and skips the optional reads after it, so needTry,
            // source and passParams keep their field defaults.
            targetAppId = param.getString("appId");
            needTry = param.optBoolean("needTry", true);
            source = param.optString("source", "default");
            passParams = param.optString("passParams");
        } catch (JSONException e) {
        }
        // 通过反射读取目标应用支持的模式
        try {
            // Any failure here, such as an unknown app or a class with no getSupportModes method,
            // leaves newGuideApp false and falls through to the normal pre-check query.
            Class appClass = Class.forName(MicroAppRegistry.getAppClassName(targetAppId));
            Map supportModes = (Map) appClass.getMethod("getSupportModes").invoke(appClass);
            newGuideApp = supportModes.containsKey("SUPPORT_NEW_GUIDE");
        } catch (Exception ignored) {

        }
        // An app that declares SUPPORT_NEW_GUIDE and has not shown its guide opens at once with
        // SHOW_NEW_GUIDE, and this screen closes without running any pre-check.
        if (newGuideApp && !GuideConfig.hasShownGuide(targetAppId)) {
            try {
                param.put("SHOW_NEW_GUIDE", true);
            } catch (JSONException ignored) {}
            startApp(targetAppId, param);
            finishApp(getAppId());
        } else {
            queryPreCheck();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the stored timeout task so it does not run after the screen is destroyed.
        TaskExecutor.cancel(timeoutTask);
    }

    /**
     * True for the three types that the upgrade branch of handlePreCheckInfo handles.
     */
    final boolean isUpgradeType() {
        return "pmChildUpgrade".equals(appPreCheckType)
                || "childUpgrade".equals(appPreCheckType)
                || "pmUpgrade".equals(appPreCheckType);
    }

    final void proceedToApp() {
        JSONObject jsonObject = null;
        // Empty or unparsable passParams fall back to an empty object; for example {"a":1} becomes
        // {"a":1,"CHECK_DONE":true}, and no passParams gives {"CHECK_DONE":true}.
        if (!StringUtils.isEmpty(passParams)) {
            try {
                jsonObject = new JSONObject(passParams);
            } catch (JSONException e) {
                WatchLogger.errorThrowable(e);
            }
        }
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        try {
            jsonObject.put("CHECK_DONE", true);
        } catch (JSONException e) {
            WatchLogger.errorThrowable(e);
        }
        startApp(targetAppId, jsonObject);
        view.finish();
    }

    final void checking() {
        // No query is sent while paused; onResume2 clears the flag and posts a fresh timeout
        // instead.
        if (checking.get()) {
            return;
        }
        AppCenterManager.getInstance().preCheckApp(targetAppId, new UpgradeCheckCallback(this));
    }

    private void queryPreCheck() {
        view.onResume2();
        // The first answer for this launch goes to PreCheckQueryCallback; repeat checks from
        // checking() use UpgradeCheckCallback.
        AppCenterManager.getInstance().preCheckApp(targetAppId, new PreCheckQueryCallback(this));
    }

    private void showUpgradeCheck() {
        // Clearing the flag here lets checking() query again, even if an earlier pause had set it.
        checking.set(false);
        startTimeout();
        logExp("AppPreCheck_UpgradePage_Main", "", pageInfo.getHint(), pageInfo.getNickname(), source);
        view.showPreCheck(pageInfo, new EmptyPreCheckListener(this));
    }

    /**
     * Posts a PreCheckTimeoutTask to run once after 5000 ms; each call replaces the stored
     * reference with the new task.
     */
    final void startTimeout() {
        timeoutTask = new PreCheckTimeoutTask(this);
        TaskExecutor.postDelayed(timeoutTask, 5000L);
    }

    public String getAppPreCheckType() {
        return appPreCheckType;
    }

    public void onUpgradeClick() {
        // isRecordedToday reads this stored time to set the enabled state of the next upgrade page
        // that is built.
        SharedPrefsUtils.putLong(targetAppId, "recordUpgradeNotifiedTime", new Date().getTime());
        logEvent("AppPreCheck_UpgradePage_Button_Click", "", pageInfo.getHint(), pageInfo.getTracker().getShareLink(), "");
    }

    @Override
    protected void onNewIntent(JSONObject param) {
        super.onNewIntent(param);
        // After the target app was opened for a trial, coming back through a new intent shows the
        // upgrade page and clears the trial flag.
        if (tryShown) {
            showUpgradeCheck();
        }
        tryShown = false;
    }

    void handlePreCheckInfo(AppPreCheckInfo appPreCheckInfo) {
        try {
            appPreCheckType = appPreCheckInfo.appPreCheckType;
            // An invalid configStr throws here, and the catch at the end shows the error text;
            // appPreCheckType has already been updated by then.
            JSONObject jsonObject = new JSONObject(appPreCheckInfo.configStr);
            int typeCode;
            // Maps the type string to a code; an unknown type gets -1 and the default branch shows
            // the error text. A null type throws inside the switch and is caught below with the
            // same error.
            switch (appPreCheckInfo.appPreCheckType) {
                case "offline":
                    typeCode = 0;
                    break;
                case "forceParentAuth":
                    typeCode = 1;
                    break;
                case "appOpen":
                    typeCode = 2;
                    break;
                case "pmChildUpgrade":
                    typeCode = 3;
                    break;
                case "childUpgrade":
                    typeCode = 4;
                    break;
                case "pmUpgrade":
                    typeCode = 5;
                    break;
                default:
                    typeCode = -1;
            }
            switch (typeCode) {
                case 0:
                    NameValue offlinePageInfo = new NameValue();
                    offlinePageInfo.setName(jsonObject.optString("titleBg"));
                    offlinePageInfo.setValue(jsonObject.optString("description"));
                    view.showOfflinePage(offlinePageInfo);
                    break;
                case 1:
                    // This local shadows the pageInfo field, so the field is not updated for
                    // parent-authorisation pages.
                    BindItemInfo pageInfo = new BindItemInfo();
                    String pageType = jsonObject.optString("pageType");
                    String bgUrl = jsonObject.optString("titleBg");
                    String bgColor = jsonObject.optString("bgColor");
                    // A parentCloseFlag of "0" forces word mode, using wordTitleBg and wordBgColor
                    // in place of the normal values, and clears the status texts; a page that is
                    // already in word mode keeps its own background and color.
                    if ("0".equals(appPreCheckInfo.parentCloseFlag)) {
                        if(!"word".equals(pageType)) {
                            // 改为文字模式
                            bgUrl = jsonObject.optString("wordTitleBg");
                            bgColor = jsonObject.optString("wordBgColor");
                            pageType = "word";
                        }
                        pageInfo.setStatusTexts(null);
                    }
                    pageInfo.setRelation(pageType);
                    pageInfo.setAvatarUrl(bgUrl);
                    if ("word".equals(pageType)) {
                        pageInfo.setMemo(jsonObject.optString("description"));
                    }
                    // bgColor gets a leading # before it is stored, so "FFFFFF" is stored as
                    // "#FFFFFF".
                    pageInfo.setPhoneNumber("#" + bgColor);
                    pageInfo.setHint(targetAppId);
                    ShareData shareData = new ShareData();
                    shareData.setShareThumb(targetAppId);
                    shareData.setShareIcon(jsonObject.optString("appName"));
                    shareData.setShareImgSrc(jsonObject.optString("shareImgSrc"));
                    shareData.setShareMsg(jsonObject.optString("shareMsg"));
                    shareData.setShareChannel("APP_PARENT_AUTH");
                    shareData.setShareLink(appPreCheckInfo.weiliaoParentAuthCode);
                    shareData.setShareTitle(appPreCheckInfo.pushParentAuthCode);
                    pageInfo.setTracker(shareData);
                    pageInfo.setTip(DeviceIdentity.getDeviceName());
                    pageInfo.setNickname(appPreCheckInfo.parentAuthCode);
                    // Enabled when isRecordedToday finds a recordTime written by
                    // ApplyPageClickListener.
                    pageInfo.setEnabled(isRecordedToday("recordTime"));
                    logExp("AppPreCheck_ApplyPage_Main", "", pageInfo.getHint(), pageInfo.getNickname());
                    // Only this page and the upgrade page post a timeout; offline and agreement
                    // pages wait without one.
                    startTimeout();
                    view.showApplyPage(pageInfo, new ApplyPageClickListener(this, pageInfo));
                    break;
                case 2:
                    GuideConfig agreementGuide = new GuideConfig();
                    // Both resource ids are looked up from config strings, the color one with a
                    // leading #.
                    agreementGuide.setBackgroundColor(view.getResourceId("#" + jsonObject.optString("bgColor"), "color"));
                    agreementGuide.setButtonBgRes(view.getResourceId(jsonObject.optString("actionBgResId"), "drawable"));
                    agreementGuide.setCancelable(false);
                    agreementGuide.setQrCodePath(jsonObject.optString("agreementUrl"));
                    agreementGuide.setAgreementText(DeviceInfo.isTestMode() ? "为更好保障您的权益，请确保阅读并同意本协议后，再使用本服务。" : "如您还未成年，为更好保障您的权益，请确保在父母或监护人的指导和同意下阅读本协议和使用本服务。");
                    logExp("AppPreCheck_AgreementPage_Main", "", agreementGuide.getBizId());
                    view.showAgreement(agreementGuide, new AgreementClickListener(this, agreementGuide));
                    break;
                case 3:
                case 4:
                case 5:
                    BindItemInfo upgradePageInfo = new BindItemInfo();
                    // Stored in the field because showUpgradeCheck, onUpgradeClick and
                    // UpgradeCheckCallback read it later.
                    this.pageInfo = upgradePageInfo;
                    upgradePageInfo.setRelation("word");
                    upgradePageInfo.setStatusTexts(new String[]{"联系家长升级", "已联系家长升级"});
                    upgradePageInfo.setAvatarUrl(jsonObject.optString("titleBg"));
                    upgradePageInfo.setMemo(jsonObject.optString("description"));
                    upgradePageInfo.setPhoneNumber("#" + jsonObject.optString("bgColor"));
                    upgradePageInfo.setHint(targetAppId);
                    ShareData upgradeShareData = new ShareData();
                    upgradeShareData.setShareThumb(targetAppId);
                    upgradeShareData.setShareIcon(jsonObject.optString("appName"));
                    upgradeShareData.setShareImgSrc(jsonObject.optString("shareImgSrc"));
                    upgradeShareData.setShareMsg(jsonObject.optString("shareMsg"));
                    upgradeShareData.setShareLink(appPreCheckInfo.weiliaoParentAuthCode);
                    upgradeShareData.setEnabled(false);
                    upgradePageInfo.setTracker(upgradeShareData);
                    upgradePageInfo.setTip(DeviceIdentity.getDeviceName());
                    upgradePageInfo.setNickname(appPreCheckInfo.parentAuthCode);
                    upgradePageInfo.setEnabled(isRecordedToday("recordUpgradeNotifiedTime"));
                    boolean itemNeedsTry = jsonObject.optBoolean("needTry", true);
                    // The trial runs only when both the launch param and the item config allow it,
                    // and only while tryShown is false; if tryShown is already true, nothing is
                    // shown. When either flag is false the upgrade page shows directly, so needTry
                    // false in the launch param goes straight to showUpgradeCheck.
                    if (needTry && itemNeedsTry) {
                        if (!tryShown) {
                            tryShown = true;
                            view.showTryPrompt();
                            JSONObject tryParams = new JSONObject();
                            tryParams.put("SHOW_TRY", true);
                            startApp(targetAppId, tryParams);
                        }
                    } else {
                        showUpgradeCheck();
                    }
                    break;
                default:
                    view.showError("系统错误");
            }
        } catch (Exception e) {
            view.showError("系统错误");
        }
    }

    private boolean isRecordedToday(String key) {
        // A missing key reads as -1. The method returns true when DateUtils.daysBetween, from the
        // stored time to now, is zero or less.
        long latestTime = SharedPrefsUtils.getLong(targetAppId, key, -1);
        Date nowDate = new Date();
        Date recordDate = new Date(latestTime);
        int numberOfDays = DateUtils.daysBetween(recordDate, nowDate);
        return numberOfDays <= 0;
    }

    @Override
    protected void onResume2() {
        super.onResume2();
        // Returning after a trial closes the try prompt and calls finishApp with this presenter's
        // own app id.
        if (tryShown) {
            view.dismissTry();
            finishApp(getAppId());
        }
        // A pause set the flag, so on return it is cleared and one fresh timeout is posted.
        if (checking.get()) {
            checking.set(false);
            startTimeout();
        }
    }

    /**
     * Does not update index; the caller passes the position of the item to show.
     */
    void handleCheckIndex(int nextIndex) {
        // Past the last index every check has passed, so the app opens with passParams plus
        // CHECK_DONE.
        if (nextIndex < preCheckResult.appPreCheckInfos.size()) {
            handlePreCheckInfo(preCheckResult.appPreCheckInfos.get(nextIndex));
        } else {
            proceedToApp();
        }
    }

    @Override
    protected void onPause2() {
        super.onPause2();
        // Marks the screen as paused so that checking() sends no query until onResume2 runs.
        checking.set(true);
    }
}
