/*
 * Inflates the footer login row shown by ProjectListAdapter and attaches a
 * ProjectLoginClickListener to its image. The listener carries the list presenter, so tapping the
 * image starts the login launch.
 */
package com.alipay.watch.forest.ui.project.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.forest.presenter.ProjectListPresenter;
import com.alipay.watch.forest.resid.ResourceIds;
import com.alipay.watch.forest.resid.ViewIds;

public class ProjectLoginViewHolder extends RecyclerView.ViewHolder {
    private ImageView loginImage;
    public ProjectLoginViewHolder(ViewGroup parent, ProjectListPresenter presenter) {
        // Inflating with attachToRoot false is required because RecyclerView adds the item view
        // itself.
        super(LayoutInflater.from(parent.getContext()).inflate(ResourceIds.item_forest_project_login, parent, false));
        loginImage = itemView.findViewById(ViewIds.ant_forest_project_login_iv);
        loginImage.setOnClickListener(new ProjectLoginClickListener(this, presenter));
    }

}
