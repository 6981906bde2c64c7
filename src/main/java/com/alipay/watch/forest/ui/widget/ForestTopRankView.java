/*
 * A compact leaderboard widget that inflates a layout holding a header, a vertical list of rows
 * and a "more" link, then fills the list from a ranking response. bindRankData clears old rows,
 * picks the list's top margin from the period and rank type, and for the energy ranking may put
 * the user's own row first. It then hands the remaining entries to addRankItems, which adds up to
 * maxCount rows and shows the "more" link only when entries were left out. The current period and
 * rank type and the page-selection callback live in ForestRankHeaderView and are reached through
 * pass-through methods.
 */
package com.alipay.watch.forest.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.payinnovation.core.model.antforest.AntForestUserInfo;
import com.alipay.watch.common.ui.auto.AutoPxHelper;
import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.event.MicroContext;
import com.alipay.watch.forest.resid.ResourceIds;
import com.alipay.watch.forest.resid.ViewIds;
import com.alipay.watch.forest.rpc.EnergyRankingResponse;
import com.alipay.watch.forest.rpc.model.RankInfoDTO;
import com.alipay.watch.forest.rpc.model.RankInfoSimpleDTO;

import util.text.StringUtils;

import java.util.List;
import java.util.Map;

public class ForestTopRankView extends AutoPxView {
    private ForestRankHeaderView headerView;
    private LinearLayout listLayout;
    private TextView moreText;
    /**
     * Set by setOnItemClickListener and left package-visible; each row's
     * FriendRankItemClickListener and the more link's RankMoreClickListener are given this view.
     */
    OnItemClickListener itemClickListener;

    public ForestTopRankView(Context context) {
        super(context);
        initViews();
    }

    public ForestTopRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ForestTopRankView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Every constructor calls this, and the other methods use the cached header, list and
     * more-link children, so those fields are null until it has run.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(ResourceIds.layout_forest_top_rank, this);

        this.headerView = (ForestRankHeaderView) findViewById(ViewIds.v_rank_header);
        this.listLayout = (LinearLayout) findViewById(ViewIds.ll_list);
        this.moreText = (TextView) findViewById(ViewIds.tv_more);
    }

    public void refresh() {
        this.headerView.hideArrows();
    }

    public String getCurPeriodType() {
        return this.headerView.getCurPeriodType();
    }

    public String getCurRankType() {
        return this.headerView.getCurRankType();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnPageSelectedListener(ForestRankHeaderView.OnPageSelectedListener listener) {
        this.headerView.setOnPageSelectedListener(listener);
    }

    public void bindRankData(MicroContext microContext, String rankType, String periodType,
                             EnergyRankingResponse.EnergyRankingModel rankingModel) {
        // Rows and the "more" link are cleared first so a null or empty response leaves an empty
        // list rather than stale rows. The view's own visibility is not changed on these early returns.
        this.listLayout.removeAllViews();
        this.moreText.setVisibility(View.GONE);
        if (rankingModel == null) {
            return;
        }
        if (rankingModel.userInfoMap == null || rankingModel.userInfoMap.isEmpty()) {
            return;
        }

        // The widget is made visible only once there is user data to show.
        setVisibility(View.VISIBLE);
        this.headerView.updateHeader(rankType, periodType);

        // The cast assumes the list sits in a RelativeLayout. The top margin is 102 for the
        // "total" period; otherwise it is 148 for "energyRank" and 172 for any other rank type,
        // such as "robRank" with a non-total period. Each value is scaled by AutoPxHelper.
        RelativeLayout.LayoutParams listLayoutParams =
                (RelativeLayout.LayoutParams) listLayout.getLayoutParams();
        if (StringUtils.equals(periodType, "total")) {
            listLayoutParams.topMargin = AutoPxHelper.scaleIfResized(listLayout, 102);
        } else {
            if (StringUtils.equals(rankType, "energyRank")) {
                listLayoutParams.topMargin = AutoPxHelper.scaleIfResized(listLayout, 148);
            } else {
                listLayoutParams.topMargin = AutoPxHelper.scaleIfResized(listLayout, 172);
            }
        }

        // The user's own row is added only when myself is present, has an entry in userInfoMap and
        // has a rank above zero. It then takes one slot, so maxCount drops from 4 to 3.
        if (StringUtils.equals("energyRank", rankType)) {
            RankInfoSimpleDTO myself = rankingModel.myself;
            String selfId = "";
            int maxCount = 4;
            if (myself != null) {
                AntForestUserInfo userInfo = rankingModel.userInfoMap.get(myself.userId);
                if (userInfo != null && rankingModel.myself.rank > 0) {
                    ForestRankMyselfView myselfView = new ForestRankMyselfView(getContext());
                    myselfView.bindUser(userInfo.avatarUrl, userInfo.userName);

                    RankInfoSimpleDTO rankInfoDTO = rankingModel.myself;
                    myselfView.bindRankInfo(rankInfoDTO.rank, rankInfoDTO.energySummation,
                            rankInfoDTO instanceof RankInfoDTO ? ((RankInfoDTO) rankInfoDTO).treeAmount : -1);
                    this.listLayout.addView(myselfView, new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT));

                    // the user's own entry takes one of the list slots
                    maxCount = 3;
                }

                // selfId is set whenever myself is non-null, even if its row was not shown, so
                // friend-row clicks can still compare against it.
                selfId = rankingModel.myself.userId;
            }

            addRankItems(rankType, periodType, rankingModel.friendRanking,
                    rankingModel.userInfoMap, selfId, maxCount);

        } else if (StringUtils.equals("robRank", rankType)) {

            // The rob ranking reads totalDatas, shows no own row and passes an empty selfId. A
            // rank type other than these two adds no rows and leaves the more link hidden.
            addRankItems(rankType, periodType, rankingModel.totalDatas, rankingModel.userInfoMap,
                    "", 4);
        }
    }

    private <T extends RankInfoSimpleDTO> void addRankItems(String rankType, String periodType,
                                                            List<T> rankItems, Map<String,
            AntForestUserInfo> userInfoMap, String selfId, int maxCount) {
        if (rankItems == null || rankItems.isEmpty()) {
            this.moreText.setVisibility(View.GONE);
            return;
        }

        // Skipped entries still use up a slot, so fewer than count rows may appear. For example, 6
        // items with maxCount 3 gives a count of 3: indexes 0 to 2 are examined, and the more link
        // is shown because 6 > 3.
        int count = Math.min(rankItems.size(), maxCount);
        for (int i = 0; i < count; i++) {
            RankInfoSimpleDTO dto = rankItems.get(i);
            if (dto == null) {
                continue;
            }

            AntForestUserInfo userInfo = userInfoMap.get(dto.userId);
            // Entries with no user info or a rank of zero or below are skipped without a row.
            if (userInfo == null || dto.rank <= 0) {
                continue;
            }

            ForestRankFriendView friendView = new ForestRankFriendView(getContext());
            friendView.bindUser(userInfo.avatarUrl, userInfo.userName);
            // For a plain RankInfoSimpleDTO the tree amount is -1 and canCollectEnergy is false.
            RankInfoDTO rankInfoDTO = dto instanceof RankInfoDTO ? (RankInfoDTO) dto : null;
            friendView.bindRankItem(rankType, dto.rank, dto.energySummation,
                    rankInfoDTO != null ? rankInfoDTO.treeAmount : -1L,
                    rankInfoDTO != null && rankInfoDTO.canCollectEnergy);
            this.listLayout.addView(friendView, new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT));

            // Each row gets its own listener, holding its entry, selfId and both type strings.
            friendView.setOnClickListener(
                    new FriendRankItemClickListener(this, selfId, dto, rankType, periodType));
        }

        // The link appears only when the list is longer than the slots examined. With 3 items and
        // count 3 it stays hidden.
        if (rankItems.size() > count) {
            this.moreText.setVisibility(View.VISIBLE);
            this.moreText.setOnClickListener(new RankMoreClickListener(this, rankType, periodType));
        } else {
            this.moreText.setVisibility(View.GONE);
        }
    }

    /**
     * Callback for a row click, given the rank type, the period type and the clicked user's id.
     */
    public interface OnItemClickListener {
        void onItemClick(String rankType, String periodType, String targetUserId);
    }
}
