/*
 * Lowers the presenter's donation count by one and refreshes the count label and button states;
 * maxCount is used only to decide whether to re-enable the add button.
 */
package com.alipay.watch.manor.ui;

import android.view.View;

class DonateChooseDecrementClickListener implements View.OnClickListener {
    final ManorDonateChooseActivity activity;
    final int maxCount;

    DonateChooseDecrementClickListener(ManorDonateChooseActivity activity, int maxCount) {
        this.activity = activity;
        this.maxCount = maxCount;
    }

    @Override
    public void onClick(View view) {
        int currentCount = activity.getPresenter().getDonationCount();
        // The count never drops below zero. From one it becomes 0, which then disables subtract
        // and donate, and add is re-enabled whenever the result is under maxCount.
        if (currentCount > 0) {
            activity.getPresenter().setDonationCount(--currentCount);
            activity.chooseCountText.setText(currentCount + "颗");
        }
        if (currentCount == 0) {
            activity.subtractButton.setEnabled(false);
            activity.donateButton.setEnabled(false);
        }
        if (currentCount < maxCount) {
            activity.addButton.setEnabled(true);
        }
    }
}
