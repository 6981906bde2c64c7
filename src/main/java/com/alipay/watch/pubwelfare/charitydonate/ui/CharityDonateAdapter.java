/*
 * Feeds the charity home list: setData stores a header amount, the item list and a footer URL and
 * redraws everything, getItemViewType maps each position to header, item or footer, and
 * onCreateViewHolder builds the matching holder. The item count is one more than the list size,
 * and the header also binds the first item. With three items, positions 0 to 3 give header plus
 * item 0, item 1, item 2 and the footer.
 */
package com.alipay.watch.pubwelfare.charitydonate.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.common.service.facade.charity.model.CharityItemInfo;
import com.alipay.watch.event.MicroContext;

import java.util.ArrayList;
import java.util.List;

public class CharityDonateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final MicroContext presenter;
    private String headerAmount = "";
    private List<CharityItemInfo> items = new ArrayList<>();
    private String footerUrl = "";

    public CharityDonateAdapter(MicroContext presenter) {
        this.presenter = presenter;
    }

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list do
     * not show here; items must not be null, or addAll throws.
     */
    public void setData(String headerAmount, List<CharityItemInfo> items, String footerUrl) {
        this.headerAmount = headerAmount;
        this.items.clear();
        this.items.addAll(items);
        this.footerUrl = footerUrl;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1000) {
            return new HeaderViewHolder(parent, presenter);
        }
        if (viewType == 1002) {
            return new FooterViewHolder(parent);
        }
        return new ItemViewHolder(parent, presenter);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CharityItemViewHolder) {
            // With an empty list the only position is 0, which is the header, and this guard keeps
            // get(0) from throwing; the header then shows only the amount.
            if (items.size() > 0) {
                ((CharityItemViewHolder) holder).bind(items.get(position));
            }
            if (holder instanceof HeaderViewHolder) {
                ((HeaderViewHolder) holder).setAmount(headerAmount);
            }
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setImageUrl(footerUrl);
        }
    }

    // view types: 1000 header (also shows the first item), 1002 footer, 1001 regular item
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1000;
        }
        if (position == items.size()) {
            return 1002;
        }
        return 1001;
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }
}
