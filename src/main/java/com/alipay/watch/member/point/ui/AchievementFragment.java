/*
 * Renders one achievement as a scrollable page inside PointAchievementActivity's pager.
 * onCreateView inflates the layout, loads the background and logo images, then picks an unlocked
 * state or a locked state. The unlocked state has a button that asks the activity's presenter to
 * findApp by achievement id. The locked state shows a progress line and has a button that finishes
 * the activity. Scroll changes go to the host activity through AchievementScrollListener, and
 * ScrollRestoreRunnable later pulls the activity's shared offset back in through scrollToY, so
 * pages keep the same vertical position.
 */
package com.alipay.watch.member.point.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.alipay.payinnovation.core.model.achievement.AchievementModel;
import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.point.R;
import com.alipay.watch.util.ColorUtils;

public class AchievementFragment extends Fragment {

    /**
     * AchievementSetClickListener reads the id from here; it does not change for the fragment's
     * lifetime.
     */
    final AchievementModel achievement;
    private NestedScrollView scrollView;
    private AutoPxView pxView;
    private ImageView topBgImage;
    private ImageView logoImage;
    private TextView titleText;
    private ImageView skinImage;
    private TextView actionText;

    public AchievementFragment(AchievementModel achievement) {
        this.achievement = achievement;
    }

    /**
     * scrollView is null until onCreateView has run, so a call made before the view exists is
     * ignored instead of throwing.
     */
    public void scrollToY(int scrollY) {
        if (scrollView != null) {
            scrollView.scrollTo(0, scrollY);
        }
    }

        @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_achievement_point, container, false);
        scrollView = view.findViewById(R.id.sv_main);
        pxView = view.findViewById(R.id.apv_main);
        topBgImage = view.findViewById(R.id.iv_achievement_top_bg);
        logoImage = view.findViewById(R.id.iv_achievement_logo);
        titleText = view.findViewById(R.id.tv_achievement_title);
        skinImage = view.findViewById(R.id.iv_achievement_skin);
        actionText = view.findViewById(R.id.tv_achievement_action);
        scrollView.setOnScrollChangeListener(new AchievementScrollListener(this));
        // Posting defers the restore until the view is attached and laid out, because a scrollTo
        // on an unmeasured scroll view could be clamped to zero. The listener is already set, so
        // the restoring scroll also reports the offset back to the activity.
        scrollView.post(new ScrollRestoreRunnable(this));
        pxView.applyCirclePadding();
        pxView.applyTopPadding();

        ImageLoader.loadTaggedImage(achievement.topBackgroundImage, -1, topBgImage);
        ImageLoader.loadTaggedImage(achievement.achievementImage, -1, logoImage);
        // TextUtils.isEmpty covers both null and an empty string, so the layout's own background
        // stays when no color is given.
        if (!TextUtils.isEmpty(achievement.mainBackgroundColor)) {
            scrollView.setBackgroundColor(ColorUtils.parseColor(achievement.mainBackgroundColor));
        }
        // The literal is the receiver, so a null status goes to the locked branch instead of
        // throwing, and the match ignores case.
        if ("ARRIVE".equalsIgnoreCase(achievement.status) || "curSkin".equalsIgnoreCase(achievement.status)) {
            titleText.setText("已解锁" + achievement.achievementName);
            ImageLoader.loadTaggedImage(achievement.achievementSkinCover, -1, skinImage);
            actionText.setText("去设置");
            actionText.setOnClickListener(new AchievementSetClickListener(this));
        } else {
            titleText.setText(buildProgressText(achievement));
            ImageLoader.loadTaggedImage(achievement.achievementSkinCoverLock, -1, skinImage);
            actionText.setText("领积分");
            actionText.setOnClickListener(new CloseActivityClickListener(this));
        }

        return view;
    }

    /**
     * Example: accumulatedPoint 500 and nextAchievementPoint 120 give a 13-char prefix, so chars
     * 13 to 16, the "120", are colored. The offsets hold only because the number is appended right
     * after the prefix.
     */
    private CharSequence buildProgressText(AchievementModel item) {
        String prefix = "累计" + item.accumulatedPoint + "积分解锁\n还需要";
        int startNumber = prefix.length();
        int endNumber = startNumber + String.valueOf(item.nextAchievementPoint).length();
        String content = prefix + item.nextAchievementPoint + "积分";
        SpannableStringBuilder sb = new SpannableStringBuilder(content);
        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#7375FF")), startNumber, endNumber, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置颜色
        return sb;
    }
}
