/*
 * Passes a click on the result screen's grant text to the presenter's goRainGrantPage, using the
 * activity it was built with.
 */
package com.alipay.watch.forest.ui.rain;

import android.view.View;

class HomeGrantClickListener implements View.OnClickListener {
    final ForestRainHomeActivity activity;

    HomeGrantClickListener(ForestRainHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.getPresenter().goRainGrantPage();
    }
}
