/*
 * Shows one charity item and the outcome of donating to it. createView inflates the detail layout
 * and caches its views. The presenter then calls showItemInfo for a normal item, showNotifyMessage
 * for a reduced view with no amounts or progress, setLoading while a donation runs, and
 * showCertificate, which swaps in the success layout. The donate and done buttons hand off to
 * DetailDonateClickListener and DetailBackClickListener.
 */
package com.alipay.watch.pubwelfare.charitydonate.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alipay.payinnovation.common.service.facade.charity.model.CharityCertificateInfo;
import com.alipay.payinnovation.common.service.facade.charity.model.CharityItemInfo;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.common.utils.BarcodeBitmapUtils;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.greenaction.util.ResourceTextUtil;
import com.alipay.watch.greenaction.res.DrawableRes;
import com.alipay.watch.greenaction.res.LayoutIds;
import com.alipay.watch.greenaction.res.ViewIds;
import com.alipay.watch.pubwelfare.constract.CharityDonatePresenter;
import com.alipay.watch.pubwelfare.constract.CharityDonateView;
import com.alipay.watch.pubwelfare.ui.widget.PubWelfareProgressView;

import java.text.DecimalFormat;

public class CharityDonateDetailActivity extends DialogMicroActivity<CharityDonatePresenter>
        implements CharityDonateView {
    private ScrollView scrollView;
    private PubWelfareProgressView progressView;
    private RelativeLayout donateLayout;
    private ImageView whyIcon;
    private LinearLayout itemLayout;
    private ImageView charityImage;

    @Override
    public void showItemInfo(CharityItemInfo itemInfo) {
        scrollView.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(itemInfo.picUrl, charityImage);
        ((TextView)findViewById(ViewIds.tv_charity_donate_title)).setText(itemInfo.title);
        ((TextView)findViewById(ViewIds.tv_charity_donate_desc)).setText(itemInfo.description);
        // donatedMoneyAmount is a decimal string; a value that does not parse throws
        // NumberFormatException here.
        double donated = Double.parseDouble(itemInfo.donatedMoneyAmount);
        String peopleText = "已筹款" + itemInfo.donatedMoneyAmount + "元";
        // From 10000 up, the sum is shown in units of 10000 with at most two decimals: 12345
        // becomes 1.2345, formatted as "1.23", giving 已筹款1.23万元. Below 10000 the raw string is
        // shown.
        if (donated >= 10000) {
            peopleText = "已筹款" + new DecimalFormat("0.##").format(donated / 10000) + "万元";
        }
        ((TextView)findViewById(ViewIds.tv_charity_donate_amount)).setText(peopleText);
        String amountText = "全国有" + itemInfo.peopleAmount + "人次已捐";
        // The donor count is scaled the same way, so 15000 gives 1.5万人次已捐; dividing by a double
        // keeps the fraction that long division would drop.
        if (itemInfo.peopleAmount >= 10000L) {
            amountText = "全国有" + new DecimalFormat("0.##").format(itemInfo.peopleAmount / (double)10000) + "万人次已捐";
        }
        ((TextView)findViewById(ViewIds.tv_charity_donate_people)).setText(amountText);
        ((ImageView) findViewById(ViewIds.iv_more)).setImageBitmap(BarcodeBitmapUtils.createHighQrBitmap(itemInfo.itemUrl));
        // Only the exact string "0.00" hides the bar. Any other limit must parse, and progress is
        // donated over limit: 500 of 1000 gives 0.5.
        if ("0.00".equals(itemInfo.donateLimitAmount)) {
            progressView.setVisibility(View.GONE);
        } else {
            float progress = (float) (donated / Double.parseDouble(itemInfo.donateLimitAmount));
            progressView.setVisibility(View.VISIBLE);
            // An animation left from an earlier call is cleared before the new progress is set and
            // started.
            progressView.clearAnimation();
            progressView.setProgress(progress);
            progressView.start();
        }

        // If the item was already donated to today: orange background, donate area and info icon
        // hidden, white item card. Otherwise: black background, with the donate button wired to
        // the presenter through DetailDonateClickListener.
        if(itemInfo.todayDonatedFlag) {
            scrollView.setBackgroundColor(Color.parseColor("#FF5514"));
            donateLayout.setVisibility(View.GONE);
            whyIcon.setVisibility(View.GONE);
            itemLayout.setBackgroundResource(DrawableRes.bg_charity_donate_white_list_item);
        } else {
            scrollView.setBackgroundColor(Color.parseColor("#000000"));
            donateLayout.setVisibility(View.VISIBLE);
            whyIcon.setVisibility(View.VISIBLE);
            findViewById(ViewIds.btn_donate).setOnClickListener(new DetailDonateClickListener(this));
        }
    }

    @Override
    public void showError(String message) {
        findApp(ResourceTextUtil.resolve(message));
    }

    @Override
    protected void createView() {
        setContentView(LayoutIds.activity_charity_donate_detail);
        scrollView = (ScrollView) findViewById(ViewIds.sv_detail);
        progressView = (PubWelfareProgressView) findViewById(ViewIds.pwpv_progress);
        donateLayout = (RelativeLayout) findViewById(ViewIds.rl_donate);
        whyIcon = (ImageView) findViewById(ViewIds.iv_why);
        itemLayout = (LinearLayout) findViewById(ViewIds.ll_item);
        charityImage = (ImageView) findViewById(ViewIds.iv_charity_donate);
    }

    @Override
    public void setLoading(boolean isLoading) {
        onPause2();
        LoadingDialogUtils.showBlockingDialog(this);
    }

    @Override
    public void showCertificate(CharityCertificateInfo certificateInfo) {
        // This replaces the whole content with the success layout, so the views cached in
        // createView are no longer on screen; the done button leads back to the home activity.
        setContentView(LayoutIds.activity_charity_donate_detail_success);
        AutoPxView apv = (AutoPxView) findViewById(ViewIds.donate_success_apv);
        apv.applyTopPadding();
        apv.applyCirclePadding();
        TextView msgView = (TextView) findViewById(ViewIds.tv_message);
        ImageView iconView = (ImageView) findViewById(ViewIds.iv_icon);
        findViewById(ViewIds.btn_done).setOnClickListener(new DetailBackClickListener(this));
        // A null certificate still counts as a successful donation; it only changes the icon and
        // the message.
        if (certificateInfo != null) {
            iconView.setImageResource(DrawableRes.icon_cert_success);
            msgView.setText("捐赠成功，获得证书");
        } else {
            iconView.setImageResource(DrawableRes.icon_no_cert_success);
            msgView.setText("太棒啦，捐赠成功");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the progress view that showItemInfo may have started.
        progressView.stop();
    }

    @Override
    public void showNotifyMessage(String itemTitle, String itemWaWaUrl, String itemDesc, String picUrl) {
        // Gives the same look as the already-donated branch of showItemInfo, but hides the amount,
        // the donor count and the progress bar, and takes all text from the arguments; itemWaWaUrl
        // feeds the bitmap in iv_more.
        scrollView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        findViewById(ViewIds.tv_charity_donate_amount).setVisibility(View.GONE);
        findViewById(ViewIds.tv_charity_donate_people).setVisibility(View.GONE);
        ImageLoader.loadImage(picUrl, charityImage);
        ((TextView)findViewById(ViewIds.tv_charity_donate_title)).setText(itemTitle);
        ((TextView)findViewById(ViewIds.tv_charity_donate_desc)).setText(itemDesc);
        ((ImageView) findViewById(ViewIds.iv_more)).setImageBitmap(BarcodeBitmapUtils.createHighQrBitmap(itemWaWaUrl));
        scrollView.setBackgroundColor(Color.parseColor("#FF5514"));
        donateLayout.setVisibility(View.GONE);
        whyIcon.setVisibility(View.GONE);
        itemLayout.setBackgroundResource(DrawableRes.bg_charity_donate_white_list_item);
    }

    @Override
    protected CharityDonatePresenter initPresenter() {
        return new CharityDonatePresenter(this);
    }
}
