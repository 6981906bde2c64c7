/*
 * Reacts to each answer of the buyer payment-status query that CodepayActivity polls, and moves
 * the activity to the matching screen. onSuccess branches on result.action. A paid order opens one
 * of three success pages, and a failure opens a failure page and finishes the activity.
 * "CLOSECODE" shows a closed-code dialog and refreshes the pay pages, and an empty action only
 * records the dynamic id. Separately, a DELSEED attachAction resets the pages, asks for a new
 * token and sends the user to an unbound-tips page. onFinished posts the next query two seconds
 * later unless the activity is paused, so polling runs as a chain of one pending query at a time.
 */
package com.alipay.watch.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.wallet.NetworkManager;

import com.alipay.android.phone.mrpc.core.RpcException;
import com.alipay.android.watchsdk.rpc.barcode.QueryBuyerRes;
import com.alipay.android.watchsdk.rpc.sky.model.SkyPayFailStatusEnum;
import com.alipay.android.watchsdk.rpc.sky.model.SkyPayResultEnum;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.binding.RoundWatchUtil;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.payResult.UnifyPayResultActivity;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.alipay.watch.ui.payment.CommonPaySuccessActivity;
import com.alipay.watch.ui.payment.QinziWatchUnboundedTipsActivity;
import com.alipay.watch.ui.payment.ScanPayResultActivity;
import com.alipay.watch.ui.payment.fragment.PayPagerAdapter;
import com.alipay.watch.ui.payment.fragment.Refreshable;
import com.alipay.watch.unifypay.UnifyPaySuccessManager;
import com.eg.android.AlipayGphone.x.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state of its own: it reads and writes the activity's fields directly (codeQueue,
 * loadingDialog, pollRunnable, paused, viewPager, pagerAdapter), so those fields carry all state
 * between polls.
 */
class PayQueryCallback implements Callback.Listener<QueryBuyerRes> {
    final CodepayActivity activity;

    PayQueryCallback(CodepayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(QueryBuyerRes result) {
        DebugLog.logDebug("############## result: " + result.toString());

        // The action branches exclude each other, but the attachAction check further down runs
        // after whichever branch was taken.
        if ("pay_success".equals(result.action)) {
            // 支付成功
            if(this.activity.viewPager != null && this.activity.viewPager.getCurrentItem() == PayPagerAdapter.barcodePosition) {
                // Logging depends on the visible tab; nothing is logged when viewPager is null or
                // shows another page.
                activity.logEvent(LogConfigProvider.joinKey("CodePay", "Barcode", "PaySuccess"), "CodePayNew", String.valueOf(PayPagerAdapter.barcodePosition));
            }
            else if(this.activity.viewPager != null && this.activity.viewPager.getCurrentItem() == PayPagerAdapter.qrcodePosition) {
                activity.logEvent(LogConfigProvider.joinKey("CodePay", "Qrcode", "PaySuccess"), "CodePayNew", String.valueOf(PayPagerAdapter.barcodePosition));
            }

            // 更新动态密钥
            NetworkManager.getInstance().updateKey(result.dynamicId);

            // dismiss alert
            activity.dismissLoadingDialog();

            // 是否是聚合收银台成功页
            boolean isUnifyPayResultPage = UnifyPaySuccessManager.isUnifyPayResultPage("30000002");
            // The success page is picked in order: the unified result page if
            // UnifyPaySuccessManager says so, otherwise CommonPaySuccessActivity when
            // degradeUnifyPay is set, otherwise UnifyPayResultActivity.
            if (isUnifyPayResultPage) {
                String realAmount = "";
                String totalAmount = "";
                String tradeNumber = "";
                // On a JSONException from a bad body or a missing key, values read before the
                // failure keep their text and the rest stay empty. For example, with no
                // "guideAction" key both amounts are set but tradeNumber stays "".
                try {
                    JSONObject sdkBizData = new JSONObject(result.sdkBizData);
                    realAmount = sdkBizData.getString("realAmount");
                    totalAmount = sdkBizData.getString("originAmount");
                    String guideAction = sdkBizData.getString("guideAction");
                    // Takes the text after the last "tradeNO=" (empty if missing) and cuts it at
                    // the first "&". For example, "a?tradeNO=123&x=1" gives "123".
                    int start = guideAction.lastIndexOf("tradeNO=");
                    // 8 is the length of "tradeNO=", so the substring starts right after the key.
                    tradeNumber = start == -1 ? "" : guideAction.substring(start + 8);
                    int endIndex = tradeNumber.indexOf("&");
                    if (endIndex != -1) {
                        tradeNumber = tradeNumber.substring(0, endIndex);
                    }
                } catch (JSONException e) {
                    WatchLogger.errorThrowable(e);
                }

                // 展示聚合成功页
                UnifyPaySuccessManager.startResultPage(activity.getPresenter(), "CodePay", tradeNumber, realAmount, totalAmount);
            } else if (NetworkManager.getInstance().degradeUnifyPay) {
                // Same parsing as the branch above; the result goes to CommonPaySuccessActivity as
                // plain string extras instead of through UnifyPaySuccessManager.
                String realAmount = "";
                String totalAmount = "";
                String tradeNumber = "";
                try {
                    JSONObject sdkBizData = new JSONObject(result.sdkBizData);
                    realAmount = sdkBizData.getString("realAmount");
                    totalAmount = sdkBizData.getString("originAmount");
                    String guideAction = sdkBizData.getString("guideAction");
                    int start = guideAction.lastIndexOf("tradeNO=");
                    tradeNumber = start == -1 ? "" : guideAction.substring(start + 8);
                    int endIndex = tradeNumber.indexOf("&");
                    if (endIndex != -1) {
                        tradeNumber = tradeNumber.substring(0, endIndex);
                    }
                } catch (JSONException e) {
                    WatchLogger.errorThrowable(e);
                }

                Intent intent = new Intent(activity, CommonPaySuccessActivity.class);
                intent.putExtra("realAmount", realAmount);
                intent.putExtra("totalAmount", totalAmount);
                intent.putExtra("source", "CodePay");
                intent.putExtra("tradeNumber", tradeNumber);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, UnifyPayResultActivity.class);
                // Only realAmount is passed here, and only when sdkBizData is non-empty; a parse
                // failure just leaves the amount extra out.
                if (!TextUtils.isEmpty(result.sdkBizData)) {
                    try {
                        JSONObject sdkBizData = new JSONObject(result.sdkBizData);
                        String realAmount = sdkBizData.getString("realAmount");
                        intent.putExtra("pay_real_amount", realAmount);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                intent.putExtra("pay_result", SkyPayResultEnum.succeed);
                intent.putExtra("pay_status", SkyPayFailStatusEnum.bar_code_bescaned_result);
                // Unlike the other pages, this one is started for a result with request code 1000,
                // and the activity is not finished here.
                activity.startActivityForResult(intent, 1000);
            }
        } else if ("failure_info".equals(result.action)) {
            // 支付失败
            activity.paused = true;
            // paused has just been set, so onFinished will not schedule another query after this
            // failure.
            NetworkManager.getInstance().clearTokens();

            activity.dismissLoadingDialog();
            if (NetworkManager.getInstance().degradeUnifyPay) {
                Intent intent = new Intent(activity, ScanPayResultActivity.class);
                intent.putExtra("pay_result", "fail");
                // The raw sdkBizData string is shown as the failure message.
                intent.putExtra("pay_fail_display_message", result.sdkBizData);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, UnifyPayResultActivity.class);
                intent.putExtra("pay_result", SkyPayResultEnum.fail);
                intent.putExtra("pay_status", SkyPayFailStatusEnum.bar_code_bescaned_result);
                intent.putExtra("pay_result_error_code", result.sdkBizData);
                // The same raw string is sent as the error code and as the memo; the fixed busy
                // text is used only when it is empty.
                intent.putExtra("pay_result_default_memo_str", TextUtils.isEmpty(result.sdkBizData) ? "系统繁忙，请稍后再试" : result.sdkBizData);
                activity.startActivity(intent);
            }
            // The activity closes after the failure page is started, so the user returns past the
            // pay screen.
            activity.finish();
        }
        else if("CLOSECODE".equals(result.action)) {
            // 付款码关闭弹窗
            if (!activity.codeQueue.contains(result.dynamicId)) {
                // codeQueue remembers the last five dynamic ids, so a repeated CLOSECODE for an id
                // still in it does nothing. After six distinct ids the oldest is dropped, and that
                // id would be handled again.
                activity.codeQueue.addLast(result.dynamicId);
                while (activity.codeQueue.size() > 5) {
                    activity.codeQueue.pollFirst();
                }
                // The dialog is built only when no dialog held in loadingDialog is showing, so it
                // never stacks on the loading dialog. The fragments below are refreshed either
                // way.
                if (activity.loadingDialog == null || !activity.loadingDialog.isShowing()) {
                    LayoutInflater inflater = activity.getLayoutInflater();
                    View layout = inflater.inflate(RoundWatchUtil.resolveLayout(inflater.getContext(), R.layout.dialog_pay_closed), null);
                    // Stored in loadingDialog so that dismissLoadingDialog also closes this
                    // dialog.
                    activity.loadingDialog = new AlertDialog.Builder(activity, com.huawei.alipay.R.style.DialogFullscreen).create();
                    activity.loadingDialog.setCancelable(true);
                    activity.loadingDialog.setOnCancelListener(new DialogCancelListener(this));
                    // The full-screen layout and custom content are set on the window only after
                    // show(), once the dialog's window exists.
                    activity.loadingDialog.show();
                    Window window = activity.loadingDialog.getWindow();
                    if (window != null) {
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        window.setContentView(layout);
                    }
                    // Any failure while filling the dialog dismisses it instead of leaving it half
                    // set. This covers tips with no "|", where tips[1] is out of range, or a
                    // missing view.
                    try {
                        if(activity.viewPager != null && activity.viewPager.getCurrentItem() == PayPagerAdapter.barcodePosition) {
                            activity.logExp(LogConfigProvider.joinKey("CodePay", "Barcode", "ClosedDialog"), "CodePayNew", String.valueOf(PayPagerAdapter.barcodePosition));
                        }
                        else if(activity.viewPager != null && activity.viewPager.getCurrentItem() == PayPagerAdapter.qrcodePosition) {
                            activity.logExp(LogConfigProvider.joinKey("CodePay", "Qrcode", "ClosedDialog"), "CodePayNew", String.valueOf(PayPagerAdapter.barcodePosition));
                        }
                        String userGuideTips = result.userGuideTips;
                        if(TextUtils.isEmpty(userGuideTips)) {
                            userGuideTips = activity.getResources().getString(R.string.phone_close_paycode_tip);
                        }
                        // The tips string is split on a literal "|": "Title|Body" gives title
                        // "Title" and body "Body", and any further parts are ignored.
                        String[] tips = userGuideTips.split("\\|");
                        TextView title = layout.findViewById(com.huawei.alipay.R.id.tv_dialog_title);
                        title.setText(tips[0]);
                        TextView content = layout.findViewById(com.huawei.alipay.R.id.tv_dialog_body);
                        content.setText(tips[1]);
                        Button closePay = layout.findViewById(R.id.btn_confirm);
                        closePay.setOnClickListener(new CodePayCloseListener(this));
                    } catch (Throwable exception) {
                        activity.loadingDialog.dismiss();
                    }
                }
                // Every cached fragment that implements Refreshable is refreshed; positions with
                // no cached fragment return null and are skipped.
                int count = activity.pagerAdapter.getCount();
                for (int i = 0; i < count; i++) {
                    Fragment fragment = activity.pagerAdapter.getCachedFragment(i);
                    if (fragment != null && fragment instanceof Refreshable) {
                        ((Refreshable) fragment).startRefresh();
                    }
                }
            }
        }
        else if (TextUtils.isEmpty(result.action) && !activity.codeQueue.contains(result.dynamicId)) {
            // An empty action with a new dynamic id records it in the same five-entry queue and
            // closes the loading dialog. An empty action with a known id does nothing.
            activity.codeQueue.addLast(result.dynamicId);
            while (activity.codeQueue.size() > 5) {
                activity.codeQueue.pollFirst();
            }
            activity.dismissLoadingDialog();
        }
        // Checked after any action branch, so it can run even when the failure branch has already
        // finished the activity.
        if("DELSEED".equals(result.attachAction) || "DELSEEDANDINDEX".equals(result.attachAction)) {

            if (this.activity.viewPager != null && this.activity.viewPager.getCurrentItem() == PayPagerAdapter.barcodePosition) {
                this.activity.logExp(LogConfigProvider.joinKey("CodePay", "Barcode", "DelseedPage"), "CodePayNew", String.valueOf(PayPagerAdapter.barcodePosition));
            }
            else if(this.activity.viewPager != null && this.activity.viewPager.getCurrentItem() == PayPagerAdapter.qrcodePosition) {
                this.activity.logExp(LogConfigProvider.joinKey("CodePay", "Qrcode", "DelseedPage"), "CodePayNew", String.valueOf(PayPagerAdapter.barcodePosition));
            }

            // Fragments are paused and a new token is requested from the device brand and owner
            // before leaving for the tips page.
            activity.pauseFragments();
            NetworkManager.getInstance().requestGenerateToken(DeviceInfo.getBrand(), DeviceInfo.getBrandOwner(), null);
            //dismiss alert dialog
            activity.dismissLoadingDialog();

            // Falls back to the built-in unbind text when the server sends no guide tips.
            String userGuideTips = result.userGuideTips;
            if(TextUtils.isEmpty(userGuideTips)) {
                userGuideTips = activity.getResources().getString(R.string.phone_unbind_tip);
            }
            Intent intent = new Intent(activity, QinziWatchUnboundedTipsActivity.class);
            intent.putExtra("userGuideTips", userGuideTips);
            if(activity.viewPager != null && activity.viewPager.getCurrentItem() == PayPagerAdapter.barcodePosition) {
                // The tips page gets a "logcode" extra only when the barcode or QR tab is showing;
                // otherwise the extra is not set.
                intent.putExtra("logcode", LogConfigProvider.joinKey("ScanPay", "Barcode", "DelseedPage", "Confirm"));
            }
            else if(activity.viewPager != null && activity.viewPager.getCurrentItem() == PayPagerAdapter.qrcodePosition) {
                intent.putExtra("logcode", LogConfigProvider.joinKey("ScanPay", "Qrcode", "DelseedPage", "Confirm"));
            }
            // The tips page replaces this screen, since the activity finishes right after starting
            // it.
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public void onError(Throwable exception, boolean isCallbackError) {
        // Only non-RPC exceptions are logged, with their message; nothing else is done here on
        // error.
        if (!(exception instanceof RpcException)) {
            activity.logEvent(LogConfigProvider.joinKey("CodePay", "Pay", "Rpc", "Exception"), exception.getMessage());
        }
    }

    @Override
    public void onFinished() {
        // A paused activity ends the polling chain; a failed payment sets this flag.
        if (activity.paused) return;
        if (activity.pollRunnable != null) {
            // Any pending poll is cancelled first, so at most one delayed query is queued at a
            // time.
            TaskExecutor.cancel(activity.pollRunnable);
        }
        // The new runnable holds this callback and is kept in pollRunnable, so the next onFinished
        // can cancel it.
        activity.pollRunnable = new ReloadMainRunnable(this);
        // query again after 2s
        TaskExecutor.postDelayed(activity.pollRunnable, 2000);
    }

    /**
     * Cancellation does nothing, so no further query is scheduled from here.
     */
    @Override
    public void onCancelled(Callback.CancelledException e) {

    }
}
