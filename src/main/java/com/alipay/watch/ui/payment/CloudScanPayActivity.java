/*
 * Confirms a cloud-rendered scan payment and sends the user to a result screen. onCreate opens the
 * check page at once when the "money" extra is a positive number, and otherwise a prepay page with
 * cancel and enter listeners. showPaySuccess, finishWithFailure and showUnknownResult each dismiss
 * the loading dialog, finish this activity, open the next screen and stop cloud rendering. A
 * pending payment is polled through queryPayResult, whose CloudScanPayCheckListener steps through
 * retryDelays using retryCount. onResume posts resumeTask and schedules timeoutTask after two
 * minutes, and onPause cancels that timer and runs the task at once.
 */
package com.alipay.watch.ui.payment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.wallet.IotPayManager;

import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.cloudrender.CloudRenderManager;
import com.alipay.watch.ui.BindingBaseActivity;
import com.alipay.watch.unifypay.UnifyPaySuccessManager;
import com.huawei.alipay.R;

import java.util.HashMap;
import java.util.Map;

public class CloudScanPayActivity extends BindingBaseActivity {

    /**
     * Main-thread handler for resumeTask and the delayed timeoutTask.
     */
    private final Handler mainHandler;
    private boolean confirmed;
    private final int initialValue;
    private Dialog loadingDialog;

    private String sellerName;
    private String money;

    /**
     * Extra keys read by ScanPayResultActivity for the outcome and the failure text.
     */
    private final String resultExtraKey;
    private final String successAmountExtraKey;
    private final String failMessageExtraKey;
    private final String prepayPageKey;
    private final String checkPageKey;

    private static Bitmap sellerAvatar;
    private static String sellerAvatarUrl;

    String clientSessionId;
    String moneyAmount;

    /**
     * Poll delays in ms. The check listener increments retryCount before indexing, so after a
     * reset to 0 the polls wait 500, 1000, 2000, 2000 and 5000 ms, and the sixth pending reply
     * gives the unknown result.
     */
    int[] retryDelays;
    int retryCount;
    long startedAt;
    int pollIntervalMs;

    /**
     * Views looked up once by id and reused; a null result is stored and returned again as well.
     */
    private Map<Integer, View> viewCache;
    private View contentView;

    /**
     * Both tasks are created in onCreate, which runs before onResume posts them.
     */
    private Runnable timeoutTask;
    private Runnable resumeTask;
    Runnable startTask;

    public CloudScanPayActivity() {
        initialValue = 0;
        resultExtraKey = "pay_result";
        successAmountExtraKey = "pay_succeed_money_amount";
        failMessageExtraKey = "pay_fail_display_message";
        prepayPageKey = "scan_pay_prepay";
        checkPageKey = "scan_pay_check";
        retryDelays = new int[] { 200, 500, 1000, 2000, 2000, 5000 };
        retryCount = 0;
        startedAt = -1L;
        pollIntervalMs = 2000;
        viewCache = new HashMap();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * The screen is dismissed and finished before the "fail" result screen opens, and rendering
     * stops last.
     */
    final void finishWithFailure(String failMessage) {
        dismissAndFinish();
        Intent intent = new Intent(this, ScanPayResultActivity.class);
        intent.putExtra(resultExtraKey, "fail");
        intent.putExtra(failMessageExtraKey, failMessage);
        startActivity(intent);
        CloudRenderManager.getInstance().stopRender();
    }

    private View findViewCached(int id) {
        if (!viewCache.containsKey(id)) {
            viewCache.put(id, findViewById(id));
        }
        return viewCache.get(id);
    }

    /**
     * One dialog is built and reused until dismissDialog clears it; errors from showing it are
     * swallowed, and once shown it can't be cancelled by back or an outside touch.
     */
    final void showLoading() {
        if (this.loadingDialog == null) {
            this.loadingDialog = new Dialog(this, R.style.TransparentDialog);
            if (this.loadingDialog.getWindow() != null) {
                this.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        try {
            this.loadingDialog.show();
            this.loadingDialog.setCanceledOnTouchOutside(false);
            this.loadingDialog.setCancelable(false);
        } catch (Exception e) {}
    }

    private void dismissAndFinish() {
        dismissDialog();
        finish();
    }

    /**
     * Results arrive in CloudScanPayCheckListener, which either schedules another query or ends
     * the screen.
     */
    final void queryPayResult() {
        this.logEvent(LogConfigProvider.joinKey("CLOUD_SCAN_PAY", "CheckPay", "PayButton", "QUERY_PAY"), "");
        IotPayManager.getInstance().queryScanCodeResult(this.clientSessionId, "UnionCode", new CloudScanPayCheckListener(this));
    }

    final void showUnknownResult() {
        dismissAndFinish();
        Intent intent = new Intent(this, ScanPayResultActivity.class);
        intent.putExtra(this.resultExtraKey, "unknown");
        this.startActivity(intent);
        CloudRenderManager.getInstance().stopRender();
    }
    /**
     * The reference is cleared only when the dialog was showing, so the next showLoading builds a
     * fresh one.
     */
    public void dismissDialog() {
        try {
            if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
                this.loadingDialog.dismiss();
                this.loadingDialog = null;
            }
        } catch (Throwable t) {}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTask = new CloudScanTimeoutTask(this);
        Intent intent = getIntent();
        money = intent.getStringExtra("money");
        clientSessionId = intent.getStringExtra("clientSessionId");
        boolean hasAmount = false;
        try {
            // "12.50" counts as an amount. An unparsable value throws before sellerName is read,
            // leaving it null, and shows the prepay page.
            if (!TextUtils.isEmpty(money) && Float.parseFloat(money) > 0.0F)
                hasAmount = true;
            this.sellerName = getString(com.eg.android.AlipayGphone.x.R.string.scan_pay_seller);
        } catch (Throwable throwable) {}
        if (hasAmount) {
            showCheckPage(true);
        } else {
            this.logExp(LogConfigProvider.joinKey("CLOUD_SCAN_PAY", "PrePay"));
            this.contentView = this.getLayoutInflater().inflate(com.eg.android.AlipayGphone.x.R.layout.cload_scan_pay_prepay, null);
            this.setContentView(this.contentView);
            Button cancelBtn = (Button)this.findViewCached(com.eg.android.AlipayGphone.x.R.id.prepay_cancel);
            cancelBtn.setOnClickListener(new CloudScanCancelListener(this));
            Button enterBtn = (Button)this.findViewCached(com.eg.android.AlipayGphone.x.R.id.prepay_enter);
            enterBtn.setOnClickListener(new CloudScanPrepayListener(this));
        }
        this.timeoutTask = new CloudScanKeepScreenOffTask(this);
        this.resumeTask = new CloudScanKeepScreenOnTask(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen cancels the pending two-minute run and applies timeoutTask at once.
        mainHandler.removeCallbacks(timeoutTask);
        if (timeoutTask != null) {
            timeoutTask.run();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mainHandler.post(resumeTask);
        // 2*60*1000 = 120000 ms.
        mainHandler.postDelayed(timeoutTask, 2*60*1000);
    }

    /**
     * The loading bar's background must be an AnimationDrawable or the cast fails. While loading,
     * the button is blank and can't be clicked, and the animation runs.
     */
    final void setConfirmLoading(boolean loading) {
        Button confirmBtn = (Button)findViewCached(com.eg.android.AlipayGphone.x.R.id.pay_check_confirm);
        ImageView loadingView = (ImageView)findViewCached(com.eg.android.AlipayGphone.x.R.id.pay_check_loading_bar);
        AnimationDrawable drawable = (AnimationDrawable)loadingView.getBackground();
        if (loading) {
            confirmBtn.setBackgroundResource(com.eg.android.AlipayGphone.x.R.drawable.btn_blue);
            confirmBtn.setText("");
            loadingView.setVisibility(View.VISIBLE);
            confirmBtn.setClickable(false);
            drawable.start();
        } else {
            confirmBtn.setBackgroundResource(com.eg.android.AlipayGphone.x.R.drawable.btn_blue);
            confirmBtn.setText(com.eg.android.AlipayGphone.x.R.string.scan_pay_confirm);
            confirmBtn.setClickable(true);
            loadingView.setVisibility(View.INVISIBLE);
            drawable.stop();
        }
    }

    /**
     * With skipInput the amount from the intent is shown, stored in moneyAmount and the reenter
     * button is hidden; otherwise moneyAmount is left unchanged.
     */
    private void showCheckPage(boolean skipInput) {
        logExp(LogConfigProvider.joinKey("CLOUD_SCAN_PAY", "CheckPay"));
        contentView = getLayoutInflater().inflate(com.eg.android.AlipayGphone.x.R.layout.scan_pay_check, null);
        setContentView(contentView);

        TextView sellerNameText = (TextView)findViewCached(com.eg.android.AlipayGphone.x.R.id.pay_check_seller_name);
        sellerNameText.setText(sellerName);
        if (!TextUtils.isEmpty(sellerAvatarUrl) && sellerAvatarUrl.equals(confirmed) && sellerAvatar != null) {
            ImageView avatarView = (ImageView)findViewById(com.eg.android.AlipayGphone.x.R.id.paycheck_seller_avatar);
            avatarView.setImageBitmap(sellerAvatar);
        }

        Button reenterBtn = (Button)findViewCached(com.eg.android.AlipayGphone.x.R.id.pay_check_reenter);
        reenterBtn.setOnClickListener(new CloudScanReenterListener(this));
        if (skipInput) {
            TextView moneyText = (TextView)findViewById(com.eg.android.AlipayGphone.x.R.id.pay_check_money_amount);
            moneyText.setText(money);
            moneyAmount = money;
            reenterBtn.setVisibility(View.INVISIBLE);
        } else {
            logExp(LogConfigProvider.joinKey("CLOUD_SCAN_PAY", "CheckPay", "ReenterButton"));
        }

        Button cancelBtn = (Button)findViewCached(com.eg.android.AlipayGphone.x.R.id.pay_check_cancel);
        cancelBtn.setOnClickListener(new CloudScanCheckCancelListener(this));
        findViewCached(com.eg.android.AlipayGphone.x.R.id.pay_check_confirm).setOnClickListener(new CloudScanPayClickListener(this));
    }

    /**
     * The server text is kept only for the three listed codes, and an empty one is replaced with a
     * local string. "BUYER_BALANCE_NOT_ENOUGH" with "" gives the balance message, and any other
     * code gets the common failure message whatever text came with it.
     */
    final String resolveFailMessage(String tpl, String errorMessage) {
        if (!tpl.equals("PRODUCT_AMOUNT_LIMIT_ERROR") && !tpl.equals("NO_PAYMENT_INSTRUMENTS_AVAILABLE") && !tpl.equals("BUYER_BALANCE_NOT_ENOUGH")) {
            errorMessage = "";
        }
        if (TextUtils.isEmpty(errorMessage)) {
            if (tpl.equals("PRODUCT_AMOUNT_LIMIT_ERROR"))
                errorMessage = this.getString(com.eg.android.AlipayGphone.x.R.string.scan_pay_error_limit_excess);
            else if (tpl.equals("NO_PAYMENT_INSTRUMENTS_AVAILABLE") || tpl.equals("BUYER_BALANCE_NOT_ENOUGH")) {
                errorMessage = this.getString(com.eg.android.AlipayGphone.x.R.string.scan_pay_error_balance_not_enough);
            } else {
                errorMessage = this.getString(com.eg.android.AlipayGphone.x.R.string.scan_pay_common_fail_message);
            }
        }
        return errorMessage;
    }

    /**
     * If the unified result page is enabled for "30000003", it receives the order id, paid amount
     * and moneyAmount; otherwise CommonPaySuccessActivity shows the paid amount against
     * moneyAmount as the total.
     */
    final void showPaySuccess(String orderId, String amount) {
        this.dismissAndFinish();
        this.logExp(LogConfigProvider.joinKey("CLOUD_SCAN_PAY", "PaySuccess"));
        if (UnifyPaySuccessManager.isUnifyPayResultPage("30000003")) {
            UnifyPaySuccessManager.startResultPage(getPresenter(), "ScanPay_CloudScanPay", orderId, amount, this.moneyAmount);
        } else {
            Intent intent = new Intent(this, CommonPaySuccessActivity.class);
            intent.putExtra("realAmount", amount);
            intent.putExtra("totalAmount", this.moneyAmount);
            intent.putExtra("needDrawCard", true);
            this.startActivity(intent);
        }
        CloudRenderManager.getInstance().stopRender();
    }
}
