/*
 * Binds the medal carousel of PubWelfareActionItemActivity from the medal items held in
 * WatchConfig. The page equal to activity.mode is drawn as selected: it gets the enabled icon,
 * updates the activity's requirement text, and shows a progress bar unless the medal is locked.
 * Every other page shows the disabled icon and hides the bar. The selection is read at bind time,
 * so the adapter must be rebound after mode changes; PageChangeCallback2 does this for its pager's
 * adapter.
 */
package com.alipay.watch.pubwelfare.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.android.watchsdk.rpc.alideviceinfo.core.model.greenaction.dto.GreenActionMedalItemInfo;
import com.alipay.watch.binding.WatchConfig;
import com.eg.android.AlipayGphone.x.R;

class  MedalAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final PubWelfareActionItemActivity activity;

    MedalAdapter(PubWelfareActionItemActivity activity) {
        super();
        this.activity = activity;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows inflate the pub_welfare_medal layout and are wrapped in the activity's inner
        // ActionItemViewHolder.
        return this.activity.new ActionItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_welfare_medal, parent, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GreenActionMedalItemInfo medalInfo = WatchConfig.getInstance().getMedalItems().get(position);
        ImageView medalIcon = holder.itemView.findViewById(R.id.iv_icon);
        RelativeLayout medalProgress = holder.itemView.findViewById(R.id.ll_process);
        // Only the selected page writes the requirement text, built from requireNum and unitType,
        // so the text always follows the medal in focus.
        if (this.activity.mode == position) {
            ((TextView) this.activity.findViewById(R.id.tv_action_requirement)).setText("完成" + medalInfo.requireNum + medalInfo.unitType + "打卡即可获得");
            medalIcon.setImageResource(this.activity.getResources().getIdentifier("icon_" + medalInfo.medalId + "_enable", "drawable", this.activity.getPackageName()));
            // A locked medal hides the bar with INVISIBLE and keeps its space, while unselected
            // pages use GONE and drop it.
            if (medalInfo.lockStatus) {
                medalProgress.setVisibility(View.INVISIBLE);
            } else {
                // The bar background switches to the disabled drawable while no progress has been
                // made.
                if (medalInfo.currentNum == 0) {
                    medalProgress.setBackgroundResource(R.drawable.pub_welfare_progress_background_disable);
                } else {
                    medalProgress.setBackgroundResource(R.drawable.pub_welfare_progress_background);
                }
                ((TextView) holder.itemView.findViewById(R.id.tv_process)).setText(medalInfo.currentNum + "/" + medalInfo.requireNum);
                ViewGroup.LayoutParams layoutParams = holder.itemView.findViewById(R.id.iv_process).getLayoutParams();
                // Bar width steps in quarters, in pixels: 0 for no progress, 39 up to 0.25, 78 up
                // to 0.5, 117 up to 0.75, and 157 above that. For example, 3 of 5 gives 0.6 and a
                // width of 117.
                double ratio = (double) medalInfo.currentNum / (double) medalInfo.requireNum;
                if (ratio == 0.0) {
                    layoutParams.width = 0;
                } else if (ratio <= 0.25) {
                    layoutParams.width = 39;
                } else if (ratio <= 0.50) {
                    layoutParams.width = 78;
                } else if (ratio <= 0.75) {
                    layoutParams.width = 117;
                } else {
                    layoutParams.width = 157;
                }
                holder.itemView.findViewById(R.id.iv_process).setLayoutParams(layoutParams);
                medalProgress.setVisibility(View.VISIBLE);
            }
        } else {
            medalIcon.setImageResource(this.activity.getResources().getIdentifier("icon_" + medalInfo.medalId + "_disable", "drawable", this.activity.getPackageName()));
            medalProgress.setVisibility(View.GONE);
        }
    }

    public int getItemCount() {
        return WatchConfig.getInstance().getMedalItems().size();
    }
}
