/*
 * Donation record list page built on the shared record list activity. This subclass supplies the
 * presenter, the logo, the title icon, a fixed title string and a visible divider, and recolors
 * the root layout.
 */
package com.alipay.watch.manor.ui;

import android.graphics.Color;

import com.alipay.watch.farm.presenter.DonateRecordPresenter;
import com.alipay.watch.manor.view.ManorBaseView;
import com.alipay.watch.pubwelfare.ui.BaseRecordListActivity;
import com.alipay.watch.greenaction.res.DrawableRes;

public class ManorDonateRecordActivity extends
                                       BaseRecordListActivity<DonateRecordPresenter>
                                       implements ManorBaseView {
    @Override
    protected void createView() {
        // Runs the base createView first so the shared layout and rootLayout exist before the
        // fixed background color is applied.
        super.createView();

        rootLayout.setBackgroundColor(Color.parseColor("#FF5514"));
    }

    @Override
    public int getLogoRes() {
        return DrawableRes.ic_steps_donate_record_page_logo;
    }

    @Override
    public int getTitleIcon() {
        return DrawableRes.ic_steps_donate_record_tag;
    }

    @Override
    protected DonateRecordPresenter initPresenter() {
        return new DonateRecordPresenter(this);
    }

    @Override
    public String getTitleText() {
        return "\u6350\u86cb\u8bb0\u5f55";
    }

    @Override
    public boolean isDividerVisible() {
        return true;
    }
}
