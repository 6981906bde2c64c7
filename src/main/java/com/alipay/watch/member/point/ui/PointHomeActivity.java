/*
 * Runs the points home screen, which a PointMainPresenter drives through the PointMainView
 * callbacks. showGuide and showCertList switch between the guide page and the main content, and
 * showCertList either places floating point bubbles in pointsLayout or shows a text message. Each
 * bubble is a PointBubbleView with its own repeating float animator. When a claim succeeds,
 * showClaimResult flies each matching bubble toward the box. After the 1000 ms the flight takes,
 * it posts one of two runnables, chosen by the presenter's source. bubbleCount is shared state:
 * showCertList writes it, and addBubble reads it to lay out the bubbles.
 */
package com.alipay.watch.member.point.ui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alipay.android.phone.mrpc.core.x;
import com.alipay.payinnovation.core.model.achievement.AchievementModel;
import com.alipay.watch.device.DeviceIdentity;
import com.alipay.watch.f.rpc.TryOutDialogHelper;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.auto.AutoPxScale;
import com.alipay.watch.common.ui.guide.GuideCallback;
import com.alipay.watch.common.ui.guide.GuideConfig;
import com.alipay.watch.common.ui.guide.GuidePage;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.member.point.model.PointCertShown;
import com.alipay.watch.point.R;
import com.alipay.watch.point.presenter.PointMainPresenter;
import com.alipay.watch.point.presenter.PointMainView;
import com.alipay.watch.point.rpc.MockPointApi;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.alipay.JSONObject;

import gateway.client.framework.service.annotation.rpc.RpcAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 积分主页
 */

public class PointHomeActivity extends DialogMicroActivity<PointMainPresenter> implements PointMainView {
    /**
     * 滚动主视图
     */
    private ScrollView mainScroll;

    /**
     * 根布局
     */
    private RelativeLayout rootLayout;

    /**
     * 主页布局
     */
    private RelativeLayout mainLayout;

    /**
     * 引导页面
     */
    private GuidePage guidePage;

    /**
     * 积分气泡布局
     */
    private RelativeLayout pointsLayout;

    /**
     * 宝箱布局
     */
    private RelativeLayout boxLayout;

    /**
     * 对话框布局
     */
    private LinearLayout dialogLayout;

    /**
     * 签到布局
     */
    private RelativeLayout signInLayout;

    /**
     * 签到图标
     */
    private ImageView signInIcon;

    /**
     * 签到箭头
     */
    private ImageView signInArrow;

    /**
     * 签到提示
     */
    private TextView signInTips;

    /**
     * 成就布局
     */
    private RelativeLayout achievementLayout;

    /**
     * 成就提示布局
     */
    private LinearLayout achievementTipsLayout;

    /**
     * 成就提示操作文案
     */
    private TextView achievementTipsAction;

    /**
     * 成就提示三角
     */
    private ImageView achievementTipsArrow;

    /**
     * 成就图标
     */
    private ImageView achievementLogo;

    /**
     * 底部布局
     */
    private RelativeLayout bottomLayout;

    /**
     * 气泡总数
     */
    private int bubbleCount = 0;

    /**
     * One point bubble. It is built with the activity as its context, keeps the model it was bound
     * to in shown (which showClaimResult reads), and creates its float animator the first time it
     * starts floating.
     */
    class PointBubbleView extends FrameLayout {
        /**
         * 积分文案
         */
        private TextView pointText;

        /**
         * 积分气泡model
         */
        PointCertShown shown;

        /**
         * 浮动动画
         */
        private ValueAnimator floatAnimator;

        /**
         * Inflates the bubble layout into this FrameLayout itself. Clipping is turned off so
         * drawing can extend past the view's bounds.
         */
        public PointBubbleView() {
            super(PointHomeActivity.this);

            // inflate
            LayoutInflater.from(PointHomeActivity.this).inflate(R.layout.item_point_bubble, this);

            pointText = (TextView) findViewById(R.id.tv_point);

            setClipChildren(false);
            setClipToPadding(false);
        }

        /**
         * Shows and animates the bubble only when a model is bound and its status is "I". In every
         * other case the bubble is made invisible and no animator is created or started.
         */
        final void startFloating() {
            if (shown == null) {
                hideBubble();
                return;
            }

            if (!shown.status.equals("I")) {
                hideBubble();
                return;
            }

            pointText.setText(String.valueOf(shown.producePoint));
            pointText.setBackgroundResource(R.drawable.point_bubble_background);

            setVisibility(VISIBLE);
            setAlpha(1F);

            // The animator is built only once per view, so startY is the top read on the first
            // call, and later calls reuse the same start position and random values.
            if (floatAnimator == null) {
                // 出场位置
                int startY = getTop();

                Random random = new Random();
                float amplitude = random.nextFloat();
                // nextInt(10) gives 0..9, and integer division turns 20..29 into 10..14 before
                // scaling, e.g. 25/2 = 12. The duration is 3000 ms times a factor in [1, 2), so it
                // runs from 3000 ms to just under 6000 ms.
                int finalY = AutoPxScale.scale((20 + new Random().nextInt(10)) / 2);
                int duration = (int) ((1F + new Random().nextFloat()) * 3000);
                // amplitude starts in [0, 1). Above 0.5 the swing starts positive. Otherwise 0.5
                // is added, e.g. 0.2 becomes 0.7, giving -0.7, 0.7, -0.7. Either way the animation
                // ends on its starting value, so each repeat picks up where the last one ended.
                if (amplitude > 0.5) {
                    floatAnimator = ValueAnimator.ofFloat(amplitude, -amplitude, amplitude);
                } else {
                    amplitude += 0.5F;
                    floatAnimator = ValueAnimator.ofFloat(-amplitude, amplitude, -amplitude);
                }
                floatAnimator.setInterpolator(new LinearInterpolator());
                // With INFINITE repeats the animation only stops when it is cancelled, which
                // happens in onDetachedFromWindow.
                floatAnimator.setRepeatCount(ValueAnimator.INFINITE);
                floatAnimator.setDuration(duration);
                // The update listener is given this view, finalY and startY. The end listener is
                // given this view and startY.
                floatAnimator.addUpdateListener(new PointHomeTopAnimatorListener(this, finalY, startY));

                floatAnimator.addListener(new TopResetAnimatorListener(this, startY));
            }

            // Repeated calls leave a running animation alone instead of restarting it from the
            // beginning.
            if (!floatAnimator.isRunning()) {
                floatAnimator.start();
            }
        }

        public void hideBubble() {
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onDetachedFromWindow() {
            // Cancelling here stops the endless animator once the bubble leaves the window, for
            // example after removeAllViews in showPointBubbles.
            if (floatAnimator != null) {
                floatAnimator.cancel();
            }
            super.onDetachedFromWindow();
        }

        /**
         * The model is stored at once so showClaimResult can match it. The update work is posted
         * to pointText and so runs on a later main-thread pass, after addBubble has added this
         * view to its parent.
         */
        public void bindPoint(PointCertShown pointCertShown) {
            shown = pointCertShown;
            pointText.post(new PointCertUpdateRunnable(this, pointCertShown));
        }

        /**
         * Moves the bubble toward the box while fading it from alpha 1 to 0.3. All three
         * animations run together, linearly, for 1000 ms. Example: box left 100 and right 200 give
         * a centre of 150, and a 64 px wide bubble ends with its left edge at 150 - 32 = 118. The
         * bubble's top ends at the box's vertical centre.
         */
        public void collectAnimation() {
            if (shown == null) {
                return;
            }

            // 收集动画
            int pointX = getLeft();
            int pointY = getTop();

            int boxX = (boxLayout.getLeft() + boxLayout.getRight()) / 2;
            final int boxXFinal = boxX - getWidth() / 2;
            int boxY = (boxLayout.getTop() + boxLayout.getBottom()) / 2;

            ValueAnimator left = ValueAnimator.ofInt(pointX, boxXFinal);
            left.addUpdateListener(new XAnimatorListener(this));

            ValueAnimator top = ValueAnimator.ofInt(pointY, boxY);
            top.addUpdateListener(new YAnimatorListener(this));

            ValueAnimator alpha = ValueAnimator.ofFloat(1F, 0.3F);
            alpha.addUpdateListener(new AlphaAnimatorListener(this));

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.setDuration(1000L);
            animatorSet.addListener(new AnimationEndListener(this));
            animatorSet.playTogether(left, top, alpha);
            animatorSet.start();
        }
    }

    /**
     * Binds every view field that the view callbacks use, so it must run before any of them. It
     * also installs the scroll touch listener and the click listeners for the three buttons.
     */
    @Override
    protected void createView() {
        setContentView(R.layout.point_home);

        mainScroll = (ScrollView) findViewById(R.id.sv_main);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
        mainLayout = (RelativeLayout) findViewById(R.id.apl_main);
        mainScroll.setOnTouchListener(new PointHomeTouchBlocker(this));

        guidePage = (GuidePage) findViewById(R.id.point_guide);

        pointsLayout = (RelativeLayout) findViewById(R.id.rl_points);
        boxLayout = (RelativeLayout) findViewById(R.id.rl_box);
        dialogLayout = (LinearLayout) findViewById(R.id.ll_dialog);

        signInLayout = (RelativeLayout) findViewById(R.id.apl_signIn);
        signInIcon = (ImageView) findViewById(R.id.iv_sign_in);
        signInArrow = (ImageView) findViewById(R.id.iv_sign_in_arrow);
        signInTips = (TextView) findViewById(R.id.tv_sign_in_tips);

        achievementLayout = (RelativeLayout) findViewById(R.id.apl_achievement);
        achievementTipsLayout = (LinearLayout) findViewById(R.id.ll_achievement_tips);
        achievementTipsAction = (TextView) findViewById(R.id.tv_achievement_tips_action);
        achievementTipsArrow = (ImageView) findViewById(R.id.iv_achievement_tips_arrow);
        achievementLogo = (ImageView) findViewById(R.id.iv_achievement_logo);

        bottomLayout = (RelativeLayout) findViewById(R.id.apv_bottom);

        findViewById(R.id.btn_point_detail).setOnClickListener(new PointHomeInfoClickListener(this));
        findViewById(R.id.btn_point_mall).setOnClickListener(new PointHomeExchangeClickListener(this));
        findViewById(R.id.btn_point_rule).setOnClickListener(new PointHomeTaskClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return com.alipay.watch.res2.Drawable.common_single_btn_bg;
    }

    /**
     * True until showAchievementTips runs, and set back to true by hideAchievementTips.
     */
    boolean tipsHidden = true;

    /**
     * Undoes showAchievementTips. Removing the click listener and clearing clickable stops the now
     * transparent layout from catching taps. It first calls the presenter's currentAppOrTop.
     */
    final void hideAchievementTips() {
        getPresenter().currentAppOrTop();
        tipsHidden = true;
        achievementTipsLayout.setVisibility(View.GONE);
        achievementTipsArrow.setVisibility(View.GONE);
        achievementLayout.setBackgroundColor(Color.TRANSPARENT);
        achievementLayout.setOnClickListener(null);
        achievementLayout.setClickable(false);
    }

    /**
     * bringChildToFront places the layout above its siblings in rootLayout. 0xCC000000 is black at
     * alpha 204 of 255, about 80 percent opaque.
     */
    @Override
    public void showAchievementTips() {
        tipsHidden = false;
        achievementTipsLayout.setVisibility(View.VISIBLE);
        achievementTipsArrow.setVisibility(View.VISIBLE);
        rootLayout.bringChildToFront(achievementLayout);
        achievementLayout.setBackgroundColor(0xCC000000);
        achievementLayout.setOnClickListener(new PointHomeUpdateClickListener(this));
        achievementTipsAction.setOnClickListener(new PointHomeSyncClickListener(this));
    }

    /**
     * The upgrade dialog text depends on whether DeviceIdentity reports the device as bound.
     */
    final void showContinueDialog() {
        TryOutDialogHelper.getInstance().showUpgradeDialog(this, DeviceIdentity.isBound() ?
                "还想继续用？\n快让家长升级支付宝吧" :
                "还想继续用？\n快让家长开通支付宝吧");
    }

    /**
     * Switches from the guide to the main content and shows the total. A non-empty list hides the
     * dialog and puts one shared throttled listener on both the points area and the box.
     * bubbleCount must be set before showPointBubbles, because addBubble's layout switch reads it.
     * An empty or null list shows a message instead, chosen by hasClaim.
     */
    @Override
    public void showCertList(List<PointCertShown> listPoint, long totalPoint, boolean hasClaim) {
        mainLayout.setVisibility(View.VISIBLE);
        signInLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        guidePage.setVisibility(View.GONE);

        TextView amount = (TextView) findViewById(R.id.tv_point_sum);
        amount.setText(String.valueOf(totalPoint));

        if (listPoint != null && listPoint.size() > 0) {
            // 有气泡
            logExp("Point_Main_Bubble");

            dialogLayout.setVisibility(View.GONE);

            PointHomeThrottledClickListener listener = new PointHomeThrottledClickListener(this);
            findViewById(R.id.rl_points).setOnClickListener(listener);
            findViewById(R.id.rl_box).setOnClickListener(listener);

            bubbleCount = listPoint.size();
            showPointBubbles(listPoint);
        } else {
            // 没气泡
            dialogLayout.setVisibility(View.VISIBLE);
            TextView dialog = (TextView) findViewById(R.id.tv_dialog);
            if (hasClaim) {
                dialog.setText("领取成功，支付可得更多积分哦");
            } else {
                dialog.setText("还没有积分哦\n支付可得积分");
            }
        }
    }

    /**
     * Old bubbles are removed first, so a repeated call replaces them rather than adding more.
     */
    private void showPointBubbles(List<PointCertShown> listPoint) {
        if (listPoint != null && listPoint.size() != 0) {
            pointsLayout.removeAllViews();

            for (PointCertShown certShown : listPoint) {
                addBubble(certShown);
            }
        }
    }

    /**
     * Drops null models and indexes outside 0..4. Each bubble gets raw 64x72 pixel params. Their
     * position comes from bubbleCount and the index. Any pairing with no case below, such as index
     * 3 when there are three bubbles, or a count above 4, gets no rule or margin, so the bubble
     * sits at the top start of pointsLayout.
     */
    private void addBubble(PointCertShown pcs) {
        if (pcs == null) {
            return;
        }
        if (pcs.index < 0 || pcs.index > 4) {
            return;
        }
        PointBubbleView pbv = new PointBubbleView();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(64, 72);

        // With a single bubble the index is not read, and the bubble is placed 128 px from the
        // start edge.
        switch (bubbleCount) {
            case 1:
                // 居中
                params.addRule(RelativeLayout.ALIGN_PARENT_START);
                params.leftMargin = 128;
                params.topMargin = 0;
                break;
            // With two bubbles, index 0 goes on the start side and 32 px lower, and any other
            // index goes on the end side at the top.
            case 2:
                if (pcs.index == 0) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_START);
                    params.leftMargin = 89;
                    params.topMargin = 32;
                } else {
                    params.addRule(RelativeLayout.ALIGN_PARENT_END);
                    params.rightMargin = 89;
                    params.topMargin = 0;
                }
                break;
            // With three bubbles, the two outer ones sit 51 px in from each edge and 32 px down,
            // and index 1 is centred at the top.
            case 3:
                switch (pcs.index) {
                    case 0:
                        params.addRule(RelativeLayout.ALIGN_PARENT_START);
                        params.leftMargin = 51;
                        params.topMargin = 32;
                        break;
                    case 1:
                        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        break;
                    case 2:
                        params.addRule(RelativeLayout.ALIGN_PARENT_END);
                        params.rightMargin = 51;
                        params.topMargin = 32;
                        break;
                }
                break;
            // With four bubbles the rows alternate low, high, low, high from start to end: indexes
            // 0 and 2 sit 32 px down.
            case 4:
                switch (pcs.index) {
                    case 0:
                        params.addRule(RelativeLayout.ALIGN_PARENT_START);
                        params.leftMargin = 13;
                        params.topMargin = 32;
                        break;
                    case 1:
                        params.addRule(RelativeLayout.ALIGN_PARENT_START);
                        params.leftMargin = 90;
                        params.topMargin = 0;
                        break;
                    case 2:
                        params.addRule(RelativeLayout.ALIGN_PARENT_END);
                        params.rightMargin = 89;
                        params.topMargin = 32;
                        break;
                    case 3:
                        params.addRule(RelativeLayout.ALIGN_PARENT_END);
                        params.rightMargin = 12;
                        params.topMargin = 0;
                        break;
                }
                break;
        }

        // The bubble is added before bindPoint, so it already has a parent when its posted update
        // runs.
        pointsLayout.addView(pbv, params);
        pbv.bindPoint(pcs);
    }

    /**
     * Passes the message to newIntent under the key "key_content_txt". If put throws, the error is
     * swallowed and newIntent still gets the object.
     */
    @Override
    public void showError(String errorMsg) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("key_content_txt", errorMsg);
        } catch (Throwable ignore) {
            // ignore
        }

        newIntent(jo);
    }

    @Override
    protected PointMainPresenter initPresenter() {
        return new PointMainPresenter(this);
    }

    /**
     * Passes "SHOW_TRY" to the presenter's findApp, the same source value that showClaimResult
     * checks. It then registers a MockPointApi instance against RpcAction, hides the three buttons
     * and hides the achievement layout.
     */
    @Override
    public void onClose() {
        getPresenter().findApp("SHOW_TRY");

        x.a(RpcAction.class, new MockPointApi());
        findViewById(R.id.btn_point_detail).setVisibility(View.GONE);
        findViewById(R.id.btn_point_mall).setVisibility(View.GONE);
        findViewById(R.id.btn_point_rule).setVisibility(View.GONE);
        achievementLayout.setVisibility(View.GONE);
    }

    /**
     * The reverse of the visibility switch in showCertList: the main content is hidden and the
     * guide page shows the given config and callback.
     */
    @Override
    public void showGuide(GuideConfig config, GuideCallback callback) {
        mainLayout.setVisibility(View.GONE);
        signInLayout.setVisibility(View.GONE);
        achievementLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);

        guidePage.setVisibility(View.VISIBLE);
        guidePage.show(config, callback);
    }

    /**
     * For each bubble with a model, the inner loop stops at its first matching id, so each bubble
     * animates at most once. Bubbles not in claimList stay where they are. The 1000 ms delay
     * matches the length of the collect animation, and the runnable is picked by whether the
     * presenter's source is "SHOW_TRY".
     */
    @Override
    public void showClaimResult(List<String> claimList, long totalPoint) {
        for (PointBubbleView bubble : getBubbleViews()) {
            if (bubble == null || bubble.shown == null) {
                continue;
            }

            for (String logicCertId : claimList) {
                if (bubble.shown.logicCertId.equals(logicCertId)) {
                    // 展示收集动画
                    bubble.collectAnimation();
                    break;
                }
            }
        }

        TextView amount = (TextView) findViewById(R.id.tv_point_sum);
        amount.setText(String.valueOf(totalPoint));

        if (getPresenter().getSource().equals("SHOW_TRY")) {
            TaskExecutor.postDelayed(new PointHomeDelayedRunnable(this), 1000L);// 收集动效时长
        } else {
            TaskExecutor.postDelayed(new PointHomeRefreshRunnable(this), 1000L);// 收集动效时长
        }
    }

    /**
     * Returns only the PointBubbleView children of pointsLayout, in child order. Any other child
     * views are skipped.
     */
    private List<PointBubbleView> getBubbleViews() {
        List<PointBubbleView> bubbleViews = new ArrayList<PointBubbleView>();

        for (int i = 0; i < pointsLayout.getChildCount(); i++) {
            View view = pointsLayout.getChildAt(i);
            if (view instanceof PointBubbleView) {
                bubbleViews.add((PointBubbleView) view);
            }
        }
        return bubbleViews;
    }

    /**
     * The logo is only reloaded when the model has a non-empty image URL. Otherwise
     * achievementLogo keeps whatever image it already had.
     */
    @Override
    public void showAchievementBubble(boolean needShow, AchievementModel model) {
        if (needShow) {
            achievementLayout.setVisibility(View.VISIBLE);
            achievementLogo.setOnClickListener(new PointHomeSignClickListener(this));

            if (model != null && !TextUtils.isEmpty(model.achievementEnterImage)) {
                ImageLoader.loadTaggedImage(model.achievementEnterImage, -1, achievementLogo);
            }
        } else {
            achievementLayout.setVisibility(View.GONE);
        }
    }
}
