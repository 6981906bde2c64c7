/*
 * Shows energy-rain grant records for the grant presenter in a vertical RecyclerView, and swaps in
 * an error page when there are none. The presenter pushes data through showGrantList, which
 * replaces the adapter's content, and through appendGrantList, which adds a further page. The
 * scroll listener reads the adapter and list fields to request more records once the bottom is
 * reached. createView must run before any of these calls, because it builds both views and the
 * adapter.
 */
package com.alipay.watch.forest.ui.rain;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.core.model.antforest.AntForestUserInfo;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.ErrorPage;
import com.alipay.watch.common.ui.auto.AutoPxItemDecoration;
import com.alipay.watch.forest.presenter.EnergyRainGrantPresenter;
import com.alipay.watch.forest.presenter.EnergyRainGrantView;
import com.alipay.watch.forest.resid.DrawableIds;
import com.alipay.watch.forest.resid.ResourceIds;
import com.alipay.watch.forest.resid.ViewIds;
import com.alipay.watch.forest.rpc.model.EnergyRainGrantInfoDTO;
import com.alipay.watch.forest.ui.rain.adapter.GrantAdapter;

import java.util.List;
import java.util.Map;

public class ForestRainGrantActivity extends DialogMicroActivity<EnergyRainGrantPresenter> implements EnergyRainGrantView<EnergyRainGrantPresenter> {
    /**
     * Package-private so GrantScrollListener can query hasMoreGrants and takeNextGrants directly.
     */
    GrantAdapter adapter;
    private ErrorPage errorPage;
    /**
     * Package-private so GrantScrollListener can check whether the list can still scroll down.
     */
    RecyclerView recyclerView;
    
    @Override
    protected EnergyRainGrantPresenter initPresenter() {
        return new EnergyRainGrantPresenter(this);
    }
    
    @Override
    protected void createView() {
        setContentView(ResourceIds.activity_forest_grant);
        
        errorPage = (ErrorPage) findViewById(ViewIds.ep_error);
        
        recyclerView = (RecyclerView) findViewById(ViewIds.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new AutoPxItemDecoration());
        
        // The adapter receives the same presenter instance that the activity holds.
        adapter = new GrantAdapter(getPresenter());
        recyclerView.setAdapter(adapter);
        
        // Paging is driven entirely by this listener, which calls the presenter with the adapter's
        // next batch.
        recyclerView.addOnScrollListener(new GrantScrollListener(this));
    }

    @Override
    public void showEmptyGrantList() {
        // Hides the list and shows the error page; showGrantList swaps the two back.
        errorPage.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        
        errorPage.setLogoImageType("ErrorType");
        
        errorPage.setConfirmBgId(DrawableIds.forest_confirm_btn_bg);
        errorPage.setContentText("\u4f60\u8fd8\u6ca1\u6709\u68ee\u6797\u597d\u53cb");
        errorPage.setConfirmText("\u53bb\u52a0\u597d\u53cb");
        // The confirm button routes to the presenter's currentAppOrTop through
        // AddFriendClickListener.
        errorPage.setOnConfirmClickListener(new AddFriendClickListener(this));
    }

    @Override
    public void showGrantList(Map<String, AntForestUserInfo> userInfoMap, List<EnergyRainGrantInfoDTO> grantList, List<EnergyRainGrantInfoDTO> nextGrantList) {
        recyclerView.setVisibility(View.VISIBLE);
        errorPage.setVisibility(View.GONE);
        
        // Replaces all adapter content, so a repeated call does not stack onto earlier pages.
        adapter.replaceData(userInfoMap, grantList, nextGrantList);
    }

    @Override
    public void appendGrantList(Map<String, AntForestUserInfo> userInfoMap, List<EnergyRainGrantInfoDTO> nextGrantList) {
        // Leaves visibility untouched, so it relies on showGrantList having already made the list
        // visible.
        adapter.appendData(userInfoMap, nextGrantList);
    }

    @Override
    public void showMessage(String message) {
        super.showToast(message, DrawableIds.forest_rain_grant_toast_bg, -1);
    }
}
