/*
 * Stacks a full-width ProgressArcView with a lock or unlock status icon centred horizontally on
 * top of it, and drives the arc's three progress segments. setProgressWithAnim animates only the
 * middle segment, while updateProgressState sets all three after normalising them. Both of these
 * swap the icon depending on whether the middle value has reached 1. setGradientColors recolours
 * the arc and returns it to its resting 90-degree rotation, and setScrollProgress turns the arc
 * about its circle's centre from that rest position.
 */
package com.alipay.watch.member.point.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.memberkit.res.R;

public class PointAchievementProgressBar extends RelativeLayout {

    private ProgressArcView arcView;
    private ImageView statusIcon;

    public PointAchievementProgressBar(Context context) {
        super(context);
        initViews(context);
    }

    public PointAchievementProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PointAchievementProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Sizes and margins are raw pixels. The arc is added first so the icon, added later, is drawn
     * over it.
     */
    private void initViews(Context context) {
        arcView = new ProgressArcView(context);
        RelativeLayout.LayoutParams arcViewLP = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 110);
        arcViewLP.topMargin = 10;
        addView(arcView, arcViewLP);

        LayoutParams statusIconLP = new LayoutParams(64, 66);
        statusIconLP.addRule(CENTER_HORIZONTAL);
        statusIcon = new ImageView(context);
        statusIcon.setImageResource(R.drawable.ic_point_achievement_status_unlock);
        addView(statusIcon, statusIconLP);
    }

    /**
     * The icon reflects the target value at once, before the arc's animation reaches it.
     */
    public void setProgressWithAnim(float progress) {
        this.updateStatusIcon(progress);
        this.arcView.setProgressWithAnim(progress);
    }

    public void setScrollProgress(float scrollProgress) {
        WatchLogger.debugForModule("PointAchievementProgressBar",
                "PointAchievementProgressBar setScrollProgress: " + scrollProgress
                        + ", centerX: " + arcView.centerX);
        arcView.setPivotX(arcView.centerX);
        arcView.setPivotY(arcView.centerY);
        // The arc's sweepAngle spans three segments, so sweepAngle / 3 is one segment; with
        // sweepAngle 180, scrollProgress 1 gives 90 + 60 = 150 degrees, turning the arc by exactly
        // one segment.
        arcView.setRotation(90f + arcView.sweepAngle * scrollProgress / 3f);
    }

    public void setGradientColors(int prevStartColor,
                                  int startColor,
                                  int endColor,
                                  int nextEndColor) {
        WatchLogger.debugForModule("PointAchievementProgressBar",
                "PointAchievementProgressBar prevStartColor: " + prevStartColor + ", " +
                "startColor: " + startColor + ", " +
                        "endColor: " + endColor + ", " +
                        "nextEndColor: " + nextEndColor);
        arcView.setColors(prevStartColor, startColor, endColor, nextEndColor);
        // Resetting to 90 degrees drops any scroll rotation left from the previous colour set.
        arcView.setRotation(90f);
    }

    /**
     * Examples: (0.2, 0.7, 0.3) becomes (1, 1, 0.3) and (0.2, 0.5, 0) becomes (1, 0.5, 0). (0.4,
     * 1, 0) becomes (0.4, 0, 0), because an unfinished first segment forces the later two to 0. A
     * full first segment with a middle of 0 or at least 1 and no next progress passes through
     * unchanged, and ProgressArcView clamps the middle value.
     */
    public void updateProgressState(float prevStartProgress,
                                    float startProgress,
                                    float nextStartProgress) {

        // 后一段有进度时，前面的段都视为已满
        if (nextStartProgress > 0f) {
            startProgress = 1f;
            prevStartProgress = 1f;
        } else if (startProgress > 0f && startProgress < 1f) {
            prevStartProgress = 1f;
            nextStartProgress = 0f;
        } else if (prevStartProgress < 1f) {
            startProgress = 0f;
            nextStartProgress = 0f;
        }

        this.updateStatusIcon(startProgress);
        this.arcView.setSegmentProgress(prevStartProgress, startProgress, nextStartProgress);
    }

    /**
     * Unlocked only at 1 or above; any smaller value, negatives included, shows the lock.
     */
    private void updateStatusIcon(float startProgress) {
        if (startProgress >= 1f) {
            this.statusIcon.setImageResource(R.drawable.ic_point_achievement_status_unlock);
        } else {
            this.statusIcon.setImageResource(R.drawable.ic_point_achievement_status_lock);
        }
    }

}
