/*
 * Drives the lucky-money home screen with a repeating status query: onCreate reads the poll
 * interval from the intent and shows a two-step guide, whose completion callback starts the first
 * query through queryLuckyMoneyInfo on TaskExecutor. handleContractStatus picks the screen from
 * the contract status, via showOpenPage for INIT or END and handleRights for SUCCESS, and posts
 * queryRunnable after loopInterval when polling should go on. onPause2 and onResume2 stop and
 * restart this loop through the stopQuery flag and by removing pending callbacks. pollingType and
 * pollingToken record the current polling phase, and their values steer the first-visit checks.
 */
package com.alipay.watch.luckymoney.presenter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.alipay.watch.resources.DrawableResources;
import com.alipay.watch.luckymoney.LuckyMoneyConstants;
import com.alipay.watch.common.ui.guide.GuideConfig;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.luckymoney.rpc.LuckyMoneyHomeResult;
import com.alipay.watch.sdk.task.TaskExecutor;

import util.text.StringUtils;

import org.json.alipay.JSONObject;

public class LuckyMoneyHomePresenter extends MicroPresenter<LuckyMoneyHomeView> {
    /**
     * Delay in milliseconds passed to postDelayed between polls. It defaults to 5000, can be
     * replaced by the intent's loopInterval, and falls back to 5000 when not positive.
     */
    private int loopInterval = 5000;
    private final Runnable queryRunnable = new QueryRunnable(this);
    /**
     * Set by onPause2 and cleared by onResume2, then read in queryLuckyMoneyInfo. Volatile so that
     * a write from the lifecycle callbacks is seen by whichever thread calls the query.
     */
    private volatile boolean stopQuery = false;

    String pollingToken;
    /**
     * Starts as contractQuery and is changed only through setPollingState or onStop. The
     * LuckyMoneyConstants.isFirstQuery checks on it decide between leaving for the error intent
     * and continuing to poll.
     */
    String pollingType = "contractQuery";
    public String rightsStatus = "invalid";
    public boolean authChecked = false;
    boolean redPacketListLoaded = false;

    public LuckyMoneyHomePresenter(LuckyMoneyHomeView view) {
        super(view);
    }

    @Override
    protected void onCreate(JSONObject intentData) {
        super.onCreate(intentData);
        // Cleared on both create and destroy, so each new page instance starts with the red-packet
        // list marked as not loaded.
        redPacketListLoaded = false;
        initParams(intentData);

        // 显示引导页面
        showGuide();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        redPacketListLoaded = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Moves pollingType off its initial contractQuery value, so isFirstQuery is evaluated
        // against accountPolling when onResume2 runs after the page returns to the foreground.
        pollingToken = null;
        pollingType = "accountPolling";
    }

    private void initParams(JSONObject intentData) {
        try {
            String loopIntervalString = intentData.optString("loopInterval");
            if (!TextUtils.isEmpty(loopIntervalString)) {
                // For example, "3000" gives a 3000 ms delay. "abc", or a null intentData, throws
                // and is caught below, leaving the previous value in place.
                loopInterval = Integer.parseInt(loopIntervalString);
            }

        } catch (Throwable e) {
            WatchLogger.errorWithTagAndThrowable("LuckyMoneyHomePresenter", "initParams error", e);
        }
        // check value valid.
        if (loopInterval <= 0) {
            // A parsed value such as 0 or -200 would make postDelayed fire with no delay, so it is
            // replaced with the 5000 default.
            loopInterval = 5000;
        }
        // Log
        WatchLogger.infoForModule("LuckyMoneyHomePresenter", "initParams loopInterval: " + loopInterval);
    }

    private boolean handleRights(LuckyMoneyHomeResult result) {
        // parse transferInDays.
        int effectiveDays = 0;
        try {
            // A null or non-numeric transferInDays is logged and leaves effectiveDays at 0, which
            // is the value then passed to every show method.
            effectiveDays = Integer.parseInt(result.transferInDays);
        } catch (Throwable e) {
            WatchLogger.errorWithTagAndThrowable("LuckyMoneyHomePresenter", "parse transferInDays error", e);
        }

        boolean needNextQuery = true;
        switch (result.rightsInfo) {
            case "invalid":
                rightsStatus = "invalid";
                setPollingState("accountPolling", "");
                view.showInvalid(effectiveDays);
                break;
            case "oncevalid":
                rightsStatus = "oncevalid";
                authChecked = result.authCheck;
                // authCheck is copied into the field before branching, so currentAppOrTop can
                // report "valid" for a oncevalid account once auth has passed.
                if (authChecked) {
                    // check auth success, show balance.
                    setPollingState("authPolling", pollingToken);
                    String balance = TextUtils.isEmpty(result.balance) ? "0.00" : result.balance;
                    view.showRights(effectiveDays, balance, buildIncomeText(result.totalIncome));
                } else {
                    // Without both a code and a token, nothing can be shown. On the first query
                    // polling stops and newIntent(null) is opened; on later queries polling simply
                    // continues.
                    if (!hasQrCode(result)) {
                        if (LuckyMoneyConstants.isFirstQuery(pollingType)) {
                            // 首次进入页面没有二维码, show错误页面
                            needNextQuery = false;
                            view.newIntent(null);
                        } else if (!LuckyMoneyConstants.isFirstQuery(pollingType)) {
                            // 回访页面没有二维码, 继续轮询
                            needNextQuery = true;
                        }
                    } else {
                        // The server's token replaces pollingToken, so the following polls carry
                        // the token of the QR code now on screen.
                        setPollingState("authPolling", result.codeInfo.token);
                        // The same code is shown in either the authorizing layout or the plain QR
                        // layout, depending on the view's current state.
                        if (view.isAuthorizing()) {
                            view.showAuthQrCode(effectiveDays, result.codeInfo.code);
                        } else {
                            view.showQrCode(effectiveDays, result.codeInfo.code);
                        }
                    }
                }
                break;
            case "valid":
                rightsStatus = "valid";
                // Keeps the QR token when the result carries one, and otherwise stores an empty
                // token.
                setPollingState("accountPolling", hasQrCode(result) ? result.codeInfo.token : "");
                String balance = TextUtils.isEmpty(result.balance) ? "0.00" : result.balance;
                view.showRights(effectiveDays, balance, buildIncomeText(result.totalIncome));
                break;
            default:
                // An unknown rightsInfo leaves the page only on the first query. Later unknown
                // values keep needNextQuery true and polling continues.
                if (LuckyMoneyConstants.isFirstQuery(pollingType)) {
                    // 首次进入页面发现未知权益, show错误页面
                    needNextQuery = false;
                    view.newIntent(null);
                }
                break;
        }
        return needNextQuery;
    }

    final void queryLuckyMoneyInfo() {

        if (stopQuery) {
            WatchLogger.debugForModule("LuckyMoneyHomePresenter", "queryLuckyMoneyInfo isStopQueryLoop: " + stopQuery);
            return;
        }

        // Returns without scheduling anything while paused, so a queryRunnable already in flight
        // cannot restart the loop.
        TaskExecutor.execute(new LuckyMoneyHomeTask(this));
    }

    final void scheduleNextQuery() {
        // Removing first guarantees at most one pending queryRunnable, even if several results
        // arrive before the delay expires.
        TaskExecutor.removeCallbacks(queryRunnable);
        TaskExecutor.postDelayed(queryRunnable, loopInterval);
    }

    final void queryRedPacketList() {
        TaskExecutor.execute(new RedPacketListTask(this));
    }

    private void showGuide() {
        GuideConfig config = new GuideConfig();
        config.setBizId("30000033");
        config.setButtonBgRes(DrawableResources.bg_lucky_money_main_btn);
        config.addStep("嘿！我是鱼yoyo\n陪你攒压岁钱哦", "为什么攒在这", "luckymoney/step_1/images", "luckymoney/step_1/data.json");
        config.addStep("悄悄告诉你～\n攒在这的压岁钱会变多", "去看看", "luckymoney/step_2/images", "luckymoney/step_2/data.json");

        // The first status query is started only from this completion callback, which is why
        // onResume2 skips the query on a first visit.
        view.showGuide(config, finished -> {
            view.onResume2();
            queryLuckyMoneyInfo();
        });
    }

    /**
     * 当activity没有销毁的时候，回到前台继续轮询.
     */
    @Override
    protected void onResume2() {
        super.onResume2();
        stopQuery = false;
        // 重置上一次轮询，继续轮询. (首次进入页面不需要再查询)
        // queryLuckyMoneyInfo是引导页回调，首次进入必要且唯一触发流程.
        TaskExecutor.removeCallbacks(queryRunnable);
        if (!LuckyMoneyConstants.isFirstQuery(pollingType)) {
            queryLuckyMoneyInfo();
        }
    }

    public String currentAppOrTop() {
        if ("oncevalid".equals(rightsStatus)) {
            if (authChecked) {
                return "valid";
            } else {
                return "oncevalid";
            }
        }
        return rightsStatus;
    }

    public boolean isMarketingOpen() {
        try {
            // Any failure, such as a missing app config or extInfos that is not JSON, is swallowed
            // and returns false.
            JSONObject extInfos = new JSONObject(AppCenterManager.getInstance().getAppConfig("30000033").extInfos);
            String closeMarketing = extInfos.optString("closeMarketing");
            return !StringUtils.isEmpty(closeMarketing) && StringUtils.equals(closeMarketing, "true");
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 当activity暂停，停止轮询.
     */
    @Override
    protected void onPause2() {
        super.onPause2();
        stopQuery = true;
        TaskExecutor.removeCallbacks(queryRunnable);
    }

    /**
     * 处理红包的合同状态，根据状态确定是否需要继续轮询.
     *
     * @param result 权益领取接口返回数据对象.
     */
    void handleContractStatus(LuckyMoneyHomeResult result) {
        boolean needNextQuery = false;
        // needNextQuery starts false, so an unrecognised contractStatus ends polling whether or
        // not the error intent is opened.
        switch (result.contractStatus) {
            case "INIT":
            case "END":
                needNextQuery = showOpenPage(result);
                break;
            case "SUCCESS":
                needNextQuery = handleRights(result);
                break;
            default:
                if (LuckyMoneyConstants.isFirstQuery(pollingType)) {
                    // 首次进入页面发现未知合同状态, show错误页面
                    view.newIntent(null);
                }
                break;
        }
        if (needNextQuery) {
            scheduleNextQuery();
        }
    }

    /**
     * 判断result对象是否包含支付二维码.
     *
     * @param result 权益领取接口返回数据对象.
     * @return true: 可以显示二维码；false：不可显示.
     */
    private boolean hasQrCode(LuckyMoneyHomeResult result) {
        // Requires both a non-empty code and a non-empty token. A result with a code but no token
        // counts as having no QR code.
        boolean hasQrcode = result != null && result.codeInfo != null
                && !TextUtils.isEmpty(result.codeInfo.code) && !TextUtils.isEmpty(result.codeInfo.token);
        WatchLogger.infoForModule("LuckyMoneyHomePresenter", "checkHasQrcode: " + hasQrcode);
        return hasQrcode;
    }

    /**
     * 解析用户还没开通红包服务进入开通页面.
     * <p>
     * 前提：合同状态已经是init或end.
     *
     * @param result 权益领取接口返回数据对象
     */
    private boolean showOpenPage(LuckyMoneyHomeResult result) {
        // 判断result对象是否可以显示二维码，如果没有二维码就错误重试.
        if (!hasQrCode(result)) {
            if (LuckyMoneyConstants.isFirstQuery(pollingType)) {
                // 首次进入页面没有二维码, show错误页面
                view.newIntent(null);
                return false;
            } else if (!LuckyMoneyConstants.isFirstQuery(pollingType)) {
                // 回访页面没有二维码, 继续轮询
                return true;
            }
        }
        // Reached only when a QR code exists, because both no-QR branches above return, so
        // codeInfo is non-null here.
        setPollingState("openPolling", result.codeInfo.token);

        // 从schemaData中解析内容
        String openTitleImage = "";
        String openTitleLabel = "";
        String closeTitleImage = "";
        String closeTitleLabel = "";
        if (result.schemaData != null) {
            // Each schemaData entry may be absent. Missing subtitles fall back to fixed text
            // below, and missing images fall back to defaultTitleImage.
            openTitleImage = result.schemaData.get("openTitleImage");
            openTitleLabel = result.schemaData.get("openSubtitle");
            closeTitleImage = result.schemaData.get("closeTitleImage");
            closeTitleLabel = result.schemaData.get("closeSubtitle");
        }

        // 设置顶部open图和标题
        String subtitle;
        String titleImage;
        int defaultTitleImage;
        // END selects the expired-contract image and subtitle. Every other status reaching here,
        // which is INIT, gets the open resources.
        if (TextUtils.equals(result.contractStatus, "END")) {
            // 合同状态为end, 设置为过期资源
            defaultTitleImage = DrawableResources.ic_lucky_money_open_page_end_title;
            subtitle = TextUtils.isEmpty(closeTitleLabel) ? "需重新开通后使用哦" : closeTitleLabel;
            titleImage = closeTitleImage;
        } else {
            // 合同状态为init
            defaultTitleImage = DrawableResources.ic_lucky_money_open_page_title;
            subtitle = TextUtils.isEmpty(openTitleLabel) ? "鱼yoyo陪你一起攒" : openTitleLabel;
            titleImage = openTitleImage;
        }

        // With account "abc" this becomes 请用支付宝abc扫码. An empty or null account clears the hint
        // entirely instead of showing a bare template or "null".
        String assist = "请用支付宝" + result.alipayAccount + "扫码";
        assist = TextUtils.isEmpty(result.alipayAccount) ? "" : assist;

        // 显示二维码
        view.showOpenQrCode(titleImage, defaultTitleImage, subtitle, "家长手机扫码开通", result.codeInfo.code, assist);
        // 需要继续轮询
        return true;
    }

    private void setPollingState(String pollingType, String pollingToken) {
        this.pollingType = pollingType;
        this.pollingToken = pollingToken;
    }

    /**
     * Builds 总共多了<amount>元 with only the amount coloured and enlarged. A null or empty amount
     * becomes "0.00".
     */
    private SpannableStringBuilder buildIncomeText(String incomeText) {
        if (TextUtils.isEmpty(incomeText)) {
            incomeText = "0.00";
        }

        String prefix = "总共多了";
        String prompt = prefix + incomeText + "元";

        // Set color of the amount of money to #FF6430.
        SpannableStringBuilder ssb = new SpannableStringBuilder(prompt);
        // Example: for "12.50" the prefix length is 4, so both spans cover characters 4 to 9,
        // exactly "12.50", and leave the prefix and the 元 suffix unstyled.
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6430")), prefix.length(), prefix.length() + String.valueOf(incomeText).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(new RelativeSizeSpan(1.0714287F), prefix.length(), prefix.length() + String.valueOf(incomeText).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return ssb;
    }
}
