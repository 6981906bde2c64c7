/*
 * Shows the child's pocket money spending limits and lets the child ask a parent for a higher
 * limit. Limit cards are rebuilt from PocketMoneyCache on each resume and after each device info
 * refresh. The remind button either shares a link for the parent and then sends the reminder
 * message once the share result comes back, or sends the message directly. QuotaRemindCallback
 * reports the outcome and calls showNotifiedState, and fatigue keys decide whether sharing is
 * offered and whether the button starts disabled.
 */
package com.alipay.watch.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.wallet.OtpManager;

import com.alipay.android.watchsdk.rpc.alideviceinfo.QueryDeviceInfoRes;
import com.alipay.android.watchsdk.rpc.sky.model.AccountTypeEnum;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.ParentRemindMsgReq;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.corebiz.pocketmoney.model.PMQuotaInfo;
import com.alipay.watch.common.ui.auto.AutoPxView;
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
import java.util.List;

public class ConsumeRulesActivity  extends WalletBindingBaseActivity {

    private LinearLayout detailLayout;
    private Button quotaRemindButton;
    /**
     * Taken from the launching intent's chInfo extra in onCreate and added to every log call as
     * chInfo=<value>; it is null when the extra is absent.
     */
    private String channelInfo;

    /**
     * Picks a scheme URL by the cached account type, leaving it empty for any other type. It then
     * appends the encoded target query and wraps the whole string as the scheme parameter of a web
     * page URL, so the result is empty only if encoding throws.
     */
    private String buildConsumeRulesUrl() {
        String schemeUrl = "";
        //pocketmoney
        if (AccountTypeEnum.POCKETMONEY.name().equals(
                PocketMoneyCache.getInstance().getAccountType())) {
            schemeUrl = "alipays://platformapi/startapp?appId=2021002116652358&chInfo=consumeRules&page=pages%2Fpocketmoney-setting%2Fpocketmoney-setting";
        } else if (AccountTypeEnum.CHANGECODE.name().equals(
                PocketMoneyCache.getInstance().getAccountType())) {
            schemeUrl = "alipays://platformapi/startapp?appId=66666858&chInfo=consumeRules&url=%2Fwww%2Fchangecode%2Fstudent_card_main.htm";
        }
        String qrUrl = "";
        try {
            String targetParams = "?target=imporve_quota&chInfo=consumeRules&tid="
                    + OtpManager.getInstance().getTid();
            // The target query is encoded twice, so a '?' becomes %3F in the inner pass and %253F
            // after the outer pass.
            qrUrl = "https://render.alipay.com/p/s/i/?scheme="
                    + URLEncoder.encode(schemeUrl + URLEncoder.encode(targetParams, "UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return qrUrl;
    }

    /**
     * Builds a reminder request of type CHILD_WITHDRAW_REMIND for this watch's tid and sends it
     * while a progress dialog shows; QuotaRemindCallback dismisses that dialog when the call
     * finishes.
     */
    private void sendQuotaRemind() {
        ParentRemindMsgReq req = new ParentRemindMsgReq();
        req.parentRemindMsgType = "CHILD_WITHDRAW_REMIND";
        req.tid = OtpManager.getInstance().getTid();
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date(System.currentTimeMillis());
        // The id joins the type, the tid and the current day as yyyyMMdd in the default time zone,
        // so every send from one tid on one day carries the same id.
        req.thirdMsgId = "CHILD_WITHDRAW_REMIND_"
                + req.tid + "_"
                + dateFormat.format(date);
        LoadingDialogUtils.showProgressWithoutMessage(this);
        ShareHelper.sendParentRemindMsg(req, new QuotaRemindCallback(this));
    }

    /**
     * Relabels the remind button, makes it half transparent and disables it. onCreate calls this
     * when the message fatigue key is no longer enabled, and QuotaRemindCallback calls it after a
     * successful send.
     */
    final void showNotifiedState() {
        quotaRemindButton.setText("已通知家长");
        quotaRemindButton.setAlpha(0.5f);
        quotaRemindButton.setEnabled(false);
    }

    /**
     * Clears the cards and rebuilds them from PocketMoneyCache. Without a quota list it falls back
     * to the flat daily limits; with one it adds a card for each daily, weekly or monthly entry.
     */
    private void refreshQuotaList() {
        detailLayout.removeAllViews();
        String dayMaxLimit = PocketMoneyCache.getInstance().getDayMaxLimit();
        String dayRemainLimit = PocketMoneyCache.getInstance().getDayRemainLimit();
        List<PMQuotaInfo> quotaInfoList = PocketMoneyCache.getInstance().getQuotaInfos();
        if (quotaInfoList == null || quotaInfoList.isEmpty()) {
            // For example, remain 12.00 with max 30.00 gives one card showing 12.00 and a footer
            // of 30.00, while max alone shows 30.00 with no footer. A remain value without a max
            // falls through to the -.-- placeholder.
            if (!TextUtils.isEmpty(dayMaxLimit) && !TextUtils.isEmpty(dayRemainLimit)) {
                addQuotaItem(true, "今天还可花(元)", dayRemainLimit, "每天最多花", dayMaxLimit);
            } else if (!TextUtils.isEmpty(dayMaxLimit)) {
                addQuotaItem(true, "每天最多花(元)", dayMaxLimit, "", "");
            } else {
                addQuotaItem(true, "今天还可花(元)", "-.--", "", "");
            }
        } else {
            for (int i = 0; i < quotaInfoList.size(); i++) {
                PMQuotaInfo quotaInfo = quotaInfoList.get(i);
                String currentRemainLimit;
                String currentMaxLimitTitle;
                String currentMaxLimit = quotaInfo.currentMaxLimit;
                if (TextUtils.equals(quotaInfo.calenderType, "DAILY")) {
                    currentRemainLimit = "今天还可花(元)";
                    currentMaxLimitTitle = "每天最多花";
                } else if (TextUtils.equals(quotaInfo.calenderType, "WEEKLY")) {
                    currentRemainLimit = "本周还可花(元)";
                    currentMaxLimitTitle = "本周最多花";
                } else if (TextUtils.equals(quotaInfo.calenderType, "MONTHLY")) {
                    currentRemainLimit = "本月还可花(元)";
                    currentMaxLimitTitle = "每月最多花";
                } else {
                    // Entries with any other calendar type add no card.
                    continue;
                }
                // isFirst follows the list index, not the cards added, so when entry 0 is skipped
                // no card gets the zero top margin.
                addQuotaItem((i == 0), currentRemainLimit, quotaInfo.currentRemainLimit,
                        currentMaxLimitTitle, currentMaxLimit);
            }
        }
    }

    private void addQuotaItem(boolean isFirst, String title,
                              String content, String bottomPrefix, String bottomContent) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                226);
        layoutParams.topMargin = isFirst ? 0 : 16;
        View quotaView = LayoutInflater.from(
                ConsumeRulesActivity.this).inflate(R.layout.item_consume_rules_limit_layout, null);
        TextView titleTv = (TextView)quotaView.findViewById(com.huawei.alipay.R.id.tv_title);
        TextView contentTv = (TextView)quotaView.findViewById(com.huawei.alipay.R.id.tv_content);
        LinearLayout bottomLayout = (LinearLayout)quotaView.findViewById(R.id.ll_bottom);
        TextView bottomPrefixTv = (TextView)quotaView.findViewById(R.id.tv_bottom_prefix);
        TextView bottomContentTv = (TextView)quotaView.findViewById(R.id.tv_bottom_content);
        titleTv.setText(title);
        contentTv.setText(content);
        if (!TextUtils.isEmpty(bottomPrefix) && !TextUtils.isEmpty(bottomContent)) {
            bottomLayout.setVisibility(View.VISIBLE);
            bottomPrefixTv.setText(bottomPrefix);
            bottomContentTv.setText(bottomContent);
        } else {
            bottomLayout.setVisibility(View.INVISIBLE);
        }
        detailLayout.addView(quotaView, layoutParams);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 30001 is handled. It records one use of the share fatigue key whatever
        // the result, and only result code 30002 goes on to log and send the reminder message.
        if (requestCode == 30001) {
            FatigueManager.getInstance().recordFatigue("fatigue_share_quota_remind", 1);
            if (resultCode == 30002) {
                logEvent(LogConfigProvider.joinKey("Wallet", "consumeRules", "sendMessage"), "chInfo=" + channelInfo, "afterShare");
                sendQuotaRemind();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consume_rules);
        quotaRemindButton = (Button) findViewById(R.id.btn_quota_remind);
        detailLayout = (LinearLayout) findViewById(R.id.ll_consume_rules_detail);
        // When the message fatigue key is no longer enabled, the button opens already in its sent
        // state.
        if (!FatigueManager.getInstance().isFatigueEnabled("fatigue_send_message_quota_remind")) {
            showNotifiedState();
        }
        AutoPxView autoPxView = (AutoPxView) findViewById(R.id.autoPxView);
        autoPxView.applyTopPadding();
        autoPxView.applyCirclePadding();
        quotaRemindButton.setOnClickListener((view) -> {
            // Clicks that ThrottleUtil judges to be within two seconds of a previous one are
            // ignored.
            if (ThrottleUtil.isRapidRepeat(2 * 1000)) {
                return;
            }
            String consumeRulesUrl = buildConsumeRulesUrl();
            // Sharing is offered only when the pocket money flag is set, the link is non-empty and
            // the share fatigue key is still enabled; otherwise the message is sent at once.
            if (ShareHelper.hasPocketMoneyFlag(getApplicationContext())
                    && !TextUtils.isEmpty(consumeRulesUrl)
                    && FatigueManager.getInstance().isFatigueEnabled("fatigue_share_quota_remind")) {
                ShareData shareData = new ShareData();
                shareData.setShareMsg("爸爸妈妈，我的零花钱每日支付额度不够了");
                shareData.setShareImgSrc("https://mdn.alipayobjects.com/huamei_dzogcs/afts/img/A*qocTTbDwZScAAAAAAAAAAAAADnF7AQ/original");
                shareData.setShareLink(consumeRulesUrl);
                ShareHelper.shareParentRequest(this, shareData, "");
                logEvent(LogConfigProvider.joinKey("Wallet", "consumeRules", "ShareButton"), "chInfo=" + channelInfo, "");
            } else {
                logEvent(LogConfigProvider.joinKey("Wallet", "consumeRules", "sendMessage"), "chInfo=" + channelInfo, "noShare");
                sendQuotaRemind();
            }
        });
        channelInfo = getIntent().getStringExtra("chInfo");
        logExp(LogConfigProvider.joinKey("Wallet", "consumeRules", ""), "chInfo=" + channelInfo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshQuotaList();
    }

    @Override
    protected void onDeviceInfoLoaded(QueryDeviceInfoRes deviceInfo) {
        // DeviceInfoCallback calls this after a successful query for a bound watch, so the cards
        // follow each refresh.
        refreshQuotaList();
    }
}
