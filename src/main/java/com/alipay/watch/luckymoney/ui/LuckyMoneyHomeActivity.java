/*
 * Lucky-money home screen, shown as a dialog activity and driven by LuckyMoneyHomePresenter
 * through the LuckyMoneyHomeView callbacks. Each state method goes through showPage, which leaves
 * exactly one of the five pages visible; the list strip below is filled separately by
 * showRedPacketList. The activity keeps the newest red packet and whether the auth QR is up. Taps
 * on the strip then open either the list page or that packet's dialog, and both carry the
 * presenter's currentAppOrTop value.
 */
package com.alipay.watch.luckymoney.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.guide.GuideCallback;
import com.alipay.watch.common.ui.guide.GuideConfig;
import com.alipay.watch.common.ui.guide.GuidePage;
import com.alipay.watch.common.utils.BarcodeBitmapUtils;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.luckymoney.LuckyMoneyConstants;
import com.alipay.watch.luckymoney.presenter.LuckyMoneyHomePresenter;
import com.alipay.watch.luckymoney.presenter.LuckyMoneyHomeView;
import com.alipay.watch.luckymoney.rpc.AllRedPacketListResult;
import com.alipay.watch.luckymoney.rpc.RedPacketBean;
import com.alipay.watch.resources.IdResources;
import com.alipay.watch.resources.LayoutResources;

/**
 * Lucky-money home (30000033): guide, then one of the open page (contract QR), the auth QR, the
 * invalid page or the rights page (balance, income), and the latest red packet.
 */
public class LuckyMoneyHomeActivity extends DialogMicroActivity<LuckyMoneyHomePresenter> implements LuckyMoneyHomeView {
    /**
     * Newest packet from the last list result, or null; performHomeAction reads it.
     */
    private RedPacketBean latestPacket;
    /**
     * True only while the auth QR page is up; the presenter reads it through isAuthorizing.
     */
    private boolean authorizing;

    @Override
    protected LuckyMoneyHomePresenter initPresenter() {
        return new LuckyMoneyHomePresenter(this);
    }

    @Override
    protected void createView() {
        setContentView(LayoutResources.activity_lucky_money_home);
        // The strip and the latest-packet row are wired once here; showRedPacketList and
        // showLoadError set their visibility later.
        findViewById(IdResources.ll_list).setOnClickListener(new HomeClickListener(this, 0, "list"));
        findViewById(IdResources.rl_item).setOnClickListener(new HomeActionClickListener(this, 0, "open"));
    }

    private void showPage(int id) {
        // The five pages are mutually exclusive; an id not in this array hides all five.
        int[] pages = {IdResources.gp_guide, IdResources.apv_open, IdResources.apl_auth_qrcode, IdResources.apv_invalid, IdResources.apv_main};
        for (int page : pages) {
            findViewById(page).setVisibility(page == id ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showGuide(GuideConfig config, GuideCallback callback) {
        showPage(IdResources.gp_guide);
        ((GuidePage) findViewById(IdResources.gp_guide)).show(config, callback);
    }

    @Override
    public void showQrCode(int refundDays, String codeContent) {
        authorizing = false;
        // Shared by the plain and auth QR variants. The day count goes into the bottom caption,
        // and the code content is drawn to a bitmap by BarcodeBitmapUtils.
        showPage(IdResources.apl_auth_qrcode);
        ((TextView) findViewById(IdResources.tv_main_auth_bottom)).setText("已攒" + refundDays + "天 家长扫码查看");
        ((ImageView) findViewById(IdResources.authCode)).setImageBitmap(BarcodeBitmapUtils.createHighQrBitmap(codeContent));
    }

    @Override
    public void showAuthQrCode(int refundDays, String codeContent) {
        showQrCode(refundDays, codeContent);
        // Set after showQrCode, which clears the flag, so the auth variant ends with it true.
        authorizing = true;
    }

    @Override
    public void showOpenQrCode(String openTitleImage, int defTitlePic, String openTitleLabel, String openSubtitle, String codeContent, String assist) {
        showPage(IdResources.apv_open);
        ImageView title = (ImageView) findViewById(IdResources.iv_open_title);
        // A null or empty URL shows the default drawable at once; otherwise the loader fetches the
        // URL in the background, given defTitlePic as well.
        if (openTitleImage == null || openTitleImage.isEmpty()) {
            title.setImageResource(defTitlePic);
        } else {
            ImageLoader.loadImageInBackground(openTitleImage, defTitlePic, title);
        }
        ((TextView) findViewById(IdResources.tv_title)).setText(openTitleLabel);
        ((TextView) findViewById(IdResources.tv_open_tips)).setText(openSubtitle);
        ((TextView) findViewById(IdResources.tv_tips)).setText(assist);
        ((ImageView) findViewById(IdResources.iv_qrcode)).setImageBitmap(BarcodeBitmapUtils.createHighQrBitmap(codeContent));
    }

    @Override
    public void showInvalid(int refundDays) {
        showPage(IdResources.apv_invalid);
        ((TextView) findViewById(IdResources.tv_invalid_yuyoyo_days)).setText(String.valueOf(refundDays));
    }

    @Override
    public void showRights(int rightDays, String balance, CharSequence moneyText) {
        // Leaving for the rights page clears the auth flag.
        authorizing = false;
        showPage(IdResources.apv_main);
        ((TextView) findViewById(IdResources.tv_main_yuyoyo_days)).setText(String.valueOf(rightDays));
        ((TextView) findViewById(IdResources.tv_main_balance)).setText(balance);
        ((TextView) findViewById(IdResources.tv_main_income)).setText(moneyText);
    }

    @Override
    public boolean isAuthorizing() {
        return authorizing;
    }

    @Override
    public void showRedPacketList(AllRedPacketListResult result) {
        // Only the first entry is kept; a null or empty list yields null.
        latestPacket = result.redPackageList == null || result.redPackageList.isEmpty() ? null : result.redPackageList.get(0);
        // The strip reappears on any result, even an empty one, undoing showLoadError; only the
        // row hides when there is no packet.
        findViewById(IdResources.ll_list).setVisibility(View.VISIBLE);
        findViewById(IdResources.rl_item).setVisibility(latestPacket == null ? View.GONE : View.VISIBLE);
        if (latestPacket != null) {
            ((TextView) findViewById(IdResources.tv_content)).setText(latestPacket.titleContextForWatch);
        }
    }

    @Override
    public void showLoadError() {
        // Hides the whole strip, the row included.
        findViewById(IdResources.ll_list).setVisibility(View.GONE);
    }

    /** The red packet list page. */
    final void openHomeItem(int position, String key) {
        // The list page gets only the authority value; position and key go unused.
        Intent intent = new Intent(this, LuckyMonkeyListActivity.class);
        intent.putExtra(LuckyMoneyConstants.authorityKey, getPresenter().currentAppOrTop());
        startActivity(intent);
    }

    /** Opens the latest red packet. */
    final void performHomeAction(int position, String key) {
        // Ignores taps that come before any list result or after an empty one.
        if (latestPacket == null) {
            return;
        }
        Intent intent = new Intent(this, LuckyMonkeyDialogActivity.class);
        // The packet goes as a Serializable extra under resultKey, which LuckyMonkeyDialogActivity
        // reads back in createView; sourceKey marks the home screen as the caller.
        intent.putExtra(LuckyMoneyConstants.resultKey, latestPacket);
        intent.putExtra(LuckyMoneyConstants.sourceKey, "home");
        intent.putExtra(LuckyMoneyConstants.authorityKey, getPresenter().currentAppOrTop());
        startActivity(intent);
    }
}
