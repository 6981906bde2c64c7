/*
 * Shows the outcome of a payment (success, failure or unknown) on a watch screen and turns remote
 * guide configuration into an icon, title, memo and a list of action buttons. onCreate reads the
 * result, status, error code and default texts from the launching Intent, then calls one of three
 * show methods. Each show method runs the same chain: matchFailRes picks a configured entry,
 * bindMemo renders its memo, buildButtonItems filters its actions, and addButtons appends
 * Intent-supplied buttons or a fallback. Clicks go through onItemClick, which records
 * selectedButton so that onActivityResult can later record fatigue counts and send reminders after
 * a share flow returns.
 */
package com.alipay.watch.payResult;

import com.alipay.watch.device.DeviceInfo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alipay.android.watchsdk.rpc.sky.SkyManager;
import com.alipay.android.watchsdk.rpc.sky.model.AccountTypeEnum;
import com.alipay.android.watchsdk.rpc.sky.model.ButtonOperateEnum;
import com.alipay.android.watchsdk.rpc.sky.model.SkyPayFailGuideActions;
import com.alipay.android.watchsdk.rpc.sky.model.SkyPayFailGuideRes;
import com.alipay.android.watchsdk.rpc.sky.model.SkyPayFailRes;
import com.alipay.android.watchsdk.rpc.sky.model.SkyPayFailStatusEnum;
import com.alipay.android.watchsdk.rpc.sky.model.SkyPayResultEnum;
import com.alipay.android.watchsdk.rpc.sky.model.SkyPocketMoneyEnum;
import com.alipay.watch.common.activities.PresenterActivity;
import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.common.utils.ShareHelper;
import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.common.utils.ThrottleUtil;
import com.alipay.watch.common.utils.VersionComparator;
import com.alipay.watch.device.BitmapCache;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.framework.device.DeviceFeatures;
import com.alipay.watch.pocketmoney.FatigueManager;
import com.alipay.watch.pocketmoney.PocketMoneyCache;
import com.alipay.watch.scheme.SchemeHelper;
import com.alipay.watch.share.ShareData;
import com.alipay.watch.payResult.model.UnifyPayResultButtonItem;
import com.alipay.watch.payResult.model.UnifyPayResultMemoList;
import com.alipay.watch.payResult.model.UnifyPayResultMemoModel;
import com.huawei.alipay.R;

import com.alipay.watch.sdk.task.TaskExecutor;


import org.json.alipay.JSONObject;

import java.lang.ref.SoftReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnifyPayResultActivity extends PresenterActivity implements ButtonClickListener {

    /**
     * Static, so icon bitmaps stay cached across every instance of this screen; soft references
     * let the VM reclaim them under memory pressure.
     */
    private static Map<String, SoftReference<Bitmap>> imageCache = new HashMap<>();
    private static BitmapCache imageLoader = new BitmapCache(imageCache);
    private SkyPayResultEnum payResult;
    private Intent intent;
    ButtonListAdapter adapter;
    /**
     * Backing list owned by the adapter created in onCreate; the show methods clear and refill it
     * in place and then notify the adapter, so the list object itself must never be replaced.
     */
    List<UnifyPayResultButtonItem> buttonItems = new ArrayList<>();
    ImageView iconView;
    private TextView titleView;
    private TextView memoView;
    private String defaultTitle;
    private String defaultMemo;
    /**
     * When true, matchFailRes skips the remote configuration entirely, so only the default title
     * and memo from the Intent and any custom Intent buttons are shown.
     */
    private boolean isCustom;
    private SkyPayFailStatusEnum payStatus;
    private String payResultErrorCode;
    private RecyclerView recyclerView;
    private LinearLayout successMoneyLayout;
    private TextView successMoneyAmountView;
    private LinearLayout successMoneyReduceLayout;
    private TextView successMoneyReduceView;
    private AutoPxView mainView;
    /**
     * Remembered on each click because onActivityResult has no other way to know which button
     * started the share flow that is returning.
     */
    private UnifyPayResultButtonItem selectedButton;

    /**
     * Returns null when there is nothing to show; a memo that does not start with "{" is plain
     * text and is returned unchanged, anything else is treated as a JSON memo model.
     */
    private SpannableStringBuilder buildMemoText(String memo) {
        if (TextUtils.isEmpty(memo) || !memo.startsWith("{")) {
            if (!TextUtils.isEmpty(memo)) {
                return new SpannableStringBuilder(memo);
            }
            return null;
        }
        UnifyPayResultMemoModel memoModel = JSON.parseObject(memo, UnifyPayResultMemoModel.class);
        if (memoModel != null) {
            // JSON memos are only rendered for the changeCode code type; for any other type the
            // whole memo is suppressed.
            if (!"changeCode".equalsIgnoreCase(PocketMoneyCache.getInstance().getCodeType())) {
                return null;
            }
            // The memo applies when it names no account type or names the one cached for the
            // current account.
            if ((!TextUtils.isEmpty(memoModel.accountType) && memoModel.accountType.equals(PocketMoneyCache.getInstance().getAccountType())) || TextUtils.isEmpty(memoModel.accountType)) {
                List<UnifyPayResultMemoList> memoLists = memoModel.lists;
                SpannableStringBuilder msgStringBuilder = new SpannableStringBuilder();
                // Each list entry becomes one segment of the memo, appended in order. Example:
                // entries {value:"Balance "} and {valueType:"balance", color:"#FF0000"} with a
                // cached balance of "12.00" give "Balance 12.00", with only "12.00" colored.
                for (UnifyPayResultMemoList memoList : memoLists) {
                    String memoText = "";
                    SpannableString memoSpannable = new SpannableString(memoText);
                    // A valueType other than balance or dayRemainLimit leaves the segment empty,
                    // so it adds nothing to the memo.
                    if (!TextUtils.isEmpty(memoList.valueType)) {
                        if ("balance".equals(memoList.valueType)) {
                            memoText = PocketMoneyCache.getInstance().getBalance();
                            // A missing live value drops the whole memo rather than showing a
                            // sentence with a gap in it.
                            if (TextUtils.isEmpty(memoText)) {
                                return null;
                            }
                            memoSpannable = new SpannableString(memoText);
                        } else if ("dayRemainLimit".equals(memoList.valueType)) {
                            memoText = PocketMoneyCache.getInstance().getDayRemainLimit();
                            if (TextUtils.isEmpty(memoText)) {
                                return null;
                            }
                            memoSpannable = new SpannableString(memoText);
                        }
                    } else {
                        memoText = memoList.value;
                        if (TextUtils.isEmpty(memoText)) {
                            return null;
                        }
                        memoSpannable = new SpannableString(memoText);
                    }
                    // The span covers the whole segment; empty segments are skipped because a span
                    // on zero characters has nothing to color.
                    if (!TextUtils.isEmpty(memoList.color) && !TextUtils.isEmpty(memoSpannable)) {
                        int color = Color.parseColor(memoList.color);
                        memoSpannable.setSpan(new ForegroundColorSpan(color), 0, memoSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    msgStringBuilder.append(memoSpannable);
                }
                return msgStringBuilder;
            }
        }
        return null;
    }

    /**
     * Trade details are only requested when a trade number arrived in the Intent; the query runs
     * as a task on TaskExecutor rather than on the calling thread.
     */
    private void fetchTradeDetail(String tradeNumber) {
        if (TextUtils.isEmpty(tradeNumber)) {
            return;
        }
        QueryPointCertTask queryPointCertTask = new QueryPointCertTask(this, tradeNumber);
        TaskExecutor.execute(queryPointCertTask);
    }

    /**
     * Chooses each piece in order of precedence: the configured entry first, then the Intent
     * default, then a built-in resource.
     */
    private void showFailResult() {
        SkyPayFailRes payFailRes = matchFailRes();
        if (payFailRes != null && !TextUtils.isEmpty(payFailRes.icon)) {
            // A configured icon URL goes to the shared loader with a callback bound to this
            // activity; the built-in fail drawable is used only when no configured icon exists.
            imageLoader.load(payFailRes.icon, new FailIconCallback(this));
        } else {
            iconView.setImageResource(R.drawable.icon_fail);
        }

        if (payFailRes != null && !TextUtils.isEmpty(payFailRes.title)) {
            titleView.setText(payFailRes.title);
        } else if (TextUtils.isEmpty(defaultTitle)) {
            titleView.setText(com.eg.android.AlipayGphone.x.R.string.scan_pay_common_fail);
        } else {
            titleView.setText(defaultTitle);
        }

        bindMemo(payFailRes);

        // Clearing before rebuilding keeps the adapter's list equal to exactly one result's
        // buttons.
        buttonItems.clear();
        List<UnifyPayResultButtonItem> list = buildButtonItems(payFailRes);
        if (list == null) {
            list = new ArrayList<>();
        }
        addButtons(list);
        buttonItems.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Mutates the list it is given, so callers must pass the list they later add to buttonItems;
     * the null branch only rebinds the local parameter and would not reach the caller.
     */
    private void addButtons(List<UnifyPayResultButtonItem> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Custom buttons from the Intent arrive as a JSON array and always come after the
        // configured buttons.
        String extraActions = intent.getStringExtra("pay_result_custom_actions");
        if (!TextUtils.isEmpty(extraActions)) {
            List<UnifyPayResultButtonItem> customButtons = JSON.parseArray(extraActions, UnifyPayResultButtonItem.class);
            if (customButtons != null && customButtons.size() > 0) {
                list.addAll(customButtons);
            }
        }
        // Guarantees at least one button so the user can always leave the screen; its label
        // depends on whether the payment succeeded.
        if (list.size() == 0) {
            list.add(new UnifyPayResultButtonItem(payResult == SkyPayResultEnum.succeed ? "完成" : "知道了", ButtonOperateEnum.finish));
        }
    }

    /**
     * Returns the first configured entry that passes every filter, so the order of payFailList
     * decides which entry wins when several could match.
     */
    private SkyPayFailRes matchFailRes() {
        if (isCustom) {
            return null;
        }
        // The guide configuration is looked up by a key derived from the pay status, so payStatus
        // must have been read from the Intent before this runs.
        SkyPayFailGuideRes guideRes = SkyManager.getInstance().getSkyPayFailGuideRes(payStatus.toSkyMapKey());
        if (guideRes == null || guideRes.payFailList == null || guideRes.payFailList.size() == 0) {
            return null;
        }
        for (SkyPayFailRes payFailRes : guideRes.payFailList) {
            if (payFailRes.result != payResult) {
                continue;
            }
            // The version filters are inclusive: an app version equal to supportMaxVersion or
            // supportMinVersion still matches.
            if (!TextUtils.isEmpty(payFailRes.supportMaxVersion) && VersionComparator.compareVersions(DeviceInfo.getVersionName(), payFailRes.supportMaxVersion) > 0) {
                continue;
            }
            if (!TextUtils.isEmpty(payFailRes.supportMinVersion) && VersionComparator.compareVersions(DeviceInfo.getVersionName(), payFailRes.supportMinVersion) < 0) {
                continue;
            }
            // An entry tied to a pocket money model only matches when the cached account type has
            // the corresponding enum name.
            if (payFailRes.pocketMoneyModel == SkyPocketMoneyEnum.changeCode && !AccountTypeEnum.CHANGECODE.name().equals(PocketMoneyCache.getInstance().getAccountType())) {
                continue;
            }
            if (payFailRes.pocketMoneyModel == SkyPocketMoneyEnum.pocketMoney && !AccountTypeEnum.POCKETMONEY.name().equals(PocketMoneyCache.getInstance().getAccountType())) {
                continue;
            }
            // Failure entries also need an exact error code match, while success and unknown
            // entries match on result alone; a fail entry with no error code, or a failure with no
            // payResultErrorCode, never matches.
            if (payFailRes.result == SkyPayResultEnum.fail) {
                if (!TextUtils.isEmpty(payResultErrorCode) && payResultErrorCode.equals(payFailRes.errorCode)) {
                    return payFailRes;
                }
            } else if (payFailRes.result == SkyPayResultEnum.succeed || payFailRes.result == SkyPayResultEnum.unknown) {
                return payFailRes;
            }
        }
        return null;
    }

    private void showSuccessResult() {
        SkyPayFailRes payFailRes = matchFailRes();
        if (payFailRes != null && !TextUtils.isEmpty(payFailRes.icon)) {
            imageLoader.load(payFailRes.icon, new SuccessIconCallback(this));
        } else {
            iconView.setImageResource(R.drawable.common_pay_success_logo);
        }

        // Both amounts are read as strings from the Intent; with only a real amount the paid sum
        // is shown without a reduction line, and with no real amount the money block is left
        // untouched.
        String realAmount = intent.getStringExtra("pay_real_amount");
        String totalAmount = intent.getStringExtra("pay_total_amount");
        if (!TextUtils.isEmpty(realAmount) && !TextUtils.isEmpty(totalAmount)) {
            BigDecimal bigTotalAmount = new BigDecimal(totalAmount);
            BigDecimal bigRealAmount = new BigDecimal(realAmount);
            // No reduction line is shown when nothing was saved or the real amount is larger than
            // the total.
            if (bigTotalAmount.doubleValue() <= bigRealAmount.doubleValue()) {
                successMoneyReduceLayout.setVisibility(View.GONE);
            } else {
                // The difference is rounded to whole cents to hide binary floating error. Example:
                // total "0.3" and real "0.1" give 0.19999999999999998, times 100 is
                // 19.999999999999996, rounded to 20, and 20 / 100 prints as "0.2".
                double diffAmount = bigTotalAmount.doubleValue() - bigRealAmount.doubleValue();
                diffAmount = Math.round(diffAmount * 100);
                String reduceText = String.format(getString(com.eg.android.AlipayGphone.x.R.string.success_money_reduce_amount), diffAmount / 100 + "");
                successMoneyReduceView.setText(reduceText);
            }
            successMoneyAmountView.setText(realAmount);
            successMoneyLayout.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(realAmount)) {
            successMoneyAmountView.setText(realAmount);
            successMoneyLayout.setVisibility(View.VISIBLE);
        }

        if (payFailRes != null && !TextUtils.isEmpty(payFailRes.title)) {
            titleView.setText(payFailRes.title);
        } else if (TextUtils.isEmpty(defaultTitle)) {
            titleView.setText(com.eg.android.AlipayGphone.x.R.string.common_pay_success);
        } else {
            titleView.setText(defaultTitle);
        }

        bindMemo(payFailRes);
        // Only the success screen hides an empty memo; the fail and unknown screens leave the memo
        // view's visibility as the layout or bindMemo set it.
        if (TextUtils.isEmpty(memoView.getText().toString())) {
            memoView.setVisibility(View.GONE);
        }
        buttonItems.clear();
        List<UnifyPayResultButtonItem> list = buildButtonItems(payFailRes);
        if (list == null) {
            list = new ArrayList<>();
        }
        addButtons(list);
        buttonItems.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Same precedence as the failure screen, with the unknown-state icon and title as the built-in
     * fallbacks.
     */
    private void showUnknownResult() {
        SkyPayFailRes payFailRes = matchFailRes();
        if (payFailRes != null && !TextUtils.isEmpty(payFailRes.icon)) {
            imageLoader.load(payFailRes.icon, new UnknownIconCallback(this));
        } else {
            iconView.setImageResource(com.eg.android.AlipayGphone.x.R.drawable.common_unknown_icon);
        }

        if (payFailRes != null && !TextUtils.isEmpty(payFailRes.title)) {
            titleView.setText(payFailRes.title);
        } else if (TextUtils.isEmpty(defaultTitle)) {
            titleView.setText(com.eg.android.AlipayGphone.x.R.string.scan_pay_result_unknown);
        } else {
            titleView.setText(defaultTitle);
        }

        bindMemo(payFailRes);
        buttonItems.clear();
        List<UnifyPayResultButtonItem> list = buildButtonItems(payFailRes);
        if (list == null) {
            list = new ArrayList<>();
        }
        addButtons(list);
        buttonItems.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        // Any click within 2000 ms of an earlier one is ignored, so a double tap cannot run a
        // button's action twice.
        if (ThrottleUtil.isRapidRepeat(2000L)) {
            return;
        }
        StringBuilder analyticsBuilder = new StringBuilder();

        // The position comes from the adapter, which is backed by buttonItems, so it indexes the
        // same list.
        UnifyPayResultButtonItem buttonItem = buttonItems.get(position);
        selectedButton = buttonItem;
        if (buttonItem.operateEnum == ButtonOperateEnum.finish) {
            UnifyPayResultHelper.logButtonClick(this, intent, buttonItem, analyticsBuilder);
            finish();
        } else if (buttonItem.operateEnum == ButtonOperateEnum.scan) {
            JSONObject appParam = new JSONObject();
            startApp("30000003", appParam);
            UnifyPayResultHelper.logButtonClick(this, intent, buttonItem, analyticsBuilder);
            finish();
        } else if (buttonItem.operateEnum == ButtonOperateEnum.startApp) {
            // The scheme URL was checked in buildButtonItems, where the button is only created
            // when the app it names is bound.
            SchemeHelper.jumpToPage(getPresenter(), buttonItem.startAppSchema, null);
            analyticsBuilder.append("startAppSchema=" + buttonItem.startAppSchema + ",");
            UnifyPayResultHelper.logButtonClick(this, intent, buttonItem, analyticsBuilder);
            finish();
        } else if (buttonItem.operateEnum == ButtonOperateEnum.shareToParentByWL) {
            ShareData shareData = new ShareData();
            if (buttonItem.shareToWLParams != null && !TextUtils.isEmpty(buttonItem.shareToWLParams.text)) {
                shareData.setShareMsg(buttonItem.shareToWLParams.text);
            }
            if (buttonItem.shareToWLParams != null && !TextUtils.isEmpty(buttonItem.shareToWLParams.image)) {
                shareData.setShareImgSrc(buttonItem.shareToWLParams.image);
            }
            // URL precedence is the changeCode URL for changeCode accounts, then the pocket money
            // URL for pocket money accounts, then the default URL; with none of them set, no
            // scheme URL is opened.
            if (buttonItem.shareToWLParams != null && !TextUtils.isEmpty(buttonItem.shareToWLParams.changeCodeUrl)
                    && AccountTypeEnum.CHANGECODE.name().equals(PocketMoneyCache.getInstance().getAccountType())) {
                // openSchemeUrl receives shareData, and the link read from it afterwards is what
                // goes into the analytics string.
                UnifyPayResultHelper.openSchemeUrl(buttonItem.shareToWLParams.changeCodeUrl, buttonItem.shareToWLParams.needTid, shareData);
            } else if (buttonItem.shareToWLParams != null && !TextUtils.isEmpty(buttonItem.shareToWLParams.pocketMoneyUrl)
                    && AccountTypeEnum.POCKETMONEY.name().equals(PocketMoneyCache.getInstance().getAccountType())) {
                UnifyPayResultHelper.openSchemeUrl(buttonItem.shareToWLParams.pocketMoneyUrl, buttonItem.shareToWLParams.needTid, shareData);
            } else if (buttonItem.shareToWLParams != null && !TextUtils.isEmpty(buttonItem.shareToWLParams.defaultUrl)) {
                UnifyPayResultHelper.openSchemeUrl(buttonItem.shareToWLParams.defaultUrl, buttonItem.shareToWLParams.needTid, shareData);
            }
            analyticsBuilder.append("shareLink=" + shareData.getShareLink() + ",");
            ShareHelper.shareParentRequest(this, shareData, "");
            UnifyPayResultHelper.logButtonClick(this, intent, buttonItem, analyticsBuilder);
        } else if (buttonItem.operateEnum == ButtonOperateEnum.customize) {
            analyticsBuilder.append("customizeType=" + buttonItem.customizeType + ",");
            // Type "1" is the balance reminder and type "2" the daily quota reminder; any other
            // customize type simply closes the screen.
            if ("1".equals(buttonItem.customizeType)) {
                // When the send-message fatigue limit is used up, the user still sees a toast and
                // nothing is sent; this path returns before the click is logged.
                if (!FatigueManager.getInstance().isFatigueEnabled("fatigue_send_message_balance_remind")) {
                    DialogUtil.showToast(this, "通知已发送", 1000);
                    return;
                }
                String url = UnifyPayResultHelper.buildRechargeUrl("1");
                // The share path is preferred when the pocket money flag is set, a recharge URL
                // could be built and the share fatigue limit allows it; otherwise a push reminder
                // goes straight to the parent.
                if (ShareHelper.hasPocketMoneyFlag(this.getApplicationContext())
                        && !TextUtils.isEmpty(url) && FatigueManager.getInstance().isFatigueEnabled("fatigue_share_balance_remind")) {
                    ShareData shareData = new ShareData();
                    shareData.setShareMsg("爸爸妈妈，我的零花钱余额不够了");
                    shareData.setShareImgSrc("https://static.example/img/balance_remind/original");
                    shareData.setShareLink(url);
                    // The share result returns through onActivityResult, which records the share
                    // fatigue and also sends the push reminder if the share succeeded.
                    ShareHelper.shareParentRequest(this, shareData, "");
                    UnifyPayResultHelper.logCommonEvent(this, payResult, payStatus, "shareToParent", payResultErrorCode, "customizeType=1");
                } else {
                    UnifyPayResultHelper.logCommonEvent(this, payResult, payStatus, "sendPush", payResultErrorCode, "CHILD_RECHARGE_REMIND");
                    UnifyPayResultHelper.sendParentRemind(this, "CHILD_RECHARGE_REMIND");
                }
            } else if ("2".equals(buttonItem.customizeType)) {
                if (!FatigueManager.getInstance().isFatigueEnabled("fatigue_send_message_quota_remind")) {
                    DialogUtil.showToast(this, "通知已发送", 1000);
                    return;
                }
                String url = UnifyPayResultHelper.buildRechargeUrl("2");
                if (ShareHelper.hasPocketMoneyFlag(this.getApplicationContext())
                        && !TextUtils.isEmpty(url) && FatigueManager.getInstance().isFatigueEnabled("fatigue_share_quota_remind")) {
                    ShareData shareData = new ShareData();
                    shareData.setShareMsg("爸爸妈妈，我的零花钱每日支付额度不够了");
                    shareData.setShareImgSrc("https://static.example/img/quota_remind/original");
                    shareData.setShareLink(url);
                    ShareHelper.shareParentRequest(this, shareData, "");
                    UnifyPayResultHelper.logCommonEvent(this, payResult, payStatus, "shareToParent", payResultErrorCode, "customizeType=2");
                } else {
                    UnifyPayResultHelper.logCommonEvent(this, payResult, payStatus, "sendPush", payResultErrorCode, "CHILD_WITHDRAW_REMIND");
                    UnifyPayResultHelper.sendParentRemind(this, "CHILD_WITHDRAW_REMIND");
                }
            } else {
                finish();
            }
            UnifyPayResultHelper.logButtonClick(this, intent, buttonItem, analyticsBuilder);
        }
    }

    /**
     * Only request code 30001 is handled, and only result code 30002 counts as a successful share;
     * anything else is treated as a failed or cancelled share.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 30001) {
            return;
        }
        boolean isSuccess = false;
        if (resultCode == 30002) {
            isSuccess = true;
        }
        if (isSuccess) {
            UnifyPayResultHelper.logCommonEvent(this, payResult, payStatus, "shareSuccess", payResultErrorCode, "");
        }
        // Relies on selectedButton set by onItemClick; with no button selected no fatigue is
        // recorded.
        if (selectedButton != null && selectedButton.operateEnum == ButtonOperateEnum.shareToParentByWL) {
            if (selectedButton.shareToWLParams != null && !TextUtils.isEmpty(selectedButton.shareToWLParams.fatigueKey) && !TextUtils.isEmpty(selectedButton.shareToWLParams.fatigueCount)) {
                try {
                    // A fatigue count that is not an integer throws here and is caught, so neither
                    // fatigue is recorded nor the screen closed.
                    int totalCount = Integer.parseInt(selectedButton.shareToWLParams.fatigueCount);
                    // Fatigue is recorded and the screen closed only on success, so after a failed
                    // share the user can try the same button again.
                    if (isSuccess) {
                        FatigueManager.getInstance().recordFatigue(selectedButton.shareToWLParams.fatigueKey, totalCount);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (selectedButton != null && selectedButton.operateEnum == ButtonOperateEnum.customize && "1".equals(selectedButton.customizeType)) {
            // For reminder shares the share fatigue is counted once whether or not the share
            // succeeded, while the push reminder is sent only after a successful share.
            FatigueManager.getInstance().recordFatigue("fatigue_share_balance_remind", 1);
            if (isSuccess) {
                UnifyPayResultHelper.logCommonEvent(this, payResult, payStatus, "sendPush", payResultErrorCode, "CHILD_RECHARGE_REMIND");
                UnifyPayResultHelper.sendParentRemind(this, "CHILD_RECHARGE_REMIND");
            }
        } else if (selectedButton != null && selectedButton.operateEnum == ButtonOperateEnum.customize && "2".equals(selectedButton.customizeType)) {
            FatigueManager.getInstance().recordFatigue("fatigue_share_quota_remind", 1);
            if (isSuccess) {
                UnifyPayResultHelper.logCommonEvent(this, payResult, payStatus, "sendPush", payResultErrorCode, "CHILD_WITHDRAW_REMIND");
                UnifyPayResultHelper.sendParentRemind(this, "CHILD_WITHDRAW_REMIND");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and the adapter are bound before the Intent is read because every show method
        // writes into these views and notifies the adapter.
        setContentView(com.eg.android.AlipayGphone.x.R.layout.activity_unify_pay_result);
        mainView = findViewById(com.eg.android.AlipayGphone.x.R.id.apv_main);
        iconView = findViewById(com.eg.android.AlipayGphone.x.R.id.iv_icon);
        titleView = findViewById(R.id.tv_title);
        memoView = findViewById(com.eg.android.AlipayGphone.x.R.id.tv_memo);
        successMoneyLayout = findViewById(com.eg.android.AlipayGphone.x.R.id.success_money);
        successMoneyAmountView = findViewById(com.eg.android.AlipayGphone.x.R.id.success_money_amount);
        successMoneyReduceLayout = findViewById(com.eg.android.AlipayGphone.x.R.id.success_money_reduce_container);
        successMoneyReduceView = findViewById(com.eg.android.AlipayGphone.x.R.id.success_money_reduce_amount);

        recyclerView = findViewById(com.eg.android.AlipayGphone.x.R.id.recyclerView);
        adapter = new ButtonListAdapter(buttonItems, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // intent is stored in a field before the show methods run, since addButtons and the click
        // logging read it.
        intent = getIntent();
        payResult = (SkyPayResultEnum) intent.getSerializableExtra("pay_result");
        payStatus = (SkyPayFailStatusEnum) intent.getSerializableExtra("pay_status");
        payResultErrorCode = intent.getStringExtra("pay_result_error_code");
        defaultTitle = intent.getStringExtra("pay_result_default_title_str");
        defaultMemo = intent.getStringExtra("pay_result_default_memo_str");
        isCustom = intent.getBooleanExtra("pay_result_is_custom", false);
        String tradeNumber = intent.getStringExtra("tradeNumber");
        // Trade details are fetched only for successful payments; a pay_result that is missing or
        // of another value shows none of the three screens and leaves the button list empty.
        if (payResult == SkyPayResultEnum.succeed) {
            fetchTradeDetail(tradeNumber);
            showSuccessResult();
        } else if (payResult == SkyPayResultEnum.fail) {
            showFailResult();
        } else if (payResult == SkyPayResultEnum.unknown) {
            showUnknownResult();
        }
        mainView.applyTopPadding();
        mainView.applyCirclePadding();
        // Exposure is logged after the result is shown, so it records the title and memo that were
        // actually chosen.
        UnifyPayResultHelper.logResultExposure(this, intent, titleView.getText() != null ? titleView.getText().toString() : "",
                memoView.getText() != null ? memoView.getText().toString() : "");
    }

    /**
     * Returns null when the entry is missing or has no actions, and possibly an empty list when
     * every action is filtered out; callers fall back to addButtons in both cases.
     */
    private List<UnifyPayResultButtonItem> buildButtonItems(SkyPayFailRes payFailRes) {
        if (payFailRes == null || payFailRes.toListActions() == null || payFailRes.toListActions().size() == 0) {
            return null;
        }
        // Scan buttons are only offered on devices with a camera.
        boolean canScan = DeviceFeatures.getInstance().hasCamera();
        List<UnifyPayResultButtonItem> list = new ArrayList<>();
        for (SkyPayFailGuideActions action : payFailRes.toListActions()) {
            // Actions without text are dropped first because a button needs a label.
            if (TextUtils.isEmpty(action.text)) {
                continue;
            }
            if (!TextUtils.isEmpty(action.supportMaxVersion) && VersionComparator.compareVersions(DeviceInfo.getVersionName(), action.supportMaxVersion) > 0) {
                continue;
            }
            if (!TextUtils.isEmpty(action.supportMinVersion) && VersionComparator.compareVersions(DeviceInfo.getVersionName(), action.supportMinVersion) < 0) {
                continue;
            }
            if (action.operate == ButtonOperateEnum.scan && canScan) {
                list.add(new UnifyPayResultButtonItem(action.text, action.operate));
            } else if (action.operate == ButtonOperateEnum.startApp && action.startAppParams != null && !TextUtils.isEmpty(action.startAppParams.schemaUrl)) {
                // A startApp button appears only when its scheme URL carries an appId and that app
                // is bound on the device.
                String appId = SchemeHelper.getInstance().parseSchemaUrl(action.startAppParams.schemaUrl).optString("appId");
                if (!TextUtils.isEmpty(appId) && AppCenterManager.getInstance().isAppBound(appId)) {
                    UnifyPayResultButtonItem buttonItem = new UnifyPayResultButtonItem(action.text, action.operate);
                    buttonItem.startAppSchema = action.startAppParams.schemaUrl;
                    list.add(buttonItem);
                }
            } else if (action.operate == ButtonOperateEnum.shareToParentByWL && ShareHelper.hasPocketMoneyFlag(this.getApplicationContext()) &&
                    action.shareToWLParams != null && (!TextUtils.isEmpty(action.shareToWLParams.text) || !TextUtils.isEmpty(action.shareToWLParams.image))) {
                UnifyPayResultButtonItem buttonItem = new UnifyPayResultButtonItem(action.text, action.operate);
                buttonItem.shareToWLParams = action.shareToWLParams;
                // When both a fatigue key and a count are configured, the button stays hidden once
                // that fatigue limit is used up; without them it is always shown.
                if (!TextUtils.isEmpty(action.shareToWLParams.fatigueCount) && !TextUtils.isEmpty(action.shareToWLParams.fatigueKey)) {
                    if (FatigueManager.getInstance().isFatigueEnabled(action.shareToWLParams.fatigueKey)) {
                        list.add(buttonItem);
                    }
                } else {
                    list.add(buttonItem);
                }
            } else if (action.operate == ButtonOperateEnum.finish && !TextUtils.isEmpty(action.text)) {
                list.add(new UnifyPayResultButtonItem(action.text, action.operate));
            } else if (action.operate == ButtonOperateEnum.customize) {
                UnifyPayResultButtonItem buttonItem = new UnifyPayResultButtonItem(action.text, action.operate);
                // Customize buttons are checked by isCustomizeAvailable; the null check on
                // customizeParams must come first because that method reads it without checking.
                if (action.customizeParams != null && isCustomizeAvailable(action)) {
                    buttonItem.customizeType = action.customizeParams.customizeType;
                    list.add(buttonItem);
                }
            }
        }
        return list;
    }

    /**
     * A matched entry's memo wins, and if it renders to nothing the memo view is left unchanged;
     * defaultMemo is only used when no entry matched at all.
     */
    private void bindMemo(SkyPayFailRes payFailRes) {
        if (payFailRes != null) {
            SpannableStringBuilder memoText = buildMemoText(payFailRes.memo);
            if (memoText != null && !TextUtils.isEmpty(memoText.toString())) {
                memoView.setText(memoText);
                memoView.setVisibility(View.VISIBLE);
            }
        } else if (!TextUtils.isEmpty(defaultMemo)) {
            memoView.setText(defaultMemo);
            memoView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Types "1" and "2" require the changeCode code type and a send-message fatigue limit that is
     * not yet used up; every other type is always available.
     */
    private boolean isCustomizeAvailable(SkyPayFailGuideActions action) {
        if ("1".equals(action.customizeParams.customizeType)) {
            if (!"changeCode".equalsIgnoreCase(PocketMoneyCache.getInstance().getCodeType())) {
                return false;
            }
            if (!FatigueManager.getInstance().isFatigueEnabled("fatigue_send_message_balance_remind")) {
                return false;
            }
        } else if ("2".equals(action.customizeParams.customizeType)) {
            if (!"changeCode".equalsIgnoreCase(PocketMoneyCache.getInstance().getCodeType())) {
                return false;
            }
            if (!FatigueManager.getInstance().isFatigueEnabled("fatigue_send_message_quota_remind")) {
                return false;
            }
        }
        return true;
    }
}
