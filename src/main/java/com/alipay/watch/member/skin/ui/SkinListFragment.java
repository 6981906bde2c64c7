/*
 * One tab of the skin center list. onCreateView builds a vertical RecyclerView backed by a
 * SkinCenterAdapter for this tab, plus a scroll listener that pages in more skins. loadSkins
 * fetches page 1 through the activity's SkinCenterPresenter. A load failure replaces the list with
 * an error page whose confirm button closes the host activity.
 */
package com.alipay.watch.member.skin.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.common.ui.ErrorPage;
import com.alipay.watch.member.skin.presenter.SkinCenterPresenter;
import com.alipay.watch.skincenter.R;
import com.alipay.watch.member.skin.ui2.SkinCenterAdapter;

public class SkinListFragment extends Fragment {
    RecyclerView recyclerView;
    SkinCenterAdapter skinAdapter;

    SkinCenterActivity activity;
    SkinCenterPresenter.SKIN_CENTER_LIST_TAB tab;
    SkinCenterPresenter presenter;
    private ErrorPage errorPage;

    public SkinListFragment(SkinCenterActivity activity, SkinCenterPresenter.SKIN_CENTER_LIST_TAB tab) {
        this.activity = activity;
        this.tab = tab;
        // The presenter is taken from the activity at construction, not looked up again later.
        presenter = activity.getPresenter();
    }

    public void loadSkins(boolean forceRefresh) {
        // Loads only when nothing is shown yet or a refresh is forced. Before onCreateView
        // skinAdapter is null, so such a call always loads; a later call with a non-empty list and
        // forceRefresh false does nothing.
        if(skinAdapter == null || skinAdapter.getSkins().size() == 0 || forceRefresh){
            // Tab state is reset before page 1 is requested, and the callback then uses that page
            // to replace the adapter's list.
            presenter.initTabState(tab);
            presenter.loadSkinPage(1, tab, new SkinListInitialLoadCallback(this));
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SkinCenterPresenter.SKIN_CENTER_LIST_TAB getTab(){
        return tab;
    }

    /**
     * Static entry point that the load callbacks use to reach the private showError.
     */
    static void showLoadError(SkinListFragment skinListFragment, String message) {
        skinListFragment.showError(message);
    }

    private void showError(String message) {
        // Requires onCreateView to have run, since errorPage and recyclerView are assigned there.
        errorPage.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        errorPage.setContentText(message);
        errorPage.setOnConfirmClickListener(new FragmentErrorClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_skin_center, container, false);
        recyclerView = view.findViewById(R.id.rv_list);
        errorPage = view.findViewById(R.id.ep_error);
        skinAdapter = new SkinCenterAdapter(tab,activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        this.recyclerView.setAdapter(this.skinAdapter);
        recyclerView.addOnScrollListener(new SkinListScrollListener(this));
        return view;
    }
}
