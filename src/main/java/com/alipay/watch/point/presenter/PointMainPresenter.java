/*
 * Presenter for the points main page. onCreate reads showAchievement from the launch params and
 * may open the achievement page at once. onResume2 either shows a new-user guide or loads home
 * data through PointHomeTask. PointHomeTask and PointCertClaimTask read and write the fields
 * certs, claimableCertIds, shownCerts and balance. updateCertList rebuilds the displayed
 * certificates from certs. The go methods open other point pages by passing a target activity name
 * to startSlice.
 */
package com.alipay.watch.point.presenter;

import com.alipay.payinnovation.core.model.achievement.AchievementModel;
import com.alipay.payinnovation.core.model.alipaymember.PointCert;
import com.alipay.watch.common.ui.guide.GuideConfig;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.member.point.model.PointCertShown;
import com.alipay.watch.sdk.task.TaskExecutor;

import util.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class PointMainPresenter extends MicroPresenter<PointMainView> {
    /**
     * Set by PointHomeTask and passed to showAchievementBubble.
     */
    AchievementModel currentAchievement;
    public List<PointCert> certs = new ArrayList();
    /**
     * Holds the ids of the certs currently shown, which PointCertClaimTask sends. updateCertList
     * also uses it to skip duplicate logicCertIds.
     */
    protected final List<String> claimableCertIds = new ArrayList();
    protected final List<PointCertShown> shownCerts = new ArrayList();
    /**
     * Kept from onCreate. onResume2 checks it for SHOW_NEW_GUIDE, and NewGuideListener passes it
     * to startApp.
     */
    JSONObject launchParams;
    public long balance = 0;
    private String source = "";
    /**
     * True by default. findApp clears it, and so does any showAchievement launch value other than
     * empty or "true".
     */
    boolean showAchievement = true;

    final void showAchievementTipsIfNeeded() {
        // Tips show only while the preference flag is unset. currentAppOrTop sets the flag and
        // then rechecks, so the tips do not show again.
        if (this.showAchievement && !SharedPrefsUtils.getBoolean("data_cache_file", "ACHIEVEMENT_TIPS_SHOWN", false)) {
            this.view.showAchievementTips();
        }
    }

    public PointMainPresenter(PointMainView view) {
        super(view);
    }

    @Override
    protected void onCreate(JSONObject launchParams) {
        super.onCreate(launchParams);
        this.launchParams = launchParams;
        try {
            String showAchievement = this.launchParams.o("showAchievement");
            // Example: an empty value or "true" gives true, while "false" or "1" gives false.
            this.showAchievement = StringUtils.isEmpty(showAchievement) || StringUtils.equals(showAchievement, "true");
        } catch (Exception e) {
            // Any exception while reading, such as a NullPointerException from null launch params,
            // falls back to showing achievements.
            this.showAchievement = true;
        }
        // Must run after showAchievement is set, because both actions depend on it.
        handleAction(launchParams);
    }

    private void handleAction(JSONObject launchParams) {
        if (launchParams != null) {
            String action = launchParams.o("action");
            // Both actions open the same achievement page, and only while achievements are shown.
            // Any other action does nothing.
            if (StringUtils.equals(action, "achievement")) {
                if (this.showAchievement) {
                    goAchievementPage();
                }
            } else if (StringUtils.equals(action, "newAchievement") && this.showAchievement) {
                goAchievementPage();
            }
        }
    }

    private GuideConfig buildNewUserGuide() {
        GuideConfig config = new GuideConfig();
        // The guide is keyed by this app id, the same id that GuideConfig.hasShownGuide checks in
        // onResume2.
        config.setBizId(getAppId());
        config.setButtonBgRes(this.view.getLayoutId());
        config.addStep("开启支付宝积分\n" + "攒积分兑换好礼", "哪里可以得积分", "point_lottie/step_1/images", "point_lottie/step_1/data.json");
        config.addStep("付钱会得积分哦", "开始领积分", "point_lottie/step_2/images", "point_lottie/step_2/data.json");
        return config;
    }

    final void loadPointHome() {
        this.view.onResume2();
        requestPointHome();
    }

    private void requestPointHome() {
        TaskExecutor.execute(new PointHomeTask(this));
    }

    @Override
    protected void onResume2() {
        super.onResume2();
        try {
            // The NewGuideListener branch runs only when h and b both return true for
            // SHOW_NEW_GUIDE. Otherwise, if the guide has not been shown for this app id it is
            // shown with GuideFinishListener. If it has been shown, loadPointHome runs directly.
            if (this.launchParams == null || !this.launchParams.h("SHOW_NEW_GUIDE") || !this.launchParams.b("SHOW_NEW_GUIDE")) {
                if (GuideConfig.hasShownGuide(getAppId())) {
                    loadPointHome();
                } else {
                    this.view.showGuide(buildNewUserGuide(), new GuideFinishListener(this));
                }
            } else {
                this.view.showGuide(buildNewUserGuide(), new NewGuideListener(this));
            }
        } catch (JSONException e) {
            // After a JSONException neither a guide nor the home load starts on this resume.
            WatchLogger.errorThrowable(e);
        }
    }

    public void currentAppOrTop() {
        SharedPrefsUtils.putBoolean("data_cache_file", "ACHIEVEMENT_TIPS_SHOWN", true);
        showAchievementTipsIfNeeded();
    }

    public void onBubbleClick() {
        // With no listed certs nothing is logged and no claim task starts.
        if (this.claimableCertIds.size() != 0) {
            logEvent("Point_Main_Bubble_Click");
            TaskExecutor.execute(new PointCertClaimTask(this));
        }
    }

    public String getSource() {
        return this.source;
    }

    public void goAchievementPage() {
        // If construction throws, params stays null and startSlice is still called with it.
        JSONObject params = null;
        try {
            params = new JSONObject();
            params.a("micro_intent_target_activity", (Object) "com.alipay.watch.member.point.ui.PointAchievementActivity");
        } catch (Throwable th) {
        }
        startSlice(params);
    }

    public void goRecordListPage() {
        JSONObject params = null;
        try {
            params = new JSONObject();
            params.a("micro_intent_target_activity", (Object) "com.alipay.watch.member.point.ui.PointRecordListActivity");
        } catch (Throwable th) {
        }
        startSlice(params);
    }

    public void goMallPage() {
        JSONObject params = null;
        try {
            params = new JSONObject();
            params.a("micro_intent_target_activity", (Object) "com.alipay.watch.member.point.ui.PointMallActivity");
        } catch (Throwable th) {
        }
        startSlice(params);
    }

    public void goRulePage() {
        JSONObject params = null;
        try {
            params = new JSONObject();
            params.a("micro_intent_target_activity", (Object) "com.alipay.watch.member.point.ui.PointRuleActivity");
        } catch (Throwable th) {
        }
        startSlice(params);
    }

    public void updateCertList(boolean forceUpdate) {
        // Both lists are rebuilt from scratch, so a claim sends exactly the ids of the last list
        // shown.
        this.claimableCertIds.clear();
        this.shownCerts.clear();
        if (this.certs == null || this.certs.size() == 0) {
            this.view.showCertList(null, this.balance, forceUpdate);
            return;
        }
        // Only the first four certs are considered, and a duplicate logicCertId among them is
        // skipped. Example: ids A, B, A, C, D give A, B, C with indexes 0, 1, 2, and D is never
        // reached.
        int size = Math.min(this.certs.size(), 4);
        int shownIndex = 0;
        for (int i = 0; i < size; i++) {
            PointCert cert = this.certs.get(i);
            if (!this.claimableCertIds.contains(cert.logicCertId)) {
                this.claimableCertIds.add(cert.logicCertId);
                PointCertShown shown = new PointCertShown();
                // The index counts shown entries rather than positions in certs, so it stays
                // contiguous after a skipped duplicate.
                int nextIndex = shownIndex + 1;
                shown.index = shownIndex;
                shown.producePoint = cert.producePoint;
                shown.status = cert.status;
                shown.logicCertId = cert.logicCertId;
                this.shownCerts.add(shown);
                shownIndex = nextIndex;
            }
        }
        this.view.showCertList(this.shownCerts, this.balance, forceUpdate);
    }

    /**
     * Records source for getSource and turns showAchievement off. If onCreate runs afterwards, it
     * recomputes showAchievement from the launch params and overrides this false.
     */
    public void findApp(String appId) {
        this.source = appId;
        this.showAchievement = false;
    }
}
