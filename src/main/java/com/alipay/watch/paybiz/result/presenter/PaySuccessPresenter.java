/*
 * Drives the pay success screen from its launch arguments. onCreate binds title, amounts, memo and
 * confirm text into the view and starts loading the activity list. QueryActivityListTask stores
 * the major and minor activities and calls showActivities, which ClaimRewardTask calls again after
 * a major claim. For NfcPay launches without an amount, onResume2 queries the buyer record, and
 * QueryBuyerCallback later feeds the amounts back through showAmounts. The stopped flag and the
 * stored query identifiers are shared with those callbacks.
 */
package com.alipay.watch.paybiz.result.presenter;

import android.text.TextUtils;

import app.wallet.NetworkManager;

import com.alipay.android.watchsdk.rpc.barcode.QueryBuyerRes;
import com.alipay.payinnovation.core.model.propaganda.ActivityInfo;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.scheme.SchemeHelper;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.alipay.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PaySuccessPresenter<T extends PaySuccessView> extends MicroPresenter<T> {

    /**
     * Set in onPause2 and cleared in onResume2; QueryBuyerCallback drops responses while it is
     * true.
     */
    boolean stopped;
    /**
     * These identifiers for the buyer query are read again by QueryBuyerRetryTask on each retry.
     */
    String outShakeId;
    String outShakeSource;
    String bizNo;
    String userId;
    /**
     * Time of the latest buyer query, -1 until onResume2 sends one; QueryBuyerCallback retries
     * only within 30 seconds of it.
     */
    long requestTime = -1;

    private String title;
    private String memo;
    private String realAmount;
    private String totalAmount;
    private String discountAmount;
    private String confirmText;
    private boolean useLightStyle;
    private JSONObject params;

    String source;
    private String tradeNumber;
    ActivityInfo majorActivity;
    List<ActivityInfo> minorActivities;

    /**
     * A single callback instance, reused by retries so that every response goes through the same
     * stopped check.
     */
    Callback.Listener<QueryBuyerRes> queryBuyerCallback = new QueryBuyerCallback(this);

    public PaySuccessPresenter(T view) {
        super(view);
    }

    @Override
    protected void onCreate(JSONObject bizParams) {
        super.onCreate(bizParams);
        // Without arguments the view is finished, but the activity list load below still starts.
        if (bizParams != null) {
            params = bizParams;
            bindArguments(bizParams);
        } else {
            view.finish();
        }
        loadActivityList(source, tradeNumber);
    }

    private void bindArguments(JSONObject bizParams) {
        source = bizParams.optString("source");
        tradeNumber = bizParams.optString("tradeNumber");
        title = bizParams.optString("title");
        if (TextUtils.isEmpty(title)) {
            title = "付款成功";
        }
        memo = bizParams.optString("memo");
        realAmount = bizParams.optString("realAmount");
        totalAmount = bizParams.optString("totalAmount");
        discountAmount = bizParams.optString("discountAmount");
        confirmText = bizParams.optString("confirm");
        if (TextUtils.isEmpty(confirmText)) {
            confirmText = "完成";
        }
        // Falls back to the dark style when the key is absent.
        useLightStyle = bizParams.optBoolean("useLightStyle", false);

        // The view is filled before the activity list arrives, so the confirm button stays visible
        // until showActivities decides otherwise.
        showAmounts(realAmount, totalAmount, memo, discountAmount);
        view.setTitle(title);
        view.showConfirmButton(confirmText);
        view.applyTextStyle();
        logExp("PaySuccess_Result", "", source, tradeNumber);
    }

    private boolean hasMajorActivity() {
        return majorActivity != null;
    }

    private boolean hasMinorActivities() {
        return minorActivities != null && !minorActivities.isEmpty();
    }

    /**
     * Chooses the bottom area in three cases. A major activity hides the confirm button and shows
     * its image. Minor activities alone hide the confirm button, the image and the whole bottom
     * layout. With neither, the confirm button comes back.
     */
    final void showActivities() {
        if (hasMajorActivity()) {
            view.hideConfirmButton();
            view.showMajorActivity(majorActivity);
            logExp("PaySuccess_Result_MajorAct", "", majorActivity.bizId);
        } else {
            if (hasMinorActivities()) {
                view.hideConfirmButton();
                view.hideMajorActivityImage();
                view.hideBottomButton();
            } else {
                view.hideMajorActivityImage();
                view.showConfirmButton(confirmText);
            }
        }

        if (hasMinorActivities()) {
            // 每组最多展示 3 个活动
            boolean isFirst = true;
            // For seven items the view gets groups of 3, 3 and 1. Only the first group is flagged,
            // which makes the view clear its old rows.
            List<ActivityInfo> items = new ArrayList<>();
            for (int i = 0; i < minorActivities.size(); i++) {
                items.add(minorActivities.get(i));
                if (items.size() == 3) {
                    view.showMinorActivities(items, hasMajorActivity(), isFirst);
                    // The same list is reused after each call; the view shown here reads it only
                    // during the call.
                    items.clear();
                    isFirst = false;
                }
            }
            // Leftover items form a final, shorter group.
            if (!items.isEmpty()) {
                view.showMinorActivities(items, hasMajorActivity(), isFirst);
            }
        }
    }

    @Override
    protected void onResume2() {
        super.onResume2();
        stopped = false;
        // Only NfcPay launches with no real amount query the buyer record. Every resume sends a
        // fresh query and restarts the 30 second retry window.
        if (TextUtils.equals(source, "NfcPay") && TextUtils.isEmpty(realAmount)) {
            if (params != null) {
                try {
                    // getString throws when a key is missing, so any absent identifier skips the
                    // query, which is only logged.
                    outShakeId = params.getString("outShakeId");
                    outShakeSource = params.getString("outShakeSource");
                    bizNo = params.getString("bizNo");
                    userId = params.getString("userId");
                    requestTime = System.currentTimeMillis();
                    NetworkManager.getInstance().queryBuyer(outShakeId, outShakeSource, bizNo, userId, queryBuyerCallback);
                } catch (Exception e) {
                    DebugLog.logException(e);
                }
            }
        }
    }

    /**
     * Returns the useLightStyle launch flag, which the view uses to choose between light and dark
     * colours.
     */
    public boolean currentAppOrTop() {
        return useLightStyle;
    }

    @Override
    protected void onPause2() {
        super.onPause2();
        stopped = true;
    }

    /**
     * The parameters shadow the fields, so a computed discount is used for display only and never
     * stored. Example: a total of "10.00" and a real amount of "8.50" give 1.5, shown with the
     * discount prefix. If the total is not greater than the real amount, no discount is shown.
     */
    final void showAmounts(String realAmount, String totalAmount, String memo, String discountAmount) {
        // 未提供优惠金额时，按原价与实付金额之差计算
        if (TextUtils.isEmpty(discountAmount) && !TextUtils.isEmpty(totalAmount) && !TextUtils.isEmpty(realAmount)) {
            try {
                BigDecimal totalBigDecimal = new BigDecimal(totalAmount);
                BigDecimal realBigDecimal = new BigDecimal(realAmount);
                // The comparison and subtraction use doubles. The result is rounded to two
                // decimals, and String.valueOf drops trailing zeros, so 2.10 shows as 2.1.
                if (totalBigDecimal.doubleValue() > realBigDecimal.doubleValue()) {
                    discountAmount = String.valueOf(Math.round((totalBigDecimal.doubleValue() - realBigDecimal.doubleValue()) * 100) / 100.0d);
                }
            } catch (Throwable e) {
                // Unparsable amounts are logged, and the display goes on without a discount.
                WatchLogger.errorWithTagAndThrowable("UnifyPaySuccessPresenter", "parse discount amount", e);
            }
        }

        // A real amount takes precedence; the memo is shown only when no amount is given.
        if (!TextUtils.isEmpty(realAmount)) {
            view.showAmount(realAmount);
        } else if (!TextUtils.isEmpty(memo)) {
            view.showMemo(memo);
        }

        if (!TextUtils.isEmpty(discountAmount)) {
            view.showDiscount("红包已减" + discountAmount);
        }
    }

    /**
     * view.onResume2 is called before the task starts, and ClaimRewardTask.onFinished calls
     * view.onPause2 afterwards.
     */
    private void claimReward(ActivityInfo activityInfo) {
        view.onResume2();
        TaskExecutor.start(new ClaimRewardTask(this, activityInfo));
    }

    private void loadActivityList(String source, String tradeNumber) {
        TaskExecutor.start(new QueryActivityListTask(this, source, tradeNumber));
    }

    /**
     * Only the openUrl and claim action types are handled; a null activity or any other type does
     * nothing.
     */
    public void onActivityClick(ActivityInfo activityInfo) {
        if (activityInfo != null) {
            if (TextUtils.equals(activityInfo.actionType, "openUrl")) {
                SchemeHelper.jumpToPage(this, activityInfo.openUrl, null);
            } else if (TextUtils.equals(activityInfo.actionType, "claim")) {
                claimReward(activityInfo);
            }
        }
    }
}
