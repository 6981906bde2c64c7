/*
 * Shows one project's certificate details as a list of cards followed by a single footer cell.
 * setData replaces the cards and stores the user name and project type, and appendItems adds a
 * page after the existing cards. Binding hands each card to CertDetailItemHolder. The footer picks
 * which of its buttons to show from the device check, the fast-login switch and the stored project
 * type.
 */
package com.alipay.watch.forest.ui.project.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.core.model.antforest.AntForestProjectCertDetailInfo;
import com.alipay.watch.common.utils.ShareHelper;
import com.alipay.watch.forest.ui.ForestHomeActivity;
import com.alipay.watch.forest.ui.project.ForestCertDetailListActivity;

import java.util.ArrayList;
import java.util.List;

public class CertDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Cards in display order; the footer is not stored here and always sits at index items.size().
     */
    List<AntForestProjectCertDetailInfo> items = new ArrayList<>();
    ProjectCertDetailCallback listener;
    private String userName       = "";
    private String projectType    = "";
    private String extraText      = "";
    ForestCertDetailListActivity activity;

    public CertDetailAdapter(ProjectCertDetailCallback listener, ForestCertDetailListActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * Replaces every card and redraws the whole list; list must not be null, as addAll on null
     * throws NullPointerException.
     */
    public void setData(List<AntForestProjectCertDetailInfo> list, String userName, String projectType) {
        items.clear();
        items.addAll(list);
        this.userName = userName;
        this.projectType = projectType;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 1000 is the footer type that getItemViewType returns for the position after the last
        // card; any other type builds a card.
        if (viewType == 1000) {
            return new CertDetailFooterHolder(parent);
        } else {
            return new CertDetailItemHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CertDetailItemHolder) {
            // Card holders are only created for positions 0 to items.size() - 1, so this index
            // stays inside the list.
            AntForestProjectCertDetailInfo item = items.get(position);
            CertDetailItemHolder itemHolder = (CertDetailItemHolder) holder;
            itemHolder.bindDetail(item,userName);
        } else if (holder instanceof CertDetailFooterHolder) {
            CertDetailFooterHolder footerHolder = (CertDetailFooterHolder) holder;
            // Visibility is set in both branches because footer holders are recycled and must not
            // keep the state of an earlier bind.
            if (ShareHelper.isXiaoTianCaiDevice()) {
                if (footerHolder.showButton != null) {
                    footerHolder.showButton.setVisibility(View.VISIBLE);
                    footerHolder.showButton.setOnClickListener(new CertDetailItemClickListener(this, footerHolder));
                }
            } else {
                if (footerHolder.showButton != null) {
                    footerHolder.showButton.setVisibility(View.GONE);
                }
            }
            // The login button shows only while fast login is open, and only for RESERVE or TREE
            // projects, each with its own click listener; any other type, including an empty one,
            // hides it.
            if (!ForestHomeActivity.isFastLoginClosed()) {
                if ("RESERVE".equals(projectType)) {
                    footerHolder.loginButton.setVisibility(View.VISIBLE);
                    footerHolder.loginButton.setOnClickListener(new CertFooterClickListener(this, footerHolder));
                } else if ("TREE".equals(projectType)) {
                    footerHolder.loginButton.setVisibility(View.VISIBLE);
                    footerHolder.loginButton.setOnClickListener(new CertJumpClickListener(this));
                } else {
                    footerHolder.loginButton.setVisibility(View.GONE);
                }
            } else {
                footerHolder.loginButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reports the new items as inserted before the footer. Example: 3 old items plus 2 new gives
     * index 3 and count 2.
     */
    public void appendItems(List<AntForestProjectCertDetailInfo> newItems) {
        int count = 0;
        int index = items.size();
        // Null or empty input changes nothing and sends no notification.
        if (newItems != null && !newItems.isEmpty()) {
            items.addAll(newItems);
            count += newItems.size();
        }
        if (count > 0) {
            notifyItemRangeInserted(index, count);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 cards, positions 0 to 2 return 1001 and position 3 returns the footer type 1000.
        if (position == items.size()) {
            return 1000;
        } else {
            return 1001;
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty list still shows it.
        return items.size() + 1;
    }

}
