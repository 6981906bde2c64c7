/*
 * Runs the watch forest home screen. onCreate reads feature flags from the launching intent, binds
 * the views and shows the loading state. onResume resets two rank-loaded flags and queues
 * user-info, sports-status and ranking tasks on TaskExecutor. onDataLoaded goes on only once both
 * flags are true, then either shows the open guide or calls refreshPage, which reveals the tree
 * and decides the protect, park, rain and green-action tip entries from the flags. Loading, error,
 * open page and tree scroll view are switched through hideAllViews, and the nested BubbleView
 * flies collected bubbles into the centre of the tree.
 */
package com.alipay.watch.forest.ui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alipay.watch.common.rpc.RpcResult;
import com.alipay.watch.common.ui.ErrorPage;
import com.alipay.watch.common.ui.auto.AutoPxHelper;
import com.alipay.watch.common.ui.auto.AutoPxLayout;
import com.alipay.watch.common.ui.auto.AutoPxScale;
import com.alipay.watch.common.utils.DateUtils;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.forest.rpc.CollectBubblesModel;
import com.alipay.watch.forest.rpc.EnergyRankingResponse;
import com.alipay.watch.forest.rpc.ForestRpc;
import com.alipay.watch.forest.rpc.MockForestRpcResponses;
import com.alipay.watch.forest.rpc.model.BubbleCollectStatus;
import com.alipay.watch.forest.rpc.model.CollectedBubbleDTO;
import com.alipay.watch.forest.rpc.model.EnergyBubbleDTO;
import com.alipay.watch.forest.rpc.model.EnergyRainChanceInfo;
import com.alipay.watch.forest.rpc.model.IndexEnergyRainDailyModel;
import com.alipay.watch.forest.rpc.model.LocalEnergyBubbleDTO;
import com.alipay.watch.forest.rpc.model.NewFriendAwardInfo;
import com.alipay.watch.forest.ui.project.ForestProjectListNewActivity;
import com.alipay.watch.forest.ui.widget.ForestOpenPage;
import com.alipay.watch.forest.ui.widget.ForestRankHeaderView;
import com.alipay.watch.forest.ui.widget.ForestTopRankView;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.forest.resid.DrawableIds;
import com.alipay.watch.forest.resid.ResourceIds;
import com.alipay.watch.forest.resid.ViewIds;
import com.alipay.watch.sdk.task.TaskExecutor;

import util.text.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class ForestHomeActivity
        extends ForestTreePage
{
    private ScrollView treeScrollView;
    RelativeLayout treeRootLayout;
    private LinearLayout loadingLayout;
    RelativeLayout loadingEnergyLayout;
    TextView loadingEnergyText;
    private ErrorPage errorPage;
    private ForestOpenPage openPage;
    private RelativeLayout energyRainLayout;
    private ImageView energyRainIcon;
    private TextView energyRainTimesText;
    private LinearLayout energyRainTipsLayout;
    private ImageView energyRainTipsIcon;
    private RelativeLayout energyProtectLayout;
    private ImageView energyProtectIcon;
    private LinearLayout energyProtectTipsLayout;
    private ImageView energyProtectTipsIcon;
    private RelativeLayout forestParkLayout;
    private LinearLayout forestParkTipsLayout;
    private RelativeLayout introLayout;
    private ImageView loginTipIcon;
    private ImageView addFriendIcon;
    ForestTopRankView topRankView;
    ValueAnimator loadingAnimator;
    /**
     * Feature switches filled once by parseIntentFlags in onCreate; later code only reads them,
     * except onClose, which turns forestParkEnabled and addFriendBubbleEnabled off.
     */
    private boolean energyRainEnabled;
    private boolean energyProtectEnabled;
    private boolean forestParkEnabled;
    boolean greenActionEnabled;
    private boolean addFriendBubbleEnabled;
    private boolean openSportsBubbleEnabled;
    boolean quizEnabled;
    IndexEnergyRainDailyModel energyRainDaily;
    NewFriendAwardInfo forestState;
    EnergyRainChanceInfo quizInfo;
    private String eventIconUrl;
    /**
     * Tri-state flags: null means no value has been stored yet, and onDataLoaded and
     * getLocalEnergyBubble act only on an explicit false.
     */
    Boolean needOpenPage;
    Boolean sportsBubbleFlag;
    /**
     * Starts true and becomes false only while updateGreenActionTips is showing the forest park
     * tip overlay.
     */
    boolean tipsDismissed = true;
    /**
     * Atomic flags, so a value written on one thread is seen by another; onDataLoaded needs both
     * true, and reloadData sets both back to false before new tasks are queued.
     */
    AtomicBoolean energyRankLoaded = new AtomicBoolean(false);
    AtomicBoolean robRankLoaded = new AtomicBoolean(false);
    /**
     * Ranking results keyed by string; onResume empties it before it queues a fresh ranking load.
     */
    Map<String, EnergyRankingResponse.EnergyRankingModel> rankCache = new HashMap<>();
    private final ForestTopRankView.OnItemClickListener topRankItemClickListener = new TopRankItemClickListener(this);
    private final ForestRankHeaderView.OnPageSelectedListener rankHeaderPageListener = new RankHeaderClickListener(this);

    /**
     * Reads the extInfos JSON of app config "30000005"; any exception, including a missing config
     * or malformed JSON, is swallowed and leaves the result false.
     */
    public static boolean isFastLoginClosed() {
        boolean closed = false;
        try {
            String value = new JSONObject(AppCenterManager.getInstance().getAppConfig("30000005").extInfos).o("closeFastLogin");
            if (StringUtils.isEmpty(value)) {
                return false;
            }
            // The comparison is exact and case-sensitive, so "True" or "1" still leave fast login
            // enabled and the login tip visible.
            closed = StringUtils.equals(value, "true");
        } catch (Exception e) {
        }
        return closed;
    }

    private void findEnergyProtectViews() {
        this.energyProtectLayout = (RelativeLayout) findViewById(ViewIds.apl_energy_protect);
        this.energyProtectIcon = (ImageView) findViewById(ViewIds.iv_energy_protect);
        this.energyProtectTipsLayout = (LinearLayout) findViewById(ViewIds.ll_energy_protect_tips);
        this.energyProtectTipsIcon = (ImageView) findViewById(ViewIds.iv_energy_protect_tips);
    }

    private void findForestParkViews() {
        this.forestParkLayout = (RelativeLayout) findViewById(ViewIds.apl_forest_park);
        this.forestParkTipsLayout = (LinearLayout) findViewById(ViewIds.ll_forest_park_tips);
    }

    /**
     * Differs from showOpenPageWithMessage only in the guide it shows and the result listener
     * type; both hide every other state first.
     */
    private void showOpenPage() {
        hideAllViews();
        this.openPage.setVisibility(View.VISIBLE);
        this.openPage.showOpenGuide(this);
        this.openPage.setResultListener(new HomeOpenPageListener(this));
    }

    final void showOpenPageWithMessage(String message) {
        hideAllViews();
        this.openPage.setVisibility(View.VISIBLE);
        this.openPage.showSportsOpenGuide(this, message);
        this.openPage.setResultListener(new HomeOpenPageCallback(this));
    }

    /**
     * Local bubble offered by getLocalEnergyBubble; it is always marked AVAILABLE and its size is
     * 66 by 61, while the sports bubble is 66 by 66.
     */
    private LocalEnergyBubbleDTO createAddFriendBubble() {
        LocalEnergyBubbleDTO ret = new LocalEnergyBubbleDTO();
        ret.backgroundResId = DrawableIds.forest_add_friend_bubble_bg;
        ret.width = 66;
        ret.height = 61;
        ret.collectStatus = BubbleCollectStatus.AVAILABLE.getStatus();
        ret.logExp = "ForestNew_Home_AddFriendBubble";
        ret.onClickListener = new AddFriendBubblePopup(this);
        return ret;
    }

    /**
     * Does nothing until both ranking flags are true, so it can be called after each of the two
     * loads and acts only on the later call.
     */
    final void onDataLoaded() {
        if (this.energyRankLoaded.get() && this.robRankLoaded.get()) {
            releaseResources();
            // The open guide is chosen only when no user info is loaded and needOpenPage is
            // explicitly false; with null user info and any other needOpenPage value, refreshPage
            // runs and shows the error page with an empty message.
            if (this.userInfo == null) {
                Boolean openPageFlag = this.needOpenPage;
                if (openPageFlag != null && !openPageFlag) {
                    showOpenPage();
                    return;
                }
            }
            refreshPage();
        }
    }

    /**
     * Raises the park layout above its siblings so its background colour and click handler cover
     * the tree while the tip is shown.
     */
    private void showForestParkTips() {
        this.treeRootLayout.bringChildToFront(this.forestParkLayout);
        this.forestParkTipsLayout.setVisibility(View.VISIBLE);
        // Fixed packed ARGB colour for the highlight; the hide methods put Color.TRANSPARENT back.
        this.forestParkLayout.setBackgroundColor(-872415232);
        this.forestParkLayout.setOnClickListener(new GreenActionClickListener(this));
    }

    /**
     * Relies on eventIconUrl, so it has to run after parseIntentFlags; with no URL the event view
     * keeps its state from the layout.
     */
    private void initTreeContent() {
        initViews((AutoPxLayout) findViewById(ViewIds.apl_tree_content));
        if (!TextUtils.isEmpty(this.eventIconUrl)) {
            this.eventView.setVisibility(View.VISIBLE);
            logExp("ForestNew_Home_Event");
            ImageLoader.loadImage(this.eventIconUrl, this.eventView);
            this.eventView.setOnClickListener(new EventClickListener(this));
        }
    }

    /**
     * The click listener is attached only when the feature is on; when it is off the layout is set
     * to GONE and keeps no new listener.
     */
    private void updateEnergyProtect() {
        if (this.energyProtectEnabled) {
            this.energyProtectLayout.setVisibility(View.VISIBLE);
            this.energyProtectIcon.setOnClickListener(new HomeButtonClickListener(this));
            return;
        }
        this.energyProtectLayout.setVisibility(View.GONE);
    }

    private void updateEnergyRain() {
        if (this.energyRainEnabled) {
            this.energyRainLayout.setVisibility(View.VISIBLE);
            // The count badge is hidden when no daily model has been loaded or when the total is
            // zero or less; for example totalChance 3 shows "3".
            if (this.energyRainDaily == null || this.energyRainDaily.totalChance <= 0) {
                this.energyRainTimesText.setVisibility(View.GONE);
            } else {
                this.energyRainTimesText.setVisibility(View.VISIBLE);
                this.energyRainTimesText.setText(String.valueOf(this.energyRainDaily.totalChance));
            }
            this.energyRainIcon.setOnClickListener(new EnergyRainClickListener(this));
            return;
        }
        this.energyRainLayout.setVisibility(View.GONE);
    }

    private void updateForestPark() {
        // The park entry needs forestParkEnabled and at least one of quiz, energy rain or green
        // action; with park on but all three off it stays GONE.
        if (!this.forestParkEnabled || (!this.quizEnabled && !this.energyRainEnabled && !this.greenActionEnabled)) {
            this.forestParkLayout.setVisibility(View.GONE);
        } else {
            this.forestParkLayout.setVisibility(View.VISIBLE);
            logExp("ForestNew_Home_Park");
            findViewById(ViewIds.iv_forest_park).setOnClickListener(new ParkEntryClickListener(this));
        }
    }

    /**
     * Without the sports row the bottom block moves up to a scaled top margin of 22;
     * layoutWithSports uses 76 and shows the row.
     */
    protected void layoutWithoutSports() {
        View rlOpenSports = findViewById(ViewIds.rl_open_sports);
        View llBottom = findViewById(ViewIds.ll_bottom);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) llBottom.getLayoutParams();
        lp.topMargin = AutoPxScale.scale(22);
        llBottom.setLayoutParams(lp);
        rlOpenSports.setVisibility(View.GONE);
    }

    protected void layoutWithSports() {
        View rlOpenSports = findViewById(ViewIds.rl_open_sports);
        View llBottom = findViewById(ViewIds.ll_bottom);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) llBottom.getLayoutParams();
        lp.topMargin = AutoPxScale.scale(76);
        llBottom.setLayoutParams(lp);
        rlOpenSports.setVisibility(View.VISIBLE);
    }

    protected void showLoading() {
        hideAllViews();
        this.loadingLayout.setVisibility(View.VISIBLE);
        // Posting puts the sway starter on the main thread queue, so it runs after the current
        // work and the view hierarchy change.
        this.loadingEnergyText.post(new TreeSwayStarter(this));
    }

    private LocalEnergyBubbleDTO createOpenSportsBubble() {
        LocalEnergyBubbleDTO ret = new LocalEnergyBubbleDTO();
        ret.backgroundResId = DrawableIds.forest_open_sports_bubble_bg;
        ret.width = 66;
        ret.height = 66;
        ret.collectStatus = BubbleCollectStatus.AVAILABLE.getStatus();
        ret.logExp = "ForestNew_Home_OpenSportsBubble";
        ret.onClickListener = new SportsBubblePopup(this);
        return ret;
    }

    @Override
    protected LocalEnergyBubbleDTO getLocalEnergyBubble() {
        boolean showAddFriendBubble = false;
        // The sports bubble takes priority and needs the feature on plus a loaded flag that is
        // explicitly false; a null flag skips it.
        boolean showSportsBubble = this.openSportsBubbleEnabled && this.sportsBubbleFlag != null && !this.sportsBubbleFlag.booleanValue();
        if (showSportsBubble) {
            return createOpenSportsBubble();
        }
        // The add-friend bubble also needs a day boundary between the stored shown time and now;
        // with no stored time the default -1 is passed as the start instant.
        if (canStartAddFriendApp() && DateUtils.daysBetween(new Date(SharedPrefsUtils.getLong("data_cache_file", "AddFriendBubbleShownTime", -1L).longValue()), new Date()) > 0) {
            showAddFriendBubble = true;
        }
        if (showAddFriendBubble) {
            return createAddFriendBubble();
        }
        // When neither local bubble applies, the choice is left to ForestTreePage.
        return super.getLocalEnergyBubble();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.activity_forest_home);
        // Flags must be parsed before any view setup, because initTreeContent reads eventIconUrl
        // and initBottomViews and later refreshes read the switches.
        parseIntentFlags(getIntent());
        this.treeScrollView = (ScrollView) findViewById(ViewIds.sv_tree);
        this.treeRootLayout = (RelativeLayout) findViewById(ViewIds.rl_tree_root);
        this.loadingLayout = (LinearLayout) findViewById(ViewIds.ll_loading);
        this.loadingEnergyLayout = (RelativeLayout) findViewById(ViewIds.rl_loading_energy);
        this.loadingEnergyText = (TextView) findViewById(ViewIds.tv_loading_energy);
        this.errorPage = (ErrorPage) findViewById(ViewIds.ep_error);
        this.openPage = (ForestOpenPage) findViewById(ViewIds.fop_open_page);
        this.loginTipIcon = (ImageView) findViewById(ViewIds.iv_forest_home_login_tip);
        this.errorPage.setConfirmBgId(DrawableIds.forest_confirm_btn_bg);
        this.errorPage.setOnConfirmClickListener(new CloseClickListener(this));
        // Touches on the tree scroll view go to TouchBlockListener.
        this.treeScrollView.setOnTouchListener(new TouchBlockListener(this));
        // The login tip gets its click listener only when fast login is not closed by app config.
        if (isFastLoginClosed()) {
            this.loginTipIcon.setVisibility(View.GONE);
        } else {
            this.loginTipIcon.setVisibility(View.VISIBLE);
            this.loginTipIcon.setOnClickListener(new PhoneLoginClickListener(this));
        }
        initTreeContent();
        findForestParkViews();
        findEnergyRainViews();
        findEnergyProtectViews();
        initBottomViews();
        // Intent actions are handled after all views are bound, so a quiz or project page can open
        // straight over the home screen.
        handleIntentAction(getIntent());
        // The home screen starts in the loading state; the tree only appears after onResume's
        // loads reach onDataLoaded.
        showLoading();
        logExp("ForestNew_Home");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after the superclass teardown.
        this.openPage.bindStepViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads user data and rankings, so returning from the quiz, rain or project
        // pages refreshes the screen.
        reloadData();
        this.rankCache.clear();
        // Reloads whatever rank and period tab the top rank view currently has selected, not a
        // fixed default.
        loadRankings(this.topRankView.getCurRankType(), this.topRankView.getCurPeriodType());
    }

    @Override
    protected boolean canStartAddFriendApp() {
        // Needs the add-friend feature on, no test mode, a loaded forest state and its
        // newFriendAwardToday flag; a null forestState gives false.
        return this.addFriendBubbleEnabled && !DeviceInfo.isTestMode() && this.forestState != null && this.forestState.newFriendAwardToday;
    }

    @Override
    protected void setFindEnergyListener() {
        super.setFindEnergyListener();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.findEnergyView.getLayoutParams();
        // Width and height are set as raw 72 pixels rather than through AutoPxScale, and the top
        // margin is cleared.
        params.width = 72;
        params.height = 72;
        params.topMargin = 0;
        this.findEnergyView.setLayoutParams(params);
        this.findEnergyView.setImageResource(DrawableIds.forest_find_energy);
    }

    @Override
    protected void showRandomTalk() {
        super.showRandomTalk();
        logEvent("ForestNew_Home_Main_Clk", "");
    }

    @Override
    protected void releaseResources() {
        // The layout is made INVISIBLE, so it keeps its space; the animator is cancelled only if
        // one has been assigned.
        this.loadingLayout.setVisibility(View.INVISIBLE);
        if (this.loadingAnimator != null) {
            this.loadingAnimator.cancel();
        }
    }

    final void startQuizApp(JSONObject data) {
        startApp("30000026", data);
    }

    /**
     * Each call queues an independent task; results come back through onRankLoaded with the same
     * rank and period strings.
     */
    final void loadRankings(String rankType, String periodType) {
        TaskExecutor.execute(new EnergyRankingTask(this, rankType, periodType));
    }

    private void loadUserInfo() {
        TaskExecutor.execute(new HomePageQueryTask(this));
    }

    private void loadSportsStatus() {
        TaskExecutor.execute(new SportsOpenStatusTask(this));
    }

    final void reloadData() {
        // Flags are cleared before the tasks are queued, so onDataLoaded cannot see a true left
        // over from the previous resume.
        this.energyRankLoaded.set(false);
        this.robRankLoaded.set(false);
        loadUserInfo();
        loadSportsStatus();
    }

    final void updateGreenActionTips() {
        // A tip already marked shown in shared preferences, or green action turned off, clears
        // every highlight overlay and marks tips as dismissed.
        if (!this.greenActionEnabled || SharedPrefsUtils.getBoolean("data_cache_file", "GreenActionTipsShown", false)) {
            hideForestPark();
            hideEnergyProtect();
            hideIntroLayout();
            hideForestParkTips();
            hideEnergyRain();
            this.tipsDismissed = true;
            return;
        }
        // The tip is shown when green action is on and the preference is false; this method does
        // not write the preference.
        showForestParkTips();
        this.tipsDismissed = false;
    }

    final void bindQuizEntry(Dialog dialog) {
        RelativeLayout entryLayout = (RelativeLayout) dialog.findViewById(ViewIds.rl_quiz_entry);
        TextView timesText = (TextView) dialog.findViewById(ViewIds.tv_quiz_times);
        // Both operands are evaluated with the non-short-circuit operator, and the entry needs
        // quiz enabled and loaded quiz info.
        if (this.quizEnabled & (this.quizInfo != null)) {
            entryLayout.setVisibility(View.VISIBLE);
            logExp("ForestNew_Home_Quiz");
            timesText.setVisibility(View.VISIBLE);
            if (this.quizInfo.totalChance > 0) {
                // With totalChance 3 the text is "今日可答3题"; the span from index 4 to 5 covers the
                // character right after the four-character prefix, here the digit 3.
                SpannableStringBuilder ssBuilder = new SpannableStringBuilder("今日可答" + this.quizInfo.totalChance + "题");
                ssBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 4, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                timesText.setText(ssBuilder);
            } else if (this.quizInfo.canShareToday) {
                timesText.setText("分享可答题");
            } else {
                timesText.setText("今日题目已答完");
            }
            entryLayout.setOnClickListener(new QuizDialogClickListener(this, dialog));
            return;
        }
        entryLayout.setVisibility(View.GONE);
    }

    void bindEnergyRainEntry(Dialog dialog) {
        RelativeLayout entryLayout = (RelativeLayout) dialog.findViewById(ViewIds.rl_rain_entry);
        TextView timesText = (TextView) dialog.findViewById(ViewIds.tv_rain_times);
        if (this.energyRainEnabled) {
            logExp("ForestNew_Home_Rain");
            entryLayout.setVisibility(View.VISIBLE);
            // Same count rule as updateEnergyRain; for example totalChance 2 gives "今日可玩2次", and
            // the white span again covers index 4.
            if (this.energyRainDaily == null || this.energyRainDaily.totalChance <= 0) {
                timesText.setVisibility(View.GONE);
            } else {
                timesText.setVisibility(View.VISIBLE);
                SpannableStringBuilder ssBuilder = new SpannableStringBuilder("今日可玩" + this.energyRainDaily.totalChance + "次");
                ssBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 4, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                timesText.setText(ssBuilder);
            }
            entryLayout.setOnClickListener(new RainTipClickListener(this, dialog));
            return;
        }
        entryLayout.setVisibility(View.GONE);
    }

    void bindActionEntry(Dialog dialog) {
        RelativeLayout entryLayout = (RelativeLayout) dialog.findViewById(ViewIds.rl_action_entry);
        TextView timesText = (TextView) dialog.findViewById(ViewIds.tv_action_times);
        // The action entry is gated on energyRainEnabled, not greenActionEnabled, and its count
        // text is always made visible.
        if (this.energyRainEnabled) {
            logExp("ForestNew_Home_Action");
            entryLayout.setVisibility(View.VISIBLE);
            timesText.setVisibility(View.VISIBLE);
            entryLayout.setOnClickListener(new ActionDialogClickListener(this, dialog));
            return;
        }
        entryLayout.setVisibility(View.GONE);
    }

    /**
     * Each hide method removes the tip views, restores a transparent background and drops click
     * handling, undoing the highlight state set when a tip is shown.
     */
    private void hideEnergyProtect() {
        this.energyProtectTipsLayout.setVisibility(View.GONE);
        this.energyProtectTipsIcon.setVisibility(View.GONE);
        this.energyProtectLayout.setBackgroundColor(Color.TRANSPARENT);
        this.energyProtectLayout.setOnClickListener(null);
        this.energyProtectLayout.setClickable(false);
    }

    final void hideEnergyRain() {
        this.energyRainTipsLayout.setVisibility(View.GONE);
        this.energyRainTipsIcon.setVisibility(View.GONE);
        this.energyRainLayout.setBackgroundColor(Color.TRANSPARENT);
        this.energyRainLayout.setOnClickListener(null);
        this.energyRainLayout.setClickable(false);
    }

    private void hideForestPark() {
        this.forestParkTipsLayout.setVisibility(View.GONE);
        this.forestParkLayout.setBackgroundColor(Color.TRANSPARENT);
        this.forestParkLayout.setOnClickListener(null);
        this.forestParkLayout.setClickable(false);
    }

    /**
     * Resets the same park state as hideForestPark; updateGreenActionTips calls both.
     */
    final void hideForestParkTips() {
        this.forestParkTipsLayout.setVisibility(View.GONE);
        this.forestParkLayout.setBackgroundColor(Color.TRANSPARENT);
        this.forestParkLayout.setOnClickListener(null);
        this.forestParkLayout.setClickable(false);
    }

    private void hideIntroLayout() {
        if (this.introLayout != null) {
            this.introLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClose() {
        // Switches the page to "SHOW_TRY" mode, hides the add-friend icon and turns the park and
        // add-friend bubble features off for the rest of this screen.
        this.showMode = "SHOW_TRY";
        com.alipay.android.phone.mrpc.core.x.a(gateway.client.framework.service.annotation.rpc.RpcAction.class, new MockForestRpcResponses());
        findViewById(ViewIds.iv_add_friend).setVisibility(View.GONE);
        this.forestParkEnabled = false;
        this.addFriendBubbleEnabled = false;
    }

    /**
     * Only the "goProtectPage" and "goQuiz" actions are handled; a null intent, a missing action
     * or any other value does nothing.
     */
    private void handleIntentAction(Intent intent) {
        if (intent != null) {
            String action = intent.getStringExtra("action");
            if (TextUtils.equals(action, "goProtectPage")) {
                openProjectList();
            } else if (TextUtils.equals(action, "goQuiz")) {
                JSONObject data = new JSONObject();
                try {
                    // Missing extras are passed on as null values; a JSONException is logged and
                    // the quiz app is not started.
                    data.a("quiz_token", (Object) intent.getStringExtra("quiz_token"));
                    data.a("source_from", (Object) intent.getStringExtra("source_from"));
                    startQuizApp(data);
                } catch (JSONException e) {
                    WatchLogger.errorThrowable(e);
                }
            }
        }
    }

    final void openProjectList() {
        try {
            JSONObject params = new JSONObject();
            // Asks the presenter to open a slice targeting the project list activity; any failure
            // is caught and logged rather than thrown.
            params.a("micro_intent_target_activity", (Object) ForestProjectListNewActivity.class.getName());
            getPresenter().startSlice(params);
        } catch (Throwable t) {
            WatchLogger.errorWithTagAndThrowable("ForestHomeActivity", "EnergyProtectClick", t);
        }
    }

    @Override
    protected ForestTreePage.EnergyBubbleView createBubbleView(int pos) {
        return new BubbleView(pos);
    }

    private void parseIntentFlags(Intent intent) {
        // Defaults match the other flags: an absent or empty extra enables a feature.
        boolean greenActionFlag = true;
        // Without an intent every feature is on except energy rain, and eventIconUrl keeps its
        // null value.
        if (intent == null) {
            this.energyRainEnabled = false;
            this.energyProtectEnabled = true;
            this.forestParkEnabled = true;
            this.addFriendBubbleEnabled = true;
            this.openSportsBubbleEnabled = true;
            this.quizEnabled = true;
            this.greenActionEnabled = true;
            return;
        }
        String greenAction = intent.getStringExtra("showGreenAction");
        String energyRain = intent.getStringExtra("showEnergyRain");
        String energyProtect = intent.getStringExtra("showEnergyProtect");
        String forestPark = intent.getStringExtra("showForestPark");
        String addFriendBubble = intent.getStringExtra("showAddFriendBubble");
        String openSportsBubble = intent.getStringExtra("showOpenSportsBubble");
        String quiz = intent.getStringExtra("showQuiz");
        // Each switch is on when its extra is missing, empty or exactly "true"; "false", "TRUE" or
        // any other text turns it off.
        this.energyRainEnabled = TextUtils.isEmpty(energyRain) || TextUtils.equals(energyRain, "true");
        this.energyProtectEnabled = TextUtils.isEmpty(energyProtect) || TextUtils.equals(energyProtect, "true");
        this.forestParkEnabled = TextUtils.isEmpty(forestPark) || TextUtils.equals(forestPark, "true");
        this.addFriendBubbleEnabled = TextUtils.isEmpty(addFriendBubble) || TextUtils.equals(addFriendBubble, "true");
        this.openSportsBubbleEnabled = TextUtils.isEmpty(openSportsBubble) || TextUtils.equals(openSportsBubble, "true");
        this.quizEnabled = TextUtils.isEmpty(quiz) || TextUtils.equals(quiz, "true");
        // Same rule written through a local: for example showGreenAction="no" makes
        // greenActionEnabled false.
        if (!(TextUtils.isEmpty(greenAction) || TextUtils.equals(greenAction, "true"))) {
            greenActionFlag = false;
        }
        this.greenActionEnabled = greenActionFlag;
        // May be null; initTreeContent then leaves the event view alone.
        this.eventIconUrl = intent.getStringExtra("eventIconUrl");
    }

    @Override
    protected void setTreeBackground(int energy) {
        super.setTreeBackground(energy);
        // Adds a text readout on top of the superclass background, for example energy 120 shows
        // "120g".
        this.currentEnergyTopView.setVisibility(View.VISIBLE);
        this.currentEnergyTopView.setText(energy + "g");
    }

    @Override
    protected void refreshPage() {
        // Without user info the error page is shown with an empty message and no other refresh
        // step runs.
        if (this.userInfo == null) {
            showError("");
            return;
        }
        hideAllViews();
        super.refreshPage();
        // The add-friend icon switches to the with-energy image and a height of 164 scaled for the
        // view; the else branch only logs the exposure.
        if (canStartAddFriendApp() && !isAddFriendDegraded()) {
            logExp("ForestNew_Home_AddFriend", "withEnergy");
            this.addFriendIcon.setImageResource(DrawableIds.forest_add_friend_with_energy);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.addFriendIcon.getLayoutParams();
            params.height = AutoPxHelper.scaleIfResized(this.addFriendIcon, 164);
            this.addFriendIcon.setLayoutParams(params);
        } else if (!isAddFriendDegraded()) {
            logExp("ForestNew_Home_AddFriend", "withoutEnergy");
        }
        this.treeScrollView.setVisibility(View.VISIBLE);
        updateEnergyProtect();
        // Park and energy rain entries are exclusive here: with the park feature on, energy rain
        // is reached through the park instead of its own icon.
        if (this.forestParkEnabled) {
            updateForestPark();
        } else {
            updateEnergyRain();
        }
        // Runs after the entries are updated, so its hide calls can clear overlays on views that
        // were just made visible.
        updateGreenActionTips();
        // Called on every refresh, not once per screen.
        this.openPage.requestMotionPermission(this, 10000);
        logExp("ForestNew_Home_Main");
    }

    private void initBottomViews() {
        View bottomLayout = findViewById(ViewIds.apl_bottom);
        this.topRankView = (ForestTopRankView) findViewById(ViewIds.ftrv_rank);
        this.topRankView.setOnPageSelectedListener(this.rankHeaderPageListener);
        this.topRankView.setOnItemClickListener(this.topRankItemClickListener);
        // In test mode the whole bottom block is hidden and addFriendIcon is never looked up, so
        // it stays null.
        if (DeviceInfo.isTestMode()) {
            bottomLayout.setVisibility(View.GONE);
            return;
        }
        bottomLayout.setVisibility(View.VISIBLE);
        this.addFriendIcon = (ImageView) findViewById(ViewIds.iv_add_friend);
        // A degraded add-friend feature hides the icon and attaches no listener.
        if (isAddFriendDegraded()) {
            this.addFriendIcon.setVisibility(View.GONE);
        } else {
            this.addFriendIcon.setVisibility(View.VISIBLE);
            this.addFriendIcon.setOnClickListener(new AddFriendButtonClickListener(this));
        }
        // The open-sports row is clickable whether or not layoutWithSports has made it visible.
        findViewById(ViewIds.rl_open_sports).setOnClickListener(new HomePageClickListener(this));
    }

    private void findEnergyRainViews() {
        this.energyRainLayout = (RelativeLayout) findViewById(ViewIds.apl_energy_rain);
        this.energyRainIcon = (ImageView) findViewById(ViewIds.iv_energy_rain);
        this.energyRainTimesText = (TextView) findViewById(ViewIds.tv_energy_rain_times);
        this.energyRainTipsLayout = (LinearLayout) findViewById(ViewIds.ll_energy_rain_tips);
        this.energyRainTipsIcon = (ImageView) findViewById(ViewIds.iv_energy_rain_tips);
    }

    protected void showError(String msg) {
        hideAllViews();
        this.errorPage.setContentText(msg);
        this.errorPage.setVisibility(View.VISIBLE);
    }

    private void updateRobRank(String periodType, EnergyRankingResponse.EnergyRankingModel model) {
        // Rob ranking data is bound only when both the total list and the user info map are
        // non-empty; otherwise the view keeps its earlier data.
        if (model.totalDatas != null && !model.totalDatas.isEmpty() && model.userInfoMap != null && !model.userInfoMap.isEmpty()) {
            this.topRankView.bindRankData(getPresenter(), "robRank", periodType, model);
        }
    }

    private void updateEnergyRank(String periodType, EnergyRankingResponse.EnergyRankingModel model) {
        if (model.friendRanking != null && !model.friendRanking.isEmpty() && model.userInfoMap != null && !model.userInfoMap.isEmpty()) {
            this.topRankView.bindRankData(getPresenter(), "energyRank", periodType, model);
            // When the energy ranking holds one entry and it is the current user, the view gets an
            // extra refresh after binding.
            boolean onlyMyself = model.myself != null && model.friendRanking.size() == 1 && TextUtils.equals(model.friendRanking.get(0).userId, model.myself.userId);
            if (onlyMyself) {
                this.topRankView.refresh();
            }
        }
    }

    private void hideAllViews() {
        // Every state switch goes through this first so the previous state's view does not stay on
        // screen.
        this.errorPage.setVisibility(View.INVISIBLE);
        this.openPage.setVisibility(View.INVISIBLE);
        this.loadingLayout.setVisibility(View.INVISIBLE);
        this.treeScrollView.setVisibility(View.INVISIBLE);
    }

    final void onRankLoaded(String rankKind, String periodType, EnergyRankingResponse.EnergyRankingModel rankingModel) {
        if (rankingModel != null) {
            // The rank kind is matched ignoring case, and any other string, not only "robRank",
            // goes to the rob ranking; a null model is ignored.
            if ("energyRank".equalsIgnoreCase(rankKind)) {
                updateEnergyRank(periodType, rankingModel);
            } else {
                updateRobRank(periodType, rankingModel);
            }
        }
    }

    @Override
    protected RpcResult<CollectBubblesModel> requestCollectEnergy(Set<String> ids) {
        // Collects the given bubble ids for the current user, passing null as the second argument.
        return ForestRpc.collectEnergy(ids, null);
    }

    @Override
    protected void playCollectAnimation(CollectBubblesModel result) {
        super.playCollectAnimation(result);
        // The tree background and energy readout update only when the result carries user base
        // info with a total.
        if (!(result == null || result.userBaseInfo == null)) {
            setTreeBackground(result.userBaseInfo.totalEnergy);
        }
    }

    /**
     * Bubble view for the home page: collected bubbles fly into the tree, and non-collectable ones
     * get their own click handling.
     */
    protected class BubbleView extends ForestTreePage.EnergyBubbleView {
        /**
         * Explicit reference to the enclosing activity, available to the bubble listeners created
         * below.
         */
        final ForestHomeActivity outer = ForestHomeActivity.this;

        public BubbleView(int pos) {
            super(pos);
        }

        /**
         * Flies a collectable bubble towards the centre of the tree.
         */
        @Override
        public void bindCollected(CollectedBubbleDTO dto) {
            EnergyBubbleDTO bubble = this.bubble;
            // Uses the bubble already bound to this view; the dto argument is not read, and a
            // missing or non-collectable bubble is left unanimated.
            if (bubble == null) {
                return;
            }
            if (!BubbleCollectStatus.canCollect(bubble.collectStatus)) {
                return;
            }
            // The floating animation is cancelled first so it does not keep moving the view while
            // the collect animation runs.
            ValueAnimator runningAnimator = floatAnimator;
            if (runningAnimator != null) {
                runningAnimator.cancel();
            }
            int left = getLeft();
            int top = getTop();
            // Horizontal target puts the bubble's centre on the tree root's centre: with root left
            // 0, right 320 and bubble width 60, targetLeft is 160 - 30 = 130.
            int targetLeft = (ForestHomeActivity.this.treeRootLayout.getLeft() + ForestHomeActivity.this.treeRootLayout.getRight()) / 2 - getWidth() / 2;
            // The vertical target is the root's midpoint itself, so the bubble's top edge, not its
            // centre, ends at the middle.
            int targetTop = (ForestHomeActivity.this.treeRootLayout.getTop() + ForestHomeActivity.this.treeRootLayout.getBottom()) / 2;
            ValueAnimator leftAnimator = ValueAnimator.ofInt(left, targetLeft);
            leftAnimator.addUpdateListener(new BubbleXUpdateListener(this));
            ValueAnimator topAnimator = ValueAnimator.ofInt(top, targetTop);
            topAnimator.addUpdateListener(new BubbleYUpdateListener(this));
            // Scale values run from 1.0 down to 0.3 and feed BubbleAlphaUpdateListener.
            ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1.0F, 0.3F);
            scaleAnimator.addUpdateListener(new BubbleAlphaUpdateListener(this));
            AnimatorSet set = new AnimatorSet();
            set.setInterpolator(new LinearInterpolator());
            // All three animators share this 600 ms linear timing through playTogether.
            set.setDuration(600L);
            // The start position goes to the end listener so it knows where the bubble began.
            set.addListener(new BubbleMoveEndListener(this, left, top));
            set.playTogether(leftAnimator, topAnimator, scaleAnimator);
            set.start();
        }

        @Override
        public void bind(EnergyBubbleDTO dto) {
            super.bind(dto);
            // Bubbles that cannot be collected get an extra click listener on their energy text;
            // collectable ones keep the one set by the superclass bind.
            if (dto != null && !BubbleCollectStatus.canCollect(dto.collectStatus)) {
                energyText.setOnClickListener(new BubbleClickListener(this, dto));
            }
        }
    }
}
