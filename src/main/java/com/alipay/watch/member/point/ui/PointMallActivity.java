/*
 * Shows the points mall as a vertical RecyclerView backed by a PointMallAdapter. createView builds
 * the list, its adapter and its scroll listener, then asks the presenter to load skins, starting
 * with argument 1, through a callback. openPointMallDefault opens PointMallDefaultActivity and
 * then closes this screen.
 */
package com.alipay.watch.member.point.ui;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.common.activities.DialogMicroFragmentActivity;
import com.alipay.watch.member.point.ui.adapter.PointMallAdapter;
import com.alipay.watch.point.R;
import com.alipay.watch.point.presenter.PointMallPresenter;
import com.alipay.watch.point.presenter.PointMallView;

import org.json.alipay.JSONObject;

/**
 * 积分商城
 */
public class PointMallActivity extends DialogMicroFragmentActivity<PointMallPresenter> implements PointMallView {

    RecyclerView recyclerView;
    PointMallAdapter adapter;

    @Override
    protected void createView() {
        setContentView(R.layout.activity_point_mall);

        recyclerView = (RecyclerView) findViewById(R.id.rvList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PointMallAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new PointMallScrollListener(this));

        // These presenter calls run only after the list, adapter and scroll listener are in place.
        getPresenter().currentAppOrTop();
        getPresenter().loadSkins(1, new PointMallSkinCallback(this));
    }

    /**
     * Puts the target activity's class name under "micro_intent_target_activity" and calls
     * startSlice even if building the JSON threw. finish then removes this screen from the stack.
     */
    public void openPointMallDefault() {
        JSONObject jo = null;
        try {
            jo = new JSONObject();
            jo.put("micro_intent_target_activity", PointMallDefaultActivity.class.getName());
        } catch (Throwable ignore) {
            // ignore
        }

        startSlice(jo);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected PointMallPresenter initPresenter() {
        return new PointMallPresenter(this);
    }
}
