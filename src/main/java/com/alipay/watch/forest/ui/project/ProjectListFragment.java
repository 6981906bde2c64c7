/*
 * Shows one category of forest projects as a vertical list, pages data in through the activity's
 * ProjectListPresenter, and keeps pinned projects at the top. refresh either reorders the projects
 * already shown against the current pin list or starts paging again. Loaded pages arrive through
 * one lazily created ProjectListCallback that appends, replaces or reports errors. Scrolling down
 * asks the presenter for further pages with the same callback. Pin state is a comma-separated
 * string in shared preferences, read once into pinCacheFile for the presenter and read again on
 * every isPinned check.
 */
package com.alipay.watch.forest.ui.project;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.common.ui.ErrorPage;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.forest.presenter.ProjectListPresenter;
import com.alipay.watch.forest.resid.DrawableIds;
import com.alipay.watch.forest.resid.ResourceIds;
import com.alipay.watch.forest.resid.ViewIds;
import com.alipay.watch.forest.rpc.model.ProjectItemDTO;
import com.alipay.watch.forest.ui.project.adapter.ProjectListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProjectListFragment extends Fragment {
    final ForestProjectListNewActivity activity;
    private View rootView;
    ProjectListAdapter adapter;
    ErrorPage errorPage;
    ProjectListPresenter presenter;
    ProjectListPresenter.ProjectListCallback callback;
    RecyclerView recyclerView;
    String category;

    // comma-separated ids of the pinned projects, read when the fragment is created
    String pinCacheFile;

    public ProjectListFragment(ForestProjectListNewActivity activity, String category) {
        this.activity = activity;
        this.presenter = (ProjectListPresenter) activity.getPresenter();
        this.category = category;
        // This is a snapshot: later pin changes reach isPinned, which rereads the preference, but
        // not this field, which is what the presenter receives.
        pinCacheFile = SharedPrefsUtils.getString("data_cache_file", "Forest_pin_Project", "");
    }

    public void refresh(boolean available) {
        // The local reorder path runs only when the adapter already holds projects and available
        // is false; any other case, including a null adapter before onCreateView, restarts paging
        // below.
        if (adapter != null && adapter.getProjectCount() != 0 && !available) {
            if (recyclerView != null) {
                recyclerView.smoothScrollToPosition(0);
            }
            // move the first project that is no longer pinned to the end as unpinned
            for (int i = 0; i < adapter.getProjects().size(); i++) {
                ProjectItemDTO tempi = adapter.getProjects().get(i);
                if (tempi.isPinned && !isPinned(tempi.projectId)) {
                    // Removing at i and appending shifts the later indexes, so the loop stops
                    // after the first match; for example [A*,B*,C] with B no longer pinned becomes
                    // [A*,C,B].
                    adapter.getProjects().remove(i);
                    ProjectItemDTO temp = ProjectItemDTO.copy(tempi);
                    temp.isPinned = false;
                    adapter.getProjects().add(temp);
                    break;
                }
            }

            // Each project the presenter returns for this category is copied, marked pinned and
            // inserted at index 0, after any entry with the same id is removed so it is not listed
            // twice; front insertion reverses their order, so [X,Y] ends up as Y, X ahead of the
            // rest.
            List<ProjectItemDTO> projects = presenter.getProjectsByTreeType(category);
            List<ProjectItemDTO> projectsCopy = new ArrayList<>(projects);

            for (ProjectItemDTO project : projectsCopy) {
                int index = adapter.indexOfProject(project.projectId);
                ProjectItemDTO temp = ProjectItemDTO.copy(project);
                temp.isPinned = true;

                // already exists, remove & re-insert
                if (index != -1) {
                    adapter.getProjects().remove(index);
                }

                adapter.getProjects().add(0, temp);
            }
            adapter.notifyDataSetChanged();

            return;
        }

        presenter.initPaging(this.category);

        if (this.callback == null) {
            // Built once and kept in the field, which the scroll listener also passes to the
            // presenter; until this runs, that field is null.
            this.callback = new ProjectListPresenter.ProjectListCallback() {
                @Override
                public void onProjectsLoaded(List<ProjectItemDTO> list, boolean haveMore) {
                    if (adapter != null) {
                        // Later pages are appended, each batch sorted with pinned projects first.
                        adapter.appendProjects(sortPinnedFirst(list), haveMore);
                    }
                }

                @Override
                public void onProjectsLoadedWithEnergy(List<ProjectItemDTO> list, int energy) {
                    if (adapter != null) {
                        // A full result replaces the list and undoes any earlier showError by
                        // hiding the error page again.
                        ProjectListFragment.this.errorPage.setVisibility(View.GONE);
                        ProjectListFragment.this.recyclerView.setVisibility(View.VISIBLE);
                        adapter.setProjects(sortPinnedFirst(list), energy);
                    }
                }

                @Override
                public void onLoadError(String treeType, String msg) {
                    // With nothing listed, the error page replaces the list; when projects are
                    // already shown they stay, and the message appears as a toast instead.
                    if (adapter == null || adapter.getProjects().size() <= 0) {
                        ProjectListFragment.this.showError(msg);
                    } else {
                        activity.showToast(msg, DrawableIds.forest_project_pin_toast, -1);
                    }
                }

                @Override
                public void onAlreadyLoading() {
                }
            };
        }
        this.presenter.loadMoreProjects(category, callback, this.pinCacheFile);
    }

    public String getCategory() {
        return this.category;
    }

    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    /**
     * Reads the pin list from shared preferences on every call and matches the id exactly against
     * each comma-separated entry; any exception, such as a null projectId, counts as not pinned.
     */
    private boolean isPinned(String projectId) {
        try {
            String pinned = SharedPrefsUtils.getString("data_cache_file", "Forest_pin_Project", "");
            for (String p : pinned.split(",")) {
                if (projectId.equals(p)) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    private void showError(String msg) {
        if (errorPage == null || recyclerView == null) {
            return;
        }
        errorPage.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        errorPage.setContentText(msg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceIds.fragment_forest_project, container, false);
        this.errorPage = (ErrorPage) rootView.findViewById(ViewIds.ep_error);
        this.errorPage.setConfirmText("");
        this.recyclerView = (RecyclerView) rootView.findViewById(ViewIds.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ProjectListAdapter(activity);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are reported; canScrollVertically(1) tells the presenter
                // whether the list can still move further down.
                if (dy > 0) {
                    presenter.onListScrolled(ProjectListFragment.this.recyclerView.canScrollVertically(1), ProjectListFragment.this.category, ProjectListFragment.this.callback, ProjectListFragment.this.pinCacheFile);
                }
            }
        });
        return rootView;
    }

    /**
     * Sorts projects in such way that pinned projects are at front
     */
    private List<ProjectItemDTO> sortPinnedFirst(List<ProjectItemDTO> list) {
        if (list == null || list.isEmpty()) {
            return list;
        }

        List<ProjectItemDTO> rtn = new ArrayList<>(list);

        for (ProjectItemDTO dto : list) {
            // Each pinned item is also flagged on the caller's object, then its entry is removed
            // and a pinned copy goes to index 0, so pinned items end up in reverse order:
            // [A*,B,C*] becomes [C*,A*,B].
            if (isPinned(dto.projectId)) {
                dto.isPinned = true;

                ProjectItemDTO temp = ProjectItemDTO.copy(dto);
                temp.isPinned = true;

                // move it to front and clone it
                rtn.remove(dto);
                rtn.add(0, temp);
            }
        }

        return rtn;
    }
}
