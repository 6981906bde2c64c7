/*
 * Shared screen for paged donation-record lists. createView builds a vertical RecyclerView backed
 * by a DonateRecordAdapter and attaches a LoadMoreScrollListener. That listener reports scroll
 * state to the presenter, and the presenter replies through showRecords for a fresh list or
 * showRecordsPaged for an appended page. Errors arrive as keys that are resolved to text and shown
 * as a toast. Subclasses supply the title, the logo and the flag passed to the adapter.
 */
package com.alipay.watch.pubwelfare.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.auto.AutoPxItemDecoration;
import com.alipay.watch.pubwelfare.model.DonateRecordItem;
import com.alipay.watch.greenaction.res.DrawableRes;
import com.alipay.watch.greenaction.res.LayoutIds;
import com.alipay.watch.greenaction.res.ViewIds;
import com.alipay.watch.greenaction.util.ResourceTextUtil;
import com.alipay.watch.pubwelfare.constract.BaseRecordListPresenter;
import com.alipay.watch.pubwelfare.constract.RecordListView;
import com.alipay.watch.pubwelfare.ui.adapter.DonateRecordAdapter;

import java.util.List;

public abstract class BaseRecordListActivity<T extends BaseRecordListPresenter> extends DialogMicroActivity<T>
    implements RecordListView<T> {

    protected RelativeLayout rootLayout;
    protected RecyclerView recyclerView;
    protected DonateRecordAdapter adapter;

    /**
     * Shows the text as a toast with the public-welfare toast background, passing -1 as the last
     * argument.
     */
    @Override
    public void findApp(String text) {
        showToast(text, DrawableRes.bg_pub_welfare_toast, -1);
    }

    @Override
    public void showRecordError(String errorDesc) {
        findApp(ResourceTextUtil.resolve(errorDesc));
    }

    /**
     * setContentView must come first, because the findViewById calls below rely on it.
     */
    @Override
    protected void createView() {
        setContentView(LayoutIds.activity_donate_record_list);
        rootLayout = (RelativeLayout) findViewById(ViewIds.rl_root);
        recyclerView = (RecyclerView) findViewById(ViewIds.rv_record_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The presenter is cast to BaseRecordListPresenter because the adapter and the login tip
        // call its methods. The value of isDividerVisible becomes the adapter's showLoginTip flag.
        adapter = new DonateRecordAdapter((BaseRecordListPresenter) getPresenter(), getTitleText(), getLogoRes(), isDividerVisible());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new AutoPxItemDecoration());
        // The scroll listener reads this activity's recyclerView field, so it must be added only
        // after that field is assigned.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
    }

    /**
     * Replaces all rows and marks the adapter as loaded, and reveals the list in case it was
     * hidden.
     */
    @Override
    public void showRecords(List<DonateRecordItem> data) {
        recyclerView.setVisibility(View.VISIBLE);
        adapter.setRecords(data);
    }

    /**
     * Passes the last flag straight on as the adapter's loaded state, which decides whether the
     * trailing row stays.
     */
    @Override
    public void showRecordsPaged(List<DonateRecordItem> data, boolean last) {
        adapter.appendRecords(data, last);
    }
}
