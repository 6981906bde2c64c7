/*
 * Header for a ranking page that shows the current rank's title, two arrows and day, week and
 * total period tabs. Clicks on the arrows and tabs go to listener objects that each receive this
 * header. updateHeader is the one place that changes the title, tab selection and title
 * visibility, and it then records the rank and period types the getters return.
 */
package com.alipay.watch.forest.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.forest.rpc.AntForestRpc;
import com.alipay.watch.forest.resid.ResourceIds;
import com.alipay.watch.forest.resid.ViewIds;

public class ForestRankHeaderView extends AutoPxView
{
    public interface OnPageSelectedListener
    {
        void onPageSelected(String rankType, String timeType);
    }

    private LinearLayout titleLayout;
    private View leftArrow;
    private View rightArrow;
    private TextView titleView;
    private TextView dayView;
    private TextView weekView;
    private TextView totalView;

    /**
     * Package-visible, so listener classes in this package can reach it; set through
     * setOnPageSelectedListener.
     */
    OnPageSelectedListener pageSelectedListener;

    /**
     * Defaults used until the first updateHeader call; the day tab is preselected in initViews to
     * match periodType.
     */
    String rankType = "energyRank";
    String periodType = "day";

    public ForestRankHeaderView(Context context)
    {
        super(context);
        initViews();
    }

    public ForestRankHeaderView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    public ForestRankHeaderView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews()
    {
        LayoutInflater.from(getContext()).inflate(ResourceIds.layout_forest_rank_header,this);

        titleLayout = (LinearLayout) findViewById(ViewIds.ll_title);
        leftArrow = findViewById(ViewIds.iv_left);
        rightArrow = findViewById(ViewIds.iv_right);
        titleView = (TextView) findViewById(ViewIds.tv_title);
        dayView = (TextView) findViewById(ViewIds.tv_period_day);
        weekView = (TextView) findViewById(ViewIds.tv_period_week);
        totalView = (TextView) findViewById(ViewIds.tv_period_total);

        dayView.setSelected(true);

        // Both arrows share one listener instance.
        RankTabClickListener listener = new RankTabClickListener(this);
        leftArrow.setOnClickListener(listener);
        rightArrow.setOnClickListener(listener);

        dayView.setOnClickListener(new DayTabClickListener(this));
        weekView.setOnClickListener(new WeekTabClickListener(this));
        totalView.setOnClickListener(new TotalTabClickListener(this));
    }

    /**
     * INVISIBLE rather than GONE keeps the arrows' space, so the title does not shift.
     */
    public void hideArrows() {
        leftArrow.setVisibility(INVISIBLE);
        rightArrow.setVisibility(INVISIBLE);
    }

    public String getCurPeriodType() {
        return periodType;
    }

    public String getCurRankType() {
        return rankType;
    }

    public void setOnPageSelectedListener(OnPageSelectedListener listener) {
        pageSelectedListener = listener;
    }

    public void updateHeader(String rankType, String periodType)
    {
        // The title text comes from AntForestRpc.getRankName for the given rank type.
        titleView.setText(AntForestRpc.getRankName(rankType));

        // "day" and "week" select their tab and show the title row; any other value, including
        // null, selects total and hides the title row. Example: "month" selects total, hides the
        // title and is still stored as periodType.
        if (TextUtils.equals(periodType, "day"))
        {
            dayView.setSelected(true);
            weekView.setSelected(false);
            totalView.setSelected(false);
            titleLayout.setVisibility(VISIBLE);
        }
        else if (TextUtils.equals(periodType, "week"))
        {
            dayView.setSelected(false);
            weekView.setSelected(true);
            totalView.setSelected(false);
            titleLayout.setVisibility(VISIBLE);
        }
        else
        {
            dayView.setSelected(false);
            weekView.setSelected(false);
            totalView.setSelected(true);
            titleLayout.setVisibility(GONE);
        }

        // The fields are stored after the views are updated and as passed, so the getters return
        // exactly the last arguments, even unrecognised ones.
        this.rankType = rankType;
        this.periodType = periodType;
    }
}
