/*
 * Lays out the ranking list as a header row, one card for each entry of a JSON array, and a
 * footer. View types 0, 1 and 2 pick the header, card and footer layouts, each wrapped in a holder
 * class of the ranking activity. Cards take rank, score, icon and name from their JSON object; the
 * footer gets fixed rule text, and the header is not bound.
 */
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

class RankingAdapter extends RecyclerView.Adapter {

    final PubWelfareRankingActivity activity;
    final JSONArray rankings;
    /**
     * Type codes are 0 for the header, 1 for a card and 2 for the footer; onCreateViewHolder
     * compares against these, so they must stay distinct.
     */
    private final int itemType;
    private final int footerType = 2;
    private final int headerType = 0;

    RankingAdapter(PubWelfareRankingActivity activity, JSONArray rankings) {
        super();
        this.activity = activity;
        this.rankings = rankings;
        this.itemType = 1;
    }

    // First position is the header, last one the footer
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return this.headerType;
        }
        // Example: with 3 rankings the count is 5, so position 4 is the footer and positions 1 to
        // 3 are cards; with a null array the count is 2, giving only header and footer.
        if (position + 1 == getItemCount()) {
            return this.footerType;
        }
        return this.itemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == this.itemType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.rank_card, parent, false);
            // The holders are inner classes of the ranking activity and are created through that
            // instance.
            return this.activity.new RankingViewHolder(inflate);
        }
        if (viewType == this.footerType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ranking_footer, parent, false);
            return this.activity.new SpacerViewHolder(inflate);
        }
        if (viewType != this.headerType) {
            return null;
        }
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ranking_header, parent, false);
        return this.activity.new PlaceholderViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PubWelfareRankingActivity.RankingViewHolder) {
            PubWelfareRankingActivity.RankingViewHolder rankingViewHolder = (PubWelfareRankingActivity.RankingViewHolder) holder;
            // Position n shows ranking n - 1 because the header takes position 0. A missing object
            // makes optJSONObject return null and the next line throws.
            JSONObject ranking = rankings.optJSONObject(position - 1);
            int rank = ranking.optInt("rank");
            // Prefixed with "" so setText gets a string; a bare int would be read as a string
            // resource id.
            rankingViewHolder.rankingText.setText("" + rank);
            // Resets the avatar to the bundled image before the JSON icon is loaded into it below,
            // so a reused card starts from the default picture.
            rankingViewHolder.avatar.setImageResource(R.drawable.rank_ant);
            // The top three ranks have their own border color and background
            if (rank < 4) {
                rankingViewHolder.avatar.setBorderColor(this.activity.getResources().getColor(this.activity.getResources().getIdentifier("border_rank_" + rank, "color", this.activity.getPackageName())));
                rankingViewHolder.background.setImageResource(this.activity.getResources().getIdentifier("background_rank_" + rank, "drawable", this.activity.getPackageName()));
            } else {
                rankingViewHolder.avatar.setBorderColor(this.activity.getResources().getColor(this.activity.getResources().getIdentifier("border_rank", "color", this.activity.getPackageName())));
                rankingViewHolder.background.setImageResource(R.drawable.background_rank);
            }
            int score = ranking.optInt("data");
            String icon = ranking.optString("icon");
            String name = ranking.optString("name");
            ImageLoader.loadImage(icon, rankingViewHolder.avatar);
            // Converted to a string for the same reason as the rank text.
            rankingViewHolder.scoreText.setText("" + score);
            rankingViewHolder.nicknameText.setText(name);
            return;
        }
        // The footer's title and rule text are set again on every bind.
        if (holder instanceof PubWelfareRankingActivity.SpacerViewHolder) {
            PubWelfareRankingActivity.SpacerViewHolder spacerViewHolder = (PubWelfareRankingActivity.SpacerViewHolder) holder;
            ((TextView) spacerViewHolder.itemView.findViewById(com.huawei.alipay.R.id.tv_title)).setText("排行榜规则");
            ((TextView) spacerViewHolder.itemView.findViewById(com.huawei.alipay.R.id.tv_content)).setText("好友排行按照绿色行动打卡次数计算，打卡次数越多排名越高，同样打卡次数的排名保持一致");
        }
    }

    @Override
    public int getItemCount() {
        // Two slots are added for the header and footer, so the count is never below 2.
        return (rankings == null ? 0 : rankings.length()) + 2;
    }
}
