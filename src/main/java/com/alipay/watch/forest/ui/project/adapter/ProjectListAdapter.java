/*
 * Backs the project list: rows 0 to size-1 show projects, and while not everything is loaded one
 * extra footer row follows them. setProjects replaces the whole list and drops the footer, while
 * appendProjects adds only projects whose id is not already present and reports the inserted
 * range. The projects list, activity and attached RecyclerView are package-visible, and
 * ProjectPinClickListener reorders the list directly before calling notifyDataSetChanged.
 */
package com.alipay.watch.forest.ui.project.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.common.ui.NoMoreViewHolder;
import com.alipay.watch.forest.presenter.ProjectListPresenter;
import com.alipay.watch.forest.rpc.model.ProjectItemDTO;
import com.alipay.watch.forest.ui.ForestHomeActivity;
import com.alipay.watch.forest.ui.project.ForestProjectListNewActivity;

import java.util.ArrayList;
import java.util.List;

public class ProjectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<ProjectItemDTO> projects = new ArrayList<>();
    /**
     * When false, getItemCount reports one more row than there are projects, for the footer.
     */
    private boolean allLoaded;
    private int userEnergy = 0;
    ForestProjectListNewActivity activity;
    RecyclerView recyclerView;

    public ProjectListAdapter(ForestProjectListNewActivity activity) {
        this.activity = activity;
    }

    public int getProjectCount() {
        return projects.size();
    }

    public void setProjects(List<ProjectItemDTO> data, int userEnergy) {
        projects.clear();
        allLoaded = true;
        projects.addAll(data);
        this.userEnergy = userEnergy;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 10001 marks the footer, and its holder depends on whether fast login is closed.
        if (viewType == 10001) {
            if(ForestHomeActivity.isFastLoginClosed()) {
                return new NoMoreViewHolder(parent);
            } else {
                return new ProjectLoginViewHolder(parent, (ProjectListPresenter) activity.getPresenter());
            }
        }
        return new ProjectViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Footer holders need no binding.
        if (viewHolder instanceof ProjectViewHolder) {
            ProjectItemDTO project = projects.get(position);
            ProjectViewHolder vh = (ProjectViewHolder) viewHolder;
            vh.bindProject(project, userEnergy);
            // Listeners are recreated on every bind so a recycled holder never acts on the project
            // it showed before.
            vh.itemView.setOnClickListener(new ProjectItemClickListener(this, project));
            vh.pinImage.setOnClickListener(new ProjectPinClickListener(this, project, viewHolder));
        }
    }

    public void appendProjects(List<ProjectItemDTO> data, boolean allLoaded) {
        // Example: with 3 projects and allLoaded false, data with 2 new ids and 1 repeated id
        // gives startPos 3, size 1 + 2 = 3 and notifyItemRangeInserted(3, 3).
        int startPos = projects.size();
        this.allLoaded = allLoaded;
        int size = 0;
        // The footer row counts toward the inserted range while loading is incomplete.
        if (!this.allLoaded) {
            size = 1;
        }
        if (data != null && !data.isEmpty()) {
            for (ProjectItemDTO project : data) {
                if (indexOfProject(project.projectId) == -1) {
                    projects.add(project);
                    size++;
                }
            }
        }
        if (size > 0) {
            notifyItemRangeInserted(startPos, size);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == projects.size()) {
            return 10001;
        }
        return 10002;
    }

    @Override
    public int getItemCount() {
        return allLoaded ? projects.size() : projects.size() + 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * Linear scan comparing ids; projectId must be non-null, and -1 means no match.
     */
    public int indexOfProject(String projectId) {
        for (int index = 0; index < projects.size(); index++) {
            if (projectId.equals(projects.get(index).projectId)) {
                return index;
            }
        }
        return -1;
    }

    public List<ProjectItemDTO> getProjects() {
        return projects;
    }
}
