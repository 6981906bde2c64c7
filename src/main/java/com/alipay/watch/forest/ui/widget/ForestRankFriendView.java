/*
 * Renders one friend row of a ranking: avatar and name, formatted energy, an optional tree
 * certificate count, the rank number and a can-collect marker. Ranks 1 to 3 get their own avatar
 * frame, row background and crown, with separate row backgrounds for the "robRank" type versus any
 * other type. setRankPosition separately picks a container background for the top, middle or
 * bottom slot of a group. Every bind sets each state it controls, so a row can be rebound without
 * leftovers.
 */
package com.alipay.watch.forest.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.watch.common.ui.auto.AutoPxScale;
import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.common.utils.RoundImageView;
import com.alipay.watch.unit.format.WeightFormatter;
import com.alipay.watch.forest.resid.DrawableIds;
import com.alipay.watch.forest.resid.ResourceIds;
import com.alipay.watch.forest.resid.ViewIds;

public class ForestRankFriendView extends AutoPxView
{
    private RelativeLayout containerLayout;
    private RelativeLayout itemLayout;
    private ImageView crownView;
    private RoundImageView avatarView;
    private View avatarContainer;
    private TextView nameView;
    private TextView energyTotalView;
    private TextView treeAmountView;
    private TextView energyRankView;
    private ImageView canCollectView;

    public ForestRankFriendView(Context context)
    {
        super(context);
        initViews();
    }

    public ForestRankFriendView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    public ForestRankFriendView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews()
    {
        LayoutInflater.from(getContext()).inflate(ResourceIds.layout_forest_rank_friend, this);

        containerLayout = (RelativeLayout) findViewById(ViewIds.rl_container);
        itemLayout = (RelativeLayout) findViewById(ViewIds.rl_item);
        crownView = (ImageView) findViewById(ViewIds.iv_energy_rank_crown);
        avatarContainer = findViewById(ViewIds.rl_avatar);
        avatarView = (RoundImageView) findViewById(ViewIds.iv_avatar);
        nameView = (TextView) findViewById(ViewIds.tv_name);
        energyTotalView = (TextView) findViewById(ViewIds.tv_energy_total);
        treeAmountView = (TextView) findViewById(ViewIds.tv_tree_amount);
        energyRankView = (TextView) findViewById(ViewIds.tv_energy_rank);
        canCollectView = (ImageView) findViewById(ViewIds.iv_can_collect);

        // The avatar corner radius is 21 design units, scaled to the screen through AutoPxScale.
        avatarView.setRadius(AutoPxScale.scale(21));
    }

    public void bindUser(String avatar, String nickName) {
        // The URL is passed with a default friend avatar drawable id; the name is shown as given.
        ImageLoader.loadTaggedImage(avatar, DrawableIds.avatar_default_friend, avatarView);
        nameView.setText(nickName);
    }

    /**
     * Position 1 maps to the top container background, 2 to the centre and 3 to the bottom; any
     * other value clears the container background.
     */
    public void setRankPosition(int rankPos)
    {
        if (rankPos == 3) {
            containerLayout.setBackgroundResource(DrawableIds.forest_rank_item_container_bottom_bg);
        } else if (rankPos == 1) {
            containerLayout.setBackgroundResource(DrawableIds.forest_rank_item_container_top_bg);
        } else if (rankPos == 2) {
            containerLayout.setBackgroundResource(DrawableIds.forest_rank_item_container_center_bg);
        } else {
            containerLayout.setBackground(null);
        }
    }

    public void bindRankItem(String rankType, int rank, long energy, long treeAmount, boolean canCollect)
    {
        // A rank of 0 or less shows an empty label rather than a number.
        if (rank > 0) {
            energyRankView.setText(String.valueOf(rank));
        }
        else {
            energyRankView.setText("");
        }

        // treeAmount of 0 or less, including the -1 callers pass when it is unknown, hides the
        // certificate line.
        if (treeAmount > 0) {
            treeAmountView.setVisibility(VISIBLE);
            treeAmountView.setText("获得证书 " + treeAmount);
        } else {
            treeAmountView.setVisibility(GONE);
        }
        energyTotalView.setText(WeightFormatter.formatWeight(energy));

        // Only the exact string "robRank" selects the rob backgrounds; any other value, including
        // null, falls through to the energy backgrounds.
        if (TextUtils.equals(rankType, "robRank"))
        {
            // Example: rank 2 gets the rank-2 avatar frame, the rank-2 rob row background and the
            // second crown image.
            if (rank == 1)
            {
                avatarContainer.setBackgroundResource(DrawableIds.forest_avatar_rank_1_bg);
                itemLayout.setBackgroundResource(DrawableIds.forest_rank_rob_1_bg);
                crownView.setImageResource(DrawableIds.forest_rank_crown_1);
            }
            else if (rank == 2)
            {
                avatarContainer.setBackgroundResource(DrawableIds.forest_avatar_rank_2_bg);
                itemLayout.setBackgroundResource(DrawableIds.forest_rank_rob_2_bg);
                crownView.setImageResource(DrawableIds.forest_rank_crown_2);
            }
            else if (rank == 3)
            {
                avatarContainer.setBackgroundResource(DrawableIds.forest_avatar_rank_3_bg);
                itemLayout.setBackgroundResource(DrawableIds.forest_rank_rob_3_bg);
                crownView.setImageResource(DrawableIds.forest_rank_crown_3);
            }
            else
            {
                // Ranks outside 1 to 3 keep whatever crown image was set before; it is hidden
                // below, so the stale image is never visible.
                avatarContainer.setBackgroundResource(DrawableIds.forest_avatar_bg);
                itemLayout.setBackgroundResource(DrawableIds.forest_rank_rob_item_bg);
            }
        }
        else
        {
            // The energy branch mirrors the rob branch; only the row backgrounds differ, while
            // avatar frames and crowns are shared.
            if (rank == 1)
            {
                avatarContainer.setBackgroundResource(DrawableIds.forest_avatar_rank_1_bg);
                itemLayout.setBackgroundResource(DrawableIds.forest_rank_energy_1_bg);
                crownView.setImageResource(DrawableIds.forest_rank_crown_1);
            }
            else if (rank == 2)
            {
                avatarContainer.setBackgroundResource(DrawableIds.forest_avatar_rank_2_bg);
                itemLayout.setBackgroundResource(DrawableIds.forest_rank_energy_2_bg);
                crownView.setImageResource(DrawableIds.forest_rank_crown_2);
            }
            else if (rank == 3)
            {
                avatarContainer.setBackgroundResource(DrawableIds.forest_avatar_rank_3_bg);
                itemLayout.setBackgroundResource(DrawableIds.forest_rank_energy_3_bg);
                crownView.setImageResource(DrawableIds.forest_rank_crown_3);
            }
            else
            {
                avatarContainer.setBackgroundResource(DrawableIds.forest_avatar_bg);
                itemLayout.setBackgroundResource(DrawableIds.forest_rank_item_bg);
            }
        }

        // Crown shows only for ranks 1 to 3; rank 4 or an unranked 0 hides it.
        boolean visibility = (rank == 1 || rank == 2 || rank == 3);
        crownView.setVisibility(visibility ? VISIBLE : GONE);
        canCollectView.setVisibility(canCollect ? VISIBLE : GONE);
    }
}
