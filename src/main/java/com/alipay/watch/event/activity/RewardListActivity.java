/*
 * Lists reward activities under a fixed title row in a RecyclerView, as a dialog activity driven
 * by an ActivityListPresenter. createView builds the adapter and list, and the presenter reports
 * back through showActivities, showEmpty or showError. Row 0 is always the title, so each reward
 * row reads items at its position minus one. A row's button passes a throttle check, logs an event
 * and then asks the presenter to claim that activity's reward.
 */
package com.alipay.watch.event.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.core.model.propaganda.ActivityInfo;
import com.alipay.watch.common.activities.BaseMicroActivity;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.utils.ThrottleUtil;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.res2.Layout;
import com.alipay.watch.res2.Id;
import com.alipay.watch.res2.Drawable;
import com.alipay.watch.reward.ActivityListPresenter;
import com.alipay.watch.reward.ActivityListView;

import org.json.alipay.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class RewardListActivity extends DialogMicroActivity<ActivityListPresenter> implements ActivityListView {
    /**
     * Null until createView runs, and showActivities skips the update while it is null.
     */
    private RewardAdapter adapter;
    private RecyclerView recyclerView;

    @Override
    public void showError(String message) {
        JSONObject jsonObject = new JSONObject();
        // A Throwable here is only logged, so newIntent still gets the object with whatever was
        // set.
        try {
            jsonObject.a("key_content_txt", (Object) message);
            jsonObject.b("key_logo_image", Drawable.event_error_icon);
        } catch (Throwable th) {
            WatchLogger.errorThrowable(th);
        }
        newIntent(jsonObject);
    }

    @Override
    public void showActivities(List<ActivityInfo> list) {
        RewardAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmpty() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.a("key_content_txt", (Object) "空空如也");
            jsonObject.a("key_confirm_txt", (Object) "返回");
            jsonObject.b("key_logo_image", Drawable.event_icon_empty);
        } catch (Throwable th) {
            WatchLogger.errorThrowable(th);
        }
        // finish runs right after newIntent, so this list screen closes instead of staying open
        // with only its title row.
        newIntent(jsonObject);
        finish();
    }

    @Override
    protected void createView() {
        setContentView(Layout.activity_reward_list);
        // The adapter must exist before setAdapter below, and recyclerView can be looked up only
        // after setContentView has inflated the layout.
        this.adapter = new RewardAdapter();
        this.recyclerView = (RecyclerView) findViewById(Id.rv_list);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    protected ActivityListPresenter initPresenter() {
        return new ActivityListPresenter(this);
    }

    private class RewardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The adapter's own copy of the presenter's list, replaced as a whole by setItems.
         */
        private List<ActivityInfo> items = new ArrayList<>();

        @Override
        public int getItemCount() {
            // The extra row is the title. An empty list still shows 1 row, and three activities
            // give 4.
            return this.items.size() + 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // 10000 is the title type from getItemViewType, and any other type builds a reward
            // row.
            if (viewType == 10000) {
                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(Layout.item_reward_list_title, parent, false));
            }
            return new RewardViewHolder(parent);
        }

        private void setItems(List<ActivityInfo> list) {
            // Clearing and then copying keeps later changes to the caller's list out of the
            // adapter. A null list would fail in addAll.
            this.items.clear();
            this.items.addAll(list);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof RewardViewHolder) {
                // position 0 is the title row
                final ActivityInfo activityInfo = this.items.get(position - 1);
                RewardViewHolder rewardViewHolder = (RewardViewHolder) holder;
                rewardViewHolder.bind(activityInfo);
                // A new listener is set on each bind, so a click uses this row's activityInfo
                // rather than one left from a recycled holder.
                rewardViewHolder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // When ThrottleUtil reports a repeat within the 1000 ms window, the click
                        // does nothing, so a quick double tap cannot claim twice.
                        if (!ThrottleUtil.isRapidRepeat(1000L)) {
                            BaseMicroActivity baseMicroActivity = RewardListActivity.this;
                            baseMicroActivity.logEvent("Event_RewardList_List_Button", ((ActivityListPresenter) baseMicroActivity.getPresenter()).getSource(), activityInfo.bizId);

                            RewardListActivity.this.getPresenter().claimReward(activityInfo.bizId, activityInfo.bizParams);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 is the title. For example, position 2 is a reward row bound to
            // items.get(1).
            if (position == 0) {
                return 10000;
            }
            return 10001;
        }
    }

    private class TitleViewHolder extends RecyclerView.ViewHolder {
        public TitleViewHolder(View view) {
            super(view);
        }
    }
}
