/*
 * Feeds a RecyclerView with a title row, the grants revealed so far and, once every grant is
 * revealed, a closing row. It holds the full list and the revealed prefix separately.
 * takeNextGrants reads the next unrevealed slice without changing anything, and appendData adds
 * given grants to the revealed list. Row count and footer presence are recomputed from the two
 * list sizes on each query. Each bound grant row receives the presenter and the user info found
 * under the grant's userId.
 */
package com.alipay.watch.forest.ui.rain.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.core.model.antforest.AntForestUserInfo;
import com.alipay.watch.forest.presenter.EnergyRainGrantPresenter;
import com.alipay.watch.forest.rpc.model.EnergyRainGrantInfoDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GrantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final EnergyRainGrantPresenter callback;
    /**
     * Profiles keyed by userId; putAll in appendData lets a later entry for the same id replace
     * the earlier one.
     */
    private HashMap<String, AntForestUserInfo> userInfoMap;
    /**
     * Every grant available, revealed or not; only replaceData changes it.
     */
    private List<EnergyRainGrantInfoDTO> allGrants;
    /**
     * Grants currently rendered, one per row after the title; growing it shrinks what
     * hasMoreGrants counts as remaining.
     */
    private List<EnergyRainGrantInfoDTO> shownGrants;

    public GrantAdapter(EnergyRainGrantPresenter energyRainGrantPresenter) {
        this.userInfoMap = new HashMap();
        this.allGrants = new ArrayList();
        this.shownGrants = new ArrayList();
        this.callback = energyRainGrantPresenter;
    }

    /**
     * Replaces all state; null arguments leave the matching collection empty. shownGrants is expected
     * to be a leading slice of allGrants, since paging reads allGrants from shownGrants.size()
     * onward.
     */
    public void replaceData(Map<String, AntForestUserInfo> userInfoMap, List<EnergyRainGrantInfoDTO> allGrants, List<EnergyRainGrantInfoDTO> shownGrants) {
        this.userInfoMap.clear();
        this.allGrants.clear();
        this.shownGrants.clear();
        if (userInfoMap != null) {
            this.userInfoMap.putAll(userInfoMap);
        }
        if (allGrants != null) {
            this.allGrants.addAll(allGrants);
        }
        if (shownGrants != null) {
            this.shownGrants.addAll(shownGrants);
        }
        notifyDataSetChanged();
    }

    // title row, shown grants, and a "no more" footer once everything is shown
    @Override
    public int getItemCount() {
        // Example: 3 shown of 3 total gives 3 + 1 + 1 = 5 rows, the last being the footer; 3 shown
        // of 10 gives 4 rows and no footer.
        int footerRows = !hasMoreGrants() ? 1 : 0;
        return this.shownGrants.size() + 1 + footerRows;
    }

    @Override
    public int getItemViewType(int position) {
        // 10000, 10001 and 10002 are the title, footer and grant types as onCreateViewHolder maps
        // them; with 3 of 3 shown, position 0 is the title, 4 the footer and 1 to 3 grants.
        if (position == 0) {
            return 10000;
        }
        if (!hasMoreGrants() && position == getItemCount() - 1) {
            return 10001;
        }
        return 10002;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 10000) {
            return new TitleViewHolder(viewGroup);
        }
        if (viewType == 10001) {
            return new NoMoreViewHolder(viewGroup);
        }
        return new GrantViewHolder(viewGroup);
    }

    // next page (at most 20) of grants that are not shown yet
    public List<EnergyRainGrantInfoDTO> takeNextGrants() {
        int i = 0;
        ArrayList arrayList = new ArrayList();
        // Paging starts just past the shown prefix: 45 total with 20 shown reads min(20, 25) = 20
        // items, indexes 20 to 39, and with 40 shown reads min(20, 5) = 5. Null entries are
        // skipped, so a page can be shorter, and shownGrants is not changed here, so repeated
        // calls without appendData return the same page.
        int size = this.shownGrants.size();
        if (size < this.allGrants.size()) {
            int min = Math.min(20, this.allGrants.size() - size);
            while (i < min) {
                EnergyRainGrantInfoDTO energyRainGrantInfoDTO = this.allGrants.get(size + i);
                if (energyRainGrantInfoDTO != null) {
                    arrayList.add(energyRainGrantInfoDTO);
                }
                i++;
            }
        }
        return arrayList;
    }

    /**
     * Compares sizes only; once they are equal, the footer row appears.
     */
    public boolean hasMoreGrants() {
        return this.allGrants.size() > this.shownGrants.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A position maps to shownGrants index position - 1; the range check keeps the title and
        // footer positions from indexing the list.
        if ((holder instanceof GrantViewHolder) && position - 1 >= 0 && position - 1 < this.shownGrants.size()) {
            EnergyRainGrantInfoDTO energyRainGrantInfoDTO = this.shownGrants.get(position - 1);
            if (energyRainGrantInfoDTO != null) {
                ((GrantViewHolder) holder).bind(this.callback, energyRainGrantInfoDTO, this.userInfoMap.get(energyRainGrantInfoDTO.userId));
            }
        }
    }

    /**
     * Adds to the shown list only and leaves allGrants as it is, so a page from takeNextGrants
     * moves the shown prefix forward by that page's size.
     */
    public void appendData(Map<String, AntForestUserInfo> map, List<EnergyRainGrantInfoDTO> list) {
        if (map != null) {
            this.userInfoMap.putAll(map);
        }
        if (list != null) {
            this.shownGrants.addAll(list);
        }
        notifyDataSetChanged();
    }
}
