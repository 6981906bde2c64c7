/*
 * Charity version of the shared record-list screen. It supplies the title text, icons and
 * presenter, and turns the divider off. After the base view setup it paints rootLayout orange
 * (#FF5514), the same colour the detail screen uses for items already donated to.
 */
package com.alipay.watch.pubwelfare.charitydonate.ui;

import android.graphics.Color;

import com.alipay.watch.greenaction.res.DrawableRes;
import com.alipay.watch.pubwelfare.recordlist.CharityRecordListPresenter;
import com.alipay.watch.pubwelfare.recordlist.CharityRecordListView;
import com.alipay.watch.pubwelfare.ui.BaseRecordListActivity;

public class CharityDonateRecordListActivity extends BaseRecordListActivity<CharityRecordListPresenter>
        implements CharityRecordListView {
    @Override
    public int getTitleIcon() {
        return DrawableRes.icon_charity_record_page_tag;
    }

    @Override
    public int getLogoRes() {
        return DrawableRes.icon_charity_record_page_logo;
    }

    @Override
    protected CharityRecordListPresenter initPresenter() {
        return new CharityRecordListPresenter(this);
    }

    @Override
    public String getTitleText() {
        return "我的捐赠记录";
    }

    @Override
    public boolean isDividerVisible() {
        return false;
    }

    @Override
    protected void createView() {
        super.createView();
        // Runs after super.createView(), so this colour is applied on top of whatever the base
        // setup did.
        rootLayout.setBackgroundColor(Color.parseColor("#FF5514"));
    }
}
