/*
 * Runs the green-action main flow. It first checks binding and refreshes an expired ranking token
 * on supported devices. While the pubwelfareaction cache flag is set, onResume shows a four-step
 * Lottie guide and clears the flag after the last step. Otherwise it queries the user's
 * achievements through GreenActionManager, with an AchievementCallback that feeds the actionItems,
 * actionInfos, medalInfos and certificateInfos lists used by showMainPage. Opening a daily or
 * single action copies the chosen data into WatchConfig before PubWelfareActionItemActivity is
 * started, because that activity reads it from there.
 */
package com.alipay.watch.pubwelfare.action;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.alipay.android.watchsdk.rpc.alideviceinfo.core.model.greenaction.dto.GreenActionInfo;
import com.alipay.android.watchsdk.rpc.alideviceinfo.core.model.greenaction.dto.GreenActionMedalInfo;
import com.alipay.android.watchsdk.rpc.alideviceinfo.core.model.greenaction.dto.GreenCertificateInfo;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.binding.WatchConfig;
import com.alipay.watch.common.ranking.RankingAuthManager;
import com.alipay.watch.common.utils.BarcodeBitmapUtils;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.common.utils.ScreenAdapter;
import com.alipay.watch.greenaction.GreenActionManager;
import com.alipay.watch.ui.BindingBaseActivity;
import com.alipay.watch.ui.MainActivity;
import com.huawei.alipay.R;

import java.util.ArrayList;
import java.util.List;

public class PubWelfareActionNewActivity extends BindingBaseActivity {

    /**
     * Created on the first showMainPage call and reused after that, receiving new items.
     */
    private ActionAdapter actionAdapter;

    /**
     * Current guide step, from 1 to 4. It is not reset in onResume, so coming back mid-guide
     * replays the step reached.
     */
    int guideStep = 1;

    /**
     * Rows for the main list. openActionItem indexes this list by adapter position.
     */
    List<ActionSectionItem> actionItems = new ArrayList<>();
    List<GreenActionInfo> actionInfos = new ArrayList<>();
    List<GreenActionMedalInfo> medalInfos = new ArrayList<>();
    List<GreenCertificateInfo> certificateInfos = new ArrayList<>();
    /**
     * Text field that starts empty.
     */
    String wording = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An unbound watch is sent to the main screen instead.
        if (!WatchConfig.isBound()) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
        // The ranking token is refreshed only on supported devices whose token has expired.
        if (WatchConfig.isSupportedDevice() && RankingAuthManager.getInstance(this).isTokenExpired()) {
            RankingAuthManager.getInstance(this).refreshAuth();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The guide runs on each resume while the flag is set. The click handler clears the flag
        // after step 4, so later resumes go straight to loading data.
        if (WatchConfig.getInstance().isFlagSet("pubwelfareaction")) {
            setContentView(com.eg.android.AlipayGphone.x.R.layout.owner_pay_code_guide);
            updateGuideWording();
            LottieAnimationView animationView = findViewById(com.eg.android.AlipayGphone.x.R.id.lt_guide);
            // Images are set for the current step here. Later steps set their folder in the click
            // handler before loading the animation.
            animationView.setImageAssetsFolder("pubwelfareaction/step_" + guideStep + "/images");
            animationView.setProgress(0);
            animationView.setAnimation("pubwelfareaction/step_" + guideStep + "/data.json");
            // Step 1 plays once, while steps 2 to 4 loop until the next click.
            animationView.setRepeatCount(0);
            animationView.playAnimation();
            animationView.addAnimatorListener(new LottieStepAnimatorListener(this, animationView));
            // Step through the four guide animations, then load the data
            findViewById(com.eg.android.AlipayGphone.x.R.id.btn_guide_next).setOnClickListener(v -> {
                guideStep ++;
                animationView.cancelAnimation();
                animationView.clearAnimation();
                if (guideStep <= 4) {
                    updateGuideWording();
                    animationView.setImageAssetsFolder("pubwelfareaction/step_" + guideStep + "/images");
                    animationView.setProgress(0);
                    animationView.setRepeatCount(ValueAnimator.INFINITE);
                    animationView.setRepeatMode(ValueAnimator.RESTART);
                    animationView.setAnimation("pubwelfareaction/step_" + guideStep + "/data.json");
                    animationView.playAnimation();
                } else {
                    WatchConfig.getInstance().clearCacheFlag("pubwelfareaction");
                    loadActionData();
                }
            });

        } else {
            loadActionData();
        }
    }

    /**
     * Shows a progress dialog and queries the user's achievements, handing over a callback bound
     * to this activity.
     */
    final void loadActionData() {
        LoadingDialogUtils.showProgressWithoutMessage(this);
        GreenActionManager.getInstance().queryUserAchievement(new AchievementCallback(this));
    }

    /**
     * Sets the guide caption for guideStep. Step 1 hides the caption and the next button. Step 2
     * shows both, and steps 3 and 4 rely on that visibility. Any other step gets an empty caption.
     */
    final void updateGuideWording() {
        String desc = "";
        if (guideStep == 1) {
            findViewById(R.id.tv_wording).setVisibility(View.GONE);
            findViewById(com.eg.android.AlipayGphone.x.R.id.btn_guide_next).setVisibility(View.GONE);
        } else if (guideStep == 2) {
            findViewById(R.id.tv_wording).setVisibility(View.VISIBLE);
            findViewById(com.eg.android.AlipayGphone.x.R.id.btn_guide_next).setVisibility(View.VISIBLE);
            desc = "点击勋章\n查看每日绿色任务";
        } else if (guideStep == 3) {
            desc = "完成每日绿色任务";
        } else if (guideStep == 4) {
            desc = "获得荣誉勋章\n和证书";
        }
        TextView wordingView = findViewById(R.id.tv_wording);
        wordingView.setText(desc);
    }

    /**
     * Builds the main page: day and green-action counts, the action list, and the certificate
     * pager. It can be called again, and the existing adapter then gets the current actionItems.
     */
    void showMainPage(Integer dayCount, Integer greenCount) {
        logExp(LogConfigProvider.joinKey("greenAction", "Main"));
        ScreenAdapter.adaptScreen(this);
        setContentView(com.eg.android.AlipayGphone.x.R.layout.pub_welfare_action_main);
        findViewById(com.eg.android.AlipayGphone.x.R.id.tv_daily).setOnClickListener(
                v -> openDailyAction());
        findViewById(com.eg.android.AlipayGphone.x.R.id.tv_close).setOnClickListener(
                v -> showCloseActionDialog());
        TextView daysView = findViewById(com.eg.android.AlipayGphone.x.R.id.tv_action_days);
        // String concatenation turns each Integer count into its text.
        daysView.setText(dayCount + "");
        TextView timesView = findViewById(com.eg.android.AlipayGphone.x.R.id.tv_action_times);
        timesView.setText(greenCount + "");

        RecyclerView recyclerView = findViewById(com.eg.android.AlipayGphone.x.R.id.pub_welfare_rv);
        ActionLayoutManager layoutManager = new ActionLayoutManager(this, this, RecyclerView.VERTICAL, false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        if (actionAdapter == null) {
            actionAdapter = new ActionAdapter(actionItems);
        } else {
            actionAdapter.setItems(actionItems);
            actionAdapter.notifyDataSetChanged();
        }

        actionAdapter.setOnItemClickListener((v, position) -> openActionItem(position));
        recyclerView.setAdapter(actionAdapter);
        ViewPager2 mVp = findViewById(com.eg.android.AlipayGphone.x.R.id.vp_certificate);

        mVp.registerOnPageChangeCallback(new PageChangeCallback(this));
        mVp.setAdapter(new CertificateAdapter(this));

        // The pager's internal RecyclerView is padded with clipping off, so neighbouring
        // certificates show at both edges.
        RecyclerView mRecyclerView = (RecyclerView) mVp.getChildAt(0);
        int vpPadding = getResources().getDimensionPixelOffset(com.eg.android.AlipayGphone.x.R.dimen.vp_padding);
        mRecyclerView.setPadding(vpPadding, 0, vpPadding, 0);
        mRecyclerView.setClipToPadding(false);
        int vpItem = getResources().getDimensionPixelOffset(com.eg.android.AlipayGphone.x.R.dimen.vp_item_margin);
        // ViewPager2 rejects a limit of 0, so the default is kept when certificateInfos is empty.
        mVp.setOffscreenPageLimit(certificateInfos.isEmpty()
                ? ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT : certificateInfos.size());
        mVp.setPageTransformer(new MarginPageTransformer(vpItem));
    }

    /**
     * Asks for confirmation before closing the action. The right button only dismisses. The left
     * button dismisses, shows progress, and asks GreenActionManager to close the action with a
     * FinishCallback.
     */
    public void showCloseActionDialog() {
        logEvent(LogConfigProvider.joinKey("greenAction", "Main", "CloseAction", "Close"), "");
        logExp(LogConfigProvider.joinKey("greenAction", "Main", "CloseActionDialog"), "");
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.DialogFullscreen).create();
        View giveupView = View.inflate(this, com.eg.android.AlipayGphone.x.R.layout.dialog_close_confirm, null);
        giveupView.findViewById(com.eg.android.AlipayGphone.x.R.id.btn_right).setOnClickListener(
                v -> {
                    logEvent(LogConfigProvider.joinKey("greenAction", "Main", "CloseActionDialog", "Back"), "");
                    dialog.dismiss();
                });
        giveupView.findViewById(com.eg.android.AlipayGphone.x.R.id.btn_left).setOnClickListener(v -> {
            logEvent(LogConfigProvider.joinKey("greenAction", "Main", "CloseActionDialog", "Close"), "");
            dialog.dismiss();
            LoadingDialogUtils.showProgressWithoutMessage(PubWelfareActionNewActivity.this);
            GreenActionManager.getInstance().closeAction(new FinishCallback(this));
        });
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                             WindowManager.LayoutParams.MATCH_PARENT);
            window.setContentView(giveupView);
        }
    }

    /**
     * Fetches ranking for the tribe through RankingAuthManager and reports to a listener bound to
     * this activity.
     */
    void uploadScore(Integer tribeId) {
        RankingAuthManager.getInstance(this).fetchRankingWithCheck(tribeId, new PubWelfareRankListener(this), 3, "upload_score3");
    }

    /**
     * The daily screen reads WatchConfig's shared action list, so it is replaced with this
     * activity's actionInfos before the screen starts.
     */
    public void openDailyAction() {
        logEvent(LogConfigProvider.joinKey("greenAction", "Main", "DailyAction", "DailyAction"),
                 "");
        Intent intent = new Intent(this, PubWelfareActionItemActivity.class);
        intent.putExtra("isDailyAction", true);
        WatchConfig.getInstance().getGreenActions().clear();
        WatchConfig.getInstance().getGreenActions().addAll(actionInfos);
        startActivity(intent);
    }

    /**
     * Finds the action type of the tapped row, then stores the first matching action as
     * WatchConfig's current action and replaces the shared medal list with the first matching
     * medal set.
     */
    private void openActionItem(int position) {
        String actionType = actionItems.get(position).actionType;
        for (GreenActionInfo actionInfo : actionInfos) {
            if (actionInfo.actionType.equals(actionType)) {
                WatchConfig.getInstance().setGreenAction(actionInfo);
                break;
            }
        }

        // If no medal set matches, the shared medal list keeps its previous contents. Likewise,
        // the current action stays unchanged when no action matches.
        for (GreenActionMedalInfo actionInfo : medalInfos) {
            if (actionInfo.actionType.equals(actionType)) {
                WatchConfig.getInstance().getMedalItems().clear();
                WatchConfig.getInstance().getMedalItems().addAll(actionInfo.medalInfoItemList);
                break;
            }
        }

        Intent intent = new Intent(this, PubWelfareActionItemActivity.class);
        startActivity(intent);
    }

    /**
     * Shows progress and asks GreenActionManager to start the action, with a RefreshCallback bound
     * to this activity.
     */
    public void submitOpenAction() {
        LoadingDialogUtils.showProgressWithoutMessage(this);
        GreenActionManager.getInstance().launchAction(new RefreshCallback(this));
    }

    /**
     * Shows the opening page with a QR code built from a fixed agreement address. Its done button
     * starts the action.
     */
    final void showPrivacyPage() {
        setContentView(com.eg.android.AlipayGphone.x.R.layout.pub_welfare_action_open);
        ImageView codeView = findViewById(com.eg.android.AlipayGphone.x.R.id.privacy_qrcode);
        String qrCodeContent = "https://render.example/p/yuyan/180020010001196791/preview.html?agreementId=AG01000195";
        Bitmap bitmap = BarcodeBitmapUtils.createHighQrBitmap(qrCodeContent);
        codeView.setImageBitmap(bitmap);

        findViewById(com.eg.android.AlipayGphone.x.R.id.btn_done).setOnClickListener(
                view -> submitOpenAction());
    }

    /**
     * Shows the next-certificate hint. An obtained certificate (lockStatus true) hides the bar.
     * Otherwise the remaining medal count is shown and the bar width is set from progress.
     */
    void updateCertificateProgress(GreenCertificateInfo nextCertItem) {
        TextView nextView =
                findViewById(com.eg.android.AlipayGphone.x.R.id.tv_next);
        if (nextCertItem.lockStatus) {
            findViewById(com.eg.android.AlipayGphone.x.R.id.iv_process_background).setVisibility(View.INVISIBLE);
            nextView.setText("已获得，点击查看");
        } else {
            findViewById(com.eg.android.AlipayGphone.x.R.id.iv_process_background).setVisibility(View.VISIBLE);
            // The usable bar width is the background's layout width minus 6 pixels.
            int maxWidth = findViewById(com.eg.android.AlipayGphone.x.R.id.iv_process_background).getLayoutParams().width - 6;
            nextView.setText(
                    "距离证书升级还差"
                            + (nextCertItem.requireMedalNum - nextCertItem.totalMedalNum)
                            + "个勋章");
            View mockView = findViewById(com.eg.android.AlipayGphone.x.R.id.iv_process);
            ViewGroup.LayoutParams params = mockView.getLayoutParams();
            // Progress is the share of required medals already earned. For example, 3 of 10 gives
            // 0.3.
            double progressReal = (double) nextCertItem.totalMedalNum / (double) nextCertItem.requireMedalNum;

            // Progress bar width is snapped to fixed steps
            if (progressReal == 0.0) {
                // For example, a 106-pixel background gives a maxWidth of 100, and progress 0.3
                // falls in the 0.4 band, giving 40 pixels. Progress over 0.6 and up to 0.8 uses
                // 75, and anything above 0.8 fills all 100.
                params.width = 0;
            } else if (progressReal <= 0.2) {
                params.width = (int) (maxWidth * 0.2);
            } else if (progressReal <= 0.4) {
                params.width = (int) (maxWidth * 0.4);
            } else if (progressReal <= 0.6) {
                params.width = (int) (maxWidth * 0.6);
            } else if (progressReal <= 0.8) {
                params.width = (int) (maxWidth * 0.75);
            } else {
                params.width = maxWidth;
            }
            findViewById(com.eg.android.AlipayGphone.x.R.id.iv_process).setLayoutParams(params);
        }
    }

    /**
     * Plain holder that only wraps an item view.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
