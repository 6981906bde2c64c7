/*
 * Step-donation record list screen built on BaseRecordListActivity. It only supplies its own
 * presenter, root background colour, title icon and text, page logo, and turns the divider off.
 */
package com.alipay.watch.pubwelfare.stepsdonate.ui;

import com.alipay.watch.greenaction.res.DrawableRes;
import com.alipay.watch.pubwelfare.stepsdonate.presenter.StepsDonateRecordListPresenter;
import com.alipay.watch.pubwelfare.stepsdonate.presenter.StepsDonateRecordListView;
import com.alipay.watch.pubwelfare.ui.BaseRecordListActivity;

public class StepsDonateRecordListActivity extends BaseRecordListActivity<StepsDonateRecordListPresenter>
        implements StepsDonateRecordListView {

    @Override
    protected StepsDonateRecordListPresenter initPresenter() {
        return new StepsDonateRecordListPresenter(this);
    }

    @Override
    protected void createView() {
        // Runs the base setup before touching rootLayout, then applies this screen's own opaque
        // ARGB background colour.
        super.createView();
        rootLayout.setBackgroundColor(0xffa7dc39);
    }

    @Override
    public int getTitleIcon() {
        return DrawableRes.ic_steps_donate_record_tag;
    }

    @Override
    public String getTitleText() {
        return "捐步记录";
    }

    @Override
    public boolean isDividerVisible() {
        // Rows in this list are drawn without dividers.
        return false;
    }

    @Override
    public int getLogoRes() {
        return DrawableRes.ic_steps_donate_record_page_logo;
    }
}
