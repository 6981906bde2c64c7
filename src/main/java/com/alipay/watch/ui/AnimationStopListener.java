/*
 * When the audio player reports a stop, clears the feedback screen's sayPressed flag and cancels
 * the wave animation started by WaveToggleClickListener.
 */
package com.alipay.watch.ui;

import com.alipay.watch.audio.AudioPlayer;

class AnimationStopListener implements AudioPlayer.OnStopListener {
	final WaveToggleClickListener toggleListener;
	AnimationStopListener(WaveToggleClickListener toggleListener){
		this.toggleListener = toggleListener;
	}
	@Override
    public void onStop() {
		toggleListener.feedbackActivity.sayPressed = false;
		toggleListener.animationView.cancelAnimation();
    }
}
