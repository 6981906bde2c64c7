/*
 * Handles a tap on the park entry: it logs the click, stores that the green action tips were seen,
 * hides them, and opens a dialog built from the park entry popup layout. It then sets up the
 * quiz-leave tip icon and binds the quiz and energy rain entries into that dialog. The action
 * entry is bound as well when greenActionEnabled is set.
 */
package com.alipay.watch.forest.ui;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.forest.resid.ResourceIds;
import com.alipay.watch.forest.resid.ViewIds;

class ParkEntryClickListener implements View.OnClickListener {
    final ForestHomeActivity homeActivity;

    ParkEntryClickListener(ForestHomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    public void onClick(View v) {
        this.homeActivity.logEvent("ForestNew_Home_Park_Clk");
        SharedPrefsUtils.putBoolean("data_cache_file", "GreenActionTipsShown", true);
        this.homeActivity.hideForestParkTips();
        View parkEntryPopup = LayoutInflater.from(this.homeActivity).inflate(ResourceIds.forest_park_entry_popup, null, false);
        Dialog parkDialog = DialogUtil.createDialog(this.homeActivity, parkEntryPopup);
        ImageView quizLeaveTipsIcon = (ImageView) parkDialog.findViewById(ViewIds.iv_quiz_leave_tips);
        // The tip icon shows only on one brand and only until QuizLeaveTipsShown is stored.
        // Showing it sets that flag, so it appears at most once per stored preference, and on
        // every other brand it stays gone.
        if (!DeviceInfo.getBrand().equals("XiaoTianCai") || SharedPrefsUtils.getBoolean("data_cache_file", "QuizLeaveTipsShown", false)) {
            quizLeaveTipsIcon.setVisibility(View.GONE);
        } else {
            quizLeaveTipsIcon.setVisibility(View.VISIBLE);
            SharedPrefsUtils.putBoolean("data_cache_file", "QuizLeaveTipsShown", true);
        }
        // On that same brand the quiz entry is not bound at all.
        if (!DeviceInfo.getBrand().equals("XiaoTianCai")) {
            this.homeActivity.bindQuizEntry(parkDialog);
        }

        quizLeaveTipsIcon.setOnClickListener(v1 -> {
            quizLeaveTipsIcon.setVisibility(View.GONE);
        });

        this.homeActivity.bindEnergyRainEntry(parkDialog);
        if (this.homeActivity.greenActionEnabled) {
            this.homeActivity.bindActionEntry(parkDialog);
        }
    }
}
