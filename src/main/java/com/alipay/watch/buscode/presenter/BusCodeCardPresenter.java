/*
 * Base presenter for the transport-code screen: on creation it loads a stored card record and,
 * according to the certificate's authMode, either starts an online-priority fetch, an online
 * card-detail fetch or local QR generation, each as a task on TaskExecutor. The current card lives
 * in shared fields: cardBase, set when the selector slice returns a card, wins over busCodeRecord
 * when picking card number and type. onPause2 sets paused and resumePending so that the next
 * onResume2 refetches card detail, while onSliceResult clears resumePending because it starts its
 * own load. Subclasses supply the card selector, action handling and card list loading.
 */
package com.alipay.watch.buscode.presenter;

import com.alipay.payinnovation.core.model.transport.response.TransportCardDataQueryResponse;
import com.alipay.payinnovation.core.model.transport.response.TransportResultQueryResponse;
import com.alipay.payinnovation.core.model.transport.vo.CardBaseVO;
import com.alipay.payinnovation.core.model.transport.vo.ErrorIndicator;
import com.alipay.watch.buscode.model.CardInfo;
import com.alipay.watch.buscode.model.CertDetail;
import com.alipay.watch.buscode.model.OrderManager;
import com.alipay.watch.corebiz.payresult.UnifyPayResultManager;
import com.alipay.watch.buscode.manager.BusCodeManager;
import com.alipay.watch.buscode.util.BusCodeTypeFormatter;
import com.alipay.watch.buscode.util.ErrorIndicatorActions;
import com.alipay.watch.buscode.util.TradeResultClassifier;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.res.CardStateChecker;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.alipay.watch.transport.query.TransportService;
import com.alipay.watch.unifypay.UnifyPaySuccessManager;
import com.alipay.watch.binding.FeatureFlags;
import support.os.TaskHandle;
import util.text.StringUtils;
import org.json.alipay.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * 交通码基类
 */
public abstract class BusCodeCardPresenter<T extends BusCodeView> extends BusCodeBasePresenter<T> {

    private static final String TAG = "BusCodePresenter";
    OrderManager busCodeConfig;
    CardInfo busCodeRecord;
    CardBaseVO cardBase;
    CertDetail busCodeSetting;
    /**
     * Handle whose pending callbacks are cleared in onDestroy; the timeout runnable itself is
     * scheduled and cancelled through TaskExecutor instead.
     */
    TaskHandle timeoutTask = new TaskHandle();
    /**
     * Set in onPause2 and cleared in onResume2; queryResultPage does nothing while it is true.
     */
    boolean paused;
    private boolean needShowResultPage = true;
    /**
     * Marks that a pause happened, so onResume2 reloads card detail once and then clears it.
     */
    private boolean resumePending;
    /**
     * Read from params in initParams; isRemoveBfiEnabled only reports it on XiaoTianCai devices.
     */
    private boolean removeBfi = true;  // Default to true
    boolean useDynamicScreenBrightness = true;
    CardStateChecker cardStateChecker;
    Set<String> pendingIds = new HashSet<>();



    public BusCodeCardPresenter(T view) {
        super(view);

    }

    @Override
    protected void onCreate(JSONObject params) {
        // initParams runs before the card lookup so the page flags are set before any fetch or
        // code refresh starts.
        super.onCreate(params);
        cardStateChecker = new CardStateChecker();

        try {
            initParams(params);

            // 初始化
            busCodeRecord = BusCodeManager.getInstance().getCardInfo("");

            // With no stored record the user goes straight to the card selector; otherwise a null
            // cert detail or any authMode other than ONLINE_PRIORITY and ONLINE falls through to
            // local code generation.
            if (busCodeRecord != null) {
                busCodeSetting = busCodeRecord.getCertDetail();
                view.onResume2();
                if (busCodeSetting != null && StringUtils.equals("ONLINE_PRIORITY", busCodeSetting.authMode)) {
                    fetchCardDataDetailWithOnlinePriority();
                } else if (busCodeSetting != null && StringUtils.equals("ONLINE", busCodeSetting.authMode)) {
                    fetchCardDataDetail();
                } else {
                    refreshCode(true);
                }

                updateTitle();
            } else {

                showCardSelector();
            }

        } catch (Throwable t) {
            // Any failure is logged here, so the exposure log below still fires even when creation
            // broke off partway.
            WatchLogger.errorWithTagAndThrowable(TAG, "onCreate", t);
        }

        logExp(getLogPrefix() + "Main");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        timeoutTask.removeCallbacksAndMessages(null);
    }


    /**
     * Runs when the selector returns a chosen card: it reads the CardBaseVO under "cardBaseData"
     * and builds a card id from the current app, card type and number. A card with no stored
     * record is fetched online; a known card gets the same authMode dispatch as onCreate.
     */
    private void initViewByCardBaseData(JSONObject params) {
        try {
            view.onResume2();
            view.setTitle("");
            if (params != null) {
                cardBase = (CardBaseVO) params.i("cardBaseData");
                String busCodeId = BusCodeManager.buildCardId(currentAppOrTop(), cardBase.cardType, cardBase.cardNo);
                busCodeRecord = BusCodeManager.getInstance().getCardInfo(busCodeId);
                if (busCodeRecord == null) {
                    // The new record has no cert detail yet, so detail is fetched without checking
                    // authMode.
                    busCodeRecord = new CardInfo(busCodeId);
                    fetchCardDataDetail();
                } else {
                    busCodeSetting = busCodeRecord.getCertDetail();
                    if (busCodeSetting != null && StringUtils.equals("ONLINE_PRIORITY", busCodeSetting.authMode)) {
                        fetchCardDataDetailWithOnlinePriority();
                    } else if (busCodeSetting != null && StringUtils.equals("ONLINE", busCodeSetting.authMode)) {
                        fetchCardDataDetail();
                    } else {
                        refreshCode(true);
                    }
                }

            }
        } catch (Throwable t) {
            WatchLogger.errorWithTagAndThrowable(TAG, "initViewByCardBaseData", t);
        }
    }

    /**
     * Card number and type come from cardBase when set, else from busCodeRecord; with neither, the
     * view is paused and no task starts.
     */
    private void fetchCardDataDetail() {
        if (cardBase == null && busCodeRecord == null) {
            WatchLogger.errorWithTag(TAG, "fetchCardDataDetail card is null");
            view.onPause2();
            return;
        }

        String cardNo = cardBase == null ? busCodeRecord.cardNo : cardBase.cardNo;
        String cardType = cardBase == null ? busCodeRecord.cardType : cardBase.cardType;
        TaskExecutor.execute(new FetchCardDataDetailTask(this, cardNo, cardType));
    }

    /**
     * Unlike the other fetchers this has no null guard: callers must make sure cardBase or
     * busCodeRecord is set, or the lookup below throws NullPointerException.
     */
    final void fetchCardDataDetailOnline() {
        String cardNo = cardBase == null ? busCodeRecord.cardNo : cardBase.cardNo;
        String cardType = cardBase == null ? busCodeRecord.cardType : cardBase.cardType;
        TaskExecutor.execute(new FetchCardDataTask(this, cardNo, cardType));
    }


    /**
     * Same card resolution and null guard as fetchCardDataDetail, but runs OnlinePriorityFetchTask
     * instead.
     */
    private void fetchCardDataDetailWithOnlinePriority() {
        if (cardBase == null && busCodeRecord == null) {
            WatchLogger.errorWithTag(TAG, "fetchCardDataDetailWithOnlinePriority card is null");
            view.onPause2();
            return;
        }

        String cardNo = cardBase == null ? busCodeRecord.cardNo : cardBase.cardNo;
        String cardType = cardBase == null ? busCodeRecord.cardType : cardBase.cardType;
        TaskExecutor.execute(new OnlinePriorityFetchTask(this, cardNo, cardType));
    }


    final void queryResultPage() {

        // Page params can switch the result page off through needShowResultPage.
        if (!needShowResultPage) {
            return;
        }
        if (paused == true) {
            return;
        }

        if (cardBase == null && busCodeRecord == null) {
            WatchLogger.errorWithTag(TAG, "queryResultPage card is null");
            return;
        }
        String cardNo = cardBase == null ? busCodeRecord.cardNo : cardBase.cardNo;
        String cardType = cardBase == null ? busCodeRecord.cardType : cardBase.cardType;
        // Both values must be non-empty before the trade-result query is sent; ResultQueryCallback
        // receives the answer.
        if (StringUtils.isEmpty(cardType) || StringUtils.isEmpty(cardNo)) {
            WatchLogger.errorWithTag(TAG, "queryResultPage card type is null");
            return;
        }
        TransportService.getInstance().queryResult(currentAppOrTop(), cardType, cardNo, new ResultQueryCallback(this));
    }

    final void updateTitle() {
        // A stored record with a non-empty cardTitle wins over cardBase; the formatted
        // business-type text is put in front of the title with no separator.
        if (busCodeRecord != null && !StringUtils.isEmpty(busCodeRecord.cardTitle)) {
            String cardTypeDesc = BusCodeTypeFormatter.format(busCodeRecord.businessTypes);
            view.setTitle(cardTypeDesc + busCodeRecord.cardTitle);
        } else if (cardBase != null) {
            String cardTypeDesc = BusCodeTypeFormatter.format(cardBase.businessTypes);
            view.setTitle(cardTypeDesc + cardBase.title);
        } else {
            view.setTitle("");
        }
    }

    /* The timeout runnable. */
    Runnable timeoutRunnable = new ResumeRunnable(this);

    /**
     * Start timeout timer.
     */
    final void startTimeoutTimer() {
        // Cancelling first keeps at most one pending timeout: calling again restarts the 3000 ms
        // window instead of stacking a second run.
        TaskExecutor.cancel(timeoutRunnable);
        TaskExecutor.executeDelayed(timeoutRunnable, 3000L);
    }

    @Override
    protected void onResume2() {
        super.onResume2();
        paused = false;
        if (resumePending) {
            resumePending = false;

            view.onResume2();
            fetchCardDataDetail();
        }
    }


    /**
     * Init params
     *
     * @param params page params
     */
    protected void initParams(JSONObject params) {
        try {
            // 读取是否废除BFI的配置
            removeBfi = params.a("removeBFI", true);
            useDynamicScreenBrightness = params.a("useDynamicScreenBrightness", true);
            needShowResultPage = params.a("needShowResultPage", true);
            // On XiaoTianCai with removeBfi, dynamic screen brightness is turned off when FeatureFlags is enabled
            if (removeBfi && "XiaoTianCai".equalsIgnoreCase(DeviceInfo.getBrand())) {
                boolean newUseDynamicScreenBrightness = useDynamicScreenBrightness && !FeatureFlags.isEnabled();
                WatchLogger.infoForModule(TAG, "useDynamicScreenBrightness: " + useDynamicScreenBrightness + ", newValue: " + newUseDynamicScreenBrightness);
                useDynamicScreenBrightness = newUseDynamicScreenBrightness;
            }
        } catch (Throwable t) {
            WatchLogger.errorWithTagAndThrowable(TAG, "initParams", t);
        }
    }

    /**
     * 检查是否开启了废除BFI功能
     * @return true: 开启废除BFI, only enabled in XiaoTianCai
     */
    public boolean isRemoveBfiEnabled() {
        // Both the brand match and removeBfi are required; removeBfi alone returns false on other
        // devices.
        return "XiaoTianCai".equalsIgnoreCase(DeviceInfo.getBrand()) && removeBfi;
    }

    public void onSwitchClick() {
        // 埋点
        logEvent(getLogPrefix() + "Main_Switch_Clk");
        showCardSelector();
    }

    public void onSwitchClickIndicator() {
        // 埋点
        logEvent(getLogPrefix() + "Main_Switch_Clk", "", "indicator");
        showCardSelector();
    }


    /**
     * The three refresh handlers differ only in the source label they log; each resets the view
     * and refetches card detail whatever the authMode.
     */
    public void onRefreshIndicator() {
        // 埋点
        logEvent(getLogPrefix() + "Main_Refresh_Clk", "", "indicator");
        view.onResume2();
        fetchCardDataDetail();
    }


    public void onRefreshQrcode() {
        // 埋点
        logEvent(getLogPrefix() + "Main_Refresh_Clk", "", "qrcode");
        view.onResume2();
        fetchCardDataDetail();
    }

    public void onRefreshButton() {
        // 埋点
        logEvent(getLogPrefix() + "Main_Refresh_Clk", "", "button");
        view.onResume2();
        fetchCardDataDetail();
    }

    /**
     * Indicator content, when present, replaces the given text and forces status 3, which
     * onErrorAction treats as actionable; the button text is actionButton only when
     * ErrorIndicatorActions finds an action button, else empty.
     */
    final void showError(ErrorIndicator errorIndicator, String result, String title, int status) {
        // 携带content时优先使用
        if (errorIndicator == null || StringUtils.isEmpty(errorIndicator.content)) {
            view.showErrorIndicator(null, result, title, status);
        } else if (ErrorIndicatorActions.hasActionButton(errorIndicator)) {
            view.showErrorIndicator(errorIndicator, errorIndicator.content, errorIndicator.actionButton, 3);
        } else {
            view.showErrorIndicator(errorIndicator, errorIndicator.content, "", 3);
        }
    }

    @Override
    protected void onPause2() {
        super.onPause2();

        // paused stops queryResultPage, cancelling the timeout stops it firing in the background,
        // and resumePending makes the next onResume2 reload.
        paused = true;

        TaskExecutor.cancel(timeoutRunnable);
        resumePending = true;
    }

    public void onSliceResult(int requestCode, int resultCode, JSONObject data) {
        try {

            // Cleared first so a later onResume2 does not start a second fetch on top of the load
            // this result may trigger.
            resumePending = false;
            if (requestCode == 0) {
                if (resultCode == 1) {
                    initViewByCardBaseData(data);
                } else {
                    // A cancelled selection keeps the screen open only if a card with a number is
                    // already shown; otherwise there is nothing to display and the page finishes.
                    if (busCodeRecord != null && busCodeRecord.cardNo != null) {
                        return;
                    }
                    view.finish();
                }
            } else if (requestCode == 1) {
                if (resultCode == 1) {
                    // On a positive result for request 1, the app with id "30000020" is launched
                    // with the current app id, then this page finishes.
                    JSONObject launchParams = new JSONObject();
                    launchParams.a("appId", (Object) currentAppOrTop());
                    startApp("30000020", launchParams);
                    view.finish();
                }
            }
        } catch (Throwable t) {
            WatchLogger.errorWithTagAndThrowable(TAG, "onSliceResult", t);
        }
    }


    /**
     * 进站/出站/刷码成功 页面
     *
     * @param result 交易结果
     */
    void showPayResult(TransportResultQueryResponse result) {
        // Results without a card type are ignored; the label checks pay success first, then
        // station entry, then exit, and falls back to a generic success text.
        if (result != null && !StringUtils.isEmpty(result.cardType)) {
            String actionType = "";
            if (TradeResultClassifier.isPaySuccess(result)) {
                actionType = "支付成功";
            } else if (TradeResultClassifier.isEnterStation(result)) {
                actionType = "进站成功";
            } else if (TradeResultClassifier.isExitStation(result)) {
                actionType = "出站成功";
            } else {
                actionType = "刷码成功";
            }

            // 交易金额 / 站点
            String amount = "";
            // paidAmount wins; otherwise the station name is shown with a "站点：" prefix, and with
            // neither the amount text stays empty.
            if (!StringUtils.isEmpty(result.paidAmount)) {
                amount = result.paidAmount;
            } else if (!StringUtils.isEmpty(result.stationName)) {
                amount = "站点：" + result.stationName;
            }

            // The unified result page also receives the trade number, paid and discount amounts;
            // the older manager only gets the label, amount text and button text.
            if (UnifyPaySuccessManager.isUnifyPayResultPage(currentAppOrTop())) {
                UnifyPaySuccessManager.startSingleBtnResult(this, "BusCode", result.tradeNo, actionType, amount, result.paidAmount,
                "", result.discountAmount, "完成", false, null);
            } else {
                UnifyPayResultManager.startSingleBtnResult(this, actionType, amount, "完成");
            }
        }
    }

    void refreshCode(boolean isFirst) {
        try {
            updateTitle();
            // A blocked or login-required card goes back to an online detail fetch instead of
            // generating a code; only an unexpired card reaches QrCodeFetchTask.
            if (!cardStateChecker.isBlocked(busCodeRecord) && !cardStateChecker.isLoginRequired(busCodeRecord)) {
                if (!cardStateChecker.isExpired(busCodeRecord)) {
                    TaskExecutor.execute(new QrCodeFetchTask(this, isFirst));

                } else {
                    // An expired card shows a code-generation error with status 0 and logs an
                    // exposure tagged "mgtime".
                    showError(null, "生码失败", "", 0);

                    // 埋点
                    logExp(getLogPrefix() + "Main_Err", "", "mgtime");
                }
            } else {
                fetchCardDataDetail();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Fill the render data of the card into the params.
     *
     * @param data     data for page render
     * @param cardData card data
     */
    final void fillRenderData(JSONObject data, TransportCardDataQueryResponse cardData) {
        // Copies the render fields of the card response into data under fixed keys; script fields
        // are added only when genCodeScript exists. Any exception, such as a null renderData,
        // stops the copy but keeps the keys already written.
        try {
            data.a("certPrivateKey", (Object) cardData.renderData.certPrivateKey);
            data.a("offlineCert", (Object) cardData.renderData.offlineCert);
            data.b("expiredTime", cardData.renderData.expiredTime);
            data.b("userAuthValidSeconds", cardData.renderData.userAuthValidSeconds);
            data.a("certServiceType", (Object) cardData.renderData.certServiceType);
            data.a("authMode", (Object) cardData.renderData.authMode);
            data.a("config", (Object) cardData.renderData.config);
            data.a("renderType", (Object) cardData.renderData.renderType);
            data.a("qrcode", (Object) cardData.renderData.qrCode);
            if (cardData.renderData.genCodeScript != null) {
                data.a("scriptType", (Object) cardData.renderData.genCodeScript.scriptType);
                data.a("scriptName", (Object) cardData.renderData.genCodeScript.scriptName);
                data.a("mac", (Object) cardData.renderData.genCodeScript.mac);
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    public void onErrorAction(ErrorIndicator errorIndicator, String result, String title, int status) {

        // Only status 3, which showError sets for indicators carrying content, triggers
        // ErrorIndicatorActions; other statuses are ignored.
        if (status == 3) {
            ErrorIndicatorActions.performAction(this, errorIndicator);
        }

    }

    public void onIndicatorAction(ErrorIndicator error) {
        // Logs the same switch-click event as onSwitchClickIndicator, then passes
        // actionUrlForPhone as the qrCode argument of openAction; a null error is only logged.
        logEvent(getLogPrefix() + "Main_Switch_Clk", "", "indicator");
        if (error != null) {
            openAction(error.actionType, error.content, error.actionUrlForPhone);
        }
    }

    abstract protected void openAction(String actionType, String content, String qrCode);

    protected boolean needsLoginCheck() {
        return false;
    }

    abstract protected void showCardSelector();

    abstract public void loadCardList();
}
