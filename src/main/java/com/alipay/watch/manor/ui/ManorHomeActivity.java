/*
 * Runs the watch farm home screen. It renders a FarmShowResultModel from the presenter into the
 * background theme, one to three chicken layouts, the food stock, the egg count and progress, the
 * countdown clock and tip bubbles. showMainPage stores the model and calls renderPage.
 * onActionFinished later re-renders from the stored model unless the screen is paused.
 * farmShowResult and chickenCount are shared state: renderPage sets chickenCount before
 * countFinishedFood and showFoodCollect use it to choose between the single-chicken and
 * multi-chicken food UI. createView must run first, because it binds every view field and listener
 * that the other methods use.
 */
package com.alipay.watch.manor.ui;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import util.text.StringUtils;

import com.alipay.payinnovation.core.model.antFarm.models.AnimalModel;
import com.alipay.payinnovation.core.model.antFarm.models.FarmShowResultModel;
import com.alipay.payinnovation.core.model.antFarm.models.HarvestEggResultModel;
import com.alipay.payinnovation.core.model.antFarm.models.RecallAnimalResultModel;
import com.alipay.payinnovation.core.model.antFarm.models.TaskModel;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.auto.AutoPxHelper;
import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.common.ui.guide.GuideActionListener;
import com.alipay.watch.common.ui.guide.GuideCallback;
import com.alipay.watch.common.ui.guide.GuideConfig;
import com.alipay.watch.common.ui.guide.GuidePage;
import com.alipay.watch.common.ui.guide.OpenGuidePage;
import com.alipay.watch.farm.presenter.FarmHomePresenter;
import com.alipay.watch.farm.data.MockAntFarmRpcProvider;
import com.alipay.watch.manor.util.RandomTextUtil;
import com.alipay.watch.manor.view.ManorView;
import com.alipay.watch.device.DeviceIdentity;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.exposure.Finishable;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.f.rpc.TryOutDialogHelper;
import com.alipay.watch.greenaction.res.DrawableRes;
import com.alipay.watch.greenaction.res.LayoutIds;
import com.alipay.watch.greenaction.res.SplashHandRes;
import com.alipay.watch.greenaction.res.ViewIds;
import com.alipay.watch.manor.model.ActionTypeEnum;
import com.alipay.watch.manor.model.ChickenLayoutEnum;
import com.alipay.watch.manor.model.DriveBean;
import com.alipay.watch.manor.model.IdentityTypeEnum;
import com.alipay.watch.manor.model.LayoutSizeEnum;
import com.alipay.watch.manor.model.OptionTypeEnum;
import com.alipay.watch.manor.model.TipViewEnum;
import com.alipay.watch.manor.widget.ChickenComeBackView;
import com.alipay.watch.manor.widget.ChickenLayout;
import com.alipay.watch.manor.widget.ClockProgressBar;
import com.alipay.watch.manor.widget.CustomTipView;
import com.alipay.watch.manor.widget.DonateEggItemView;
import com.alipay.watch.manor.widget.EggProgressBar;
import com.alipay.watch.manor.widget.FeedProgressView;
import com.alipay.watch.manor.widget.StrokeTextView;
import com.alipay.watch.sdk.task.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the ManorView the presenter reports back to, so most public methods here are presenter
 * callbacks rather than user entry points.
 */
public class ManorHomeActivity extends DialogMicroActivity<FarmHomePresenter> implements ManorView, Finishable {
	
	ImageView eggAnimationView;
	FeedProgressView feedProgressView;
	DonateEggItemView donateEggItemView;
	EggProgressBar eggProgressBar;

	StrokeTextView feedCountAnimalTextView;
	ImageView feedTaskAnimalImage;
	RelativeLayout feedTaskLayout;
	private StrokeTextView feedTaskTextView;
	private RelativeLayout rootLayout;
	ClockProgressBar clockProgressBar;
    CustomTipView customTipView;
    private ImageView splashHandImage;
    private ImageView feedThroughImage;
    ChickenLayout ownerChickenLayout;
    ChickenLayout leftOtherChickenLayout;
	ChickenLayout rightOtherChickenLayout;
	ImageView splashCloudLeft;
	ImageView splashCloudRight;
	ChickenComeBackView chickenComeBackView;
	private GuidePage guidePage;
	private OpenGuidePage openGuidePage;
	/**
	 * Last model received. It is kept between renders so that receiveFeed, onHarvestEggSuccess and
	 * refreshes work on it; showMainPage replaces it only when it gets a non-null model.
	 */
	FarmShowResultModel farmShowResult;
	boolean paused = false;
	/**
	 * Stays -1 until countFinishedFood finds a positive total of finished-task food, then holds
	 * that total.
	 */
	private int pendingFoodCount = -1;
	final Long defaultDelayMs = 2000L;
    /**
     * Owner plus friend animals: no friend models gives 1, and two friend models gives 3.
     * renderPage sets it before countFinishedFood reads it.
     */
    int chickenCount = 0;
	int maxFoodLimit = 1000;
    int defaultFoodStock = 1000;
	/**
	 * Set by countFinishedFood on each render: true only when finished tasks award more than 0
	 * food.
	 */
	boolean hasFood = false;

	/**
	 * Owner alone at home. The friend layouts are reset and hidden, the owner is drawn large, and
	 * the trough moves to the right.
	 */
	private void showSingleChicken(String feedStatus) {
		//仅主人的小鸡在家
		WatchLogger.info("一只鸡布局");
		ownerChickenLayout.setData(IdentityTypeEnum.NONE, ActionTypeEnum.getAction(feedStatus), null, null );
		leftOtherChickenLayout.reset();
		rightOtherChickenLayout.reset();
		ownerChickenLayout.setVisibility(View.VISIBLE);
		rightOtherChickenLayout.setVisibility(View.INVISIBLE);
		leftOtherChickenLayout.setVisibility(View.INVISIBLE);

		ownerChickenLayout.setLayout(ChickenLayoutEnum.OWNER, LayoutSizeEnum.LARGE);
		layoutFeedThrough(false);

        // START_OF is removed because layoutOneAnimal adds it to these same params, and both rules
        // would otherwise apply at once. The negative start margin of 90 (scaled) pulls the owner
        // back across the centre anchor.
        RelativeLayout.LayoutParams mainLayoutParams = (RelativeLayout.LayoutParams) ownerChickenLayout.getLayoutParams();
		mainLayoutParams.removeRule(RelativeLayout.START_OF);
		mainLayoutParams.addRule(RelativeLayout.END_OF, ViewIds.center_vertical);
		mainLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		mainLayoutParams.setMargins(-AutoPxHelper.scaleIfResized(ownerChickenLayout, 90),AutoPxHelper.scaleIfResized(ownerChickenLayout, 104),0,0);
		ownerChickenLayout.setLayoutParams(mainLayoutParams);
	}

	/**
	 * Only the exact string "NIGHT" selects the night background; any other value, including
	 * "DAY", gets the day background.
	 */
	private void applyTheme(String themeType) {
		//设置主题
		if ("NIGHT".equals(themeType)){
			//夜晚
			rootLayout.setBackground(getResources().getDrawable(DrawableRes.manor_home_night_bg));
		}else {
			//默认白天
			rootLayout.setBackground(getResources().getDrawable(DrawableRes.manor_home_day_bg));
		}
	}

	/**
	 * Each listener receives this activity. This must run after createView has looked up the
	 * views, or the calls hit null fields.
	 */
	private void bindListeners() {
		feedTaskLayout.setOnClickListener(new HomeActionClickListener(this));
		customTipView.setOnClickListener(new TipViewListener(this));
		donateEggItemView.setOnClickListener(new DonateClickListener(this));
		feedProgressView.setOnClickListener(new FeedClickListener(this));
		ownerChickenLayout.setOnChickenClickListener(new SleepyChickenListener(this));

		leftOtherChickenLayout.setOnChickenClickListener(new OwnerChickenListener(this));
		rightOtherChickenLayout.setOnChickenClickListener(new PartnerChickenListener(this));
		chickenComeBackView.setOnClickListener(new ChickenComeBackListener(this));
	}

	// 是否关闭时间校验
	final boolean isCloseTimeCheckerOn(){
		// Parses extInfos of app config "30000031" as JSON and reads "closeTimeChecker". The
		// result is true only when that value is exactly "true"; empty, other values, or any
		// exception thrown while reading or parsing give false.
		try {
			String closeTimeChecker = (new org.json.alipay.JSONObject(AppCenterManager.getInstance().getAppConfig("30000031").extInfos)).o("closeTimeChecker");
			if(!StringUtils.isEmpty(closeTimeChecker)) {

				//true为关闭进入时间限制
				if(StringUtils.equals(closeTimeChecker,"true")){
					return true;
				}

				return false;
			}

			return false;
		}catch (Exception e){
			return false;
		}
	}

	private void playEggAnimation() {
		// Posting defers the runnable to the view's message queue, so it runs after the egg count
		// and progress just set by onHarvestEggSuccess.
		eggAnimationView.post(new TranslateYRunnable(this));
	}

	/**
	 * Called when the left friend chicken comes back: its default animation and the cloud slide
	 * start together, and the sway runnable is queued after them.
	 */
	final void onLeftChickenReturn() {
		leftOtherChickenLayout.playDefaultAnimation();
		startCloudAnimation();
		leftOtherChickenLayout.post(new LeftSwayRunnable(this));
	}

	/**
	 * Same sequence as onLeftChickenReturn, applied to the right friend layout.
	 */
	final void onRightChickenReturn() {
	    rightOtherChickenLayout.playDefaultAnimation();
		startCloudAnimation();
		rightOtherChickenLayout.post(new RightSwayRunnable(this));
	}

	private void startCloudAnimation() {
		splashCloudLeft.post(new SlideFromLeftRunnable(this));
		splashCloudRight.post(new SlideFromRightRunnable(this));
	}

	final void receiveFeed() {

		// With no model yet, feed can't be claimed. Farm info is re-requested with RECEIVE_AWARD
		// so a fresh model arrives.
		if(farmShowResult == null){
			//未返回详情
			showToastMessage("领取饲料失败，请稍后再试");
			WatchLogger.error("领取饲料失败 mFarmShowResultModel is null");
			getPresenter().requestFarmInfo(Long.valueOf(0), false, OptionTypeEnum.RECEIVE_AWARD, "T");
			return;
		}
		List<TaskModel> taskModels = farmShowResult.taskList;

		if(taskModels == null || taskModels.isEmpty()){
			showToastMessage("领取饲料失败，请稍后再试");
			WatchLogger.error("领取饲料失败 mFarmShowResultModel.taskList");
			getPresenter().requestFarmInfo(Long.valueOf(0), false, OptionTypeEnum.RECEIVE_AWARD, "T");
			return;
		}

		// This local limit hides the field of the same name. It falls back to 1800 when the server
		// sends 0. Example: stock 1800 with limit 0 counts as full, so the toast shows and no
		// claim is sent.
		Long maxFoodLimit = Long.valueOf(1800);
		if(farmShowResult.foodStockLimit != 0){
			maxFoodLimit = farmShowResult.foodStockLimit;
		}
		if(farmShowResult.foodStock >= maxFoodLimit){
			showToastMessage("饲料放不下了，喂食后再领吧");
			WatchLogger.error("领取饲料失败 饲料放不下了");
			return;
		}


		Long totalAwardCount = Long.valueOf(0);
		List<String> collectedTaskIdList = new ArrayList<>();
		// Only ALLPURPOSE tasks in FINISHED state are claimed. The loop stops once the sum reaches
		// 1800: awards of 1000, 900 and 300 stop after the second (sum 1900), so the third stays
		// for a later claim. A non-numeric awardCount throws and ends the whole loop, keeping only
		// the sums and IDs gathered before it.
		try {
			for (TaskModel taskModel:farmShowResult.taskList){
				// 通用饲料且已完成
				if ("ALLPURPOSE".equals(taskModel.awardType) && "FINISHED".equals(taskModel.taskStatus)){
					totalAwardCount += Long.valueOf(taskModel.awardCount);
					collectedTaskIdList.add(taskModel.taskId);
					if(totalAwardCount >= 1800L ){
						break;
					}
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		// Nothing claimable: a toast is shown and no request is sent.
		if(totalAwardCount == 0){
			showToastMessage("领取饲料失败，请稍后再试");
			return;
		}
		// The claim request and the collect animation start together; the animation does not wait
		// for the presenter's result.
		getPresenter().receiveTaskAwards(collectedTaskIdList);
		showFoodCollect(totalAwardCount);
	}

    final void showUpgradeDialog() {
        // The message depends on whether the device is bound: bound devices get the upgrade text,
        // others the open-account text.
        String message = DeviceIdentity.isBound() ?
                          "还想继续用？\n快让家长升级支付宝吧"
                          : "还想继续用？\n快让家长开通支付宝吧";
        TryOutDialogHelper.getInstance().showUpgradeDialog(this, message);
    }

	/**
	 * Made visible before the animation starts so the animation is seen; hideSplashHand undoes
	 * both.
	 */
	private void showSplashHand() {
		splashHandImage.setVisibility(View.VISIBLE);
		Animation splashAnimation = AnimationUtils.loadAnimation(this, SplashHandRes.manor_splash_hand);
		splashHandImage.startAnimation(splashAnimation);
	}

    final void hideSplashHand() {
		// Guarded against a null view, and any exception while clearing is swallowed, so hiding
		// never throws.
		if (splashHandImage != null) {
			try {
				splashHandImage.clearAnimation();
				splashHandImage.setVisibility(View.GONE);
			} catch (Exception ignored) {
			}
		}
    }

    @Override
	public void onOpenManorFailed() {
		showToastMessage("开通庄园失败，请稍后再试");
	}

	@Override
	public void onEnterManorFailed() {
		// The failure text is put under key_content_txt. If the put fails, the error is ignored
		// and newIntent still gets the object, possibly without that key.
		onPause2();
		//进入失败
		org.json.alipay.JSONObject jsonObject = new org.json.alipay.JSONObject();
		try {
			jsonObject.a("key_content_txt", (Object) "进入庄园失败，请稍后再试");
		} catch (Throwable ignored) {
		}
		newIntent(jsonObject);
	}

	@Override
	public void openTaskList() {
		Intent intent = new Intent(this, ManorTaskListActivity.class);
		startActivity(intent);
	}

	@Override
	public void onWakeChickenFailed() {
		showToastMessage("唤醒小鸡失败，请稍后再试");
	}

	@Override
	protected void createView() {
		// Every view field is bound here. The methods below assume these lookups found their
		// views.
		setContentView(LayoutIds.activity_manor_home);

		rootLayout = findViewById(ViewIds.manor_root_view);
		eggAnimationView = findViewById(ViewIds.egg_animation);
		eggProgressBar = findViewById(ViewIds.egg_progress);
		clockProgressBar = findViewById(ViewIds.clock_progress);
		donateEggItemView = findViewById(ViewIds.donate_egg_item_view);
		feedProgressView = findViewById(ViewIds.feed_progress);
		feedTaskTextView = findViewById(ViewIds.feed_task_stv);
		feedTaskLayout = findViewById(ViewIds.feed_task_rl);
		feedTaskAnimalImage = findViewById(ViewIds.feed_task_animal_iv);
		feedCountAnimalTextView = findViewById(ViewIds.feed_count_animal_stv);
        splashHandImage = findViewById(ViewIds.splash_hand_iv);
		splashCloudLeft = findViewById(ViewIds.splash_cloud_left);
	    splashCloudRight = findViewById(ViewIds.splash_cloud_right);
	    ownerChickenLayout = findViewById(ViewIds.chicken_owner_rl);
	    leftOtherChickenLayout = findViewById(ViewIds.chicken_left_other_rl);
		rightOtherChickenLayout = findViewById(ViewIds.chicken_right_other_rl);
        feedThroughImage = findViewById(ViewIds.feed_through_img);
        customTipView = findViewById(ViewIds.custom_tip_view);
        chickenComeBackView = findViewById(ViewIds.chicken_come_back_view);
		guidePage = findViewById(ViewIds.manor_gp_guide);
		openGuidePage = findViewById(ViewIds.manor_ogp_open);

		// Applies the screen and circular-display padding to the root container before listeners
		// are bound.
		AutoPxView autoPxView = findViewById(ViewIds.apv_manor_root_view);
		autoPxView.applyScreenPadding();
		autoPxView.applyCirclePadding();

		bindListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The clock bar is released after the base teardown.
		clockProgressBar.release();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// paused is set here so onActionFinished skips refreshing while the screen is in the
		// background.
		paused = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The presenter is notified first; paused is cleared afterwards, so onActionFinished
		// refreshes again from here on.
		getPresenter().currentAppOrTop();
		paused = false;
	}

	@Override
	public int getGuideButtonBackground() {
		return DrawableRes.manor_guide_btn_bg;
	}

	/**
	 * Package-private entry point so other classes in this package can trigger a re-render from
	 * the stored model.
	 */
	final void refreshPage(OptionTypeEnum optionType) {
		renderPage(optionType);
	}

    /**
     * Centred when friend chickens are shown, right-aligned with a 22 px end margin for the owner
     * alone. The opposite rule is removed each time because these layout params persist between
     * renders: a centred trough switched to single-chicken mode would otherwise keep
     * CENTER_HORIZONTAL alongside ALIGN_PARENT_RIGHT.
     */
    private void layoutFeedThrough(boolean isCenter) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) feedThroughImage.getLayoutParams();
        if (isCenter) {
            //居中显示
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            //居右显示
            layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.setMarginEnd(22);
        }
        feedThroughImage.setLayoutParams(layoutParams);
    }

	private void countFinishedFood(List<TaskModel> taskModels) {
	    //计算饲料总数
		int totalFood = 0;
		for(TaskModel taskModel : taskModels){
			try {
				if("FINISHED".equals(taskModel.taskStatus)){
					totalFood += Integer.parseInt(taskModel.awardCount);
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		}
		if(totalFood > 0){
			hasFood = true;
			pendingFoodCount = totalFood;
            // The one-chicken case shows the tappable feed task with its gram count; with friends
            // present the feed task is hidden and a clickable tip carries the total for 3000 ms.
            if (chickenCount == 1){
                //如果只有1只鸡，就要用手动点击的提示样式
                customTipView.hideIfMode(TipViewEnum.CLICKABLE);
                
                if (getPresenter().hasLittleChick()) {
	                //如果有小鸡
	                showSplashHand();
                }
                
                WatchLogger.debug("一只鸡饲料展示");
				showFoodTip(totalFood);
            }else{

				hideFeedTask();
				WatchLogger.debug("多只鸡饲料展示");
				customTipView.show(TipViewEnum.CLICKABLE, "有饲料可以领", totalFood + "g", Long.valueOf(3000));
            }
		}else {
			hasFood = false;
		}
	}

	/**
	 * Shows the gram total on the feed task and a greeting tip for 6000 ms.
	 */
	private void showFoodTip(int totalFood) {
		feedTaskLayout.setVisibility(View.VISIBLE);
		feedTaskTextView.setText(totalFood + "g");
		customTipView.show(TipViewEnum.PURE, "主人好，快领取饲料吧", null, Long.valueOf(6000));
	}

	private void hideFeedTask(){
		feedTaskLayout.setVisibility(View.INVISIBLE);
	}

	@Override
	public void showChickenTip(boolean sleeping) {
		// A sleeping chicken only gets a toast; an awake one gets a random cheer tip for 3000 ms.
		if (sleeping) {
			showToastMessage("小鸡睡觉中，6点才醒哦");
		} else {
			customTipView.show(TipViewEnum.PURE, RandomTextUtil.randomCheerText(), null, Long.valueOf(3000));
		}
	}

	@Override
	protected FarmHomePresenter initPresenter() {
		return new FarmHomePresenter(this);
	}

	@Override
	public void onDriveFailed() {
		// 请求驱赶失败
		showToastMessage("驱赶失败，请稍后再试");
	}

	@Override
	public void onFeedFailed(String feedOwner) {
		// 请求喂食失败
		showToastMessage(feedOwner);
		getPresenter().requestFarmInfo(Long.valueOf(0), false, OptionTypeEnum.FEED_FINISHED, "F");
	}

	@Override
	public void onReceiveFoodFailed() {
		// 领取饲料失败
		showToastMessage("领取饲料失败，请稍后再试");
	}

	/**
	 * Runs only on ENTER_FARM, and farmShowResult is non-null here because renderPage returns
	 * early otherwise. An empty statusBeforeRecall is mapped to "" before lookup. The come-back
	 * view opens only for a recalled chicken whose previous status was SHARING or STEALING; it
	 * shows the food stolen and the benevolence score.
	 */
	private void showRecallTip(OptionTypeEnum optionType) {
		//当初入进入
		if (OptionTypeEnum.ENTER_FARM.equals(optionType)){
			RecallAnimalResultModel recallAnimalResult = farmShowResult.recallAnimalResult;
			if (recallAnimalResult != null){
				IdentityTypeEnum identityTypeEnum = IdentityTypeEnum.getIdentity(TextUtils.isEmpty(recallAnimalResult.statusBeforeRecall)?"":recallAnimalResult.statusBeforeRecall);
				boolean recalled = recallAnimalResult.recalled;
				if (recalled){
					customTipView.show(TipViewEnum.PURE, "主人,我回来了", null, Long.valueOf(6000));
					if (IdentityTypeEnum.SHARING == identityTypeEnum || IdentityTypeEnum.STEALING == identityTypeEnum){
						chickenComeBackView.setVisibility(View.VISIBLE);
						chickenComeBackView.show(identityTypeEnum, recallAnimalResult.foodHaveStolen.doubleValue(), recallAnimalResult.benevolenceScore.doubleValue());
					}
				}
			}
		}
	}

	/**
	 * 一只好友小鸡在家的布局
	 * @param animaModelList
     */
	private void layoutOneAnimal(List<AnimalModel> animaModelList, String feedStatus) {
		// An empty list returns before anything changes. The owner's data is set before the first
		// element is checked, so a null element leaves the owner updated but the layouts
		// unchanged.
		if(animaModelList.isEmpty()){
			return;
		}
		WatchLogger.info("两只鸡布局");
		//显示主人的小鸡
		ownerChickenLayout.setData(IdentityTypeEnum.NONE, ActionTypeEnum.getAction(feedStatus),null,null);
		AnimalModel animalModel =  animaModelList.get(0);
		if (animalModel == null){
			return;
		}
		// The friend's IDs and master name go into a DriveBean handed to the right layout along
		// with its picture.
		DriveBean driveBean = new DriveBean();
		driveBean.animalId = animalModel.animalId;
		driveBean.currentFarmId = animalModel.currentFarmId;
		driveBean.masterFarmId = animalModel.masterFarmId;
		driveBean.masterUserName = animalModel.masterUserName;
		rightOtherChickenLayout.setData(IdentityTypeEnum.getIdentity(animalModel.animalShowStatus), ActionTypeEnum.getAction(animalModel.animalActionStatus),driveBean,animalModel.masterUserPicture);
		leftOtherChickenLayout.reset();
		ownerChickenLayout.setVisibility(View.VISIBLE);
		rightOtherChickenLayout.setVisibility(View.VISIBLE);
		leftOtherChickenLayout.setVisibility(View.INVISIBLE);

		ownerChickenLayout.setLayout(ChickenLayoutEnum.OWNER, LayoutSizeEnum.MEDIUM);
		rightOtherChickenLayout.setLayout(ChickenLayoutEnum.RIGHT, LayoutSizeEnum.MEDIUM);
		layoutFeedThrough(true);

		// END_OF is removed because showSingleChicken and layoutTwoAnimals add it. This places the
		// owner before the centre anchor, with a top margin of 129 (scaled).
		RelativeLayout.LayoutParams mainLayoutParams = (RelativeLayout.LayoutParams) ownerChickenLayout.getLayoutParams();
		mainLayoutParams.removeRule(RelativeLayout.END_OF);
		mainLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		mainLayoutParams.addRule(RelativeLayout.START_OF, ViewIds.center_vertical);
		mainLayoutParams.setMargins(0,AutoPxHelper.scaleIfResized(ownerChickenLayout, 129), 0, AutoPxHelper.scaleIfResized(ownerChickenLayout, 10));
		ownerChickenLayout.setLayoutParams(mainLayoutParams);

		RelativeLayout.LayoutParams rightLayoutParams = (RelativeLayout.LayoutParams) rightOtherChickenLayout.getLayoutParams();
        rightLayoutParams.setMargins(0, AutoPxHelper.scaleIfResized(ownerChickenLayout, 129), 0, 0);
        rightOtherChickenLayout.setLayoutParams(rightLayoutParams);

	}

	/**
	 * Order matters. chickenCount must be set before countFinishedFood and showFoodCollect read
	 * it. The layouts and tips are drawn before checkFeedFinished possibly starts a harvest.
	 */
	private void renderPage(OptionTypeEnum optionType) {
		if (farmShowResult == null){
			return;
		}

		// A hungry owner chicken gets a random feeding tip for 3000 ms.
		if (ActionTypeEnum.HUNGRY.getName().equals(farmShowResult.ownerAnimalActionStatus)) {
			customTipView.show(TipViewEnum.PURE, RandomTextUtil.randomFeedText(), null, Long.valueOf(3000));
		}

		List<AnimalModel> animalModelList = farmShowResult.animalModels;
        if (animalModelList != null && !animalModelList.isEmpty()){
			// One for the owner plus each friend model: two friend models give 3.
			chickenCount = animalModelList.size() + 1;
		} else {
			chickenCount = 1;
        }

		//主题
        String themeType = farmShowResult.themeType;
        if (!TextUtils.isEmpty(themeType)){
			applyTheme(themeType);
        } else {
			applyTheme("DAY");
        }

		List<TaskModel> taskModels = farmShowResult.taskList;
		if(taskModels != null && !taskModels.isEmpty()) {
			countFinishedFood(taskModels);
			checkSportsTask(taskModels, optionType);
		}

		// A null or negative harvest score shows 0 eggs.
		Double harvestBenevolenceScore =  farmShowResult.harvestBenevolenceScore;
		if (harvestBenevolenceScore != null && harvestBenevolenceScore >= 0){
			setEggCount(harvestBenevolenceScore);
		}else {
			setEggCount(Double.valueOf(0));
		}

	     //更新饲料盘
		updateFoodStock(Long.valueOf(0));
		layoutAnimals(animalModelList,farmShowResult.ownerAnimalActionStatus);
		setEggProgress(farmShowResult.benevolenceScore);
		updateCountdown(farmShowResult);

		showRecallTip(optionType);

		checkFeedFinished(optionType);
	}
	
	@Override
	public void showMainPage(FarmShowResultModel farmShowResultModel, OptionTypeEnum optionType) {
		WatchLogger.info("showMainPage" + optionType);
		// Both guide overlays are hidden before the main page is drawn. A null model keeps the
		// previous one, so the old data is rendered again.
		onPause2();
		guidePage.setVisibility(View.GONE);
		openGuidePage.setVisibility(View.GONE);

		if(farmShowResultModel != null){
			farmShowResult = farmShowResultModel;
		}
		renderPage(optionType);
	}

	@Override
	public void onDriveSuccess(String feedOwner, IdentityTypeEnum identity) {
		// 请求驱赶成功
		if (identity != IdentityTypeEnum.SHARING){
			if (!TextUtils.isEmpty(feedOwner)){
				showToastMessage(feedOwner+"的小鸡被你赶跑了");
			} else {
				showToastMessage("小鸡被你赶跑了");
			}
		}
	}

	private void layoutAnimals(List<AnimalModel> animalModels, String feedStatus) {
		// No friends gives the single layout, one gives the two-chicken layout, and two give the
		// three-chicken layout. Three or more change no layout, though chickenCount still counts
		// them.
		if (animalModels == null || animalModels.isEmpty()) {
			showSingleChicken(feedStatus);
			return;
		}

		int friendChickenCount = animalModels.size();

		if (friendChickenCount == 1){
			layoutOneAnimal(animalModels, feedStatus);
		} else if (friendChickenCount == 2){
			layoutTwoAnimals(animalModels, feedStatus);
		}

	}

	@Override
	public void onActionFinished(boolean result, OptionTypeEnum optionType) {
        // The result flag is not used; any finished action triggers a re-render unless the screen
        // is paused.
        if(paused){
            return;
        }
        refreshPage(optionType);
	}

	@Override
	public void onHarvestEggSuccess(HarvestEggResultModel harvestEggResultModel) {
		// 收蛋成功
		if(harvestEggResultModel == null) {
			return;
		}

		// The local scores and the animation update only when the final score is at least 1. Farm
		// info is re-requested with HARVEST_EGG either way.
		if (harvestEggResultModel.finalBenevolenceScore >= 1 ){
			//有蛋
			farmShowResult.harvestBenevolenceScore = harvestEggResultModel.harvestBenevolenceScore;
			farmShowResult.benevolenceScore = harvestEggResultModel.benevolenceScore;
			setEggCount(farmShowResult.harvestBenevolenceScore);
			setEggProgress(farmShowResult.benevolenceScore);
			playEggAnimation();
		}
		getPresenter().requestFarmInfo(Long.valueOf(0), false, OptionTypeEnum.HARVEST_EGG,"T");

	}

	private void setEggCount(Double eggCount) {
		donateEggItemView.setEggCount(eggCount);
	}

	@Override
	public void showGuidePage(GuideConfig config, GuideCallback callback) {
		// The guide overlay gets an opaque black background before it shows.
		guidePage.setVisibility(View.VISIBLE);
		guidePage.setBackgroundColor(Color.parseColor("#000000"));
		guidePage.show(config, callback);
	}

    @Override
    public void showOpenGuidePage(GuideConfig config, GuideActionListener listener) {
        // Same treatment as showGuidePage for the open-account guide.
        openGuidePage.setVisibility(View.VISIBLE);
        openGuidePage.setBackgroundColor(Color.parseColor("#000000"));
        openGuidePage.show(config, listener);
    }

	@Override
	public void onClose() {
		// Switches to the "SHOW_TRY" farm id. From then on, checkFeedFinished harvests only after
		// FEED_FINISHED.
		getPresenter().setFarmId("SHOW_TRY");
		com.alipay.android.phone.mrpc.core.x.a(RpcAction.class, new MockAntFarmRpcProvider());
	}

	void showFeedThrough(boolean isEmpty) {
		// A true argument shows the empty trough drawable, false the full one.
		feedThroughImage.setVisibility(View.VISIBLE);
		if (isEmpty) {
			feedThroughImage.setBackground(getResources().getDrawable(DrawableRes.manor_feed_through_empty));
		} else {
			feedThroughImage.setBackground(getResources().getDrawable(DrawableRes.manor_feed_through_full));

		}
	}

	private void showFoodCount(Long foodCount) {
		feedCountAnimalTextView.post(new FloatingTextRunnable(this, foodCount));
	}

	/**
	 * Adds a delta to the stored stock. A non-positive limit becomes 1800 and a negative result
	 * becomes 0. Example: stock 500 with limit 0 shows 500/1800; stock 30 with delta -50 shows 0.
	 */
	void updateFoodStock(Long foodCount) {
		Long stock = foodCount + farmShowResult.foodStock;
		Long foodStockLimit = farmShowResult.foodStockLimit;
		Long defaultFoodLimit = 1800L;
		if (stock == null || foodStockLimit == null){
			setFeedProgress(foodCount,defaultFoodLimit);
		}else {
			if (foodStockLimit.longValue() <= 0){
				foodStockLimit = defaultFoodLimit;
			}

			if (stock < 0){
				stock = 0L;
			}

			setFeedProgress(stock,foodStockLimit);
		}
	}

	@Override
	public void showToastMessage(String toastText) {
		showToast(toastText, DrawableRes.manor_toast_bg, -1);
	}
	
	private void checkSportsTask(List<TaskModel> taskModels, OptionTypeEnum optionType) {
		// 检测天天运动任务
		if(OptionTypeEnum.ENTER_FARM.equals(optionType)) {
			for (TaskModel taskModel : taskModels) {
				if (TextUtils.isEmpty(taskModel.taskType)) {
					continue;
				}

				if ("sportsEveryDay".equals(taskModel.taskType)) {
					if ("TODO".equals(taskModel.taskStatus)) {
						TaskExecutor.execute(new DelayedRefreshRunnable(this));
					} else {
						return;
					}
				}
			}
		}
	}

	/**
	 * For the "SHOW_TRY" farm, eggs are harvested only after a feed. Otherwise any benevolence
	 * score of at least 1, such as 1.5, starts a harvest on every render.
	 */
	private void checkFeedFinished(OptionTypeEnum optionType) {
		if(getPresenter().getFarmId().equals("SHOW_TRY")) {
			// 只有喂食才自动收蛋
			if(OptionTypeEnum.FEED_FINISHED.equals(optionType)) {
				getPresenter().harvestEgg(farmShowResult.farmId);
			}
		}else{
			if (farmShowResult.benevolenceScore >= 1){
				getPresenter().harvestEgg(farmShowResult.farmId);
			}
		}
	}

	private void setEggProgress(Double eggCount) {
		eggProgressBar.setProgress(eggCount);
	}

	/**
	 * The owner's data is set first. The first friend goes on the left and the second on the
	 * right. A null model returns before visibility and sizes change, leaving the previous layout
	 * in place.
	 */
	private void layoutTwoAnimals(List<AnimalModel> animalModels, String feedStatus) {
		ownerChickenLayout.setData(IdentityTypeEnum.NONE, ActionTypeEnum.getAction(feedStatus), null, null);
		if(animalModels.size() < 2){
			return;
		}
		AnimalModel animalModel =  animalModels.get(0);
		if (animalModel == null){
			return;
		}
		WatchLogger.info("三只鸡布局");
		DriveBean driveBean = new DriveBean();
		driveBean.animalId = animalModel.animalId;
		driveBean.currentFarmId = animalModel.currentFarmId;
		driveBean.masterFarmId = animalModel.masterFarmId;
		driveBean.masterUserName = animalModel.masterUserName;
		leftOtherChickenLayout.setData(IdentityTypeEnum.getIdentity(animalModel.animalShowStatus), ActionTypeEnum.getAction(animalModel.animalActionStatus), driveBean, animalModel.masterUserPicture);

		AnimalModel animalModel2 =  animalModels.get(1);
		if (animalModel2 == null){
			return;
		}
		DriveBean driveBean2 = new DriveBean();
		driveBean2.animalId = animalModel2.animalId;
		driveBean2.currentFarmId = animalModel2.currentFarmId;
		driveBean2.masterFarmId = animalModel2.masterFarmId;
		driveBean2.masterUserName = animalModel2.masterUserName;
		rightOtherChickenLayout.setData(IdentityTypeEnum.getIdentity(animalModel2.animalShowStatus), ActionTypeEnum.getAction(animalModel2.animalActionStatus), driveBean2, animalModel2.masterUserPicture);


		ownerChickenLayout.setVisibility(View.VISIBLE);
		rightOtherChickenLayout.setVisibility(View.VISIBLE);
		leftOtherChickenLayout.setVisibility(View.VISIBLE);

		// Three chickens: the owner is drawn at MINI size and both friends at SMALL.
		ownerChickenLayout.setLayout(ChickenLayoutEnum.OWNER, LayoutSizeEnum.MINI);
	    leftOtherChickenLayout.setLayout(ChickenLayoutEnum.LEFT, LayoutSizeEnum.SMALL);
		rightOtherChickenLayout.setLayout(ChickenLayoutEnum.RIGHT, LayoutSizeEnum.SMALL);
        layoutFeedThrough(true);

        // The owner is anchored after the centre view and pulled back by -60 (scaled) with a top
        // margin of 89. The right friend is offset 10 and 150.
        RelativeLayout.LayoutParams mainLayoutParams = (RelativeLayout.LayoutParams) ownerChickenLayout.getLayoutParams();
        mainLayoutParams.removeRule(RelativeLayout.START_OF);
        mainLayoutParams.addRule(RelativeLayout.END_OF, ViewIds.center_vertical);
        mainLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		mainLayoutParams.setMargins(-AutoPxHelper.scaleIfResized(ownerChickenLayout, 60), AutoPxHelper.scaleIfResized(ownerChickenLayout, 89),0,0);
		ownerChickenLayout.setLayoutParams(mainLayoutParams);

		RelativeLayout.LayoutParams rightLayoutParams = (RelativeLayout.LayoutParams) rightOtherChickenLayout.getLayoutParams();
		rightLayoutParams.setMargins(AutoPxHelper.scaleIfResized(ownerChickenLayout, 10), AutoPxHelper.scaleIfResized(ownerChickenLayout, 150), 0, 0);
		rightOtherChickenLayout.setLayoutParams(rightLayoutParams);
	}

	private void updateCountdown(FarmShowResultModel farmShowResultModel) {
		long foodInTrough;
		// -1 marks a countdown as absent. Only both values positive start the clock: countdown 300
		// of 1800 shows it, while 0 or -1 hides it.
		if(-1 != farmShowResultModel.countdown && -1 != farmShowResultModel.totalCountdown) {
			if (farmShowResultModel.totalCountdown <= 0 || farmShowResultModel.countdown <= 0){
				clockProgressBar.setVisibility(View.INVISIBLE);
			}else {
				clockProgressBar.setVisibility(View.VISIBLE);
				clockProgressBar.start(Long.valueOf(farmShowResultModel.countdown), Long.valueOf(farmShowResultModel.totalCountdown), new FeedClockStopListener(this));
			}
		}else {
			clockProgressBar.setVisibility(View.INVISIBLE);
		}

		foodInTrough = farmShowResultModel.foodInTrough;
		// A foodInTrough of -1 leaves the trough as it was; above 0 shows it full and 0 shows it
		// empty.
		if (-1 != foodInTrough){
			if (foodInTrough > 0){
				showFeedThrough(false);
			}else {
				showFeedThrough(true);
			}
		}
	}

	private void setFeedProgress(Long foodCount, Long foodLimit) {
		feedProgressView.updateProgress(foodCount,foodLimit);
	}

	private void showFoodCollect(Long entryCount) {
		// With friends present, the collect animation starts from the tip and runs only if the tip
		// is visible. For the owner alone it starts from the feed task layout and runs only if
		// that is visible. Otherwise no animation plays.
		if (chickenCount > 1) {
			if (customTipView.getVisibility() != View.VISIBLE) {
				return;
			}

			customTipView.post(new ChickenMoveRunnable(this, entryCount));
		} else {
			if (feedTaskLayout.getVisibility() != View.VISIBLE) {
				return;
			}

            feedTaskLayout.post(new ChickenFadeInRunnable(this, entryCount));
		}
	}

	@Override
	public void onShowTravelFailed() {
	}

	@Override
	public void onRequestTravelFailed() {
	}
}
