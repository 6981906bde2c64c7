/*
 * Drives the charity home screen: creation shows a loading state, registers for app-config
 * changes, starts a background load and an optional step-count subscription. Results land in the
 * package-visible fields and the two load flags, and renderHome only acts once both flags are set,
 * then picks one of error, home or sign-up guide. onDestroy undoes the observer registration and
 * stops any step counter, so the create and destroy steps must stay paired.
 */
package com.alipay.watch.pubwelfare.constract;

import com.alipay.payinnovation.common.service.facade.charity.model.CharityAccountRes;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import com.alipay.watch.common.ui.guide.GuideConfig;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.f.steps.StepCounter;
import com.alipay.watch.f.steps.StepCounterFactory;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.alipay.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.atomic.AtomicBoolean;

public class PubWelfareHomePresenter extends MicroPresenter<PubWelfareHomeView> {

    /**
     * Held as one instance so that the same object can be removed in onDestroy, since
     * Observable.deleteObserver matches by reference.
     */
    private final Observer configObserver = new AppConfigObserver(this);

    CharityAccountRes charityAccount;

    /**
     * Both flags must be true before renderHome does anything; they are package-private, so other
     * classes in this package can read and set them.
     */
    final AtomicBoolean accountLoaded = new AtomicBoolean(false);
    final AtomicBoolean configLoaded = new AtomicBoolean(false);

    final List<StaticAppConfigVO> appConfigs = new ArrayList<>();

    /**
     * Null unless subscribeStatus found both motion permission and an upload need; onDestroy stops
     * it only when it was set.
     */
    private StepCounter pendingSubscription;

    public PubWelfareHomePresenter(PubWelfareHomeView view) {
        super(view);
    }

    @Override
    protected void onCreate(JSONObject jsonObject) {
        super.onCreate(jsonObject);
        view.onResume2();
        AppCenterManager.getInstance().addObserver(configObserver);
        loadAccount();
        subscribeStatus();
        logExp("PubWelfare_Home");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppCenterManager.getInstance().deleteObserver(configObserver);

        if (pendingSubscription != null) {
            pendingSubscription.stop();
        }
    }

    private void loadAccount() {
        TaskExecutor.execute(new AppConfigTask(this));
    }

    /**
     * Runs on TaskExecutor, so the UI thread is not blocked while the account loads.
     */
    final void refreshCharityAccount() {
        TaskExecutor.execute(new AccountTask(this));
    }

    final void refreshHome() {
        view.onResume2();
        TaskExecutor.execute(new AuthTask(this));
    }

    final void renderHome() {
        // Returns early until both loads are done, so whichever load finishes second triggers the
        // real render.
        if (!accountLoaded.get() ||
                !configLoaded.get()) {
            return;
        }
        view.onPause2();
        // Checked before the account, so an empty config list shows an error even when the account
        // is valid.
        if (appConfigs.isEmpty()) {
            view.showError("");
            return;
        }
        // A null account shows an empty message and a failed one shows its memo; signed users get
        // the home page, and everyone else falls through to the sign-up guide.
        if (charityAccount == null || !charityAccount.success) {
            view.showError(charityAccount == null ? "" : charityAccount.memo);
            return;
        } else if (charityAccount.signFlag) {
            view.showHome(appConfigs, charityAccount.charityTimes , charityAccount.msgFlag, charityAccount.unreadNotifyAmount);
            return;
        }

        logExp("PubWelfare_Home_Open");

        GuideConfig config = new GuideConfig();
        config.setQrCodePath("https://render.alipay.com/p/yuyan/180020010001196791/agreement-detail.html?pid=ZF000000000000000283&agreementId=AG00000069&appId=1000009&insertFlag=true&scenarioMemo=支付宝爱心捐赠服务协议");
        // The agreement wording depends on whether the device is in test mode.
        config.setAgreementText(DeviceInfo.isTestMode() ? "为更好保障您的权益，请确保阅读并同意本协议后，再使用本服务。" : "如您还未成年，为更好保障您的权益，请确保在父母或监护人的指导和同意下阅读本协议和使用本服务。");
        config.setBackgroundColor(0xff60b638);
        config.setButtonBgRes(view.getGuideIcon());
        config.setLayoutSpec(108,108,0,110,view.getGuideStyle());

        view.showGuide(config, new GuideListener(this));
    }

    private void subscribeStatus() {
        if (!StepCounterFactory.hasMotionPermission() || !StepCounterFactory.isNeedUploadStepCount()) {
            return;
        }

        pendingSubscription = StepCounterFactory.create(new StepsListener(this));
    }

    @Override
    protected void onResume2() {
        super.onResume2();
        // Each resume fetches the charity account again in the background.
        refreshCharityAccount();
    }
}
