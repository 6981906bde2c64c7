/*
 * Click handler for the no-chance back button; it simply finishes the energy-rain activity.
 */
package com.alipay.watch.forest.ui.rain;

import android.view.View;

class HomeBackClickListener implements View.OnClickListener {
    final ForestRainHomeActivity activity;

    HomeBackClickListener(ForestRainHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
