/*
 * Runs a scan-to-pay confirmation screen from Intent extras. onCreate reads the source, merchant
 * and amount, then shows a prepay screen when no positive amount was given and the pay-check
 * screen otherwise. Listener and callback objects are built with this activity as an argument, and
 * the package-private methods here are the ones they can reach. The payment outcome is routed by
 * finishWithSuccess, finishWithPayFailure, finishWithFailResult or navigateToUnknownResult, and
 * each of these closes the loading dialog and finishes this activity before starting the next
 * screen. Views come through a per-activity id cache, and the seller avatar bitmap sits in static
 * fields shared by all instances.
 */
package com.alipay.watch.ui.payment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.watchsdk.rpc.sky.SkyManager;
import com.alipay.android.watchsdk.rpc.sky.model.SkyPayFailStatusEnum;
import com.alipay.android.watchsdk.rpc.sky.model.SkyPayResultEnum;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.unifypay.UnifyPaySuccessManager;
import com.alipay.watch.payResult.UnifyPayResultActivity;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.alipay.watch.ui.BindingBaseActivity;
import app.wallet.IotPayManager;
import app.wallet.NetworkManager;
import com.eg.android.AlipayGphone.x.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProxyScanPayActivity extends BindingBaseActivity {
  /**
   * Request code checked in onActivityResult; an amount-entry result is used only when it comes
   * back with this code.
   */
  final private int initialCode = 0;

  private View contentView;

  String source;
  String qrCode;
  private String merchantName;
  private String merchantLogo;
  /**
   * Read from the launching Intent and passed to queryScanCodeResult; the unified result screens
   * also receive it inside the pay_result_extra_info JSON.
   */
  String clientSessionId;
  String amount;
  String outTradeNo;//for StandardUnionCodePay
  String alipayAppId;

  final private String payResultKey = "pay_result";
  final private String amountKey = "pay_succeed_money_amount";
  final private String failMessageKey = "pay_fail_display_message";
  /**
   * onActivityResult compares contentView's tag with this value to decide whether the pay-check
   * layout is already on screen.
   */
  final private String checkPayTag = "scan_pay_check";
  /**
   * Entries are never removed, so an id keeps resolving to the view it matched the first time,
   * even after setContentView installs another layout. A null lookup is cached too, because
   * containsKey is then true.
   */
  private Map<Integer,View> viewCache = new HashMap<>();

  /**
   * Static and shared by every instance: loadSellerAvatar reuses avatarBitmap only while this URL
   * equals the requested one and the bitmap is non-null.
   */
  private static String  cachedAvatarUrl;
  static Bitmap  avatarBitmap;

  int[] retryDelays = {200, 500, 1000, 2000, 2000, 5000};
  int retryIndex = 0;
  HttpURLConnection connection;
  InputStream inputStream;

  long lastPollTime = -1;
  int pollIntervalMs = 2000;
  private Dialog loadingDialog;

  private View findCachedView(int id) {
    if(!viewCache.containsKey(id)) {
      viewCache.put(id, findViewById(id));
    }
    return viewCache.get(id);
  }

  @Override
  protected void onCreate(Bundle state) {
    super.onCreate(state);
    // Source decides which extras are read, which result config is prefetched and which pay_status
    // the result screens receive. A missing or unknown source reads no merchant extras, so name
    // and logo stay null.
    source = getIntent().getStringExtra("source");
    clientSessionId = getIntent().getStringExtra("clientSessionId");

    if("UnionCode".equals(source)) {
      merchantName = getIntent().getStringExtra("merchantName");
      merchantLogo = getIntent().getStringExtra("merchantLogo");
      alipayAppId = getIntent().getStringExtra("alipayAppId");
    } else if("TransferCode".equals(source) || "Withdraw".equals(source)) {
      merchantName = getIntent().getStringExtra("merchantName");
      merchantLogo = getIntent().getStringExtra("merchantLogo");
    } else if ("StandardUnionCode".equals(source)) {
      merchantName = getIntent().getStringExtra("merchantName");
      merchantLogo = getIntent().getStringExtra("merchantLogo");
      alipayAppId = getIntent().getStringExtra("alipayAppId");
      outTradeNo = getIntent().getStringExtra("outTradeNo");
    }

    // Result-page config is prefetched per source with a null callback. StandardUnionCode and any
    // other source request nothing here.
    if("TransferCode".equals(source)) {
      SkyManager.getInstance().queryPayResultConfig(Arrays.asList("pay_result_pay_transfer_code"), null);
    } else if("UnionCode".equals(source)) {
      SkyManager.getInstance().queryPayResultConfig(Arrays.asList("pay_result_pay_union_code"), null);
    } else if("Withdraw".equals(source)) {
      SkyManager.getInstance().queryPayResultConfig(Arrays.asList("pay_result_scan_pay_withdraw"), null);
    }

    amount = getIntent().getStringExtra("amount");
    qrCode = getIntent().getStringExtra("qrCode");

    // For example, "12.50" parses to 12.5, which is above 0, so the pay-check screen opens
    // directly, while null, "" or "0" open the prepay screen. A non-numeric string makes
    // Float.parseFloat throw NumberFormatException out of onCreate.
    boolean hasAmount = !TextUtils.isEmpty(amount) && Float.parseFloat(amount) > 0;

    if (hasAmount) {
      showPayCheckView(true);
    } else {
      logExp(LogConfigProvider.joinKey("ScanPay", "PrePay"), "source=" + source);
      // The prepay layout shows the merchant name and avatar with cancel and enter buttons, and
      // their listeners receive this activity.
      contentView = getLayoutInflater().inflate(R.layout.scan_pay_prepay, null);
      setContentView(contentView);
      ((TextView) findCachedView(R.id.prepay_seller_name)).setText(merchantName);
      ((Button) findCachedView(R.id.prepay_cancel)).setOnClickListener(new PrePayCancelClickListener(this));
      ((Button) findCachedView(R.id.prepay_enter)).setOnClickListener(new PrePayButtonClickListener(this));
      loadSellerAvatar((ImageView) findCachedView(R.id.prepay_seller_avatar), merchantLogo);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only results carrying initialCode and non-null data are handled. A missing, empty or
    // non-positive input_money leaves amount and the screen unchanged.
    if(requestCode == initialCode && data != null) {
      String input_money_str = data.getStringExtra("input_money");
      if(!TextUtils.isEmpty(input_money_str) && Float.parseFloat(input_money_str) > 0) {
        amount = input_money_str;
        // This local shadows the field, which is read through this. If the tags differ, the
        // pay-check view is built with the reenter button visible. If the pay-check view is
        // already showing, only the confirm button is taken out of its loading state. contentView
        // is non-null here because both paths in onCreate assign it.
        String checkPayTag = (String) contentView.getTag();
        if (!(TextUtils.equals(checkPayTag, this.checkPayTag))) {
          showPayCheckView(false);
        } else if((Button) findCachedView(R.id.pay_check_confirm) != null) {
          setConfirmLoading(false);
        }
      ((TextView) findViewById(R.id.pay_check_money_amount)).setText(input_money_str);
      }
    }
  }

  /**
   * When isNew is true (called from onCreate), the amount is written and the reenter button is set
   * INVISIBLE, which keeps its layout space. When isNew is false (called from onActivityResult),
   * the button stays visible and its display is logged, and the caller writes the amount text.
   */
  private void showPayCheckView(boolean isNew) {
    logExp(LogConfigProvider.joinKey("ScanPay", "CheckPay"), "source=" + source);
    contentView = getLayoutInflater().inflate(R.layout.scan_pay_check, null);
    setContentView(contentView);
    (( TextView) findCachedView(R.id.pay_check_seller_name)).setText(merchantName);
    loadSellerAvatar((ImageView) findViewById(R.id.paycheck_seller_avatar), merchantLogo);
    Button reenter_button = (Button) findCachedView(R.id.pay_check_reenter);
    reenter_button.setOnClickListener(new ReenterClickListener(this));
    if(isNew) {
      String amount = this.amount;
      ((TextView) findViewById(R.id.pay_check_money_amount)).setText(amount);
      reenter_button.setVisibility(View.INVISIBLE);
    } else {
      logExp(LogConfigProvider.joinKey("ScanPay", "CheckPay",
              "ReenterButton"), "source=" + source);
    }
    findCachedView(R.id.pay_check_cancel).setOnClickListener(new CheckCancelClickListener(this));
    ((Button) findCachedView(R.id.pay_check_confirm)).setOnClickListener(new PayButtonClickListener(this));
  }

  /**
   * Picks one of three success screens. The unified page is used when isUnifyPayResultPage returns
   * true for the given key. Otherwise CommonPaySuccessActivity is used when degradeUnifyPay is
   * set, and UnifyPayResultActivity in all other cases. paidAmount goes out as the real amount and
   * the field amount as the total, and grayDrawCard reaches only the CommonPaySuccessActivity
   * branch.
   */
  void finishWithSuccess(String transactionId, String paidAmount, boolean grayDrawCard) {
    //navigation : degradeUnifyPay = true -> stable activity; else sky page;
    boolean enableSkySuccess = UnifyPaySuccessManager.isUnifyPayResultPage("30000003");
    if (enableSkySuccess) {
      dismissAndFinish();
      UnifyPaySuccessManager.startResultPage(getPresenter(), "ScanPay_"+source, transactionId, paidAmount, amount);

    } else if(NetworkManager.getInstance().degradeUnifyPay) {
      dismissAndFinish();
      Intent intent = new Intent(ProxyScanPayActivity.this, CommonPaySuccessActivity.class);
      intent.putExtra("realAmount", paidAmount);
      intent.putExtra("totalAmount", amount);
      intent.putExtra("source", source);
      intent.putExtra("needDrawCard", grayDrawCard);
      startActivity(intent);
    } else {
      dismissAndFinish();
      Intent intent = new Intent(ProxyScanPayActivity.this, UnifyPayResultActivity.class);
      intent.putExtra(payResultKey, SkyPayResultEnum.succeed);
      // Known sources map to a pay_status enum, and any other source sets pay_result_is_custom
      // instead. finishWithPayFailure and navigateToUnknownResult repeat the same mapping.
      if("UnionCode".equals(source)) {
        intent.putExtra("pay_status", SkyPayFailStatusEnum.scan_pay_proxy_pay_union_code);
      } else if("TransferCode".equals(source)) {
        intent.putExtra("pay_status", SkyPayFailStatusEnum.scan_pay_proxy_pay_transfer_code);
      } else if("Withdraw".equals(source)){
        intent.putExtra("pay_status", SkyPayFailStatusEnum.scan_pay_withdraw);
      } else if("StandardUnionCode".equals(source)){
        intent.putExtra("pay_status", SkyPayFailStatusEnum.scan_pay_proxy_pay_standard_union_code);
      } else {
        intent.putExtra("pay_result_is_custom", true);
      }
      // A JSONException is only printed, and the screen then starts without pay_result_extra_info.
      try {
        JSONObject extra = new JSONObject();
        extra.put("clientSessionId", clientSessionId);
        intent.putExtra("pay_result_extra_info", extra.toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }
      intent.putExtra("pay_real_amount", paidAmount);
      intent.putExtra("pay_total_amount", amount);
      intent.putExtra("source", source);
      startActivity(intent);
    }
  }

  /**
   * Failure always goes to UnifyPayResultActivity whatever degradeUnifyPay says. The error code
   * and message are passed as the default memo.
   */
  final void finishWithPayFailure(String errorCode, String errorMessage) {
    dismissAndFinish();
    Intent intent = new Intent(this, UnifyPayResultActivity.class);
    intent.putExtra(payResultKey, SkyPayResultEnum.fail);
    if("UnionCode".equals(source)) {
      intent.putExtra("pay_status", SkyPayFailStatusEnum.scan_pay_proxy_pay_union_code);
    } else if("TransferCode".equals(source)) {
      intent.putExtra("pay_status", SkyPayFailStatusEnum.scan_pay_proxy_pay_transfer_code);
    } else if("Withdraw".equals(source)){
      intent.putExtra("pay_status", SkyPayFailStatusEnum.scan_pay_withdraw);
    } else if("StandardUnionCode".equals(source)){
      intent.putExtra("pay_status", SkyPayFailStatusEnum.scan_pay_proxy_pay_standard_union_code);
    } else {
      intent.putExtra("pay_result_is_custom", true);
    }
    try {
      JSONObject extra = new JSONObject();
      extra.put("clientSessionId", clientSessionId);
      intent.putExtra("pay_result_extra_info", extra.toString());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    intent.putExtra("pay_result_error_code", errorCode);
    intent.putExtra("pay_result_default_memo_str", errorMessage);
    intent.putExtra("source", source);
    startActivity(intent);
  }

  /**
   * Second failure route: ScanPayResultActivity receives the plain string "fail" and a display
   * message, such as one produced by getFailMessage.
   */
  final void finishWithFailResult(String message) {
    dismissAndFinish();
    Intent intent = new Intent(ProxyScanPayActivity.this, ScanPayResultActivity.class);
    intent.putExtra(payResultKey, "fail");
    intent.putExtra(failMessageKey, message);
    intent.putExtra("source", source);
    startActivity(intent);
  }

  /**
   * When degraded, ScanPayResultActivity gets "unknown" with no error code. Otherwise the unified
   * page gets SkyPayResultEnum.unknown, the error code and a fixed memo string.
   */
  final void navigateToUnknownResult(final String errorCode) {
    //navigation : degradeUnifyPay = true -> stable activity; else sky page;
    if(NetworkManager.getInstance().degradeUnifyPay) {
      dismissAndFinish();
      Intent intent = new Intent(ProxyScanPayActivity.this, ScanPayResultActivity.class);
      intent.putExtra(payResultKey, "unknown");
      intent.putExtra("source", source);
      startActivity(intent);
    } else {
      dismissAndFinish();
      Intent intent = new Intent(this, UnifyPayResultActivity.class);
      intent.putExtra(payResultKey, SkyPayResultEnum.unknown);
      if("UnionCode".equals(source)) {
        intent.putExtra("pay_status", SkyPayFailStatusEnum.scan_pay_proxy_pay_union_code);
      } else if("TransferCode".equals(source)) {
        intent.putExtra("pay_status", SkyPayFailStatusEnum.scan_pay_proxy_pay_transfer_code);
      } else if("Withdraw".equals(source)) {
        intent.putExtra("pay_status", SkyPayFailStatusEnum.scan_pay_withdraw);
      } else if("StandardUnionCode".equals(source)) {
        intent.putExtra("pay_status", SkyPayFailStatusEnum.scan_pay_proxy_pay_standard_union_code);
      } else {
        intent.putExtra("pay_result_is_custom", true);
      }
      try {
        JSONObject extra = new JSONObject();
        extra.put("clientSessionId", clientSessionId);
        intent.putExtra("pay_result_extra_info", extra.toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }
      intent.putExtra("pay_result_error_code", errorCode);
      intent.putExtra("pay_result_default_memo_str", "请与商家确认支付结果");
      intent.putExtra("source", source);
      startActivity(intent);
    }
  }

  /**
   * Codes 2084 and 2085 share one string and 2086 has another. Any other code, null included,
   * leaves message empty, so the common failure string is returned.
   */
  final String getFailMessage(String errorCode) {
    String message = "";

    if("2084".equals(errorCode) || "2085".equals(errorCode)) { //余额不足
      message = getString(R.string.scan_pay_error_balance_not_enough);
    } else if("2086".equals(errorCode)) { //单笔限额超出
      message = getString(R.string.scan_pay_error_limit_excess);
    }
    return (TextUtils.isEmpty(message) ? getString(R.string.scan_pay_common_fail_message) : message);
  }

  /**
   * Exceptions from dismiss are swallowed. The field is reset to null only when the dialog was
   * showing, so a created but hidden dialog is kept and reused by showLoadingDialog.
   */
  public void dismissDialog() {
    try {
      if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
        this.loadingDialog.dismiss();
        this.loadingDialog = null;
      }
    } catch (Throwable e) { }
}

  private void dismissAndFinish() {
    dismissDialog();
    finish();
  }

  /**
   * The dialog is created once with a transparent window background and reused after that. It
   * cannot be cancelled by touching outside or by back, so it stays up until dismissDialog runs.
   * Failures from show are ignored.
   */
  final void showLoadingDialog(){
    if(this.loadingDialog  == null) {
      this.loadingDialog = new Dialog(this, com.huawei.alipay.R.style.TransparentDialog);
      if (this.loadingDialog.getWindow() != null) {
        this.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      }
    }
    try {
      this.loadingDialog.show();
      this.loadingDialog.setCanceledOnTouchOutside(false);
      this.loadingDialog.setCancelable(false);
    } catch (Exception e) {
    }
  }

  /**
   * A matching URL shows the cached bitmap at once. Any other URL also replaces the shared cache
   * key for every instance.
   */
  private void loadSellerAvatar(ImageView imageView, String url) {
    // Sets the bitmap only on a URL match with a loaded bitmap. Otherwise the URL is stored and the
    // old bitmap dropped before the load starts, so avatarBitmap stays null until the task finishes.
    if(!TextUtils.isEmpty(cachedAvatarUrl) && cachedAvatarUrl.equals(url) && avatarBitmap != null) {
      imageView.setImageBitmap(avatarBitmap);
    } else {
      cachedAvatarUrl = url;
      avatarBitmap = null;
      TaskExecutor.execute(new QrCodeLoadTask(this, url, imageView));
    }
  }

  /**
   * Switches the confirm button between a loading state (text cleared, bar shown, animation
   * running) and an idle state (confirm text, bar hidden, animation stopped). The pay-check layout
   * must be showing, and pay_check_loading_bar's background must be an AnimationDrawable or the
   * cast throws.
   */
  final void setConfirmLoading(boolean isLoading) {
    Button confirmButton = (Button) findCachedView(R.id.pay_check_confirm);
    ImageView barImageView = (ImageView) findCachedView(R.id.pay_check_loading_bar);
    AnimationDrawable anim = ( AnimationDrawable ) barImageView.getBackground();
    if(isLoading) {
      confirmButton.setBackgroundResource(R.drawable.btn_blue);
      confirmButton.setText("");
      barImageView.setVisibility(View.VISIBLE);
      anim.start();
    } else {
      confirmButton.setBackgroundResource(R.drawable.btn_blue);
      confirmButton.setText(R.string.scan_pay_confirm);
      barImageView.setVisibility(View.INVISIBLE);
      anim.stop();
    }
  }

  /**
   * Asks IotPayManager for the result under clientSessionId and source. QueryPayCallback receives
   * this activity to act on the reply.
   */
  final void queryPayStatus() {
    IotPayManager.getInstance().queryScanCodeResult(clientSessionId, source, new QueryPayCallback(this));
  }
}
