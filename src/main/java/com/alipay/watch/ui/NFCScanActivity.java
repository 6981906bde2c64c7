/*
 * Runs an NFC reader while this screen is in the foreground and routes a scanned URL given to
 * handleScanResult to a payment screen. Three formats are tried in order: a pageParams query, an
 * embedded code token, and a versioned token read by NfcTokenParser. These lead to NFCPayActivity
 * or NFCPayCodeActivity, or to NFCPayErrorActivity when none match. The reader is started on each
 * resume and stopped on finish, and leaving the screen finishes it. On models where find device is
 * not offered, a 20-second countdown opens the error screen unless a payment has started.
 */
package com.alipay.watch.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.nfc.NfcReader;

import com.alibaba.fastjson.JSON;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.binding.NfcTokenParser;
import com.alipay.watch.binding.UrlParamParser;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.ui.logupload.LogUploadController;
import com.eg.android.AlipayGphone.x.R;

import java.net.URLDecoder;

public class NFCScanActivity extends DialogMicroActivity<LogUploadController> {
    /**
     * Re-created on each startNfcReader call, stopped in finish and onPause, and dropped in
     * onDestroy.
     */
    private NfcReader nfcReader;

    /**
     * Set as the first step of finish, so the onPause that follows does not repeat the
     * stop-and-finish work.
     */
    private boolean finished = false;
    /**
     * Set only on the pageParams path. Once true, onFinish does nothing, so a late timer end
     * cannot push the error screen over the pay screen.
     */
    private boolean paymentStarted = false;

    @Override
    protected void createView() {
    }


    private boolean isFindDeviceSupported() {
        // Any model string containing Z9 disables the find-device button, and onCreate then shows
        // the countdown in its place.
        if(Build.MODEL.contains("Z9") ){
            return false;
        }
        return true;

    }

    private void applyDarkLayout() {
        // Applies on two model strings or on the brand string from DeviceInfo. It hides the
        // find-device button and adds 50 to the logo's top margin. On a device that also fails
        // isFindDeviceSupported, both additions apply, for 100 in total.
        if(Build.MODEL.contains("Z6_DFB") || Build.MODEL.contains("Z6-DFB") || "HuaWei".equals(DeviceInfo.getBrand())) {
            findViewById(R.id.nfc_scan_layout_main).setBackgroundColor(Color.BLACK);
            ((TextView) findViewById(R.id.nfc_scan_title)).setTextColor(Color.WHITE);
            ((TextView) findViewById(R.id.nfc_scan_count_down)).setTextColor(Color.WHITE);
            findViewById(R.id.nfc_scan_finddevice).setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) findViewById(R.id.nfc_scan_logo).getLayoutParams();
            params.topMargin += 50;

            findViewById(R.id.nfc_scan_logo).setLayoutParams(params);
        }
    }


    private void vibrate2() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A single 500 ms pulse, given just before each hand-off to a payment screen.
        vibrator.vibrate(500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.nfc_scan_layout);
        logExp(LogConfigProvider.joinKey("NfcScan", "Main"));

        if (!isFindDeviceSupported()) {
            // 20000 ms with 1000 ms ticks gives about twenty onTick calls before onFinish. The
            // timer starts here, before onResume starts the reader.
            countDownTimer = new ScanCountDownTimer(20 * 1000, 1000);
            countDownTimer.start();
            findViewById(R.id.nfc_scan_count_down).setVisibility(View.VISIBLE);
            findViewById(R.id.nfc_scan_finddevice).setVisibility(View.GONE);
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) findViewById(R.id.nfc_scan_logo).getLayoutParams();
            params.topMargin +=50;

            findViewById(R.id.nfc_scan_logo).setLayoutParams(params);
        }

        // The listener is set even when the button was hidden above, so a hidden button simply
        // never receives clicks.
        findViewById(R.id.nfc_scan_finddevice).setOnClickListener(new NFCScanFindDeviceListener(this));
        applyDarkLayout();
    }

    ScanCountDownTimer countDownTimer;

    public class ScanCountDownTimer extends CountDownTimer {
        final NFCScanActivity activity = NFCScanActivity.this;
        public ScanCountDownTimer(long millisInFuture, long countDownInterval) {

            super(millisInFuture, countDownInterval);

        }


        @Override

        // 计时完毕时触发

        public void onFinish() {
            // Checks run in order. A launched payment wins, and a finishing activity only cancels
            // the timer. Otherwise the timeout opens the error screen with action scan and closes
            // this one, and a throwable there is only logged.
            if(paymentStarted){
                return;
            }
            if(NFCScanActivity.this.isFinishing()){
                if(countDownTimer!=null){
                    countDownTimer.cancel();
                }
                return ;
            }
            try {
                Intent intent = new Intent(NFCScanActivity.this, NFCPayErrorActivity.class);
                intent.putExtra("action", "scan");
                NFCScanActivity.this.startActivity(intent);
                NFCScanActivity.this.finish();
            } catch (Throwable throwable) {
                DebugLog.logException(throwable);
            }
        }


        @Override

        // 计时过程显示
        public void onTick(final long millisUntilFinished) {
            // Ticks after finish are dropped. runOnUiThread runs the task inline when called on
            // the UI thread.
            if(isFinishing()){
                return;
            }
            runOnUiThread(new NFCScanCountDownRunnable(this, millisUntilFinished));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        nfcReader = null;
        // Clearing the reference makes any later cancel calls in this class skip the timer.
        countDownTimer = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen ends the scan: the reader stops, the timer is cancelled and the
        // activity finishes. This happens only if finish has not already run.
        if(!finished) {
            try {
                if (nfcReader != null) {
                    nfcReader.stopReading(this);
                }
                if(countDownTimer != null) {
                    countDownTimer.cancel();
                }
                finish();
            } catch (Throwable tr) {
                DebugLog.logException(tr);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new reader is made on every resume, after onPause has stopped the previous one.
        startNfcReader();
    }

    @Override
    public void finish() {
        // The flag is set before super.finish so that the onPause caused by finishing sees it.
        // Stopping the reader here covers that skipped onPause path.
        finished = true;
        super.finish();
        if (nfcReader != null) {
            nfcReader.stopReading(this);
        }
    }

    public void startNfcReader() {
        DebugLog.logDebug("startNfcReader");
        // When NFC is not reported as enabled, the method returns without a reader or an error
        // screen.
        if (!NfcReader.ensureNfcEnabled(this)) {
            return;
        }
        nfcReader = NfcReader.create(this);
        // A null reader means reading cannot start, so the error screen is shown at once instead
        // of waiting for a tag.
        if(nfcReader == null) {
            Intent intent = new Intent(NFCScanActivity.this, NFCPayErrorActivity.class);
            intent.putExtra("action", "scan");
            NFCScanActivity.this.startActivity(intent);
            NFCScanActivity.this.finish();
            return;
        }
        NFCScanMessageListener callback = new NFCScanMessageListener(this);
        nfcReader.startReading(this, callback);
    }

    public void handleScanResult(String result) {
        Uri uri = Uri.parse(result);
        logExp(LogConfigProvider.joinKey("NfcScan", "main", "parseUrl"), result);
        // The timer is cancelled before parsing, so this method alone picks the next screen from
        // here on.
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }

        boolean handled = false;
        String query = uri.getQuery();
        if (query != null) {
            String[] querys = query.split("&");
            for (String q : querys) {
                DebugLog.logDebug("scheme param " + q);
                // The limit of 2 keeps any '=' inside the value. A bare key gets "", which the
                // pageParams check skips.
                String[] params = q.split("=", 2);
                String key = params[0];
                String schemeValue = params.length > 1 ? params[1] : "";
                if (TextUtils.equals(key, "pageParams") && !TextUtils.isEmpty(schemeValue)) {
                    DebugLog.logDebug("scheme " + schemeValue);
                    try {
                        DebugLog.logDebug("schemeValue " + schemeValue);
                        // A failure in decoding, JSON parsing, or splitting a null k is logged.
                        // The loop then stops at the break and the other two formats are tried.
                        String value = JSON.parseObject(URLDecoder.decode(schemeValue, "utf8")).getString("k");
                        String[] values = value.split("_");
                        String token = values[0];
                        // Only the first two '_' parts are used. For example, tok_100_x gives
                        // token tok and amount 100, and tok alone gives an empty amount.
                        String amount = values != null && values.length > 1 ? values[1] : "";
                        DebugLog.logDebug("scheme token " + token);

                        vibrate2();
                        handled = true;
                        paymentStarted = true;
                        Intent intent = new Intent(NFCScanActivity.this, NFCPayActivity.class);
                        intent.putExtra("token", token);
                        intent.putExtra("amount", amount);
                        NFCScanActivity.this.startActivity(intent);
                        NFCScanActivity.this.finish();
                        return;
                    } catch (Exception e) {
                        DebugLog.logException(e);
                    }
                    break;
                }
            }
        }

        if (!handled) {
            try {
                // The code-content format is tried before the versioned one. Its value is
                // URL-decoded and cut at the first '?', so abc%3Fx%3D1 becomes abc?x=1 and then
                // abc.
                String codeToken = UrlParamParser.extractCodeContent(result);
                if (!TextUtils.isEmpty(codeToken)) {
                    codeToken = URLDecoder.decode(codeToken, "utf8");
                    if (codeToken.contains("?")) {
                        codeToken = codeToken.substring(0, codeToken.indexOf("?"));
                    }
                    logExp(LogConfigProvider.joinKey("NfcCodePay", "main", "parseNfcCodeUrl"), codeToken);
                    vibrate2();
                    Intent intent = new Intent(NFCScanActivity.this, NFCPayCodeActivity.class);
                    intent.putExtra("codeToken", codeToken);
                    NFCScanActivity.this.startActivity(intent);
                    NFCScanActivity.this.finish();
                    return;
                }
                String token = UrlParamParser.extractVersion(result);
                if (!TextUtils.isEmpty(token)) {
                    NfcTokenParser nfcTokenParser = new NfcTokenParser();
                    nfcTokenParser.parseCode(token);
                    // Only service id 1 with a non-empty token is accepted. The token splits on
                    // '_' like the pageParams value, and a non-empty nToken makes NFCPayActivity
                    // send MEMBER_B2C_PAY.
                    if (!TextUtils.isEmpty(nfcTokenParser.getToken()) && nfcTokenParser.getServiceId() == 1) {
                        String[] vals = nfcTokenParser.getToken().split("_");
                        String oToken = vals[0];
                        String nToken = nfcTokenParser.getNToken();
                        String oAmount = vals != null && vals.length > 1 ? vals[1] : "";
                        vibrate2();
                        logExp(LogConfigProvider.joinKey("NfcScan", "main", "parseVipPayUrl"), oToken+"|"+nToken);
                        Intent intent = new Intent(NFCScanActivity.this, NFCPayActivity.class);
                        intent.putExtra("token", oToken);
                        intent.putExtra("amount", oAmount);
                        intent.putExtra("nToken", nToken);
                        NFCScanActivity.this.startActivity(intent);
                        NFCScanActivity.this.finish();
                        return;
                    }
                }

                // Reached when no format matched. A throwable from any parser leads to the same
                // error screen, logged after the switch.
                Intent intent = new Intent(NFCScanActivity.this, NFCPayErrorActivity.class);
                intent.putExtra("action", "scan");
                NFCScanActivity.this.startActivity(intent);
                NFCScanActivity.this.finish();
            } catch (Throwable throwable) {
                Intent intent = new Intent(NFCScanActivity.this, NFCPayErrorActivity.class);
                intent.putExtra("action", "scan");
                NFCScanActivity.this.startActivity(intent);
                NFCScanActivity.this.finish();
                DebugLog.logException(throwable);
            }
        }

    }


    @Override
    protected LogUploadController initPresenter() {
        return new LogUploadController(this);
    }
}
