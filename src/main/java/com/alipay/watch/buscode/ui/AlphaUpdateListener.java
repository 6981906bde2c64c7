/*
 * Feeds each animated float from the activity's alpha animator into the mask view's alpha,
 * producing the pulsing overlay over the code.
 */
package com.alipay.watch.buscode.ui;

import android.animation.ValueAnimator;

class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	
	final BusCodeActivity activity;

	AlphaUpdateListener(BusCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator anim) {
		float alpha = (float) anim.getAnimatedValue();
		activity.maskView.setAlpha(alpha);
	}
}
