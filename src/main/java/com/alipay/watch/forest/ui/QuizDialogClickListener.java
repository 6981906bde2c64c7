/*
 * Handles the tap on a dialog's quiz button: it logs the click, closes the dialog, marks the
 * park-entry tip as shown and starts the quiz.
 */
package com.alipay.watch.forest.ui;

import android.app.Dialog;
import android.view.View;

import com.alipay.watch.common.utils.SharedPrefsUtils;

import org.json.alipay.JSONObject;

class QuizDialogClickListener implements View.OnClickListener {
    final Dialog dialog;
    final ForestHomeActivity activity;

    QuizDialogClickListener(ForestHomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.activity.logEvent("ForestNew_Home_Quiz_Clk");
        this.dialog.dismiss();
        // This is the same flag the action button sets, so either dialog button records the tip as
        // shown.
        SharedPrefsUtils.putBoolean("data_cache_file", "ParkEntryTipsShown", true);
        // An empty JSONObject is passed, so the quiz starts with no extra parameters.
        this.activity.startQuizApp(new JSONObject());
    }
}
