/*
 * Renders the current user's own ranking row: avatar, rank number, and a title built from a value
 * plus an optional smaller tail. Constructors inflate the layout and fix the avatar border colour
 * once, and bindData fills everything else. setBgColor recolours only the inner background child
 * rather than the whole view; this is how CustomRankBottomView and MyselfViewHolder tint it.
 */
package com.alipay.watch.common.ranking;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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

public class CustomRankMyselfView extends AutoPxView {

    private RoundImageView avatarView;

    private TextView titleView;

    private RelativeLayout containerView;

    private TextView rankView;

    public CustomRankMyselfView(Context context) {
        super(context);
        initView();
    }

    public CustomRankMyselfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomRankMyselfView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The border colour is set here rather than in bindData, so it stays the same across every
     * bind.
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutRes.common_layout_custom_rank_myself, this);
        containerView = (RelativeLayout) findViewById(IdRes.rl_container);
        avatarView = (RoundImageView) findViewById(IdRes.iv_avatar);
        avatarView.setBorderColor(Color.parseColor("#FFFFFF"));
        titleView = (TextView) findViewById(IdRes.tv_main_title);
        rankView = (TextView) findViewById(IdRes.tv_rank);
    }

    /**
     * A rank of 0 or below shows as empty text. With a non-empty tail, a normal style span and a
     * size-24 span scaled by scaleIfResized both cover it; for example, data "3" with tail "xy"
     * spans characters 1 and 2.
     */
    public void bindData(int rank, String avatar, String data, String tail) {
        ImageLoader.loadTaggedImage(avatar, DrawableRes.avatar_default_myself, avatarView);

        if (rank > 0) {
            rankView.setText(String.valueOf(rank));
        } else {
            rankView.setText("");
        }

        SpannableStringBuilder titleBuilder = new SpannableStringBuilder(data);
        if (!StringUtils.isEmpty(tail)) {
            titleBuilder.append(tail);
            titleBuilder.setSpan(new StyleSpan(Typeface.NORMAL),
                    data.length(), titleBuilder.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            titleBuilder.setSpan(new AbsoluteSizeSpan(AutoPxHelper.scaleIfResized(titleView, 24)),
                    data.length(), titleBuilder.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        titleView.setText(titleBuilder);
    }

    /**
     * Colours the view_myself_bg child only; the surrounding container keeps its own background.
     */
    public void setBgColor(int color) {
        findViewById(IdRes.view_myself_bg).setBackgroundColor(color);
    }
}
