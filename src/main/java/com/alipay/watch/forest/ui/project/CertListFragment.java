/*
 * Shows one category of certificates as a two-column grid inside the certificate list activity,
 * fetching them through the activity's ProjectCertPresenter. onCreateView builds the error page,
 * the grid and a CertListAdapter. refresh then either scrolls a grid that already has items back
 * to the top, or registers the category with the presenter and asks it to load, passing a
 * CertListCallback built around this fragment. showError swaps the grid for the error page with a
 * message.
 */
package com.alipay.watch.forest.ui.project;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.common.ui.ErrorPage;
import com.alipay.watch.forest.presenter.ProjectCertPresenter;
import com.alipay.watch.forest.resid.ResourceIds;
import com.alipay.watch.forest.resid.ViewIds;
import com.alipay.watch.forest.ui.ForestHomeActivity;
import com.alipay.watch.forest.ui.project.adapter.CertListAdapter;

public class CertListFragment extends Fragment {
    private final ForestCertListActivity activity;
    private final ProjectCertPresenter presenter;
    /**
     * Created lazily on the first load and then reused, so every later load for this fragment goes
     * through the same callback instance.
     */
    private ProjectCertPresenter.CertCallback callback;
    private String category;
    CertListAdapter adapter;
    RecyclerView recyclerView;
    ErrorPage errorPage;
    private View rootView;

    public CertListFragment(ForestCertListActivity activity, String category) {
        this.presenter = (ProjectCertPresenter) activity.getPresenter();
        this.activity = activity;
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    // scrolls back to the top when certificates are already shown, otherwise loads them
    public void refresh() {
        if (adapter != null && adapter.getItemCount() != 0) {
            if (recyclerView != null) {
                recyclerView.smoothScrollToPosition(0);
            }
        } else {
            // Reached while the adapter is still null (before onCreateView) or holds no items; the
            // category is registered with the presenter before its certificates are requested.
            presenter.addCertType(category);
            if (callback == null) {
                callback = new CertListCallback(this);
            }
            presenter.loadCerts(category, callback);
        }
    }

    /**
     * Hides the grid and shows the error page; it dereferences both views, so it relies on
     * onCreateView having run.
     */
    void showError(String msg) {
        errorPage.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        errorPage.setContentText(msg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceIds.fragment_forest_cert, container, false);
        this.errorPage = (ErrorPage) rootView.findViewById(ViewIds.ep_error);
        this.errorPage.setConfirmText("");
        this.recyclerView = (RecyclerView) rootView.findViewById(ViewIds.rv_list);
        adapter = new CertListAdapter(activity);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        // A CertGridSpanLookup is installed only when ForestHomeActivity.isFastLoginClosed()
        // returns false; otherwise every item fills one of the two columns.
        if (!ForestHomeActivity.isFastLoginClosed()) {
            layoutManager.setSpanSizeLookup(new CertGridSpanLookup(this));
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        return rootView;
    }
}
