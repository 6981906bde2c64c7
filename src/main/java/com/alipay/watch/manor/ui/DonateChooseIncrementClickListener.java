/*
 * Raises the presenter's donation count by one, capped at maxCount, and updates the label and
 * button states to match.
 */
package com.alipay.watch.manor.ui;

import android.view.View;

class DonateChooseIncrementClickListener implements View.OnClickListener {

    final ManorDonateChooseActivity activity;
    final int maxCount;

    DonateChooseIncrementClickListener(ManorDonateChooseActivity activity, int maxCount) {
        this.activity = activity;
        this.maxCount = maxCount;
    }

    @Override
    public void onClick(View view) {
        int currentCount = activity.getPresenter().getDonationCount();
        if (currentCount < maxCount) {
            activity.getPresenter().setDonationCount(++currentCount);
            activity.chooseCountText.setText(currentCount + "颗");
        }
        // With maxCount 3 and a count of 2, the count becomes 3 and add is disabled, while donate
        // and subtract are enabled because the count is above zero.
        if (currentCount == maxCount) {
            activity.addButton.setEnabled(false);
        }
        if (currentCount > 0) {
            activity.donateButton.setEnabled(true);
            activity.subtractButton.setEnabled(true);
        }
    }
}
