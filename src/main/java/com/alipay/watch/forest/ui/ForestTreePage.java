/*
 * Base activity for forest tree screens. It places up to six energy bubbles on the tree, makes
 * them float, sends collectable ones to a background collect task, picks the tree's growth image
 * from total energy, and shows talk toasts and a collect-amount animation. Subclasses fill
 * userInfo and bubbles and call refreshPage, which sets the tree image and then rebuilds the
 * bubbles through addBubbleView. shownBubbleIds is shared by showEnergyBubbles and pickNextBubble,
 * so a bubble is not offered twice. initViews must run first, because almost every method reads
 * treeLayout or the other views it binds.
 */
package com.alipay.watch.forest.ui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.watch.common.activities.PresenterActivity;
import com.alipay.watch.common.rpc.RpcResult;
import com.alipay.watch.common.ui.auto.AutoPxLayout;
import com.alipay.watch.common.ui.auto.AutoPxScale;
import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.config.ConfigManager;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.exposure.Finishable;
import com.alipay.watch.forest.resid.DrawableIds;
import com.alipay.watch.forest.resid.ResourceIds;
import com.alipay.watch.forest.resid.ViewIds;
import com.alipay.watch.forest.rpc.CollectBubblesModel;
import com.alipay.watch.forest.rpc.model.BubbleCollectStatus;
import com.alipay.watch.forest.rpc.model.CollectedBubbleDTO;
import com.alipay.watch.forest.rpc.model.EnergyBubbleDTO;
import com.alipay.watch.forest.rpc.model.LocalEnergyBubbleDTO;
import com.alipay.watch.forest.rpc.model.UserBaseInfoDTO;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.alipay.JSONArray;
import org.json.alipay.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

public abstract class ForestTreePage extends PresenterActivity implements Finishable {

    protected static final String TAG = "ForestTreePage";

    protected UserBaseInfoDTO userInfo;
    protected String showMode;
    protected List<EnergyBubbleDTO> bubbles;
    /**
     * Declared for subclasses; not read by any method here.
     */
    protected int pendingEnergy;
    protected RelativeLayout treeLayout;
    protected TextView displayNameView;
    protected ImageView energyShieldView;
    protected ImageView findEnergyView;
    protected TextView currentEnergyView;
    protected TextView collectedEnergyView;
    protected TextView currentEnergyTopView;
    protected ImageView eventView;

    // 每次都要从这个列表中排除掉，不能遍历
    protected final List<String> shownBubbleIds = new ArrayList<>();

    /**
     * Static, so one list is shared by every page in the process; showRandomTalk fills it once, on
     * first use, and keeps it while it is non-empty.
     */
    private static final List<String> talkMessages = new ArrayList<>();

    /**
     * Binds every view field used elsewhere, so it must run before refreshPage, collectBubbles or
     * onDestroy. A screen with width greater than or equal to height gets the square background,
     * otherwise the rectangle one.
     */
    protected void initViews(AutoPxLayout parentLayout) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        if (width >= height) {
            parentLayout.setBackgroundResource(DrawableIds.forest_main_square_bg);
        } else {
            parentLayout.setBackgroundResource(DrawableIds.forest_main_rectangle_bg);
        }

        treeLayout = (RelativeLayout) parentLayout.findViewById(ViewIds.rl_tree);
        energyShieldView = (ImageView) parentLayout.findViewById(ViewIds.iv_energy_shield);
        displayNameView = (TextView) parentLayout.findViewById(ViewIds.tv_display_name);
        findEnergyView = (ImageView) parentLayout.findViewById(ViewIds.iv_find_energy);
        currentEnergyTopView = (TextView) parentLayout.findViewById(ViewIds.tv_current_energy_top);
        currentEnergyView = (TextView) parentLayout.findViewById(ViewIds.tv_current_energy);
        collectedEnergyView = (TextView) parentLayout.findViewById(ViewIds.tv_collected_energy);
        eventView = (ImageView) parentLayout.findViewById(ViewIds.iv_event);

        treeLayout.setOnClickListener(new DebouncedTreeClickListener(this));

        displayNameView.setVisibility(View.VISIBLE);
        setFindEnergyListener();
    }

    /**
     * Starts the app with id 30000018 with an addParent action and the given avatar and user id;
     * any failure while building the JSON or starting is only logged.
     */
    protected void goAddParent(String avatar, String userId) {
        JSONObject param = new JSONObject();
        try {
            param.put("micro_intent_action", "addParent");
            param.put("avatar", avatar);
            param.put("name", userId);
            startApp("30000018", param);
        } catch (Throwable t) {
            WatchLogger.errorWithTagAndThrowable(TAG, "goAddParent", t);
        }
    }

    // 采集泡泡
    protected void collectBubbles() {
        // Only checks for a visible non-local bubble. If every visible one is still unripe, the
        // filtered list below is empty and the "not ripe yet" toast is shown instead of a talk
        // message.
        if (hasCollectableBubble()) {
            final List<EnergyBubbleView> bubbleViews = getCollectableBubbles();
            if (bubbleViews == null || bubbleViews.isEmpty()) {
                DialogUtil.showStyledSquareToast(this, "能量还没\n成熟哦", 2000, DrawableIds.forest_tree_talk_bg, -1);
            } else {
                // 记录点击时间
                SharedPrefsUtils.putLong("data_cache_file", "AddFriendBubbleShownTime", new Date().getTime());
                // A set, so repeated ids across views are sent only once; views whose bubble is
                // null add no id.
                final Set<String> bubbleIds = new HashSet<>();
                for (EnergyBubbleView energyBubble : bubbleViews) {
                    if (energyBubble != null && energyBubble.bubble != null) {
                        bubbleIds.add(String.valueOf(energyBubble.bubble.id));
                    }
                }

                // The collect request runs off the UI thread; the task gets both the ids and the
                // views they came from.
                TaskExecutor.execute(new CollectEnergyTask(this, bubbleIds, bubbleViews));
            }

            // The event is logged whether or not a collect task was started, as long as a visible
            // bubble exists.
            if (this instanceof ForestHomeActivity) {
                logEvent("ForestNew_Home_Energy_Collect", "");
            } else {
                logEvent("ForestNew_Friend_Energy_Collect", "");
            }
        } else {
            showRandomTalk();
        }
    }

    /**
     * Client-side bubble that never holds a server amount: it shows only its own background image,
     * has its own click listener, and is skipped by every collect check through its instanceof
     * test.
     */
    protected class LocalEnergyBubbleView extends EnergyBubbleView {
        LocalEnergyBubbleDTO localBubble;

        public LocalEnergyBubbleView(int index, LocalEnergyBubbleDTO localBubble) {
            super(index);
            this.localBubble = localBubble;
        }

        @Override
        protected void setEnergy(String energy) {
            energyText.setText("");
            energyText.setBackgroundResource(localBubble.backgroundResId);
        }

        @Override
        public void bind(EnergyBubbleDTO bubble) {
            super.bind(bubble);
            // Set after super.bind, which only posts work, so this listener is in place before
            // that posted work runs.
            energyText.setOnClickListener(new LocalBubbleClickListener(this));
        }

        @Override
        public void bindCollected(CollectedBubbleDTO collectedBubble) {
        }
    }

    /**
     * Decides in openAddFriend between starting the app and opening the local activity.
     */
    protected abstract boolean canStartAddFriendApp();

    /**
     * Subclasses perform the collect request for the given bubble ids and return its RPC result.
     */
    protected abstract RpcResult<CollectBubblesModel> requestCollectEnergy(Set<String> bubbleIds);

    /**
     * Returning null means no local bubble, so showEnergyBubbles may fill all six slots with
     * server bubbles.
     */
    protected LocalEnergyBubbleDTO getLocalEnergyBubble() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // releaseResources runs before the bubble views are hidden; both rely on treeLayout having
        // been bound by initViews.
        super.onDestroy();
        releaseResources();
        releaseBubbleViews();
    }

    /**
     * Hiding cancels each bubble's float animator, so infinitely repeating animators stop when
     * views are removed or the page is destroyed.
     */
    private void releaseBubbleViews() {
        for (int i = 0, count = treeLayout.getChildCount(); i < count; i++) {
            View view = treeLayout.getChildAt(i);
            if (view instanceof EnergyBubbleView) {
                ((EnergyBubbleView) view).hide();
            }
        }
    }

    protected void refreshPage() {
        // A missing userInfo counts as zero energy, which selects the youngest tree image.
        int energy = userInfo == null ? 0 : userInfo.totalEnergy;
        setTreeBackground(energy);
        showEnergyBubbles();
    }

    // 绑定能量框
    private void showEnergyBubbles() {
        LogAgent.getLogger().debug(TAG, "showEnergyBubbles");
        // Animators are stopped before the views are removed, then the id record is reset so that
        // only this pass decides what counts as shown.
        releaseBubbleViews();
        treeLayout.removeAllViews();
        shownBubbleIds.clear();

        LocalEnergyBubbleDTO localBubble = getLocalEnergyBubble();
        // With no server bubbles, the local bubble still takes slot 5.
        if (bubbles == null || bubbles.isEmpty()) {
            if (localBubble != null) {
                addBubbleView(5, localBubble);
            }
            return;
        }
        int total = bubbles.size();
        int showCount = 0;
        for (int index = 0; index < total; index++) {
            EnergyBubbleDTO father = bubbles.get(index);

            //前端去重
            if (shownBubbleIds.contains(String.valueOf(father.id))) {
                continue;
            }

            // 不可采集的泡泡只记录，不展示
            if (BubbleCollectStatus.COLLECTED.getStatus().equals(father.collectStatus)
                    || BubbleCollectStatus.NOT_SHOWTIME.getStatus().equals(father.collectStatus)
                    || BubbleCollectStatus.UNAVAILABLE.getStatus().equals(father.collectStatus)) {
                if (!TextUtils.isEmpty(String.valueOf(father.id))) {
                    shownBubbleIds.add(String.valueOf(father.id));
                }
                continue;
            }

            // A local bubble reserves slot 5, so only slots 0 to 4 take server bubbles. The id of
            // the bubble reached here is not recorded, so pickNextBubble can still return it
            // later.
            if (showCount == 5 && localBubble != null) {
                // 右下角有本地泡
                break;
            }
            addBubbleView(showCount, father);
            showCount++;
            // Without a local bubble, six collectable bubbles fill slots 0 to 5. Given eight, the
            // first six are recorded and the last two stay unrecorded for pickNextBubble.
            if (showCount >= 6) { // 所有都显示完了
                if (!TextUtils.isEmpty(String.valueOf(father.id))) {
                    shownBubbleIds.add(String.valueOf(father.id));
                }
                break;
            }
            if (!TextUtils.isEmpty(String.valueOf(father.id))) {
                shownBubbleIds.add(String.valueOf(father.id));
            }

        }
        if (localBubble != null) {
            addBubbleView(5, localBubble);
        }

        // The exposure log is written only when at least one server bubble was placed; the local
        // bubble alone does not count.
        if (showCount > 0) {
            if (this instanceof ForestHomeActivity) {
                logExp("ForestNew_Home_Energy");
            } else {
                logExp("ForestNew_Friend_Energy");
            }
        }
    }

    protected boolean isAddFriendDegraded() {
        // Any Throwable from the config lookup yields false, so an absent or unreadable flag means
        // not degraded.
        try {
            return ConfigManager.getInstance().getConfig().getBoolean("degradeAddFriend");
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Unlike hasCollectableBubble, this ignores visibility and filters on isCollectable, so hidden
     * but collectable views are also returned.
     */
    protected List<EnergyBubbleView> getCollectableBubbles() {
        List<EnergyBubbleView> bubbleViews = new ArrayList<>();
        for (int i = 0, count = treeLayout.getChildCount(); i < count; i++) {
            View child = treeLayout.getChildAt(i);
            // 本地泡不参与采集
            if (!(child instanceof LocalEnergyBubbleView) && child instanceof EnergyBubbleView) {
                EnergyBubbleView bubbleView = (EnergyBubbleView) child;
                if (bubbleView.isCollectable()) {
                    bubbleViews.add(bubbleView);
                }
            }
        }
        return bubbleViews;
    }

    // 是否有可见的非本地泡泡
    protected boolean hasCollectableBubble() {
        for (int i = 0; i < treeLayout.getChildCount(); i++) {
            View child = treeLayout.getChildAt(i);
            if (!(child instanceof LocalEnergyBubbleView) && child instanceof EnergyBubbleView
                    && child.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    // 创建泡泡
    private void addBubbleView(int index, EnergyBubbleDTO energyBubble) {
        // Only slots 0 to 5 exist in the switch below; any other index adds nothing.
        if (index < 0 || index >= 6) {
            return;
        }
        // 首先加上布局参考点
        if (treeLayout.findViewById(ViewIds.v_energy_bubble_guide) == null) {
            View guide = new View(this);
            guide.setId(ViewIds.v_energy_bubble_guide);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    0, 1);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            treeLayout.addView(guide, layoutParams);
        }

        EnergyBubbleView bubbleView;
        RelativeLayout.LayoutParams layoutParams;
        // Local bubbles take their size from the DTO and log their own exposure key when it is
        // set; server bubbles are a fixed 66 by 66.
        if (energyBubble instanceof LocalEnergyBubbleDTO) {//是本地泡泡
            LocalEnergyBubbleDTO localEnergyBubble = (LocalEnergyBubbleDTO) energyBubble;
            layoutParams = new RelativeLayout.LayoutParams(
                    localEnergyBubble.width, localEnergyBubble.height);
            bubbleView = createLocalBubble(index, localEnergyBubble);

            //补充曝光信息
            if (!TextUtils.isEmpty(localEnergyBubble.logExp)) {
                logExp(localEnergyBubble.logExp);
            }
        } else {
            layoutParams = new RelativeLayout.LayoutParams(
                    66, 66);
            bubbleView = createBubbleView(index);
        }

        // Slots form three mirrored rows around the guide. Even slots sit on the left and odd
        // slots on the right, with top margins 11, 53 and 123 and side gaps 6, 68 and 88, so the
        // lower rows spread wider.
        switch (index) {
            case 0:
                layoutParams.topMargin = 11;
                layoutParams.rightMargin = 6;
                layoutParams.addRule(RelativeLayout.LEFT_OF, ViewIds.v_energy_bubble_guide);
                break;
            case 1:
                layoutParams.addRule(RelativeLayout.RIGHT_OF, ViewIds.v_energy_bubble_guide);
                layoutParams.topMargin = 11;
                layoutParams.leftMargin = 6;
                break;
            case 2:
                layoutParams.addRule(RelativeLayout.LEFT_OF, ViewIds.v_energy_bubble_guide);
                layoutParams.topMargin = 53;
                layoutParams.rightMargin = 68;
                break;
            case 3:
                layoutParams.addRule(RelativeLayout.RIGHT_OF, ViewIds.v_energy_bubble_guide);
                layoutParams.topMargin = 53;
                layoutParams.leftMargin = 68;
                break;
            case 4:
                layoutParams.addRule(RelativeLayout.LEFT_OF, ViewIds.v_energy_bubble_guide);
                layoutParams.topMargin = 123;
                layoutParams.rightMargin = 88;
                break;
            case 5:
                layoutParams.addRule(RelativeLayout.RIGHT_OF, ViewIds.v_energy_bubble_guide);
                layoutParams.topMargin = 123;
                layoutParams.leftMargin = 88;
                break;
            default:
                break;
        }

        treeLayout.addView(bubbleView, layoutParams);
        // Binding happens after addView, so the work bind posts runs once the view is attached to
        // treeLayout.
        bubbleView.bind(energyBubble);
    }

    // 取能量泡
    protected abstract EnergyBubbleView createBubbleView(int index);

    private LocalEnergyBubbleView createLocalBubble(int index, LocalEnergyBubbleDTO localEnergyBubbleDTO) {
        return new LocalEnergyBubbleView(index, localEnergyBubbleDTO);
    }

    /**
     * Walks bubbles in list order and records every unrecorded id it checks, collectable or not,
     * then returns the first collectable one. With A collected and B, C collectable and nothing
     * recorded, the first call records A and B and returns B, and the next call returns C.
     */
    protected EnergyBubbleDTO pickNextBubble() {
        if (bubbles == null || bubbles.isEmpty()) {
            return null;
        }
        int size = bubbles.size();
        // Once as many ids are recorded as there are bubbles, the list is treated as used up.
        if (size == shownBubbleIds.size()) {
            return null;
        }
        EnergyBubbleDTO energyBubbleDTO;
        for (int i = 0; i < size; i++) {
            energyBubbleDTO = bubbles.get(i);
            //前端去重
            if (shownBubbleIds.contains(String.valueOf(energyBubbleDTO.id))) {
                continue;
            }
            shownBubbleIds.add(String.valueOf(energyBubbleDTO.id));
            if (BubbleCollectStatus.COLLECTED.getStatus().equals(energyBubbleDTO.collectStatus)
                    || BubbleCollectStatus.NOT_SHOWTIME.getStatus().equals(energyBubbleDTO.collectStatus)
                    || BubbleCollectStatus.UNAVAILABLE.getStatus().equals(energyBubbleDTO.collectStatus)) {
                continue;
            }
            return energyBubbleDTO;
        }

        return null;
    }

    /**
     * Subclass cleanup called from onDestroy before the bubble views are hidden.
     */
    protected abstract void releaseResources();

    protected void openAddFriend() {
        // Either the app with id 30000018 is started with empty parameters, or the social add
        // activity is opened by its class name.
        if (canStartAddFriendApp()) {
            startApp("30000018", new JSONObject());
        } else {
            Intent intent = new Intent();
            intent.setClassName(this, "com.alipay.watch.social.SocialAddMainActivity");
            startActivity(intent);
        }
    }

    // 泡泡形态类
    protected abstract class EnergyBubbleView extends FrameLayout {
        protected final TextView energyText;

        protected EnergyBubbleDTO bubble;
        protected final int index;
        // 飘动动画
        protected ValueAnimator floatAnimator;

        public EnergyBubbleView(int index) {
            super(ForestTreePage.this);
            LayoutInflater.from(ForestTreePage.this).inflate(ResourceIds.item_energy_bubble, this);
            energyText = (TextView) findViewById(ViewIds.tv_energy);
            this.index = index;
            setClipChildren(false);
            setClipToPadding(false);
        }

        public abstract void bindCollected(CollectedBubbleDTO collectedBubbleDTO);

        // 能量泡泡初始化
        public void bind(final EnergyBubbleDTO bubble) {
            // Posted to energyText's queue, so the work runs later on the UI thread rather than
            // inside addBubbleView.
            energyText.post(new BubbleAssignRunnable(this, bubble));
        }

        // 刷新泡泡内容并展示
        final void refreshBubble() {
            // Null bubble, negative energy (formatEnergy gives "") and the three uncollectable
            // statuses all hide the view instead of showing it.
            if (null == bubble) {
                hide();
                return;
            }
            String energy = formatEnergy(bubble);
            if (TextUtils.isEmpty(energy)) {
                hide();
                return;
            }

            if (BubbleCollectStatus.COLLECTED.getStatus().equals(bubble.collectStatus)
                    || BubbleCollectStatus.NOT_SHOWTIME.getStatus().equals(bubble.collectStatus)
                    || BubbleCollectStatus.UNAVAILABLE.getStatus().equals(bubble.collectStatus)) {
                hide();
                return;
            }

            // Both branches show the amount; unripe bubbles are drawn at 0.6 alpha so they look
            // faded but still visible.
            if (isCollectable()) {
                setEnergy(energy);
                energyText.setAlpha(1f);
            } else {
                // 设置泡泡透明度
                setEnergy(energy);
                energyText.setAlpha(0.6f);
            }
            setVisibility(View.VISIBLE);
            setAlpha(1f);

            // 泡泡飘动
            if (null == floatAnimator) {
                // The top and the random values are captured only when the animator is first
                // built, so a later layout change does not reach the listeners.
                final int top = getTop();
                float delta = new Random().nextFloat();
                // A rise of 20 to 29 units before AutoPxScale scaling, and a period of 3000 to
                // just under 6000 ms, so bubbles drift out of step.
                final int translateUpPixels = AutoPxScale.scale(20 + new Random().nextInt(10));
                int duration = (int) ((1 + new Random().nextFloat()) * 3000);

                // Either branch gives a factor between 0.5 and 1 in size. For example, delta 0.8
                // goes 0.8, -0.8, 0.8, and delta 0.2 goes -0.7, 0.7, -0.7, so half the bubbles
                // start upward and half downward.
                if (delta > 0.5) {
                    floatAnimator = ValueAnimator.ofFloat(delta, -delta, delta);
                } else {
                    floatAnimator = ValueAnimator.ofFloat(-(0.5f + delta), 0.5f + delta, -(0.5f + delta));

                }
                floatAnimator.setInterpolator(new LinearInterpolator());
                floatAnimator.setRepeatCount(ValueAnimator.INFINITE);
                floatAnimator.setDuration(duration);
                floatAnimator.addUpdateListener(new BubbleTopUpdateListener(this, translateUpPixels, top));
                floatAnimator.addListener(new BubbleTopResetListener(this, top));
            }
            // A refresh of an already floating bubble does not restart it from the beginning.
            if (!floatAnimator.isRunning()) {
                floatAnimator.start();
            }
        }

        /**
         * Overridden by LocalEnergyBubbleView, which shows no text.
         */
        protected void setEnergy(String energy) {
            energyText.setText(energy);

            energyText.setBackgroundResource(DrawableIds.forest_bubble_bg);
        }

        // 能量泡泡是否可采集
        protected boolean isCollectable() {
            if (bubble == null) {
                return false;
            }
            // A status that canCollect accepts is enough. Otherwise, only a CollectedBubbleDTO
            // marked canBeRobbedAgain stays collectable.
            if (BubbleCollectStatus.canCollect(bubble.collectStatus)) {
                return true;
            } else if (bubble instanceof CollectedBubbleDTO) {
                return ((CollectedBubbleDTO) bubble).canBeRobbedAgain;
            }
            return false;
        }

        public void hide() {
            LogAgent.getLogger().debug(TAG, "hide EnergyBubbleView");
            // INVISIBLE keeps the view's layout slot, so the other bubbles do not shift.
            setVisibility(View.INVISIBLE);
            if (null != floatAnimator) {
                floatAnimator.cancel();
            }
        }

        /**
         * Units step by 1000: 999 gives "999g", 1500 gives "1.5kg", 2000 gives "2.0kg" and then
         * "2kg" after the ".0" is removed. From 100000 the unit becomes t, so 250000 gives "0.25"
         * rounded as "0.3t". Locale.CHINA keeps the decimal point a dot.
         */
        private String formatEnergy(EnergyBubbleDTO energyBubble) {
            int energy = energyBubble.remainEnergy;
            if (energy < 0) {
                return "";
            } else if (energy < 1000) {
                return energy + "g";
            } else if (energy < 100000) {
                return String.format(Locale.CHINA, "%.1fkg", energy * 1f / 1000).replace(".0", "");
            } else if (energy < 100000000) {
                return String.format(Locale.CHINA, "%.1ft", energy * 1f / 1000 / 1000).replace(".0", "");
            } else {
                return String.format(Locale.CHINA, "%.1fkt", energy * 1f / 1000 / 1000 / 1000).replace(".0", "");
            }
        }
    }

    protected void setFindEnergyListener() {
        findEnergyView.setOnClickListener(new FindEnergyClickListener(this));
    }

    /**
     * Reads the "content" string of each object in the config array. Any error, such as an entry
     * without content, stops the loop but keeps the texts already read; a missing key gives an
     * empty list.
     */
    private List<String> loadConfigTexts(String configKey) {
        List<String> result = new ArrayList<>();
        try {
            JSONArray jsonArray = ConfigManager.getInstance().getConfig().optJSONArray(configKey);
            if (jsonArray != null && jsonArray.length() > 0) {

                for (int i = 0; i < jsonArray.length(); i++) {
                    String tip = jsonArray.getJSONObject(i).getString("content");
                    result.add(tip);
                }
            }
        } catch (Throwable t) {
            // no-op
        }
        return result;
    }

    protected void showRandomTalk() {
        if (talkMessages.isEmpty()) {
            // toast 内容可以配置哦
            List<String> talks = loadConfigTexts("forestTreeTalk");
            // Two built-in lines are used when the config has no usable texts.
            if (talks == null || talks.isEmpty()) {
                talkMessages.add("多一点耐心\n总是好事");
                talkMessages.add("记得每天\n来看看我哦");
            } else {
                talkMessages.addAll(talks);
            }
        }

        if (!talkMessages.isEmpty()) {
            Random random = new Random();
            // Uniform pick over the cached list; each toast lasts 2000 ms on the talk background.
            int index = random.nextInt(talkMessages.size());
            DialogUtil.showStyledSquareToast(this, talkMessages.get(index), 2000, DrawableIds.forest_tree_talk_bg, -1);
        }
    }

    protected void setTreeBackground(int totalEnergy) {
        // 895 or less is the child tree, 896 to 2685 the young tree, and anything above is the
        // grown tree.
        if (totalEnergy <= 895) {
            treeLayout.setBackgroundResource(DrawableIds.forest_tree_child);
        } else if (totalEnergy <= 2685) {
            treeLayout.setBackgroundResource(DrawableIds.forest_tree_young);
        } else {
            treeLayout.setBackgroundResource(DrawableIds.forest_tree_growup);
        }
    }

    // 收取能量的数值动画
    protected void playCollectAnimation(CollectBubblesModel collectBubblesModel) {
        // Nothing is shown for a null model or a total of zero or less.
        if (collectBubblesModel == null || collectBubblesModel.totalCollectEnergy <= 0) {
            return;
        }
        collectedEnergyView.setVisibility(View.VISIBLE);

        collectedEnergyView.setText("+" + collectBubblesModel.totalCollectEnergy);


        // Over 600 ms the "+N" text shrinks from scaled 64 to 36 while alpha drops from 0.7 to
        // 0.3, both linear and in parallel; the end listener is attached to the whole set.
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(AutoPxScale.scale(64), AutoPxScale.scale(36));
        scaleAnimator.addUpdateListener(new TextSizeUpdateListener(this));

        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.7f, 0.3f);
        alphaAnimator.addUpdateListener(new AlphaUpdateListener(this));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(600);
        animatorSet.playTogether(scaleAnimator, alphaAnimator);
        animatorSet.addListener(new HideViewOnEndListener(this));
        animatorSet.start();

        // In SHOW_TRY mode, the energy tip runs 1000 ms later through TaskExecutor, after the 600
        // ms animation has ended.
        if ("SHOW_TRY".equals(showMode)) {
            TaskExecutor.execute(new ShowEnergyTipRunnable(this), 1000L);
        }
    }
}
