/*
 * Shows the child's pocket-money balance from PocketMoneyCache and lets the child ask a parent to
 * top it up. The remind button shares a recharge link to a parent when the share flag, a known
 * account type and the share fatigue key all allow it. Otherwise it sends a server reminder, whose
 * reply BalanceRemindCallback handles. The balance is redrawn on resume and after each device-info
 * reload from the base activity's polling. A share that returns with result 30002 also triggers
 * the server reminder.
 */
package com.alipay.watch.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.wallet.OtpManager;

import com.alipay.android.watchsdk.rpc.alideviceinfo.QueryDeviceInfoRes;
import com.alipay.android.watchsdk.rpc.sky.model.AccountTypeEnum;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.ParentRemindMsgReq;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.common.utils.ShareHelper;
import com.alipay.watch.common.utils.ThrottleUtil;
import com.alipay.watch.share.ShareData;
import com.alipay.watch.pocketmoney.FatigueManager;
import com.alipay.watch.pocketmoney.PocketMoneyCache;
import com.eg.android.AlipayGphone.x.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyBalanceActivity extends WalletBindingBaseActivity {

    private TextView balanceText;
    private Button remindButton;
    /**
     * Channel tag read from the launching intent's chInfo extra; it is added to every log event
     * here and passed on to ConsumeRulesActivity.
     */
    private String channelInfo;

    /**
     * Chooses the in-app page scheme by cached account type, and returns an empty string for any
     * other type so the caller falls back to a plain reminder.
     */
    private String buildRechargeUrl() {
        String schemeUrl = "";
        //pocketmoney
        if (AccountTypeEnum.POCKETMONEY.name().equals(
                PocketMoneyCache.getInstance().getAccountType())) {
            schemeUrl = "alipays://platformapi/startapp?appId=2021002116652358&chInfo=myBalance&page=pages%2Fpocketmoney-setting%2Fpocketmoney-setting";
        } else if (AccountTypeEnum.CHANGECODE.name().equals(
                PocketMoneyCache.getInstance().getAccountType())) {
            schemeUrl = "alipays://platformapi/startapp?appId=66666858&chInfo=myBalance&url=%2Fwww%2Fchangecode%2Fstudent_card_main.htm";
        }
        if (TextUtils.isEmpty(schemeUrl)) {
            return "";
        }
        String qrUrl = "";
        try {
            // The target query is encoded once and appended to the scheme, then the whole string
            // is encoded again as the scheme parameter, so the params end up double-encoded: '?'
            // becomes %3F and then %253F.
            String targetParams = "?target=recharge&chInfo=myBalance&tid=" + OtpManager.getInstance().getTid();
            qrUrl = "https://render.alipay.com/p/s/i/?scheme="
                    + URLEncoder.encode(schemeUrl + URLEncoder.encode(targetParams, "UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return qrUrl;
    }

    private void sendBalanceRemind() {
        ParentRemindMsgReq req = new ParentRemindMsgReq();
        req.parentRemindMsgType = "CHILD_RECHARGE_REMIND";
        req.tid = OtpManager.getInstance().getTid();
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date(System.currentTimeMillis());
        // The id joins the tid and the current local date as yyyyMMdd, so every reminder for one
        // tid on one day carries the same id.
        req.thirdMsgId = "CHILD_RECHARGE_REMIND_"
                + req.tid + "_"
                + dateFormat.format(date);
        // BalanceRemindCallback.onFinished closes the loading dialog shown here.
        LoadingDialogUtils.showProgressWithoutMessage(this);
        ShareHelper.sendParentRemindMsg(req, new BalanceRemindCallback(this));
    }

    private void showBalance() {
        String balance = PocketMoneyCache.getInstance().getBalance();
        // A null or empty cached balance shows the -.-- placeholder.
        if (TextUtils.isEmpty(balance)){
            balanceText.setText("-.--");
        } else {
            balanceText.setText(balance);
        }
    }

    /**
     * BalanceRemindCallback also calls this after a successful send; it dims and disables the
     * button so it cannot be pressed again.
     */
    final void showNotifiedState() {
        remindButton.setText("已通知家长");
        remindButton.setAlpha(0.5f);
        remindButton.setEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 30001) {
            // Any return from request 30001 counts one share fatigue use, whatever the result;
            // only result 30002 also sends the server reminder.
            FatigueManager.getInstance().recordFatigue("fatigue_share_balance_remind", 1);
            if (resultCode == 30002) {
                logEvent(LogConfigProvider.joinKey("Wallet", "MyBalance", "sendMessage"), "chInfo=" + channelInfo, "afterShare");
                sendBalanceRemind();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_balance);
        channelInfo = getIntent().getStringExtra("chInfo");
        remindButton = (Button) findViewById(R.id.btn_balance_remind);
        // If the send-message fatigue key is not enabled, the button starts disabled in its
        // notified state.
        if (!FatigueManager.getInstance().isFatigueEnabled("fatigue_send_message_balance_remind")) {
            showNotifiedState();
        }
        remindButton.setOnClickListener((view) -> {
            // ThrottleUtil is asked with a 2000 ms window; a tap it reports as a rapid repeat
            // returns without action.
            if (ThrottleUtil.isRapidRepeat(2 * 1000)) {
                return;
            }
            String rechargeUrl = buildRechargeUrl();
            // All three checks must pass to share a link; otherwise, for example when an unknown
            // account type gives an empty URL, the server reminder is sent directly.
            if (ShareHelper.hasPocketMoneyFlag(getApplicationContext())
                    && !TextUtils.isEmpty(rechargeUrl)
                    && FatigueManager.getInstance().isFatigueEnabled("fatigue_share_balance_remind")) {
                ShareData shareData = new ShareData();
                shareData.setShareMsg("爸爸妈妈，我的零花钱余额不够了");
                shareData.setShareImgSrc("https://mdn.alipayobjects.com/huamei_dzogcs/afts/img/A*IHNTRJ32Y7IAAAAAAAAAAAAADnF7AQ/original");
                shareData.setShareLink(rechargeUrl);
                ShareHelper.shareParentRequest(this, shareData, "");
                logEvent(LogConfigProvider.joinKey("Wallet", "MyBalance", "ShareButton"), "chInfo=" + channelInfo, "");
            } else {
                logEvent(LogConfigProvider.joinKey("Wallet", "MyBalance", "sendMessage"), "chInfo=" + channelInfo, "noShare");
                sendBalanceRemind();
            }
        });
        ImageView consumeRules = (ImageView) findViewById(R.id.iv_consumeRules);
        consumeRules.setOnClickListener((view) -> {
            Intent intent = new Intent(this, ConsumeRulesActivity.class);
            intent.putExtra("chInfo", channelInfo);
            startActivity(intent);
        });
        balanceText = (TextView) findViewById(R.id.tv_balance);
        findViewById(R.id.iv_balance_remind).setOnClickListener(new BalanceInfoClickListener(this));
        logExp(LogConfigProvider.joinKey("Wallet", "MyBalance", ""), "chInfo=" + channelInfo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is redrawn from the cache each time the screen returns, since it may have
        // changed in the meantime.
        showBalance();
    }

    @Override
    protected void onDeviceInfoLoaded(QueryDeviceInfoRes deviceInfo) {
        // Update display after reloading.
        showBalance();
    }

}
