/*
 * Renders the current user's row in a ranking: the avatar, the formatted energy total, an optional
 * tree certificate count and the rank number. It is inflated from its own layout in initViews,
 * which all constructors call. bindUser and bindRankInfo then fill it, and setTopBackground
 * optionally gives it the top container background.
 */
package com.alipay.watch.forest.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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

public class ForestRankMyselfView extends AutoPxView
{
    private RelativeLayout containerLayout;

    private RoundImageView avatarView;
    private TextView energyTotalView;
    private TextView treeAmountView;
    private TextView energyRankView;

    public ForestRankMyselfView(Context context)
    {
        super(context);
        initViews();
    }

    public ForestRankMyselfView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    public ForestRankMyselfView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void bindUser(String avatar, String nickName)
    {
        // Only the avatar is loaded, using the default "myself" avatar drawable as the fallback
        // id.
        ImageLoader.loadTaggedImage(avatar, DrawableIds.avatar_default_myself, avatarView);
    }

    /**
     * Public, but the constructors already call it; it inflates the layout into this view and
     * caches its children.
     */
    public void initViews() {

        LayoutInflater.from(getContext()).inflate(ResourceIds.layout_forest_rank_myself, this);

        containerLayout = (RelativeLayout) findViewById(ViewIds.rl_container);

        avatarView = (RoundImageView) findViewById(ViewIds.iv_avatar);
        energyTotalView = (TextView) findViewById(ViewIds.tv_energy_total);
        treeAmountView = (TextView) findViewById(ViewIds.tv_tree_amount);
        energyRankView = (TextView) findViewById(ViewIds.tv_energy_rank);

        // A radius of 32 design units, larger than the friend row's 21, scaled through
        // AutoPxScale.
        avatarView.setRadius(AutoPxScale.scale(32));
    }

    public void setTopBackground() {
        // Uses the same drawable the friend row uses for position 1.
        containerLayout.setBackgroundResource(DrawableIds.forest_rank_item_container_top_bg);
    }

    /**
     * Example: rank 5, energy e and treeAmount -1 show "5", e formatted as weight, and a hidden
     * certificate line; a rank of 0 or less leaves the rank label empty.
     */
    public void bindRankInfo(int rank, long energy, int treeAmount)
    {
        if (rank > 0)
        {
            energyRankView.setText(String.valueOf(rank));
        }
        else
        {
            energyRankView.setText("");
        }

        if (treeAmount > 0) {
            treeAmountView.setVisibility(VISIBLE);
            treeAmountView.setText("获得证书 " + treeAmount);
        } else {
            treeAmountView.setVisibility(GONE);
        }

        energyTotalView.setText(WeightFormatter.formatWeight(energy));
    }

}
