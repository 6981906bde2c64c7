/*
 * Runs the watch's scan-to-pay screens. onCreate turns the scanned code's JSON into payCodeInfo,
 * adding device fields and reading the seller's name and avatar. If the code carries a positive
 * amount it shows the check page at once; otherwise it shows the prepay page, and the amount comes
 * back through onActivityResult. queryPayResult sends payCodeInfo to PayManager, and the
 * open*Result methods close this activity and start a result page chosen by NetworkManager's
 * degradeUnifyPay flag. State is shared through payCodeInfo, amount, currentView, a static avatar
 * cache and a view-lookup cache.
 */
package com.alipay.watch.ui.payment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.watchsdk.rpc.sky.SkyManager;
import com.alipay.android.watchsdk.rpc.sky.model.SkyPayFailStatusEnum;
import com.alipay.android.watchsdk.rpc.sky.model.SkyPayResultEnum;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.ui.BindingBaseActivity;
import com.alipay.watch.unifypay.UnifyPaySuccessManager;
import com.alipay.watch.payResult.UnifyPayResultActivity;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.eg.android.AlipayGphone.x.R;

import app.wallet.NetworkManager;
import app.wallet.PayManager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ScanPayActivity extends BindingBaseActivity
{
    /**
     * Static, so it outlives the activity; it is only displayed while avatarUrl equals the current
     * seller's avatar url.
     */
    static Bitmap avatarBitmap;
    private static String avatarUrl;
    String clientSessionId;
    /**
     * Request body for PayManager: device_channel, device_model, the scanned JSON under
     * pay_code_info and, once known, pay_amount.
     */
    JSONObject payCodeInfo;
    boolean degradeScanSession;
    HttpURLConnection connection;
    InputStream inputStream;
    private View currentView;
    private Dialog loadingDialog;
    private final int defaultValue = 0;
    private final String payCodeInfoKey = "pay_code_info";
    private final String nickKey = "mNick";
    private final String nameKey = "mName";
    private final String avatarKey = "avatar";
    private final String payAmountKey = "pay_amount";
    private final String deviceChannelKey = "device_channel";
    private final String deviceModelKey = "device_model";
    private final String payResultKey = "pay_result";
    private final String paySucceedAmountKey = "pay_succeed_money_amount";
    private final String payFailMessageKey = "pay_fail_display_message";
    private final String prepayScene = "scan_pay_prepay";
    private final String checkScene = "scan_pay_check";
    private String sellerNick;
    private String sellerAvatarUrl;
    private String amount;
    int[] retryDelays;
    int retryCount;
    long startTime;
    int timeoutMillis;
    /**
     * Both tasks are created at the end of onCreate, and are scheduled by onResume and flushed by
     * onPause.
     */
    private Runnable timeoutTask;
    private Runnable resumeTask;
    /**
     * Maps a view id to its first findViewById result, even null; setContentView does not clear
     * it, so an entry outlives a layout swap.
     */
    private Map<Integer, View> viewCache;
    /**
     * Bound to the main looper, so the screen tasks always run on the UI thread.
     */
    private final Handler mainHandler;
    
    public ScanPayActivity() {
        this.retryDelays = new int[] { 200, 500, 1000, 2000, 2000, 5000 };
        this.retryCount = 0;
        this.startTime = -1L;
        this.timeoutMillis = 2000;
        this.viewCache = new HashMap<Integer, View>();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }
    
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 carries the entered amount. It is taken only when non-empty and above
        // zero: "12.5" is accepted, "0.00" is ignored.
        if (requestCode == 0 && data != null) {
            final String inputMoney = data.getStringExtra("input_money");
            if (!TextUtils.isEmpty(inputMoney) && Float.parseFloat(inputMoney) > 0.0f) {
                try {
                    // A failed put is ignored, but amount and the shown text are still updated.
                    this.payCodeInfo.putOpt("pay_amount", inputMoney);
                }
                catch (Throwable t) {}
                this.amount = inputMoney;
                // Coming from the prepay page, the check page is built with the re-enter button
                // visible. On the check page already, only the confirm button's loading state is
                // cleared.
                if (!TextUtils.equals((String)this.currentView.getTag(), "scan_pay_check")) {
                    this.showCheckPage(false);
                }
                else if (this.findViewCached(R.id.pay_check_confirm) != null) {
                    this.setConfirmLoading(false);
                }
                ((TextView)this.findViewById(R.id.pay_check_money_amount)).setText(inputMoney);
            }
        }
    }
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final Intent intent = this.getIntent();
        final String scanResult = intent.getStringExtra("scan_result_jsonstring");
        this.clientSessionId = intent.getStringExtra("clientSessionId");
        this.degradeScanSession = intent.getBooleanExtra("scanSessionIdServerDegrade", false);
        // Asks SkyManager for the result-page config of this one scene, with no callback.
        SkyManager.getInstance().queryPayResultConfig(Arrays.asList("pay_result_scan_pay_create_and_pay"), null);
        boolean fixedAmount = false;
        this.payCodeInfo = new JSONObject();
        try {
            this.payCodeInfo.putOpt("device_channel", "HuaWei");
            this.payCodeInfo.putOpt("device_model", Build.MODEL);
            // A null or malformed scan result throws here and lands in the empty catch.
            // fixedAmount stays false and the seller fields stay null, so the prepay page shows
            // with no name.
            final JSONObject payCodeInfo = new JSONObject(scanResult);
            this.payCodeInfo.putOpt("pay_code_info", payCodeInfo);
            final String codeAmount = payCodeInfo.optString("amount");
            // A positive amount in the code fixes the price, so the check page opens with re-entry
            // hidden.
            if (!TextUtils.isEmpty(codeAmount) && Float.parseFloat(codeAmount) > 0.0f) {
                this.payCodeInfo.putOpt("pay_amount", codeAmount);
                fixedAmount = true;
            }
            // optString gives "" for a missing key, so an absent mNick decodes to "" and the code
            // falls back to mName.
            this.sellerNick = URLDecoder.decode(payCodeInfo.optString("mNick"), "utf8");
            if (TextUtils.isEmpty(this.sellerNick)) {
                this.sellerNick = URLDecoder.decode(payCodeInfo.optString("mName"), "utf8");
            }
            this.sellerAvatarUrl = URLDecoder.decode(payCodeInfo.optString("avatar"), "utf8");
        }
        catch (Throwable t) {}
        if (fixedAmount) {
            this.showCheckPage(true);
        }
        else {
            this.logExp(LogConfigProvider.joinKey("ScanPay", "PrePay"));
            this.currentView = this.getLayoutInflater().inflate(R.layout.scan_pay_prepay, null);
            this.setContentView(this.currentView);
            ((TextView)this.findViewCached(R.id.prepay_seller_name)).setText(this.sellerNick);
            ((Button)this.findViewCached(R.id.prepay_cancel)).setOnClickListener(new PrePayCancelListener(this));
            ((Button)this.findViewCached(R.id.prepay_enter)).setOnClickListener(new ScanPayPrepayListener(this));
            // The avatar is only loaded on this path; the check page reuses the static cache if it
            // already matches.
            this.loadSellerAvatar(this.sellerAvatarUrl);
        }
        // Made after the content view and before onResume, which posts them.
        this.timeoutTask = new ScanPayKeepScreenOffTask(this);
        this.resumeTask = new ScanPayKeepScreenOnTask(this);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // A pending delayed run is cancelled and the task runs at once, so leaving the screen
        // never waits out the two minutes.
        this.mainHandler.removeCallbacks(this.timeoutTask);
        if (this.timeoutTask != null) {
            this.timeoutTask.run();
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        this.mainHandler.post(this.resumeTask);
        // resumeTask runs right away; timeoutTask follows after 120000 ms, two minutes, unless
        // onPause runs first.
        this.mainHandler.postDelayed(this.timeoutTask, 120000L);
    }
    
    void queryPayResult() {
        this.logEvent(LogConfigProvider.joinKey("ScanPay", "CheckPay", "PayButton", "QUERY_PAY"), "");
        // payCodeInfo includes pay_amount only when a fixed or entered amount was stored.
        PayManager.getInstance().queryPay(this.payCodeInfo, new ScanPayResultCallback(this));
    }
    
    void openUnknownResult() {
        // Both branches dismiss the dialog and finish this activity before starting the result
        // page. The degraded page takes a plain "unknown" string, and the unified page takes enums
        // and a fixed default memo.
        if (NetworkManager.getInstance().degradeUnifyPay) {
            this.dismissAndFinish();
            final Intent intent = new Intent(this, ScanPayResultActivity.class);
            intent.putExtra("pay_result", "unknown");
            this.startActivity(intent);
        }
        else {
            this.dismissAndFinish();
            final Intent intent = new Intent(this, UnifyPayResultActivity.class);
            intent.putExtra("pay_result", SkyPayResultEnum.unknown);
            intent.putExtra("pay_status", SkyPayFailStatusEnum.scan_pay_create_and_pay);
            intent.putExtra("pay_result_default_memo_str", "\u8bf7\u4e0e\u5546\u5bb6\u786e\u8ba4\u652f\u4ed8\u7ed3\u679c");
            this.startActivity(intent);
        }
    }
    
    private void loadSellerAvatar(final String url) {
        final ImageView imageView = (ImageView)this.findViewCached(R.id.prepay_seller_avatar);
        // Cache hit only when the stored url is non-empty, equals the new url and a bitmap exists.
        if (!TextUtils.isEmpty(ScanPayActivity.avatarUrl) && ScanPayActivity.avatarUrl.equals(url) && ScanPayActivity.avatarBitmap != null) {
            imageView.setImageBitmap(ScanPayActivity.avatarBitmap);
        }
        else {
            // The bitmap is cleared and the url is recorded before the task starts, so a bitmap
            // for another url is never reused.
            ScanPayActivity.avatarBitmap = null;
            ScanPayActivity.avatarUrl = url;
            TaskExecutor.execute(new PayCodeImageTask(this, url, imageView));
        }
    }
    
    public void dismissDialog() {
        try {
            // The reference is cleared only when the dialog was showing; a hidden dialog is kept
            // and reused by showLoading. Errors from dismiss, for example after the window is
            // gone, are swallowed.
            if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
                this.loadingDialog.dismiss();
                this.loadingDialog = null;
            }
        }
        catch (Throwable t) {}
    }
    
    /**
     * Needs the check page to be on screen, and the loading bar's background must be an
     * AnimationDrawable, or the casts fail.
     */
    void setConfirmLoading(final boolean loading) {
        final Button button = (Button)this.findViewCached(R.id.pay_check_confirm);
        final ImageView imageView = (ImageView)this.findViewCached(R.id.pay_check_loading_bar);
        final AnimationDrawable animationDrawable = (AnimationDrawable)imageView.getBackground();
        // While loading, the label is blanked and the spinner animates in its place; clearing it
        // restores the confirm text and hides the spinner.
        if (loading) {
            button.setBackgroundResource(R.drawable.btn_blue);
            button.setText("");
            // The button is made unclickable while loading to block repeat submits.
            imageView.setVisibility(View.VISIBLE);
            button.setClickable(false);
            animationDrawable.start();
        }
        else {
            button.setBackgroundResource(R.drawable.btn_blue);
            button.setText(R.string.scan_pay_confirm);
            button.setClickable(true);
            imageView.setVisibility(View.INVISIBLE);
            animationDrawable.stop();
        }
    }
    
    void showLoading() {
        // Created once and reused, with a transparent window background.
        if (this.loadingDialog == null) {
            this.loadingDialog = new Dialog(this, com.huawei.alipay.R.style.TransparentDialog);
            if (this.loadingDialog.getWindow() != null) {
                this.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        try {
            // Made non-cancelable so touches and back cannot close it; failures from show, such as
            // a finishing activity, are ignored.
            this.loadingDialog.show();
            this.loadingDialog.setCanceledOnTouchOutside(false);
            this.loadingDialog.setCancelable(false);
        }
        catch (Exception ex) {}
    }
    
    private void dismissAndFinish() {
        this.dismissDialog();
        this.finish();
    }
    
    /**
     * Can run from onCreate or after amount entry, each time inflating a fresh check layout.
     */
    private void showCheckPage(final boolean fixedAmount) {
        this.logExp(LogConfigProvider.joinKey("ScanPay", "CheckPay"));
        this.currentView = this.getLayoutInflater().inflate(R.layout.scan_pay_check, null);
        this.setContentView(this.currentView);
        ((TextView)this.findViewCached(R.id.pay_check_seller_name)).setText(this.sellerNick);
        // No avatar load starts here; the image only appears if the prepay path already cached it
        // for this seller.
        if (!TextUtils.isEmpty(ScanPayActivity.avatarUrl) && ScanPayActivity.avatarUrl.equals(this.sellerAvatarUrl) && ScanPayActivity.avatarBitmap != null) {
            ((ImageView)this.findViewById(R.id.paycheck_seller_avatar)).setImageBitmap(ScanPayActivity.avatarBitmap);
        }
        final Button button = (Button)this.findViewCached(R.id.pay_check_reenter);
        button.setOnClickListener(new ScanPayReenterListener(this));
        // For a fixed amount, the shown and stored amount come from payCodeInfo and re-entry is
        // hidden; otherwise re-entry stays visible and its exposure is logged.
        if (fixedAmount) {
            final String payAmount = this.payCodeInfo.optString("pay_amount");
            ((TextView)this.findViewById(R.id.pay_check_money_amount)).setText(payAmount);
            this.amount = payAmount;
            button.setVisibility(View.INVISIBLE);
        }
        else {
            this.logExp(LogConfigProvider.joinKey("ScanPay", "CheckPay", "ReenterButton"));
        }
        ((Button)this.findViewCached(R.id.pay_check_cancel)).setOnClickListener(new ScanPayCancelListener(this));
        this.findViewCached(R.id.pay_check_confirm).setOnClickListener(new ScanPayButtonListener(this));
    }
    
    /**
     * errorCode must be non-null. A caller's message is kept only for the limit and balance codes,
     * and an empty one falls back to a local string. For example ("BUYER_BALANCE_NOT_ENOUGH", "")
     * gives the balance text, and ("OTHER", "server text") gives the common failure text.
     */
    String resolveFailMessage(final String errorCode, String message) {
        if (!errorCode.equals("PRODUCT_AMOUNT_LIMIT_ERROR") && !errorCode.equals("NO_PAYMENT_INSTRUMENTS_AVAILABLE") && !errorCode.equals("BUYER_BALANCE_NOT_ENOUGH")) {
            message = "";
        }
        if (TextUtils.isEmpty(message)) {
            if (errorCode.equals("PRODUCT_AMOUNT_LIMIT_ERROR")) {
                message = this.getString(R.string.scan_pay_error_limit_excess);
            }
            else if (errorCode.equals("NO_PAYMENT_INSTRUMENTS_AVAILABLE") || errorCode.equals("BUYER_BALANCE_NOT_ENOUGH")) {
                message = this.getString(R.string.scan_pay_error_balance_not_enough);
            }
            else {
                message = this.getString(R.string.scan_pay_common_fail_message);
            }
        }
        return message;
    }
    
    void openFailResult(final String errorCode, final String failMessage) {
        // Same split as openUnknownResult, adding the display message and, on the unified page,
        // the error code.
        if (NetworkManager.getInstance().degradeUnifyPay) {
            this.dismissAndFinish();
            final Intent intent = new Intent(this, ScanPayResultActivity.class);
            intent.putExtra("pay_result", "fail");
            intent.putExtra("pay_fail_display_message", failMessage);
            this.startActivity(intent);
        }
        else {
            this.dismissAndFinish();
            final Intent intent = new Intent(this, UnifyPayResultActivity.class);
            intent.putExtra("pay_result", SkyPayResultEnum.fail);
            intent.putExtra("pay_status", SkyPayFailStatusEnum.scan_pay_create_and_pay);
            intent.putExtra("pay_result_error_code", errorCode);
            intent.putExtra("pay_result_default_memo_str", failMessage);
            this.startActivity(intent);
        }
    }
    
    /**
     * Parameters are (paidAmount, tradeNo), and amount is sent as the total next to the paid
     * amount.
     */
    void openSuccessResult(final String paidAmount, final String tradeNo) {
        // The unified success page is checked first, then the degraded flag decides between the
        // common success page and UnifyPayResultActivity.
        if (UnifyPaySuccessManager.isUnifyPayResultPage("30000003")) {
            this.dismissAndFinish();
            UnifyPaySuccessManager.startResultPage(this.getPresenter(), "ScanPay_CreateAndPay", tradeNo, paidAmount, this.amount);
        }
        else if (NetworkManager.getInstance().degradeUnifyPay) {
            this.dismissAndFinish();
            final Intent intent = new Intent(this, CommonPaySuccessActivity.class);
            intent.putExtra("realAmount", paidAmount);
            intent.putExtra("totalAmount", this.amount);
            intent.putExtra("needDrawCard", true);
            intent.putExtra("tradeNumber", tradeNo);
            this.startActivity(intent);
        }
        else {
            this.dismissAndFinish();
            final Intent intent = new Intent(this, UnifyPayResultActivity.class);
            intent.putExtra("pay_result", SkyPayResultEnum.succeed);
            intent.putExtra("pay_status", SkyPayFailStatusEnum.scan_pay_create_and_pay);
            intent.putExtra("pay_real_amount", paidAmount);
            intent.putExtra("pay_total_amount", this.amount);
            intent.putExtra("tradeNumber", tradeNo);
            this.startActivity(intent);
        }
    }
    
    /**
     * Lookups go through viewCache, so repeated calls for one id cost one findViewById.
     */
    private View findViewCached(final int key) {
        if (!this.viewCache.containsKey(key)) {
            this.viewCache.put(key, this.findViewById(key));
        }
        return this.viewCache.get(key);
    }
}
