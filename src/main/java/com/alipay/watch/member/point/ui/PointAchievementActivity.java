/*
 * Shows achievements as pages in a ViewPager, with arrow buttons, a foreground overlay and a
 * bottom progress bar. The presenter calls showAchievementHome to replace the list and rebuild the
 * adapter, and showAchievementList to splice more pages before or after it. selectPage keeps
 * currentIndex, the arrows and the progress bar in step. scrollY is shared state: the current page
 * reports its scroll, and that offset is copied to its neighbours and to the overlay. pagerAdapter
 * is created only by a non-empty home load, so paging and scroll callbacks depend on that call
 * having happened first.
 */
package com.alipay.watch.member.point.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alipay.payinnovation.core.model.achievement.AchievementModel;
import com.alipay.watch.common.activities.DialogMicroFragmentActivity;
import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.member.point.ui.widget.PointAchievementProgressBar;
import com.alipay.watch.point.R;
import com.alipay.watch.point.presenter.PointAchievementPresenter;
import com.alipay.watch.point.presenter.PointAchievementView;
import com.alipay.watch.util.ColorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 成就详情、进度展示页面
 *
 */
public class PointAchievementActivity extends DialogMicroFragmentActivity<PointAchievementPresenter>
    implements PointAchievementView {
    private AutoPxView foregroundView; // 前景视图
    private ViewPager viewPager;

    private TextView titleView;
    private ImageView leftArrow; // 左侧箭头
    private ImageView rightArrow; // 右侧箭头
    PointAchievementProgressBar progressBar; // 进度条
    private RelativeLayout rootLayout;
    androidx.fragment.app.FragmentPagerAdapter pagerAdapter; // 适配器
    /**
     * Updated only from the fragment at currentIndex, then pushed to the neighbouring pages and
     * the overlay.
     */
    private int scrollY = 0; // 当前展示的海报需要滚动的距离
    /**
     * Set only by selectPage and read by onScrollYChange and updateIndicators to find the
     * neighbours.
     */
    int currentIndex = 0; // 当前正在展示的 index
    List<AchievementModel> achievements = new ArrayList<>(); // 后台返回的可以展示成就数据
    Map<Integer, AchievementFragment> fragments = new HashMap<>();

     /**
     * activity 根布局加载
     */
    @Override
    protected void createView() {
        setContentView(R.layout.activity_achievement_point);
        initViews();
    }

     /**
     * 视图加载
     */
    private void initViews() {
        rootLayout = (RelativeLayout)findViewById(R.id.rl_achievement_main);
        viewPager = (ViewPager)findViewById(R.id.vp_content);
        foregroundView = findViewById(R.id.apv_achievement_fg);
        titleView = findViewById(R.id.tv_title);
        leftArrow = (ImageView)findViewById(R.id.iv_achievement_left);
        rightArrow = (ImageView)findViewById(R.id.iv_achievement_right);
        progressBar = (PointAchievementProgressBar)findViewById(R.id.pb_bottom);

        foregroundView.applyCirclePadding();
        foregroundView.applyTopPadding();
    }

    public int getScrollY() {
        return scrollY;
    }

    /**
     * Returns transparent white (alpha 0) when the index is out of range or the model has no end
     * color.
     */
    public int getEndColor(int index) {
        if (index >= 0 && index < achievements.size()) {
            String endColor = achievements.get(index).progressEndColor;
            if (!TextUtils.isEmpty(endColor)) {
                return ColorUtils.parseColor(endColor);
            }
        }
        return 0x00ffffff;
    }

    /**
     * Clamps the percentage rate into [0, 1]: a rate of -5 gives 0, 37 gives 0.37, and 150 gives
     * 1.
     */
    public float getProgress(int index) {
        if (index >= 0 && index < achievements.size()) {
            AchievementModel model = achievements.get(index);
            if (model.rate < 0) {
                return 0.0f;
            } else if (model.rate >= 100) {
                return 1.0f;
            } else {
                return model.rate * 1.0f / 100;
            }
        }
        return 0.0f;
    }

    /**
     * Uses the same bounds check and transparent default as getEndColor, but reads
     * progressBeginColor.
     */
    public int getBeginColor(int index) {
        if (index >= 0 && index < achievements.size()) {
            String beginColor = achievements.get(index).progressBeginColor;
            if (!TextUtils.isEmpty(beginColor)) {
                return ColorUtils.parseColor(beginColor);
            }
        }
        return 0x00ffffff;
    }

    @Override
    protected PointAchievementPresenter initPresenter() {
        return new PointAchievementPresenter(this);
    }

    /**
     * 只处理当前页的滚动回调，并同步到相邻页面
     */
    public void onScrollYChange(AchievementFragment sender, int scrollY, int scrollMax) {
        WatchLogger.debugForModule("PointAchievementActivity", "onScrollYChange scrollY:" + scrollY);
        // Only the page at currentIndex drives the shared offset. Calls from any other fragment
        // are dropped.
        if (pagerAdapter.getItem(currentIndex) != sender) {
            return;
        }
        this.scrollY = scrollY;

        int originIndex = currentIndex;
        int leftIndex = originIndex - 1;
        int rightIndex = originIndex + 1;

        // 左对齐
        if (leftIndex >= 0) {
            AchievementFragment leftFra = (AchievementFragment)pagerAdapter.getItem(leftIndex);
            leftFra.scrollToY(scrollY);
        }
        // 右对齐
        if (rightIndex < pagerAdapter.getCount()) {
            AchievementFragment rightFra = (AchievementFragment)pagerAdapter.getItem(rightIndex);
            rightFra.scrollToY(scrollY);
        }

        // The overlay moves by the opposite of the content scroll, so a scrollY of 40 shifts it to
        // -40.
        foregroundView.setTranslationY(-scrollY);
    }

    @Override
    public void showAchievementHome(Integer totalPoint, Integer indexSelected,
                                    List<AchievementModel> achievementModels) {
        rootLayout.setVisibility(View.VISIBLE);
        // A null total hides the title rather than showing text for a missing value.
        if (totalPoint != null) {
            titleView.setText("累计积分 " + totalPoint);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        applyAchievements(indexSelected, achievementModels);
    }

    /**
     * 自动加载更多成就
     */
    @Override
    public void showAchievementList(String lastAchievementId, List<AchievementModel> achievementModels, String loadDirection) {
        // Nothing is spliced until a home list exists, and the response must name the boundary
        // level it was requested from.
        if (achievementModels == null || achievementModels.isEmpty() || TextUtils.isEmpty(lastAchievementId) || achievements.isEmpty()) {
            return;
        }
        // 添加到前面
        if (TextUtils.equals(loadDirection, "FRONT")) {
            String firstLevel = String.valueOf(achievements.get(0).achievementLevel);
            // Pages are prepended only if the first level still equals that anchor, so a response
            // whose anchor no longer matches is dropped.
            if (TextUtils.equals(firstLevel, lastAchievementId)) {
                achievements.addAll(0, achievementModels);
                pagerAdapter.notifyDataSetChanged();
                // Prepending shifts every existing page right by the batch size, so the selection
                // moves by the same amount to stay on the same achievement. For example, at index
                // 2 with 5 pages added, index 7 is selected.
                selectPage(currentIndex + achievementModels.size());
            }
            // 添加到后面
        } else if (TextUtils.equals(loadDirection, "BEHIND")) {
            String lastLevel = String.valueOf(achievements.get(achievements.size() - 1).achievementLevel);
            if (TextUtils.equals(lastLevel, lastAchievementId)) {
                // Appending leaves existing indices unchanged, so no reselect is needed.
                achievements.addAll(achievementModels);
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 根据当前应该展示的 achievementLevel
     * 找到在列表中对应的下标
     * 同时更新页面样式
     */
     private void applyAchievements(Integer indexSelected, List<AchievementModel> achievementModels) {
        // A null or empty response returns early, leaving the previous pages, adapter and
        // selection in place.
        if (achievementModels == null || achievementModels.isEmpty()) {
            return;
        }

        achievements.clear();
        achievements.addAll(achievementModels);

        // A new adapter is installed on every home load. Listeners are cleared first so earlier
        // loads do not stack extra page-change callbacks.
        pagerAdapter = new AchievementPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new AchievementPageChangeListener(this));

        leftArrow.setOnClickListener(new PreviousPageClickListener(this));
        rightArrow.setOnClickListener(new NextPageClickListener(this));

        // The index defaults to the first page when indexSelected is null or matches no
        // achievementLevel. For example, with levels 1, 2, 3 and indexSelected 2, index 1 is
        // selected.
        int index = 0;
        for (int i = 0; i < achievementModels.size(); i++) {
            AchievementModel model = achievementModels.get(i);
            if (null == indexSelected) {
                continue;
            }

            if (indexSelected.equals(model.achievementLevel)) {
                index = i;
                break;
            }
        }

        selectPage(index);
    }

     final void selectPage(int index) {
        // Out-of-range requests are ignored, leaving the current page and arrows unchanged.
        if (index < 0 || index >= pagerAdapter.getCount()) {
            return;
        }

        currentIndex = index;

        leftArrow.setVisibility(View.VISIBLE);
        rightArrow.setVisibility(View.VISIBLE);

        // Arrows are hidden at either end, so a single-page list hides both.
        if (currentIndex == 0) {
            leftArrow.setVisibility(View.GONE);
        }

        if (currentIndex == pagerAdapter.getCount() - 1) {
            rightArrow.setVisibility(View.GONE);
        }

        viewPager.setCurrentItem(index);

        updateIndicators();
    }

    /**
     * 更新左侧、当前、右侧页面对应的进度条状态
     */
    private void updateIndicators() {
        int originIndex = currentIndex;
        int leftIndex = originIndex - 1;
        int rightIndex = originIndex + 1;

        int leftBgColor = 0x00ffffff;
        float leftProgress = 0.0f;
        int rightBgColor = 0x00ffffff;
        float rightProgress = 0.0f;

        // Neighbours are realigned to the shared offset. A missing neighbour keeps zero progress
        // and a transparent color.
        if (leftIndex >= 0) {
            AchievementFragment leftFra = (AchievementFragment)pagerAdapter.getItem(leftIndex);
            leftFra.scrollToY(scrollY);
            leftProgress = getProgress(leftIndex);
            leftBgColor = getBeginColor(leftIndex);
        }
        if (rightIndex < pagerAdapter.getCount()) {
            AchievementFragment rightFra = (AchievementFragment)pagerAdapter.getItem(rightIndex);
            rightFra.scrollToY(scrollY);
            rightProgress = getProgress(rightIndex);
            // The left neighbour supplies its begin color and the right neighbour its end color.
            // Together with the current page's two colors, this gives four gradient stops from
            // left to right.
            rightBgColor = getEndColor(rightIndex);
        }
        float originProgress = getProgress(originIndex); // [0, 1]
        int originBeginColor = getBeginColor(originIndex);
        int originEndColor = getEndColor(originIndex);

        progressBar.updateProgressState(leftProgress, originProgress, rightProgress);
        progressBar.setGradientColors(leftBgColor, originBeginColor, originEndColor, rightBgColor);
    }

}
