/*
 * Draws each stage of the energy rain screen for its presenter: the start page, the falling
 * bubbles with a progress bar, the result, and a friend ranking. The stage methods showHomeInfo,
 * showRainStarting, showRainProgress and showResult first call showEmpty to hide the four
 * top-level containers, then reveal only their own views, so two stages never show at once. Every
 * view is looked up once in createView and kept in fields, so any show or hide call must come
 * after it. Clicks go to listener objects that are built with this activity; the two listener
 * files here hand them back to the presenter.
 */
package com.alipay.watch.forest.ui.rain;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.payinnovation.core.model.antforest.AntForestUserInfo;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.auto.AutoPxLayout;
import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.common.utils.ViewAnimationUtils;
import com.alipay.watch.forest.presenter.EnergyRainView;
import com.alipay.watch.forest.presenter.RainHomePresenter;
import com.alipay.watch.forest.resid.DrawableIds;
import com.alipay.watch.forest.resid.ResourceIds;
import com.alipay.watch.forest.resid.ViewIds;
import com.alipay.watch.forest.rpc.EnergyRainHomeResponse;
import com.alipay.watch.forest.rpc.EnergyRainRankingResponse;
import com.alipay.watch.forest.rpc.model.RankInfoSimpleDTO;
import com.alipay.watch.forest.ui.widget.ForestRainTopRankView;
import com.alipay.watch.log.WatchLogger;

import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Typed on RainHomePresenter both as the base activity's presenter and as the view that presenter
 * drives.
 */
public class ForestRainHomeActivity extends DialogMicroActivity<RainHomePresenter> implements EnergyRainView<RainHomePresenter> {
    /**
     * Root container of the screen; bindMainViews picks its background by screen shape and
     * showEmpty hides it.
     */
    private AutoPxLayout mainLayout;
    
    // start
    private AutoPxLayout startLayout;
    private ImageView guideImage;
    private ProgressBar progressBar;
    private TextView startButton;
    private TextView timesText;
    private TextView grantorText;
    
    // rain bubble
    private AutoPxView bubbleView;
    /**
     * Parent of the falling bubbles; showRainBubbles clears it and fills it again with a centered
     * anchor and new bubbles on each call that gets past its checks.
     */
    private RelativeLayout bubbleContainer;
    private AutoPxView countdownView;
    
    // result
    private AutoPxLayout resultLayout;
    private ImageView resultHeader;
    private RelativeLayout resultContainer;
    private TextView resultText;
    
    private LinearLayout grantLayout;
    private TextView grantText;
    
    private TextView nonChanceText;
    private TextView againText;
    
    private RelativeLayout nonChanceContainer;
    private TextView nonChanceBack;
    
    /**
     * Shown only by showRanking and hidden only by hideRanking; showEmpty leaves it as it is.
     */
    private ForestRainTopRankView rankView;
    
    @Override
    protected RainHomePresenter initPresenter() {
        return new RainHomePresenter(this);
    }
    
    @Override
    protected void createView() {
        // init view
        setContentView(ResourceIds.activity_forest_rain_home);
        
        // Main views are bound first, but showEmpty reaches into the main, start, rain and result
        // groups, so all four bindings must finish before any stage method runs.
        bindMainViews();
        
        bindStartViews();
        
        bindRainViews();
        
        bindResultViews();
    }

    @Override
    public void showLoading() {
        // No loading view is drawn here; the loading state maps onto the inherited onResume2 hook,
        // and hideLoading maps onto onPause2.
        onResume2();
    }

    @Override
    public void hideLoading() {
        onPause2();
    }

    @Override
    public void showHomeInfo(EnergyRainHomeResponse.EnergyRainHomeModel model) {
        showEmpty();
        
        mainLayout.setVisibility(View.VISIBLE);
        startLayout.setVisibility(View.VISIBLE);
        
        guideImage.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.VISIBLE);
        
        // A zero or negative count hides the line instead of showing 0; a count of 3 shows the
        // fixed label followed by 3.
        if (model.totalChance > 0) {
            timesText.setText("\u4eca\u65e5\u6b21\u6570\uff1a" + model.totalChance);
            timesText.setVisibility(View.VISIBLE);
        } else {
            timesText.setVisibility(View.GONE);
        }
        
        // A non-empty grantor name adds the gift line and also swaps the guide art to the grantor
        // variant; a null or empty name keeps the plain art and hides the line.
        if (!TextUtils.isEmpty(model.grantedUserName)) {
            grantorText.setText(model.grantedUserName + "\u9001\u4f60\u4e00\u6b21\u80fd\u91cf\u96e8");
            grantorText.setVisibility(View.VISIBLE);
            guideImage.setImageResource(DrawableIds.forest_energy_rain_start_guide_with_grantor_bg);
        } else {
            guideImage.setImageResource(DrawableIds.forest_energy_rain_start_guide_bg);
            grantorText.setVisibility(View.GONE);
        }
        
        // A new listener is set on each call and replaces the one set before.
        startButton.setOnClickListener(new HomeStartClickListener(this));
    }

    @Override
    public void showRainStarting(int energyCount) {
        showEmpty();
        
        mainLayout.setVisibility(View.VISIBLE);
        startLayout.setVisibility(View.VISIBLE);
        
        guideImage.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);
        
        timesText.setVisibility(View.GONE);
        grantorText.setVisibility(View.GONE);
    }

    @Override
    public void showRainBubbles(int durationSeconds, List<Integer> energyList) {
        // Nothing is cleared when the duration is not positive or the list is empty, so bubbles
        // from an earlier call stay in the container.
        if (durationSeconds <= 0 || energyList.isEmpty()) {
            return;
        }
        bubbleContainer.removeAllViews();
        // removeAllViews has just taken the old anchor out as well, so this lookup normally misses
        // and a new anchor is added on each call.
        View bubbleGuideContainer = bubbleContainer.findViewById(ViewIds.v_energy_rain_bubble_guide);
        if (bubbleGuideContainer == null) {
            // zero-width anchor in the center; bubbles are placed left or right of it
            bubbleGuideContainer = new View(this);
            bubbleGuideContainer.setId(ViewIds.v_energy_rain_bubble_guide);
            android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(0, 1);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            bubbleGuideContainer.setBackgroundColor(Color.RED);
            bubbleContainer.addView(bubbleGuideContainer, params);
        }
        int length = energyList.size();
        // Spreads bubble start times over the rain time minus 1.5 s. For 10 s and 17 bubbles the
        // spacing is (10000 - 1500) / 17 = 500 ms, so bubble i waits 500 * i ms before
        // startAnimation randomizes that delay.
        int duration = (durationSeconds * 1000 - 1500) / length;
        // One Random per call picks the column of every bubble.
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            // Picks one of four columns at random, right or left of the
            // anchor, with a margin of 2 or 76 px.
            int num = random.nextInt(4);
            android.widget.RelativeLayout.LayoutParams params2 = new android.widget.RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            if (num == 3) {
                params2.addRule(RelativeLayout.RIGHT_OF, ViewIds.v_energy_rain_bubble_guide);
                params2.leftMargin = 76;
            } else if (num == 2) {
                params2.addRule(RelativeLayout.RIGHT_OF, ViewIds.v_energy_rain_bubble_guide);
                params2.leftMargin = 2;
            } else if (num == 1) {
                params2.addRule(RelativeLayout.LEFT_OF, ViewIds.v_energy_rain_bubble_guide);
                params2.rightMargin = 2;
            } else {
                params2.addRule(RelativeLayout.LEFT_OF, ViewIds.v_energy_rain_bubble_guide);
                params2.rightMargin = 76;
            }
            // The list value goes into the bubble's energy field; the fall itself is always run
            // with 3000 ms.
            EnergyBubbleView energyBubbleView = new EnergyBubbleView(i, energyList.get(i));
            // The bubble goes into the container before show, so the posted work finds it already
            // attached.
            bubbleContainer.addView(energyBubbleView, params2);
            energyBubbleView.show(3000, duration * i);
        }
    }

    @Override
    public void showRainProgress(int tick) {
        showEmpty();
        
        mainLayout.setVisibility(View.VISIBLE);
        
        bubbleView.setVisibility(View.VISIBLE);
        // Ticks map onto 0–100, with 360 as a full bar and rounding down. Tick 180 gives 50, tick
        // 90 gives 25, ticks 0–3 give 0, and any tick at or above 360 pins the bar at 100.
        if (tick >= 360) {
            progressBar.setProgress(100);
            countdownView.setVisibility(View.VISIBLE);
        } else if (tick >= 0) {
            progressBar.setProgress((int) (tick * 100.0f) / 360);
            countdownView.setVisibility(View.VISIBLE);
        } else {
            countdownView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showResult(String source, int energy, boolean canGrant, boolean canAgain) {
        showEmpty();
        
        mainLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.VISIBLE);
        
        // canGrant takes priority over canAgain: when it is set, the amount and grant button show
        // and canAgain is not read.
        if (canGrant) {
            resultHeader.setVisibility(View.VISIBLE);
            resultContainer.setVisibility(View.VISIBLE);
            
            grantLayout.setVisibility(View.VISIBLE);
            againText.setVisibility(View.GONE);
            nonChanceText.setVisibility(View.GONE);
            
            nonChanceContainer.setVisibility(View.GONE);
            
            resultText.setText("+" + energy + "g");
            
            grantText.setOnClickListener(new HomeGrantClickListener(this));
        } else {
            // Without a grant, only the settlement source shows the earned amount, with either the
            // retry text or the no-chance note depending on canAgain. Any other source, null
            // included, shows only the no-chance panel with its back button.
            if (TextUtils.equals(source, "fromSettlement")) {
                resultHeader.setVisibility(View.VISIBLE);
                resultContainer.setVisibility(View.VISIBLE);
                
                grantLayout.setVisibility(View.GONE);
                
                if (canAgain) {
                    againText.setVisibility(View.VISIBLE);
                    nonChanceText.setVisibility(View.GONE);
                    
                    againText.setOnClickListener(new HomeAgainClickListener(this));
                } else {
                    againText.setVisibility(View.GONE);
                    nonChanceText.setVisibility(View.VISIBLE);
                }
                
                nonChanceContainer.setVisibility(View.GONE);
                
                resultText.setText("+" + energy + "g");
            } else {
                resultHeader.setVisibility(View.GONE);
                resultContainer.setVisibility(View.GONE);
                
                nonChanceContainer.setVisibility(View.VISIBLE);
                
                nonChanceBack.setOnClickListener(new HomeBackClickListener(this));
            }
        }
    }

    private void bindResultViews() {
        resultLayout = (AutoPxLayout) findViewById(ViewIds.apl_energy_rain_result);
        resultHeader = (ImageView) findViewById(ViewIds.iv_energy_rain_result_header);
        resultContainer = (RelativeLayout) findViewById(ViewIds.rl_energy_rain_result);
        
        resultText = (TextView) findViewById(ViewIds.tv_energy_rain_result);
        
        grantLayout = (LinearLayout) findViewById(ViewIds.ll_energy_rain_result_grant);
        grantText = (TextView) findViewById(ViewIds.tv_energy_rain_grant);
        
        nonChanceText = (TextView) findViewById(ViewIds.tv_energy_rain_result_non_chance);
        againText = (TextView) findViewById(ViewIds.tv_energy_rain_result_again);
        
        nonChanceContainer = (RelativeLayout) findViewById(ViewIds.rl_energy_rain_non_chance);
        nonChanceBack = (TextView) findViewById(ViewIds.tv_energy_rain_non_chance_back);
        
        rankView = (ForestRainTopRankView) findViewById(ViewIds.ftrv_energy_rain_result_rank);
    }

    private void bindRainViews() {
        bubbleView = (AutoPxView) findViewById(ViewIds.apv_energy_rain_play);
        bubbleContainer = (RelativeLayout) findViewById(ViewIds.rl_energy_rain_container);
        
        countdownView = (AutoPxView) findViewById(ViewIds.apv_energy_rain_play_count_down);
        progressBar = (ProgressBar) findViewById(ViewIds.pb_energy_rain_progress_bar);
    }

    private void bindStartViews() {
        startLayout = (AutoPxLayout) findViewById(ViewIds.apl_energy_rain_start);
        guideImage = (ImageView) findViewById(ViewIds.iv_energy_rain_guide_bg);
        startButton = (TextView) findViewById(ViewIds.tv_energy_rain_start);
        
        timesText = (TextView) findViewById(ViewIds.tv_energy_rain_times);
        grantorText = (TextView) findViewById(ViewIds.tv_energy_rain_grantor);
    }

    private void bindMainViews() {
        mainLayout = (AutoPxLayout) findViewById(ViewIds.apl_energy_rain_main);
        // Screens at least as wide as they are tall get the square art and the rest get the
        // rectangle art, so 320×320 takes the square one and 320×360 the rectangle one.
        if (getResources().getDisplayMetrics().widthPixels >= getResources().getDisplayMetrics().heightPixels) {
            mainLayout.setBackgroundResource(DrawableIds.forest_main_square_bg);
        } else {
            mainLayout.setBackgroundResource(DrawableIds.forest_main_rectangle_bg);
        }
    }

    @Override
    public void showEmpty() {
        // Hides only the four stage containers; the rank view and the bubbles inside
        // bubbleContainer keep their own state.
        mainLayout.setVisibility(View.GONE);
        startLayout.setVisibility(View.GONE);
        bubbleView.setVisibility(View.GONE);
        resultLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideRanking() {
        rankView.setVisibility(View.GONE);
    }

    @Override
    public void showRanking(EnergyRainRankingResponse.EnergyRainRankingModel model) {
        List<RankInfoSimpleDTO> friendRanking = model.friendRanking;
        // Both the ranking list and the user info map must be non-empty. Otherwise the method
        // returns without hiding rankView, so a ranking shown earlier stays on screen.
        if (friendRanking == null || friendRanking.isEmpty()) {
            return;
        }
        Map<String, AntForestUserInfo> infoMap = model.userInfoMap;
        if (infoMap == null || infoMap.isEmpty()) {
            return;
        }
        rankView.setVisibility(View.VISIBLE);
        rankView.bindRankData(getPresenter(), model);
        rankView.setOnItemClickListener(new HomeRankItemClickListener(this));
    }
    
    /**
     * A single falling bubble built from an inflated item layout. The enclosing activity supplies
     * its context and resources, and each instance owns one animator that moves a value from 0 to
     * the screen height.
     */
    class EnergyBubbleView extends FrameLayout {
        /**
         * index appears in the debug log written by show.
         */
        private final int index;
        private final ImageView icon;
        private final TextView hitText;
        private final LinearLayout doubleHitLayout;
        private final TextView doubleHitText;
        private final int energy;
        /**
         * Created on the first startAnimation call and reused by every later one.
         */
        private ValueAnimator animator;
        
        public EnergyBubbleView(int index, int energy) {
            super(ForestRainHomeActivity.this);
            
            this.index = index;
            this.energy = energy;
            
            LayoutInflater.from(ForestRainHomeActivity.this).inflate(ResourceIds.item_energy_rain_bubble, this);
            
            icon = (ImageView) findViewById(ViewIds.iv_energy);
            hitText = (TextView) findViewById(ViewIds.tv_energy_rain_hit);
            doubleHitLayout = (LinearLayout) findViewById(ViewIds.ll_energy_rain_double_hit);
            doubleHitText = (TextView) findViewById(ViewIds.tv_energy_rain_double_hit);
            
            // Lets child views draw past the bubble's bounds without being cut off.
            setClipChildren(false);
            setClipToPadding(false);
            // Starts invisible: the bubble keeps its place in the layout but draws nothing until
            // something makes it visible.
            setVisibility(View.INVISIBLE);
        }
        
        public void show(int duration, int startDelay) {
            WatchLogger.debugForModule("ForestRainHomeActivity", "show energy bubble index: " + index + ", duration: " + duration + ", delay: " + startDelay);
            // The work is posted to the icon's message queue instead of being run now, so it
            // happens later on the UI thread.
            icon.post(new BubbleRunnable(this, duration, startDelay));
        }
        
        final void startAnimation(int duration, int startDelay) {
            // Full opacity is restored on every call, even when the animator already exists.
            setAlpha(1.0f);
            
            if (animator == null) {
                // Only the first call randomizes. Duration becomes 75% up to 100% of the given
                // value, so 3000 ms turns into 2250–3000 ms, and the delay becomes 83% up to 100%,
                // so 600 ms turns into 500–600 ms. Later calls ignore both arguments and reuse the
                // animator.
                duration = (int) ((duration * (new Random().nextFloat() + 3.0f)) / 4.0f);
                startDelay = (int) ((startDelay * (new Random().nextFloat() + 5.0f)) / 6.0f);
                // The animated value runs from 0 to the screen height in pixels, and the update
                // listener receives the current value on each frame.
                animator = ValueAnimator.ofFloat(new float[] {
                            0,
                            getResources().getDisplayMetrics().heightPixels
                });
                animator.setInterpolator(new LinearInterpolator());
                animator.setDuration(duration);
                animator.setStartDelay(startDelay);
                animator.addUpdateListener(new BubbleAnimatorUpdateListener(this));
            }
            // An animator that is already running is left alone rather than restarted, so repeated
            // calls do not reset the fall.
            if (!animator.isRunning()) {
                ViewAnimationUtils.prepareAnimation();
                animator.start();
            }
        }
    }
}
