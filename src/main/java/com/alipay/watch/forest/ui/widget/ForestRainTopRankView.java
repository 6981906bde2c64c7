/*
 * Builds a small "energy rescue" ranking panel. Each constructor inflates a layout and caches a
 * title, a row container and a "more" link. bindRankData then fills them: it resets the container,
 * adds the current user's row first when possible, and passes the remaining row budget to
 * addRankItems for friend rows. A row appears only when its user id is in the response's user-info
 * map and its rank is positive. Friend rows and the "more" link get click listeners built from
 * this view and the rank type.
 */
package com.alipay.watch.forest.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.payinnovation.core.model.antforest.AntForestUserInfo;
import com.alipay.watch.event.MicroContext;
import com.alipay.watch.common.ui.auto.AutoPxHelper;
import com.alipay.watch.common.ui.auto.AutoPxScale;
import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.forest.rpc.EnergyRainRankingResponse;
import com.alipay.watch.forest.rpc.model.RankInfoDTO;
import com.alipay.watch.forest.rpc.model.RankInfoSimpleDTO;
import com.alipay.watch.forest.resid.ResourceIds;
import com.alipay.watch.forest.resid.ViewIds;

import java.util.List;
import java.util.Map;

/**
 * 今日能量拯救榜入口
 */
public class ForestRainTopRankView extends AutoPxView
{
    /**
     * Callback that receives a clicked row's user id and rank type.
     */
    public interface OnItemClickListener
    {
        void onItemClick(String userId, String rankType);
    }

    private TextView titleView;
    private LinearLayout listView;
    private TextView moreView;

    /**
     * Package-private and null until setOnItemClickListener is called.
     */
    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Requires initViews to have run, which every constructor does, because all three cached child
     * views are dereferenced here.
     */
    public void bindRankData(MicroContext context, EnergyRainRankingResponse.EnergyRainRankingModel rankData)
    {
        // Clearing the rows and hiding "more" first means a rebind never keeps stale rows. It also
        // means the early returns below leave an empty list and do not change this view's own
        // visibility.
        listView.removeAllViews();
        moreView.setVisibility(GONE);
        if (rankData == null)
        {
            return ;
        }

        final Map<String, AntForestUserInfo> users = rankData.userInfoMap;
        if (users == null || users.isEmpty())
        {
            return;
        }

        setVisibility(VISIBLE);
        titleView.setText("今日能量拯救榜");

        // The cast requires the container to sit in a LinearLayout parent, otherwise a
        // ClassCastException is thrown.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) listView.getLayoutParams();

        String myUserId = "";
        // Total row budget shared by the user's own row and friend rows.
        int left = 4;

        RankInfoSimpleDTO myself = rankData.myself;
        if (myself != null)
        {
            myUserId = myself.userId;

            AntForestUserInfo userInfo = users.get(myUserId);
            // The user's own row is added only when their info is in the map and their rank is
            // positive. Otherwise myUserId stays set, but all four slots remain for friends.
            if (userInfo != null && rankData.myself.rank > 0)
            {
                ForestRankMyselfView rank = new ForestRankMyselfView(getContext());
                rank.bindUser(userInfo.avatarUrl, userInfo.userName);
                rank.bindRankInfo(rankData.myself.rank, rankData.myself.energySummation,
                        (rankData.myself instanceof RankInfoDTO) ? ((RankInfoDTO)rankData.myself).treeAmount : -1);

                listView.addView(rank, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT));
                // 自己的条目占用一个好友位置
                left -= 1;
            }
        }

        // Only a list with no own row gets the 24-unit top gap. The value is scaled only when
        // AutoPxHelper reports the container as resized.
        int topMargin = (left == 4) ? 24 : 0;
        layoutParams.topMargin = AutoPxHelper.isResized(listView) ? AutoPxScale.scale(topMargin) : topMargin;

        addRankItems("energyRank", rankData.friendRanking, users, myUserId, left);
    }

    private <T extends RankInfoSimpleDTO> void addRankItems(String rankType, List<T> rankInfos,
            Map<String, AntForestUserInfo> users,
            String myUserId, int counter)
    {
        if (rankInfos == null || rankInfos.isEmpty()) {
            moreView.setVisibility(GONE);
            return ;
        }

        // The budget caps list positions, not rows drawn. Entries skipped below still use up a
        // slot. With 5 friends and counter 3, positions 0 to 2 are tried, and a skipped one leaves
        // only two rows.
        int size = Math.min(rankInfos.size(), counter);
        for (int i = 0; i < size; i++)
        {
            T rankInfo = rankInfos.get(i);
            if (rankInfo == null)
            {
                continue;
            }

            AntForestUserInfo userInfo = users.get(rankInfo.userId);
            if (userInfo == null || rankInfo.rank <= 0)
            {
                continue;
            }

            ForestRankFriendView rank = new ForestRankFriendView(getContext());
            rank.bindUser(userInfo.avatarUrl, userInfo.userName);
            rank.bindRankItem(rankType, rankInfo.rank, rankInfo.energySummation,
                    (rankInfo instanceof RankInfoDTO) ? ((RankInfoDTO)rankInfo).treeAmount : -1,
                    (rankInfo instanceof RankInfoDTO) && ((RankInfoDTO)rankInfo).canCollectEnergy);

            listView.addView(rank, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));

            // Each row gets its own listener carrying the viewer's id, that entry and the rank
            // type.
            rank.setOnClickListener(new RainRankItemClickListener(this, myUserId, rankInfo, rankType));
        }

        // "More" shows whenever the list has entries past the budget, for example 5 > 3.
        if (rankInfos.size() > size) {
            moreView.setVisibility(VISIBLE);
            moreView.setOnClickListener(new RainRankMoreClickListener(this, rankType));
        }
        else {
            moreView.setVisibility(GONE);
        }
    }

    public ForestRainTopRankView(Context context)
    {
        super(context);
        initViews();
    }

    public ForestRainTopRankView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    public ForestRainTopRankView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews()
    {
        LayoutInflater.from(getContext()).inflate(ResourceIds.layout_forest_rain_top_rank,this);

        titleView = (TextView) findViewById(ViewIds.tv_title);
        listView = (LinearLayout) findViewById(ViewIds.ll_list);
        moreView = (TextView) findViewById(ViewIds.tv_more);
    }

}
