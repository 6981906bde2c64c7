/*
 * Shows a newly earned achievement: createView binds an icon and a text view. The presenter then
 * calls showNewAchievement, which loads the logo into the icon and makes the text clickable with
 * the achievement id and biz number.
 */
package com.alipay.watch.member.point.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.point.R;
import com.alipay.watch.point.presenter.PointNewAchievementPresenter;
import com.alipay.watch.point.presenter.PointNewAchievementView;

public class PointNewAchievementActivity extends DialogMicroActivity<PointNewAchievementPresenter> implements PointNewAchievementView {
    private TextView achievementText;
    private ImageView achievementIcon;

    @Override
    public void showNewAchievement(String achievementId, String logoUrl, String bizNo) {
        achievementText.setOnClickListener(new AchievementClickListener(this, achievementId, bizNo));
        ImageLoader.loadTaggedImage(logoUrl, -1, this.achievementIcon);
    }

    @Override
    protected void createView() {
        setContentView(R.layout.activity_point_new_achievement);
        achievementIcon = (ImageView) findViewById(R.id.iv_achievement_new);
        achievementText = (TextView) findViewById(R.id.tv_achievement_new);
    }

    @Override
    protected PointNewAchievementPresenter initPresenter() {
        return new PointNewAchievementPresenter(this);
    }
}
