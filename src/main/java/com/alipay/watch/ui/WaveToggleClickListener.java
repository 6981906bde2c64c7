/*
 * Toggles playback of the feedback audio on the feedback screen, with sayPressed holding the
 * state. When it is set, a click cancels and hides the animation, shows the static wave and stops
 * the player; otherwise it swaps in the animation and plays feedbackContent asynchronously.
 */
package com.alipay.watch.ui;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.alipay.watch.audio.AudioPlayer;
import com.eg.android.AlipayGphone.x.R;

class WaveToggleClickListener implements View.OnClickListener {
	final LottieAnimationView animationView;
	final FeedbackActivity feedbackActivity;
	WaveToggleClickListener(FeedbackActivity feedbackActivity, LottieAnimationView animationView){
		this.feedbackActivity = feedbackActivity;
		this.animationView = animationView;
	}
	@Override
	public void onClick(View v) {
	    if (feedbackActivity.sayPressed) {
	        // 先更新UI，之后再更新数据
	    	animationView.cancelAnimation();
	    	animationView.setVisibility(View.GONE);
	    	feedbackActivity.findViewById(R.id.iv_wave).setVisibility(View.VISIBLE);
	        AudioPlayer.getInstance().stopAndRelease();
	        feedbackActivity.sayPressed = false;
	    } else {
			// 先更新UI，之后再更新数据
	    	feedbackActivity.findViewById(R.id.iv_wave).setVisibility(View.GONE);
	    	animationView.playAnimation();
	    	animationView.setVisibility(View.VISIBLE);
	        // AnimationStopListener clears sayPressed and cancels the animation when playback
	        // stops by itself, so the next click starts playback again.
	        AudioPlayer.getInstance().playAsync(feedbackActivity.feedbackContent, new AnimationStopListener(this));
	        feedbackActivity.sayPressed = true;
	    }
	}
}
