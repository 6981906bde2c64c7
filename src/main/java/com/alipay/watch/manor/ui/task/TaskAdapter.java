/*
 * RecyclerView adapter that mixes a feed-count header, active (jump) tasks, a tip row and daily
 * tasks in one list. setData copies both lists and the count and redraws the list. getItemCount
 * and getItemViewType derive the row layout from the list sizes and the hasTasks flag.
 * onCreateViewHolder maps each type to a holder, and onBindViewHolder turns an adapter position
 * back into a list index using the same offsets. Jump-task rows get a click listener that routes
 * to the registered TaskClickCallback; daily-task rows get none.
 */
package com.alipay.watch.manor.ui.task;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.core.model.antFarm.models.TaskModel;
import com.alipay.watch.event.MicroContext;

import java.util.ArrayList;
import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TO_SEND_TIP = "更多方式得饲料";
    private static final int ITEM_TYPE_FOOD_COUNT = 1000; // 代表饲料数量
    private static final int ITEM_TYPE_ACTIVE_TASK = 1001; // 代表活动任务
    private static final int ITEM_TYPE_NORMAL_TASK = 1002; // 代表日常任务
    private static final int ITEM_TYPE_TIP = 1003; // 代表tip
    private final MicroContext presenter;
    /**
     * Assigned only in setData, and only to true, when both lists are non-empty; true selects the
     * full layout of header, jump tasks, tip and daily tasks.
     */
    private boolean hasTasks = false;
    private List<TaskModel> taskItems = new ArrayList<>();
    private List<TaskModel> jumpItems = new ArrayList<>();
    private Long feedCount = 0L;
    /**
     * Package-private so the click listener classes can read it when a row is tapped, which means
     * the callback in place at tap time is the one used.
     */
    TaskClickCallback clickListener;

    public interface TaskClickCallback {
        void onTaskClick(TaskModel taskModel);
    }

    public TaskAdapter(MicroContext presenter) {
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_FOOD_COUNT) {
            return new FeedCountViewHolder(parent);
        } else if (viewType == ITEM_TYPE_ACTIVE_TASK) {
            return new JumpTaskViewHolder(parent);
        } else if (viewType == ITEM_TYPE_TIP) {
            return new TipViewHolder(parent);
        } else {
            return new TaskItemViewHolder(parent);
        }
    }

    public void setClickListener(TaskClickCallback clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The lists are copied into the adapter's own lists, so later changes to the caller's lists
     * show only after another setData. Both lists must be non-null, since ArrayList.addAll throws
     * NullPointerException on null.
     */
    public void setData(List<TaskModel> jumpTaskList,
                        List<TaskModel> taskList,
                        Long feedcount) {
        taskItems.clear();
        taskItems.addAll(taskList);
        jumpItems.clear();
        jumpItems.addAll(jumpTaskList);
        this.feedCount = feedcount;
        if (!jumpItems.isEmpty() && !taskItems.isEmpty()) {
            this.hasTasks = true;
        }
        // The whole list is refreshed because every row position depends on both list sizes.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (hasTasks) {
            if (holder instanceof FeedCountViewHolder) {
                ((FeedCountViewHolder) holder).setFeedCount(feedCount);
            } else if (holder instanceof TaskItemViewHolder) {
                // Daily tasks follow the header, the jump tasks and the tip, so with 2 jump tasks
                // position 5 maps to daily index 5 - 2 - 2 = 1.
                int itemPosition = position - 2 - jumpItems.size();
                // The range check leaves the holder unbound rather than throwing when a position
                // has no list entry.
                if (itemPosition >= 0 && itemPosition < taskItems.size()) {
                    TaskModel model = taskItems.get(itemPosition);
                    ((TaskItemViewHolder) holder).bind(presenter, model);
                }
            } else if (holder instanceof JumpTaskViewHolder) {
                // Position 0 is the header, so jump task i sits at position i + 1.
                int itemPosition = position - 1;
                if (itemPosition >= 0 && itemPosition < jumpItems.size()) {
                    TaskModel model = jumpItems.get(itemPosition);
                    ((JumpTaskViewHolder) holder).bind(presenter, model);
                    if (clickListener != null) {
                        ((JumpTaskViewHolder) holder).itemView.setOnClickListener(new ActiveTaskClickListener(this, model));
                    }
                }
            } else if (holder instanceof TipViewHolder) {
                ((TipViewHolder) holder).setTip(TO_SEND_TIP);
            }
        } else {
            // Without hasTasks only one list follows the header: the daily list when there are no
            // jump tasks, otherwise the jump tasks alone.
            if (jumpItems.isEmpty()) {
                if (holder instanceof FeedCountViewHolder) {
                    ((FeedCountViewHolder) holder).setFeedCount(feedCount);
                } else if (holder instanceof TaskItemViewHolder) {
                    int itemPosition = position - 1;
                    if (itemPosition >= 0 && itemPosition < taskItems.size()) {
                        TaskModel model = taskItems.get(itemPosition);
                        ((TaskItemViewHolder) holder).bind(presenter, model);
                    }
                }
            } else {
                if (holder instanceof FeedCountViewHolder) {
                    ((FeedCountViewHolder) holder).setFeedCount(feedCount);
                } else if (holder instanceof JumpTaskViewHolder) {
                    int itemPosition = position - 1;
                    if (itemPosition >= 0 && itemPosition < jumpItems.size()) {
                        TaskModel model = jumpItems.get(itemPosition);
                        ((JumpTaskViewHolder) holder).bind(presenter, model);
                        // This branch attaches TaskClickListener instead of
                        // ActiveTaskClickListener; both hand the same model to the callback.
                        if (clickListener != null) {
                            ((JumpTaskViewHolder) holder).itemView.setOnClickListener(new TaskClickListener(this, model));
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (hasTasks) {
            // With 2 jump tasks and 3 daily tasks, position 0 is the header, 1 to 2 are jump
            // tasks, 3 is the tip and 4 to 6 are daily tasks, which matches the count of 2 + 3 + 2
            // = 7.
            if (position == 0) {
                return ITEM_TYPE_FOOD_COUNT;
            } else if (position > 0 && position <= jumpItems.size()) {
                return ITEM_TYPE_ACTIVE_TASK;
            } else if (position == (jumpItems.size() + 1)) {
                return ITEM_TYPE_TIP;
            } else {
                return ITEM_TYPE_NORMAL_TASK;
            }
        } else {
            // Every position after the header takes the type of whichever single list is shown,
            // matching getItemCount below.
            if (jumpItems.isEmpty()) {
                if (position == 0) {
                    return ITEM_TYPE_FOOD_COUNT;
                } else {
                    return ITEM_TYPE_NORMAL_TASK;
                }
            } else {
                if (position == 0) {
                    return ITEM_TYPE_FOOD_COUNT;
                } else {
                    return ITEM_TYPE_ACTIVE_TASK;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        int size;
        if (hasTasks) {
            // The two extra rows are the header and the tip.
            size = 2 + taskItems.size() + jumpItems.size();
        } else {
            if (jumpItems.isEmpty()) {
                size = (1 + taskItems.size());
            } else {
                size = (1 + jumpItems.size());
            }
        }
        return size;
    }
}
