/*
 * Runs when the feeding clock reaches its end. It hides the progress bar, shows the feed-through
 * state, then asks the presenter for fresh farm info tagged FEED_FINISHED so the page reflects the
 * finished feeding.
 */
package com.alipay.watch.manor.ui;

import android.view.View;

import com.alipay.watch.manor.model.OptionTypeEnum;
import com.alipay.watch.manor.widget.ClockProgressBar;

class FeedClockStopListener implements ClockProgressBar.ClockStopListener {

    final ManorHomeActivity activity;

    FeedClockStopListener(ManorHomeActivity a) {
        activity = a;
    }

    @Override
    public void onStop() {
        // 进度到点时，进度条消失
        activity.clockProgressBar.setVisibility(View.INVISIBLE);
        activity.showFeedThrough(true);

        activity.getPresenter().requestFarmInfo(0L, false, OptionTypeEnum.FEED_FINISHED, "T");
    }
}
