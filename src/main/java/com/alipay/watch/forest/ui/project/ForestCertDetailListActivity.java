/*
 * Dialog-style activity that lists project certificate details in a RecyclerView and serves as the
 * view for CertDetailPresenter. createView builds the list, its scroll listener and its adapter.
 * The presenter then pushes data through showCertDetail and showCertList, which both replace the
 * adapter's data and redraw every row, or through appendCerts. Error text goes through showError.
 */
package com.alipay.watch.forest.ui.project;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.core.model.antforest.AntForestProjectCertDetailInfo;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.auto.AutoPxItemDecoration;
import com.alipay.watch.forest.presenter.CertDetailPresenter;
import com.alipay.watch.forest.presenter.CertDetailView;
import com.alipay.watch.forest.resid.ResourceIds;
import com.alipay.watch.forest.resid.ViewIds;
import com.alipay.watch.forest.ui.project.adapter.CertDetailAdapter;
import com.alipay.watch.log.WatchLogger;

import org.json.alipay.JSONObject;

import java.util.List;

public class ForestCertDetailListActivity extends DialogMicroActivity<CertDetailPresenter> implements
        CertDetailView {
    protected RecyclerView recyclerView;
    private CertDetailAdapter adapter;

    @Override
    public void showCertDetail(List<AntForestProjectCertDetailInfo> items, String userCert, String
            projectId) {
        // Calls that arrive before createView has built the adapter are ignored rather than
        // failing.
        if (adapter != null) {
            adapter.setData(items, userCert, projectId);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCertList(List<AntForestProjectCertDetailInfo> items, String userCert, String
            projectId) {
        if (adapter != null) {
            adapter.setData(items, userCert, projectId);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void createView() {
        setContentView(ResourceIds.activity_cert_detail_list);
        recyclerView = (RecyclerView)findViewById(ViewIds.rv_cert_list);
        // The scroll listener and the adapter's share callback are both given this activity.
        recyclerView.addItemDecoration(new AutoPxItemDecoration());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnScrollListener(new CertDetailScrollListener(this));
        adapter = new CertDetailAdapter(new CertShareCallback(this), this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected CertDetailPresenter initPresenter() {
        return new CertDetailPresenter(this);
    }

    @Override
    public void appendCerts(List<AntForestProjectCertDetailInfo> items) {
        // Unlike the two show methods, no notifyDataSetChanged call follows here.
        if (adapter != null) {
            adapter.appendItems(items);
        }
    }

    @Override
    public void showError(String errorInfo) {
        // The error text is put under key_content_txt in a JSON object passed to newIntent. If
        // putting it fails, the failure is logged and the object is still sent, without that key.
        JSONObject object = new JSONObject();
        try {
            object.a("key_content_txt", (Object)errorInfo);
        } catch (Throwable e) {
            WatchLogger.errorThrowable(e);
        }
        newIntent(object);
    }
}
