/*
 * Lists a user's project certificates as tiles. While fast login is open, the last position
 * becomes a login cell created with the activity's presenter. Binding sets each tile's click
 * target, bottom padding and image, and asks the tile for a corner background based on its
 * position.
 */
package com.alipay.watch.forest.ui.project.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.core.model.antforest.AntForestProjectCertInfo;
import com.alipay.watch.common.ui.auto.AutoPxHelper;
import com.alipay.watch.forest.presenter.ProjectCertPresenter;
import com.alipay.watch.forest.ui.ForestHomeActivity;
import com.alipay.watch.forest.ui.project.ForestCertListActivity;

import java.util.ArrayList;
import java.util.List;

public class CertListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final ForestCertListActivity activity;
    /**
     * Holds its own copy of the list given to setData, which replaces the contents and redraws
     * everything.
     */
    private List<AntForestProjectCertInfo> certs = new ArrayList<>();
    String userName;

    public CertListAdapter(ForestCertListActivity activity) {
        this.activity = activity;
    }

    public void setData(List<AntForestProjectCertInfo> certs, String userName) {
        this.certs.clear();
        this.certs.addAll(certs);
        this.userName = userName;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 10000 and any unknown type build a tile; 10001 builds the login cell, which
        // onBindViewHolder does not bind.
        if (viewType == 10000) {
            return new CertListItemHolder(parent);
        }else if(viewType==10001){
            return new CertLoginViewHolder(parent, (ProjectCertPresenter) activity.getPresenter());
        }else{
            return new CertListItemHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CertListItemHolder) {
            final AntForestProjectCertInfo info = certs.get(position);
            CertListItemHolder imgHolder = ((CertListItemHolder) holder);
            // Tiles with at least one certificate open their details, and other tiles except
            // EMPTY_CHILD placeholders get the no-certificate listener. Placeholders clear any
            // listener left from a recycled tile.
            if (info.certNum > 0) {
                imgHolder.itemView.setOnClickListener(new CertItemClickListener(this, info));
            } else if(!"EMPTY_CHILD".equals(info.treeName)){
                imgHolder.itemView.setOnClickListener(new NoCertClickListener(this));
            } else {
                imgHolder.itemView.setOnClickListener(null);
            }
            // The last two positions get a bottom padding of 16 scaled to the screen; every other
            // tile resets it to 0 because holders are reused.
            if (position == certs.size() - 1 || position == certs.size() - 2) {
                imgHolder.itemView.setPadding(0, 0, 0, AutoPxHelper.scaleIfResized(imgHolder.itemView, 16));
            } else {
                imgHolder.itemView.setPadding(0, 0, 0, 0);
            }
            imgHolder.bindCert(info);
            imgHolder.setBackground(position, certs.size());
        }
    }

    @Override
    public int getItemCount() {
        // The login cell takes the last position of certs rather than an extra slot.
        return certs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 6 certs and fast login open, position 5 is the login cell and positions 0 to 4 are
        // tiles.
        if(!ForestHomeActivity.isFastLoginClosed() && position==certs.size()-1){
            return 10001;
        }
        return 10000;
    }
}
