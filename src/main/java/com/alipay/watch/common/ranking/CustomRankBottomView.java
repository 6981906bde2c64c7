/*
 * Composite footer for a ranking screen, holding a CustomRankMyselfView, a linear list container
 * and a text view for more. Constructors inflate the layout into this view and cache the three
 * children. setBackgroundColor then tints all three areas together, and setBottomText styles the
 * text view.
 */
package com.alipay.watch.common.ranking;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.resource.IdRes;
import com.alipay.watch.resource.LayoutRes;

import util.text.StringUtils;

public class CustomRankBottomView extends AutoPxView {

    /**
     * Starts at 4 and changes only through setMaxFriendCount.
     */
    private int maxFriendCount = 4;

    private LinearLayout listView;

    private TextView moreView;

    private CustomRankMyselfView myselfView;

    private OnItemClickListener onItemClickListener;

    public CustomRankBottomView(Context context) {
        super(context);
        initView();
    }

    public CustomRankBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomRankBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutRes.common_layout_custom_rank_bottom, this);
        myselfView = (CustomRankMyselfView) findViewById(IdRes.ctmv_self);
        listView = (LinearLayout) findViewById(IdRes.ll_list);
        moreView = (TextView) findViewById(IdRes.tv_more);
    }

    public void setAddMore(int length) {
        setBottomText(length, "");
    }

    /**
     * length is applied as a background resource id on moreView. The text is replaced only when it
     * is non-empty, so an empty string keeps the current text, which is what setAddMore relies on.
     */
    public void setBottomText(int length, String text) {

        moreView.setBackgroundResource(length);
        if (!StringUtils.isEmpty(text)) {
            moreView.setText(text);
        }
    }

    /**
     * Does not call super. Instead it colours the myself child's inner background, the rl_bottom
     * container and the list, so the whole footer shares one colour.
     */
    @Override
    public void setBackgroundColor(int color) {
        myselfView.setBgColor(color);
        findViewById(IdRes.rl_bottom).setBackgroundColor(color);
        listView.setBackgroundColor(color);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setMaxFriendCount(int maxFriendCount) {
        this.maxFriendCount = maxFriendCount;
    }

    public interface OnItemClickListener {
    }
}
