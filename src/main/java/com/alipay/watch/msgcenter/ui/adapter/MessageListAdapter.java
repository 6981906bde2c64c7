/*
 * Builds the message list rows: a fixed title at position 0, one row per message after it, and,
 * when isLastPage is false, one trailing row rendered by NoMoreHolder. Each message's view type
 * comes from MsgClickUtils.resolveTemplateCode and selects the holder class; setItems replaces the
 * data, appendItems adds a page, and markRead flags an entry so it redraws dimmed.
 */
package com.alipay.watch.msgcenter.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.core.model.notify.WatchNotifyCharityInfo;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.msgcenter.click.MsgClickUtils;
import com.alipay.watch.msgcenter.presenter.MsgListPresenter;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final MsgListPresenter presenter;
    private List<WatchNotifyCharityInfo> items = new ArrayList<>();
    /**
     * False adds the trailing row of type 9998 to getItemCount.
     */
    private boolean isLastPage;

    public MessageListAdapter(MsgListPresenter presenter) {
        this.presenter = presenter;
    }

    public void setItems(List<WatchNotifyCharityInfo> list) {
        this.items.clear();
        this.items.addAll(list);
        this.isLastPage = true;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 1000 and 9998 are produced by getItemViewType itself; every other type comes from
        // resolveTemplateCode, and values not matched here get VersionTooLowHolder.
        if (viewType == 1001) {
            return new WelfareHolder(parent);
        } else if (viewType == 1002) {
            return new TemplateMessageHolder(parent);
        } else if (viewType == 1003) {
            return new BaseMessageHolder(new View(parent.getContext()));
        } else if (viewType == 9998) {
            return new NoMoreHolder(parent);
        } else if (viewType == 1000) {
            return new TitleHolder(parent, this.presenter.currentAppOrTop());
        } else {
            return new VersionTooLowHolder(parent);
        }
    }

    void markRead(int position) {
        // Takes an adapter position: position 1 maps to items[0], and the title at 0 maps to -1,
        // which the bounds check ignores.
        int index = this.dataPosition(position);
        if (index >= 0 && index < this.items.size()) {
            this.items.get(index).msgStatus = "read";
            this.notifyDataSetChanged();
        }
    }


    public void appendItems(List<WatchNotifyCharityInfo> arrayList, boolean isLastPage) {
        // A null or empty page adds nothing but still updates isLastPage and redraws.
        if (arrayList != null && !arrayList.isEmpty()) {
            this.items.addAll(arrayList);
        }
        this.isLastPage = isLastPage;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Title and no-more holders aren't BaseMessageHolder, so they are skipped and items is
            // never indexed for them; any failure while binding is logged instead of propagating.
            if (holder instanceof BaseMessageHolder) {
                ((BaseMessageHolder) holder).bind(this, this.presenter, this.items.get(dataPosition(position)), position);
            }
        } catch (Throwable throwable) {
            WatchLogger.errorWithTagAndThrowable("MsgListAdapter","onBindViewHolder",throwable);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1000; // fixed title view type
        }
        // Example with 3 items and isLastPage false: count is 5, positions 1 to 3 map to items 0
        // to 2, and position 4 maps to index 3, out of range, giving 9998.
        int itemIndex = this.dataPosition(position);
        if (itemIndex >= 0 && itemIndex < this.items.size()) {
            WatchNotifyCharityInfo currentItem = items.get(itemIndex);
            return MsgClickUtils.resolveTemplateCode(currentItem);
        } else {
            return 9998;
        }
    }

    @Override
    public int getItemCount() {
        if (this.isLastPage) {
            return this.items.size() + 1; // add title
        }
        return this.items.size() + 2; // add title and no-more view
    }

    private int dataPosition(int position) {
        return position - 1;
    }
}
