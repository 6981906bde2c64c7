/*
 * Switches the feedback screen to its current layout; if audio is playing, it first stops and
 * releases the player, clears sayPressed and cancels the animation so no playback outlives the
 * layout change.
 */
package com.alipay.watch.ui;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.alipay.watch.audio.AudioPlayer;

class FeedbackToggleClickListener implements View.OnClickListener {
	final FeedbackActivity feedbackActivity;
	final LottieAnimationView animationView;
	FeedbackToggleClickListener(FeedbackActivity feedbackActivity, LottieAnimationView animationView){
		this.feedbackActivity = feedbackActivity;
		this.animationView = animationView;
	}
	@Override
	public void onClick(View v) {
		if (feedbackActivity.sayPressed) {
			AudioPlayer.getInstance().stopAndRelease();
			feedbackActivity.sayPressed = false;
			animationView.cancelAnimation();
		}
		feedbackActivity.showCurrentLayout();
	}
}
