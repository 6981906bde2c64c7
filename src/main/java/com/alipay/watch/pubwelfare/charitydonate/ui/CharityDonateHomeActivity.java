/*
 * Home screen for charity donation. createView sets up a vertical RecyclerView backed by
 * CharityDonateAdapter, and the adapter gets the presenter so item holders can start other screens
 * and log events. The presenter shows either the guide page or the list, and each of showGuide and
 * showItemList hides the other one.
 */
package com.alipay.watch.pubwelfare.charitydonate.ui;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.common.service.facade.charity.model.CharityItemListRes;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.guide.GuideCallback;
import com.alipay.watch.common.ui.guide.GuideConfig;
import com.alipay.watch.common.ui.guide.GuidePage;
import com.alipay.watch.greenaction.res.DrawableRes;
import com.alipay.watch.greenaction.res.LayoutIds;
import com.alipay.watch.greenaction.res.ViewIds;
import com.alipay.watch.pubwelfare.constract.CharityHomePresenter;
import com.alipay.watch.pubwelfare.constract.CharityHomeView;
import com.alipay.watch.greenaction.util.ResourceTextUtil;

public class CharityDonateHomeActivity extends DialogMicroActivity<CharityHomePresenter> implements CharityHomeView{

    private RecyclerView recyclerView;
    private CharityDonateAdapter adapter;
    private GuidePage guidePage;

    @Override
    public void showItemList(CharityItemListRes itemListRes) {
        guidePage.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // The response's total amount, item list and index page URL become the header, the rows
        // and the footer; the item list must not be null.
        adapter.setData(itemListRes.charityMoneyAmount, itemListRes.charityItemInfo, itemListRes.charityIndexPageUrl);
    }

    @Override
    public void showError(String message) {
        findApp(ResourceTextUtil.resolve(message));
    }

    @Override
    protected void createView() {
        setContentView(LayoutIds.activity_charity_donate_home);
        recyclerView = (RecyclerView) findViewById(ViewIds.rv_charity_donate);
        guidePage = (GuidePage) findViewById(ViewIds.gp_guide);
        // A LinearLayoutManager with default settings stacks the rows vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new CharityDonateAdapter(getPresenter());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected CharityHomePresenter initPresenter() {
        return new CharityHomePresenter(this);
    }

    @Override
    public int getIconRes() {
        return DrawableRes.bg_pub_welfare_main_btn;
    }

    @Override
    public void showGuide(GuideConfig guideConfig, GuideCallback callback) {
        guidePage.setVisibility(View.VISIBLE);
        // The guide gets a black background and is then handed the config and callback; what
        // happens next is up to GuidePage and the callback.
        guidePage.setBackgroundColor(Color.parseColor("#000000"));
        recyclerView.setVisibility(View.GONE);
        guidePage.show(guideConfig, callback);
    }
}
