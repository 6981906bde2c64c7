/*
 * Home screen for the public-welfare feature, which shows either a guide page or a list of apps.
 * The presenter, created in initPresenter, drives it. It calls showGuide or showHome, and each
 * hides the other's view, so only one is visible after either call. createView builds the list
 * with a HomeAppAdapter that takes the presenter as its launcher. That adapter renders a header
 * with the donation count, one row per app and an optional message row. Error keys are resolved to
 * text and shown as toasts.
 */
package com.alipay.watch.pubwelfare.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.android.phone.mrpc.core.x;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.auto.AutoPxItemDecoration;
import com.alipay.watch.common.ui.guide.GuideActionListener;
import com.alipay.watch.common.ui.guide.GuideConfig;
import com.alipay.watch.common.ui.guide.OpenGuidePage;
import com.alipay.watch.exposure.Finishable;
import com.alipay.watch.greenaction.res.DrawableRes;
import com.alipay.watch.greenaction.res.LayoutIds;
import com.alipay.watch.greenaction.res.ViewIds;
import com.alipay.watch.pubwelfare.rpc.MockRpcService;
import com.alipay.watch.greenaction.util.ResourceTextUtil;
import com.alipay.watch.pubwelfare.constract.PubWelfareHomePresenter;
import com.alipay.watch.pubwelfare.constract.PubWelfareHomeView;
import com.alipay.watch.pubwelfare.ui.adapter.HomeAppAdapter;

import gateway.client.framework.service.annotation.rpc.RpcAction;

import java.util.List;

public class PubWelfareHomeActivity extends DialogMicroActivity<PubWelfareHomePresenter>
    implements PubWelfareHomeView, Finishable {

    private OpenGuidePage guideView;
    private RecyclerView recyclerView;
    private HomeAppAdapter adapter;

    /**
     * Drawable resource id returned to the guide machinery as its style.
     */
    @Override
    public int getGuideStyle() {
        return DrawableRes.pub_welfare_ant_logo;
    }

    @Override
    public void findApp(String text) {
        showToast(text, DrawableRes.bg_pub_welfare_toast, -1);
    }

    @Override
    public void showError(String errorDesc) {
        findApp(ResourceTextUtil.resolve(errorDesc));
    }

    /**
     * The presenter from initPresenter is passed in as the adapter's MicroContext launcher, so app
     * rows and the message row start apps and log events through it.
     */
    @Override
    protected void createView() {
        setContentView(LayoutIds.activity_pub_welfare_home);
        guideView = (OpenGuidePage) findViewById(ViewIds.ogp_open);

        recyclerView = (RecyclerView) findViewById(ViewIds.rv_pub_welfare);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeAppAdapter(getPresenter());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new AutoPxItemDecoration());
    }

    @Override
    public void onClose() {
        x.a(RpcAction.class, new MockRpcService());
    }

    /**
     * Drawable resource id used as the guide's main button image.
     */
    @Override
    public int getGuideIcon() {
        return DrawableRes.bg_pub_welfare_main_btn;
    }

    /**
     * hasMsg becomes the adapter's hasMore flag, which adds the trailing message row. msgStyle
     * becomes that row's style.
     */
    @Override
    public void showHome(List<StaticAppConfigVO> data, long donateCount, boolean hasMsg, int msgStyle) {
        recyclerView.setVisibility(View.VISIBLE);
        guideView.setVisibility(View.GONE);
        adapter.setData(data, donateCount, hasMsg, msgStyle);
    }

    @Override
    protected PubWelfareHomePresenter initPresenter() {
        return new PubWelfareHomePresenter(this);
    }

    /**
     * The views are swapped before the guide is shown, so the list is never left visible behind
     * the guide.
     */
    @Override
    public void showGuide(GuideConfig guideConfig, GuideActionListener guideActionListener) {
        guideView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        guideView.show(guideConfig, guideActionListener);
    }
}
