/*
 * Shows the detail of one forest project and lets the user spend green energy to plant or protect
 * it. createView caches the views, and initPresenter builds the presenter with this activity as
 * its view. The ProjectProtectView methods then fill in the detail, ask for confirmation, toggle a
 * blocking loading dialog, and report errors, the daily limit or success. Click listeners are
 * built with this activity and call back into it, for example finishWithSuccess, which returns
 * result code 10001 to the caller. Wording switches between planting and protecting based on
 * detail.treeType.
 */
package com.alipay.watch.forest.ui.project;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.auto.AutoPxHelper;
import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.forest.rpc.model.ProjectDetailDTO;
import com.alipay.watch.forest.resid.DrawableIds;
import com.alipay.watch.forest.resid.ResourceIds;
import com.alipay.watch.forest.resid.ViewIds;
import com.alipay.watch.forest.presenter.ProjectProtectPresenter;
import com.alipay.watch.forest.presenter.ProjectProtectView;

import java.util.Map;

public class ForestProjectDetailActivity extends DialogMicroActivity<ProjectProtectPresenter> implements ProjectProtectView {

    private ImageView projectImage;
    private TextView projectName;
    private TextView projectDesc;
    private TextView projectLocation;
    private TextView projectUnit;
    private TextView projectGain;
    private LinearLayout protectButton;
    private View progressView;
    private TextView unavailableButton;
    private ScrollView scrollView;

    @Override
    protected void createView() {
        // Every field below is looked up from this layout, so the other methods assume createView
        // has already run. showProtectSuccess later swaps in another layout, and after that these
        // fields no longer refer to views on screen.
        setContentView(ResourceIds.activity_forest_project_detail);

        scrollView = (ScrollView) findViewById(ViewIds.sv_detail);
        projectImage = findViewById(ViewIds.iv_project_image);
        projectName = findViewById(ViewIds.tv_project_name);
        projectDesc = findViewById(ViewIds.tv_project_desc);
        projectLocation = findViewById(ViewIds.tv_project_location);
        projectUnit = findViewById(ViewIds.tv_project_unit);
        protectButton = findViewById(ViewIds.tv_protect_button);
        unavailableButton = findViewById(ViewIds.tv_protect_unavailable_button);
        projectGain = findViewById(ViewIds.tv_project_gain);
        progressView = findViewById(ViewIds.view_project_progress);
    }

    @Override
    public void showProjectDetailWithTime(ProjectDetailDTO detail, long collectedEnergy) {
        // The scroll view is made visible first, so the early return below still leaves the page
        // shown, with only its background image loaded.
        scrollView.setVisibility(View.VISIBLE);
        // 背景
        ImageLoader.loadImage(detail.detailBackgroundImg, projectImage);
        Map<String, Object> extendInfo = detail.extendInfo;
        // For the project whose extendInfo projectId equals this value, the organization comes
        // from extendInfo and the description from projectDesc. If cooperativeOrganization is
        // absent, the method stops here and sets no text, progress or button.
        if (extendInfo != null && extendInfo.containsKey("projectId") && "7TH_ANNIVERSARY_PANDA_0"
                .equals(detail.extendInfo.get("projectId"))) {
            if (detail.extendInfo.get("cooperativeOrganization") == null) {
                return;
            }
            detail.organization = (String) detail.extendInfo.get("cooperativeOrganization");
            detail.treeDesc = detail.projectDesc;
        }
        // A treeType other than TREE or RESERVE leaves the name view unchanged.
        if ("TREE".equals(detail.treeType)) {
            projectName.setText(detail.treeName);
        } else if ("RESERVE".equals(detail.treeType)) {
            projectName.setText(detail.projectName);
        }
        // 简介
        projectDesc.setText(detail.treeDesc);
        // 地点
        String locType = "RESERVE".equals(detail.treeType) ? "保护" : "种植";
        // Both prefixes, 保护地点： and 种植地点：, are five characters long, so the bold span from 5 to 5
        // plus the region length covers exactly the region. region must be non-null because its
        // length is read.
        String loc = locType + "地点：" + detail.region;
        SpannableStringBuilder builder = new SpannableStringBuilder(loc);
        int flag = Spannable.SPAN_INCLUSIVE_INCLUSIVE;
        builder.setSpan(new StyleSpan(Typeface.BOLD), 5, detail.region.length() + 5, flag);
        projectLocation.setText(builder);
        // 单位

        String unit = locType + "单位：" + detail.organization;
        builder = new SpannableStringBuilder(unit);
        // The unit prefixes are also five characters, so the same offset bolds exactly the
        // organization, which must be non-null here.
        builder.setSpan(new StyleSpan(Typeface.BOLD), 5, detail.organization.length() + 5, flag);
        projectUnit.setText(builder);

        // 进度
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        // Goal met: the bar takes its full width of 284, scaled by AutoPxHelper for the screen,
        // and the text shows only the target, in green.
        if (collectedEnergy >= detail.energy) {
            // 已培育，进度条=100%
            params.width = AutoPxHelper.scaleIfResized(progressView, 284);
            progressView.setLayoutParams(params);

            projectGain.setTextColor(Color.parseColor("#06B461"));
            projectGain.setText(detail.energy + "g 已达成");
        } else {
            // Float division keeps the fraction. For example, 500g of 1000g gives 0.5 and a width
            // of 142 before scaling. 30g of 1000g gives 0.03, which is raised to the 0.07 minimum,
            // so the width is (int) 19.88 = 19.
            float percent = (float) collectedEnergy / detail.energy;
            if (percent < 0.07f) {
                percent = 0.07f;
            }
            params.width = AutoPxHelper.scaleIfResized(progressView, (int) (percent * 284));
            progressView.setLayoutParams(params);
            // 培育中
            String gain = collectedEnergy + "g" + "/" + detail.energy + "g";
            builder = new SpannableStringBuilder(gain);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#06B461"));
            // Only the collected part is green: for 30g/1000g the span covers the three characters
            // of "30g".
            builder.setSpan(span, 0, (collectedEnergy + "g").length(), flag);
            projectGain.setText(builder);
        }
        // 底部
        if (TextUtils.isEmpty(detail.applyAction)) {
            return;
        }
        switch (detail.applyAction) {
            case "ENERGY_LACK":
                // 绿色能量不足
                protectButton.setVisibility(View.GONE);
                unavailableButton.setVisibility(View.VISIBLE);
                // Shows the shortfall, e.g. energy 1000 and collected 30 give 还需970g.
                unavailableButton.setText("还需" + (detail.energy - collectedEnergy) + "g");

                unavailableButton.setOnClickListener(new ProjectEnergyToastListener(this));
                break;
            case "COMING":
                // 活动即将开始
                protectButton.setVisibility(View.GONE);
                unavailableButton.setVisibility(View.VISIBLE);
                unavailableButton.setText("即将上线");

                unavailableButton.setOnClickListener(new ProjectOfflineToastListener(this));
                break;
            case "LIMITED":
                // 活动名额限制
                protectButton.setVisibility(View.GONE);
                unavailableButton.setVisibility(View.VISIBLE);
                unavailableButton.setText("已达兑换上限");

                unavailableButton.setOnClickListener(new ProjectExchangeLimitToastListener(this));
                break;
            case "NO_STOCK":
                // 已领完
                protectButton.setVisibility(View.GONE);
                unavailableButton.setVisibility(View.VISIBLE);
                // The same text is put on the button and passed to its toast listener, so the two
                // always match.
                String message = "TREE".equals(detail.treeType) ? "树苗已领完" : "保护地已领完";
                unavailableButton.setText(message);

                unavailableButton.setOnClickListener(new ProjectMessageToastListener(this, message));
                break;
            case "AVAILABLE":
                // 能量充足，可以支持种植
                unavailableButton.setVisibility(View.GONE);
                protectButton.setVisibility(View.VISIBLE);
                // findViewById returns null when the current layout lacks this id, hence the check
                // before setting the cost text.
                TextView memoButton = findViewById(ViewIds.tv_protect_memo);
                if (memoButton != null) {
                    memoButton.setText("将消耗" + detail.energy + "g能量");
                }
                // Only this case wires the protect button; its listener receives both this
                // activity and the detail.
                protectButton.setOnClickListener(new ProjectPinClickListener(this, detail));
                break;
        }
    }

    @Override
    public void showProtectConfirm(final ProjectDetailDTO detail) {
        // If no dialog can be created, nothing is shown and no listener is set.
        Dialog dialog = DialogUtil.createDialogFromLayout(this, ResourceIds.layout_protect_confirm_dialog);
        if (dialog != null) {
            TextView messageText = dialog.findViewById(ViewIds.tv_protect_confirm_message);
            TextView cancelText = dialog.findViewById(ViewIds.tv_left);
            TextView confirmText = dialog.findViewById(ViewIds.tv_right);

            String message;

            // Any treeType other than TREE uses the protect wording and projectName.
            if ("TREE".equals(detail.treeType)) {
                message = "种植「" + detail.treeName + "」，将消耗" + detail.energy + "g绿色能量，是否继续？";
                confirmText.setText("种植");
            } else {
                message = "保护「" + detail.projectName + "」，将消耗" + detail.energy + "g绿色能量，是否继续？";
                confirmText.setText("保护");
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(message);
            // The span starts just after 消耗 and covers the energy digits plus the trailing g. For
            // example, energy 215 gives "215g", four characters, coloured green and bold.
            int start = message.indexOf("消耗") + 2, end = start + String.valueOf(detail.energy).length() + 1;
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#00B365"));
            int flag = Spannable.SPAN_INCLUSIVE_INCLUSIVE;
            builder.setSpan(span, start, end, flag);
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
            messageText.setText(builder);

            cancelText.setOnClickListener(new ProjectDialogDismissListener(this, dialog));
            confirmText.setOnClickListener(new ProjectDialogPresenterListener(this, dialog));
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // Any previous loading dialog is dismissed; a blocking one is shown only while loading.
        onPause2();
        if (loading) {
            LoadingDialogUtils.showBlockingDialog(this);
        }
    }

    /**
     * Package-private and final, so it can be reached from listener classes in this package. The
     * list screen reloads its current page only when it sees this result code with request code
     * 10000.
     */
    final void finishWithSuccess() {
        setResult(10001);
        this.finish();
    }

    @Override
    public void showProtectError(String error) {
        // Protect failures use the pin toast background, unlike showError below.
        showToast(error, DrawableIds.forest_project_pin_toast, -1);
    }

    @Override
    protected ProjectProtectPresenter initPresenter() {
        return new ProjectProtectPresenter(this);
    }

    @Override
    public void showDailyLimitReached() {
        // The limit dialog is wired with a single button; a null dialog means nothing is shown.
        Dialog dialog = DialogUtil.createDialogFromLayout(this, ResourceIds.layout_protect_limit_dialog);
        if (dialog != null) {
            TextView okButton = dialog.findViewById(ViewIds.tv_right);
            okButton.setOnClickListener(new ProjectDialogConfirmListener(this, dialog));
        }
    }

    @Override
    public void showError(String error) {
        showToast(error, DrawableIds.forest_tree_talk_bg, -1);
    }

    @Override
    public void showProtectSuccess() {
        // Replaces the whole content view with the success layout, and wires tv_accept to a
        // listener that is given this activity.
        setContentView(ResourceIds.activity_forest_project_detail_protect);
        AutoPxView targetView = findViewById(ViewIds.apv_protect_done);
        targetView.applyTopPadding();
        targetView.applyCirclePadding();
        findViewById(ViewIds.tv_accept).setOnClickListener(new ProjectDetailReloadListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
