/*
 * Drives the walk-donation home screen. onCreate starts three independent loads: the step
 * subscription, the open status and the charity item. Each sets its own loaded flag and calls
 * refreshView, which waits for all three before showing the intro guide. The guide callbacks then
 * lead to the open guide or the main screen, where computeDonateState picks one of five states
 * that set the button text and what onMainClick does. Activation, donation and item reloads run as
 * tasks that write back into the package-visible fields below.
 */
package com.alipay.watch.pubwelfare.stepsdonate.presenter;

import com.alipay.payinnovation.common.service.facade.walkcharity.model.WalkCharityItemRes;
import com.alipay.watch.common.ui.guide.GuideConfig;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.exposure.MicroView;
import com.alipay.watch.f.steps.StepCounter;
import com.alipay.watch.f.steps.StepCounterFactory;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.alipay.JSONObject;

import util.text.StringUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class StepsDonateHomePresenter extends MicroPresenter<StepsDonateHomeView> {

    /**
     * Held only so onDestroy can stop it; it is null when motion permission was missing at
     * subscription time.
     */
    private StepCounter stepSubscription;

    /**
     * There is one flag per async source, and refreshView goes ahead only when all three are true.
     */
    final AtomicBoolean stepsLoaded = new AtomicBoolean(false);
    final AtomicBoolean statusLoaded = new AtomicBoolean(false);
    final AtomicBoolean itemLoaded = new AtomicBoolean(false);
    /**
     * Latest step count; it is 0 without permission or when the counter fails.
     */
    int steps;
    WalkCharityItemRes itemRes;
    /**
     * Null means the status is unknown, and refreshView then shows an error rather than the guide.
     */
    Boolean openStatus = null;

    public StepsDonateHomePresenter(StepsDonateHomeView view) {
        super(view);
    }

    @Override
    protected void onCreate(JSONObject bundle) {
        super.onCreate(bundle);
        // This onResume2 is matched by the onPause2 in refreshView once all three loads have
        // finished.
        view.onResume2();

        // The order does not matter, since each load reports back on its own and refreshView
        // checks every flag.
        subscribeSteps();
        loadOpenStatus();
        loadItem();

        // 埋点
        logExp("StepsDonate_Home");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(stepSubscription != null) {
            stepSubscription.stop();
        }
    }

    /**
     * Also called after activation and after a donation. Because the other flags are already set,
     * the task's completion runs the full display path again.
     */
    final void loadItem() {
        TaskExecutor.execute(new ItemInfoTask(this));
    }

    private void subscribeSteps() {

        // Without permission no counter is created and steps count as loaded with 0, so the screen
        // is not blocked; onAuthResult subscribes later if permission is granted.
        if (StepCounterFactory.hasMotionPermission()) {
            stepSubscription = StepCounterFactory.create(new HomeStateListener(this));
        } else {
            steps = 0;
            stepsLoaded.set(true);
            refreshView();
        }
    }


    /**
     * 查询用户配置项
     */
    private void loadOpenStatus() {
        TaskExecutor.execute(new OpenStatusTask(this));
    }

    final void refreshView() {
        // Whichever load finishes last triggers the display.
        if(stepsLoaded.get() && statusLoaded.get() && itemLoaded.get()) {
            view.onPause2();
            // An item failure takes priority over a missing open status; the item memo is shown if
            // present, else an empty message.
            if(itemRes == null || !itemRes.success) {
                view.showError(itemRes != null && !StringUtils.isEmpty(itemRes.memo) ? itemRes.memo : "");
                return;
            }
            if(openStatus == null) {
                view.showError("");
                return;
            }
            showGuide(itemRes);
        }
    }

    public boolean isRemainMoneyEmpty() {
        // Money counts as used up only for an empty string, "0" or "0.00". With no item or no item
        // info the method returns false, so the state logic moves on to the step check.
        if (itemRes != null && itemRes.walkCharityItemInfo != null
                && (StringUtils.isEmpty(itemRes.walkCharityItemInfo.remainMoney) ||
                StringUtils.equals("0", itemRes.walkCharityItemInfo.remainMoney) ||
                StringUtils.equals("0.00", itemRes.walkCharityItemInfo.remainMoney))) {
            return true;
        }
        return false;
    }

    public void openRecordList() {
        JSONObject bundle = new JSONObject();
        try {
            bundle.put("micro_intent_target_activity", "com.alipay.watch.pubwelfare.stepsdonate.ui.StepsDonateRecordListActivity");
            bundle.put("micro_intent_target_ability_slice", "com.alipay.watch.pubwelfare.stepsdonate.ui.StepsDonateRecordListAbilitySlice");
        } catch (Throwable e) {
            // If this fails the error is logged, and startSlice still runs with whatever keys were
            // added.
            WatchLogger.errorWithTagAndThrowable("StepsDonateHomePresenter", "onStepsRecordBtnClick", e);
        }
        startSlice(bundle);
    }

    private void showGuide(WalkCharityItemRes itemRes) {
        // 引导页：老用户升级提示、公益介绍、目标步数说明
        GuideConfig config = new GuideConfig();
        config.setBizId("StepsDonate");
        config.setButtonBgRes(view.getGuideThemeColor());

        // The upgrade step is shown to history users only outside test mode, and it comes before
        // the other steps.
        if (itemRes.historyUserFlag && !DeviceInfo.isTestMode()) {
            config.addStep("行走捐升级了\n有更多捐步项目",
                    "马上去试试", "stepsdonate/guide_upgrade/images", "stepsdonate/guide_upgrade/data.json");
        }

        config.addStep("世界上有很多\n人需要帮助",
                " 下一步", "stepsdonate/guide_step_1/images", "stepsdonate/guide_step_1/data.json");

        // A missing or non-positive limit falls back to 1000 steps; a limit of 0 shows 1000 in the
        // text.
        int stepLimit = (itemRes == null || itemRes.stepLimit <= 0) ? 1000 : itemRes.stepLimit;
        config.addStep("只要走满" + stepLimit + "步\n就能兑换捐款金",
                "开始吧", "stepsdonate/guide_step_2/images", "stepsdonate/guide_step_2/data.json");

        // When this guide ends, GuideAgreementCallback chooses between the open guide and the main
        // screen.
        view.showAgreementGuide(config, new GuideAgreementCallback(this, itemRes));
    }

    final void showMainState(WalkCharityItemRes itemRes) {
        int stepLimit = itemRes.stepLimit <= 0 ? 1000 : itemRes.stepLimit;
        // In test mode the larger of the live count and the item's exerciseSteps is used; 200 live
        // steps and 5000 exercise steps give 5000.
        int steps = DeviceInfo.isTestMode() ? Math.max(this.steps, itemRes.exerciseSteps) : this.steps;
        int state = computeDonateState(steps, stepLimit);

        // 捐款信息
        view.showDonateInfo(itemRes);
        // 账户信息
        view.showAccountInfo(itemRes.walkDonateAccountInfo);
        // 项目信息
        view.showItemInfo(state, itemRes.walkCharityItemInfo);

        // 按钮样式信息
        if(1004 == state) {
            String btnText = "去获取";
            view.showStateButton(1.0f, 1.0f, btnText, state, -1);
        } else if(1002 == state) {
            String btnText = "已捐步，明天再来";
            view.showStateButton(0, 0, btnText, state, steps);
        } else if(1000 == state) {
            String btnText = "真棒，去捐步";
            view.showStateButton(0, 1.0f, btnText, state, steps);
        } else if(1001 == state) {
            String btnText = "满" + stepLimit + "步才能捐";
            // The second argument is the ratio of steps to limit; 600 steps of 1000 gives 0.6.
            view.showStateButton(0, (steps * 1.0f) / (stepLimit * 1.0f), btnText, state, steps);
        } else if(1003 == state) {
            String btnText = "捐满了，明天再来";
            view.showStateButton(0, 0, btnText, state, steps);
        }
        // 埋点
        logExp("StepsDonate_Home_Main", "", String.valueOf(state), String.valueOf(steps), String.valueOf(openStatus));
    }

    final void showOpenGuide(WalkCharityItemRes itemRes) {
        GuideConfig config = new GuideConfig();
        // Uses the view's background color for the confirm button and its button color for cancel,
        // unlike the theme color used by showGuide.
        config.setButtonBgRes(view.getGuideBackgroundColor());
        config.setCancelBgRes(view.getGuideButtonColor());
        config.setCancelable(true);

        String qrCodeUrl = "https://render.example/p/agreement-detail.html?pid=YOUR_PID&agreementId=YOUR_AGREEMENT_ID&insertFlag=true";
        config.setQrCodePath(qrCodeUrl);
        String agreementTxt;
        // Outside test mode the agreement text adds a paragraph about guardian consent.
        if(DeviceInfo.isTestMode()) {
            agreementTxt = "如需将你的运动步数用于行走捐，需要同意支付宝运动协议；";
        } else {
            agreementTxt = "如需将你的运动步数用于行走捐，需要同意支付宝运动协议；\n\n您还未成年，为更好保障您的权益，请确保已征得父母或监护人的同意后再使用本服务。";
        }

        config.setAgreementText(agreementTxt);

        // GuideOpenCallback either activates the service or returns to the main screen.
        view.showOpenGuide(config,new GuideOpenCallback(this, itemRes));

        // 埋点
        logExp("StepsDonate_Home_Open");
    }

    public void onAuthResult(int resultCode) {
        // Only 100002, the code onMainClick uses for its permission request, leads to a new
        // subscription; the 100001 request made by GuideOpenCallback is not handled here.
        if(resultCode == 100002) {
            if(StepCounterFactory.hasMotionPermission()) {
                subscribeSteps();
            }
        }
    }

    public void onMainClick(int state, int steps) {
        // 获取
        if(1004 == state) {
            // In state 1004 an unopened service goes to the open guide first; an opened service
            // without permission asks for it with code 100002.
            if(!openStatus) {
                showOpenGuide(itemRes);
            } else if(!StepCounterFactory.hasMotionPermission()) {
                StepCounterFactory.requestMotionPermission((MicroView) view, 100002);
            }
        } else if(1000 == state && steps > 0) {
            // 捐步
            view.onResume2();
            // A donation needs state 1000 and a positive step count; the onResume2 above is closed
            // by DonateTask's onFinished.
            TaskExecutor.execute(new DonateTask(this, steps));
        }

        // Logged for every click, including clicks in states that do nothing.
        logEvent("StepsDonate_Home_Main_Clk", "", String.valueOf(state), String.valueOf(steps), String.valueOf(openStatus));
    }

    // 状态：1004 待开通，1002 今日已捐，1003 已捐满，1000 步数足够，1001 步数不足
    private int computeDonateState(int currentSteps, int limitSteps) {
        // Checks run in priority order: missing permission or unopened service, then today's
        // donation, then exhausted money, then the step count. With permission, opened,
        // todayWalkSteps 0 and remainMoney "5", 1200 steps against 1000 gives 1000, while 800
        // steps gives 1001.
        if(!StepCounterFactory.hasMotionPermission() || !openStatus) {
            return 1004;
        }

        if(itemRes.walkDonateAccountInfo != null && itemRes.walkDonateAccountInfo.todayWalkSteps > 0) {
            return 1002;
        }

        if(isRemainMoneyEmpty()) {
            return 1003;
        }

        if(currentSteps >= limitSteps) {
            return 1000;
        }

        return 1001;
    }

    void activateService(WalkCharityItemRes res) {
        // On failure ActivateServiceTask closes this onResume2; on success refreshView closes it
        // after the item reload.
        view.onResume2();
        TaskExecutor.execute(new ActivateServiceTask(this, res));
    }

    void goDonateResultPage(String amount, String steps) {
        JSONObject bundle = new JSONObject();
        try {
            bundle.put("micro_intent_target_activity", "com.alipay.watch.pubwelfare.stepsdonate.ui.StepsDonateResultActivity");
            bundle.put("micro_intent_target_ability_slice", "com.alipay.watch.pubwelfare.stepsdonate.ui.StepsDonateResultAbilitySlice");
            // StepsDonateResultPresenter reads these keys back; steps is null when the donated
            // count was zero or less.
            bundle.put("key_steps_donate_amount", amount);
            bundle.put("key_steps_donate_count", steps);
        } catch (Throwable e) {
            WatchLogger.errorWithTagAndThrowable("StepsDonateHomePresenter", "goDonateResultPage", e);
        }

        startSlice(bundle);

        // 埋点
        logEvent("StepsDonate_Home_Record_Clk");
    }
}
