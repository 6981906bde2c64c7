/*
 * Shows the user's point records as a vertical list. createView sets up the list with a spacing
 * decoration, a scroll listener and an adapter built from the presenter. The presenter then fills
 * the list: showRecords replaces its contents and appendRecords adds more items together with a
 * hasMore flag. Errors go through showError to newIntent, and findApp messages appear as toasts.
 */
package com.alipay.watch.member.point.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.core.model.alipaymember.PointRecordItem;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.auto.AutoPxItemDecoration;
import com.alipay.watch.member.point.ui.adapter.PointRecordAdapter;
import com.alipay.watch.point.R;
import com.alipay.watch.point.presenter.PointRecordListPresenter;
import com.alipay.watch.point.presenter.PointRecordListView;

import org.json.alipay.JSONObject;

import java.util.List;

/**
 * 积分流水页面
 */
public class PointRecordListActivity extends DialogMicroActivity<PointRecordListPresenter> implements PointRecordListView {
    /**
     * 根节点
     */
    protected RelativeLayout rootLayout;

    /**
     * 流水记录列表
     */
    protected RecyclerView recordList;

    /**
     * 流水记录适配器
     */
    protected PointRecordAdapter recordAdapter;

    /**
     * Here findApp only shows the given text as a toast, passing -1 for both extra arguments.
     */
    @Override
    public void findApp(String tip) {
        showToast(tip, -1, -1);
    }

    /**
     * Same pattern as the home page: the message goes under key_content_txt, and a failed put
     * still leads to newIntent.
     */
    @Override
    public void showError(String errorMsg) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("key_content_txt", errorMsg);
        } catch (Throwable ignore) {
            // ignore
        }
        newIntent(jo);
    }

    @Override
    protected void createView() {
        setContentView(R.layout.activity_point_record_list);

        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
        recordList = (RecyclerView) findViewById(R.id.rv_record_list);
        recordList.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is built with the presenter itself and the string "0".
        recordAdapter = new PointRecordAdapter(getPresenter(), "0");
        recordList.setAdapter(recordAdapter);
        recordList.addItemDecoration(new AutoPxItemDecoration());
        recordList.addOnScrollListener(new PointRecordScrollListener(this));
    }

    /**
     * The list is made visible before its records are replaced, and currentTime is passed on to
     * the adapter with them.
     */
    @Override
    public void showRecords(List<PointRecordItem> itemList, String currentTime) {
        recordList.setVisibility(View.VISIBLE);
        recordAdapter.setRecords(itemList, currentTime);
    }

    @Override
    protected PointRecordListPresenter initPresenter() {
        return new PointRecordListPresenter(this);
    }

    /**
     * Unlike showRecords, this keeps the existing items and passes hasMore on to the adapter.
     */
    @Override
    public void appendRecords(List<PointRecordItem> recordItemList, boolean hasMore) {
        recordAdapter.appendRecords(recordItemList, hasMore);
    }
}
