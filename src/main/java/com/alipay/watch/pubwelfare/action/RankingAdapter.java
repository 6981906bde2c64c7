package com.alipay.watch.pubwelfare.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.common.utils.ImageLoader;
import com.eg.android.AlipayGphone.x.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Positions map as header at 0, rankings at 1 through length, and footer last.
 */
class RankingAdapter extends RecyclerView.Adapter {

    final PubWelfareRankingActivity activity;
    final JSONArray rankings;
    private final int itemType;
    private final int footerType = 2;
    private final int headerType = 0;

    RankingAdapter(PubWelfareRankingActivity pubWelfareRankingActivity, JSONArray jSONArray) {
        super();
        this.activity = pubWelfareRankingActivity;
        this.rankings = jSONArray;
        this.itemType = 1;
    }

    // First position is the header, last one the footer
    @Override
    public int getItemViewType(int i) {
        // With an empty array there are two positions: header at 0 and footer at 1.
        if (i == 0) {
            return this.headerType;
        }
        // The footer check follows the header check, so position 0 is always the header.
        if (i + 1 == getItemCount()) {
            return this.footerType;
        }
        return this.itemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == this.itemType) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rank_card, viewGroup, false);
            return this.activity.new RankingViewHolder(inflate);
        }
        if (i == this.footerType) {
            View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_ranking_footer, viewGroup, false);
            return this.activity.new SpacerViewHolder(inflate2);
        }
        if (i != this.headerType) {
            return null;
        }
        View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_ranking_header, viewGroup, false);
        return this.activity.new PlaceholderViewHolder(inflate3);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder wVar, int i) {
        if (wVar instanceof PubWelfareRankingActivity.RankingViewHolder) {
            PubWelfareRankingActivity.RankingViewHolder rankingViewHolder = (PubWelfareRankingActivity.RankingViewHolder) wVar;
            // Position i shows ranking i - 1 because the header takes position 0. A missing object
            // makes optJSONObject return null and the next line throws.
            JSONObject optJSONObject = rankings.optJSONObject(i - 1);
            // A missing rank reads as 0, which falls into the top-three branch and looks up
            // "border_rank_0".
            int optInt = optJSONObject.optInt("rank");
            rankingViewHolder.rankingText.setText("" + optInt);
            rankingViewHolder.avatar.setImageResource(R.drawable.rank_ant);
            // The top three ranks have their own border color and background
            if (optInt < 4) {
                // Colour and background are resolved by name, e.g. rank 2 uses "border_rank_2" and
                // "background_rank_2".
                rankingViewHolder.avatar.setBorderColor(this.activity.getResources().getColor(this.activity.getResources().getIdentifier("border_rank_" + optInt, "color", this.activity.getPackageName())));
                rankingViewHolder.background.setImageResource(this.activity.getResources().getIdentifier("background_rank_" + optInt, "drawable", this.activity.getPackageName()));
            } else {
                rankingViewHolder.avatar.setBorderColor(this.activity.getResources().getColor(this.activity.getResources().getIdentifier("border_rank", "color", this.activity.getPackageName())));
                rankingViewHolder.background.setImageResource(R.drawable.background_rank);
            }
            // Missing fields show as 0 for the score and an empty string for icon and name.
            int optInt2 = optJSONObject.optInt("data");
            String optString = optJSONObject.optString("icon");
            String optString2 = optJSONObject.optString("name");
            // The placeholder set earlier stays until the remote icon loads.
            ImageLoader.loadImage(optString, rankingViewHolder.avatar);
            rankingViewHolder.scoreText.setText("" + optInt2);
            rankingViewHolder.nicknameText.setText(optString2);
            return;
        }
        if (wVar instanceof PubWelfareRankingActivity.SpacerViewHolder) {
            PubWelfareRankingActivity.SpacerViewHolder spacerViewHolder = (PubWelfareRankingActivity.SpacerViewHolder) wVar;
            ((TextView) spacerViewHolder.itemView.findViewById(com.huawei.alipay.R.id.tv_title)).setText("排行榜规则");
            ((TextView) spacerViewHolder.itemView.findViewById(com.huawei.alipay.R.id.tv_content)).setText("好友排行按照绿色行动打卡次数计算，打卡次数越多排名越高，同样打卡次数的排名保持一致");
        }
    }

    @Override
    public int getItemCount() {
        // Two extra positions for the header and footer.
        return (rankings == null ? 0 : rankings.length()) + 2;
    }
}
