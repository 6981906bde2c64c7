/*
 * Renders one friend row of a ranking: an avatar with a default placeholder, a name, a rank
 * number, a value with an optional smaller tail, and a crown for the top three. Each constructor
 * inflates the row layout and caches its children. bindAvatarAndName and bindRank then fill them
 * independently, so FriendViewHolder calls both for each row.
 */
package com.alipay.watch.common.ranking;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.watch.common.ui.auto.AutoPxHelper;
import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.common.utils.RoundImageView;
import com.alipay.watch.resource.DrawableRes;
import com.alipay.watch.resource.IdRes;
import com.alipay.watch.resource.LayoutRes;

import util.text.StringUtils;

public class CustomRankFriendView extends AutoPxView {

    private RoundImageView avatarView;

    private RelativeLayout containerView;

    private TextView nameView;

    private TextView dataView;

    private ImageView crownView;

    private TextView rankView;

    public CustomRankFriendView(Context context) {
        super(context);
        initView();
    }

    public CustomRankFriendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomRankFriendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates into this view itself, so the cached children are descendants of this object.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutRes.common_layout_rank_friend, this);
        containerView = (RelativeLayout) findViewById(IdRes.rl_item);
        crownView = (ImageView) findViewById(IdRes.iv_rank_crown);
        avatarView = (RoundImageView) findViewById(IdRes.iv_avatar);
        nameView = (TextView) findViewById(IdRes.tv_name);
        dataView = (TextView) findViewById(IdRes.tv_data);
        rankView = (TextView) findViewById(IdRes.tv_rank);
    }

    public void bindAvatarAndName(String avatar, String name) {
        ImageLoader.loadTaggedImage(avatar, DrawableRes.avatar_default_friend, avatarView);
        nameView.setText(name);
    }

    /**
     * A rank of 0 or below leaves the rank text blank. Each branch below sets both border and
     * background, so a reused view never keeps the previous rank's styling.
     */
    public void bindRank(int rank, String data, String tail) {
        if (rank > 0) {
            rankView.setText(String.valueOf(rank));
        } else {
            rankView.setText("");
        }
        // Ranks 1, 2 and 3 each get their own border colour, background drawable and crown image.
        // Any other rank falls back to one shared border colour and a white background.
        if (rank == 1) {
            avatarView.setBorderColor(Color.parseColor("#FFD141"));
            containerView.setBackgroundResource(DrawableRes.custom_rank_1);
            crownView.setImageResource(DrawableRes.rank_1_icon);
        } else if (rank == 2) {
            avatarView.setBorderColor(Color.parseColor("#D1C5EB"));
            containerView.setBackgroundResource(DrawableRes.custom_rank_2);
            crownView.setImageResource(DrawableRes.rank_2_icon);
        } else if (rank == 3) {
            avatarView.setBorderColor(Color.parseColor("#EDA667"));
            containerView.setBackgroundResource(DrawableRes.custom_rank_3);
            crownView.setImageResource(DrawableRes.rank_3_icon);
        } else {
            avatarView.setBorderColor(Color.parseColor("#9ED4B9"));
            containerView.setBackgroundResource(DrawableRes.common_white_bg);
        }
        // The tail span runs from data.length() to the end at size 24 passed through
        // scaleIfResized. For example, data "1200" with tail "ab" spans characters 4 and 5.
        SpannableStringBuilder dataBuilder = new SpannableStringBuilder(data);
        if (!StringUtils.isEmpty(tail)) {
            dataBuilder.append(tail);
            dataBuilder.setSpan(new AbsoluteSizeSpan(AutoPxHelper.scaleIfResized(dataView, 24)), data.length(), dataBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        dataView.setText(dataBuilder);

        // The crown image is replaced only for the top three, so hiding it here keeps a reused
        // view from showing an old crown.
        if (rank == 1 || rank == 2 || rank == 3) {
            crownView.setVisibility(VISIBLE);
        } else {
            crownView.setVisibility(GONE);
        }
    }
}
