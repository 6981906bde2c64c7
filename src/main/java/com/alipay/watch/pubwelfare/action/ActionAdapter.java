/*
 * Feeds a RecyclerView from a list of ActionSectionItem, where each item's type picks a title row
 * (1) or a content row (2). Title rows show the item's typeName. Content rows set two or three
 * icon images and size a progress bar under each one from the matching progress value through
 * progressWidth. Clicks on either kind of row go through dispatchItemClick to the one listener set
 * with setOnItemClickListener, along with the position the row was bound at.
 */
package com.alipay.watch.pubwelfare.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.common.utils.DebugLog;
import com.eg.android.AlipayGphone.x.R;

import java.util.List;

public class ActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by title and content rows; it may stay null, and then dispatchItemClick drops the
     * click.
     */
    private OnItemClickListener listener;
    /**
     * Held by reference, not copied; every count, type and bind call reads it directly.
     */
    private List<ActionSectionItem> items;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public ActionAdapter(List<ActionSectionItem> items) {
        this.items = items;
    }

    /**
     * Only swaps the reference and does not notify the RecyclerView, so the caller must follow it
     * with a notify call for the list to redraw.
     */
    public void setItems(List<ActionSectionItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType value comes from the item's own type field via getItemViewType.
        if (viewType == 1) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_action_title, parent, false);
            return new TitleViewHolder(inflate);
        }
        if (viewType != 2) {
            return null;
        }
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_action_content, parent, false);
        return new ProcessViewHolder(inflate);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    // Maps a progress value to a bar width in quarter steps
    private int progressWidth(Double progress) {
        // Example: 0.3 fails the first two tests and passes progress <= 0.5, giving 38; 0.9 passes
        // none and gets 76. Negative values fall into the 19 step, and the result is set as a
        // pixel width.
        if (progress == 0.0d) {
            return 0;
        }
        if (progress <= 0.25d) {
            return 19;
        }
        if (progress <= 0.5d) {
            return 38;
        }
        return progress <= 0.75d ? 57 : 76;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Read outside the try, so an index past the end of the list throws instead of being
        // logged.
        final ActionSectionItem actionSectionItem = this.items.get(position);
        try {
            if (holder instanceof TitleViewHolder) {
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                titleViewHolder.title.setText(actionSectionItem.typeName);
                // The click reports the position captured at bind time.
                titleViewHolder.titleLayout.setOnClickListener(view -> dispatchItemClick(view, position));
            } else if (holder instanceof ProcessViewHolder) {
                ProcessViewHolder processViewHolder = (ProcessViewHolder) holder;
                // Needs at least two icon ids and two progress values; fewer throw, the catch
                // below logs it, and the row is left partly bound.
                processViewHolder.icon1.setImageResource(actionSectionItem.iconIds.get(0).intValue());
                processViewHolder.icon2.setImageResource(actionSectionItem.iconIds.get(1).intValue());
                // A value of exactly 0.0 or 1.0 hides the whole bar layout; any other value shows
                // it with the stepped width, for example 0.6 gives 57.
                if (actionSectionItem.progresses.get(0).doubleValue() != 1.0d && actionSectionItem.progresses.get(0).doubleValue() != 0.0d) {
                    processViewHolder.processLayout1.setVisibility(View.VISIBLE);
                    processViewHolder.process1.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams = processViewHolder.process1.getLayoutParams();
                    layoutParams.width = progressWidth(actionSectionItem.progresses.get(0));
                    processViewHolder.process1.setLayoutParams(layoutParams);
                } else {
                    processViewHolder.processLayout1.setVisibility(View.GONE);
                }
                if (actionSectionItem.progresses.get(1).doubleValue() != 1.0d && actionSectionItem.progresses.get(1).doubleValue() != 0.0d) {
                    processViewHolder.processLayout2.setVisibility(View.VISIBLE);
                    processViewHolder.process2.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams2 = processViewHolder.process2.getLayoutParams();
                    layoutParams2.width = progressWidth(actionSectionItem.progresses.get(1));
                    processViewHolder.process2.setLayoutParams(layoutParams2);
                } else {
                    processViewHolder.processLayout2.setVisibility(View.GONE);
                }
                // A third icon also needs a third progress value. medalLayout is shown again
                // here, since a holder hidden for a two-icon row may be reused.
                if (actionSectionItem.iconIds.size() == 3) {
                    // Rows with neither two nor three icons reach neither branch, so medalLayout
                    // keeps whatever visibility the reused holder had from its last bind.
                    processViewHolder.medalLayout.setVisibility(View.VISIBLE);
                    processViewHolder.icon3.setImageResource(actionSectionItem.iconIds.get(2).intValue());
                    if (actionSectionItem.progresses.get(2).doubleValue() != 1.0d && actionSectionItem.progresses.get(2).doubleValue() != 0.0d) {
                        processViewHolder.processLayout3.setVisibility(View.VISIBLE);
                        processViewHolder.process3.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams layoutParams3 = processViewHolder.process3.getLayoutParams();
                        layoutParams3.width = progressWidth(actionSectionItem.progresses.get(2));
                        processViewHolder.process3.setLayoutParams(layoutParams3);
                    } else {
                        processViewHolder.processLayout3.setVisibility(View.GONE);
                    }
                } else if (actionSectionItem.iconIds.size() == 2) {
                    // INVISIBLE keeps the space of the third medal while hiding it.
                    processViewHolder.medalLayout.setVisibility(View.INVISIBLE);
                }
                // The whole content row is the click target, reported with the bind-time position
                // like the title row.
                processViewHolder.content.setOnClickListener(view -> dispatchItemClick(view, position));
            }
        } catch (Exception e) {
            // Any failure during binding is logged and swallowed, so a bad item shows a partly
            // filled row instead of stopping the list.
            DebugLog.logException(e);
        }
    }

    private void dispatchItemClick(View view, int position) {
        // Read once into a local so that the null check and the call use the same listener.
        OnItemClickListener onItemClickListener = this.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only types 1 and 2 get a holder in onCreateViewHolder.
        return this.items.get(position).type;
    }

    private class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        LinearLayout titleLayout;

        TitleViewHolder(View itemView) {
            super(itemView);
            // Looked up by the framework id android.R.id.title, not an app id, so the title layout
            // must give its text view that id.
            this.title = (TextView) itemView.findViewById(android.R.id.title);
            this.titleLayout = (LinearLayout) itemView.findViewById(R.id.ll_title);
        }
    }

    /**
     * Views are numbered so that suffix n pairs with index n - 1 of the item's iconIds and
     * progresses lists.
     */
    private class ProcessViewHolder extends RecyclerView.ViewHolder {
        LinearLayout content;
        ImageView icon1;
        ImageView icon2;
        ImageView icon3;
        RelativeLayout medalLayout;
        ImageView process1;
        ImageView process2;
        ImageView process3;
        LinearLayout processLayout1;
        LinearLayout processLayout2;
        LinearLayout processLayout3;

        ProcessViewHolder(View itemView) {
            super(itemView);
            this.content = (LinearLayout) itemView.findViewById(R.id.ll_content);
            this.medalLayout = (RelativeLayout) itemView.findViewById(R.id.rl_medal_3);
            this.icon1 = (ImageView) itemView.findViewById(R.id.iv_icon_1);
            this.icon2 = (ImageView) itemView.findViewById(R.id.iv_icon_2);
            this.icon3 = (ImageView) itemView.findViewById(R.id.iv_icon_3);
            this.process1 = (ImageView) itemView.findViewById(R.id.iv_process_1);
            this.process2 = (ImageView) itemView.findViewById(R.id.iv_process_2);
            this.process3 = (ImageView) itemView.findViewById(R.id.iv_process_3);
            this.processLayout1 = (LinearLayout) itemView.findViewById(R.id.ll_process_1);
            this.processLayout2 = (LinearLayout) itemView.findViewById(R.id.ll_process_2);
            this.processLayout3 = (LinearLayout) itemView.findViewById(R.id.ll_process_3);
        }
    }
}
