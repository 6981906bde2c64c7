/*
 * Moves a three-step animated guide forward each time its button is pressed, using the step
 * counter stored on the guide activity. Steps one to three load a Lottie animation from a per-step
 * asset folder and play it. The press after the last step opens the money input screen, passing on
 * the original source, and closes the guide. Steps two and three also change the wording text, and
 * step three changes the button label.
 */
package com.alipay.watch.ui.payment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.eg.android.AlipayGphone.x.R;

class GuideNextClickListener implements View.OnClickListener
{
    final OwnerPayCodeGuideActivity activity;
    final LottieAnimationView imgView;
    final String sourceFrom;
    
    GuideNextClickListener(final OwnerPayCodeGuideActivity activity, final LottieAnimationView imgView, final String sourceFrom) {
        this.activity = activity;
        this.imgView = imgView;
        this.sourceFrom = sourceFrom;
    }
    
    @Override
    public void onClick(final View view) {
        // The counter goes up before any check, so a press while on step 3 makes it 4 and leads to
        // the money input branch.
        ++this.activity.step;
        // The current animation is stopped and cleared first, so the old step does not keep
        // playing into the new one.
        this.imgView.cancelAnimation();
        this.imgView.clearAnimation();
        if (this.activity.step <= 3) {
            this.imgView.setImageAssetsFolder("ownerpay/step_" + this.activity.step + "/images");
            // Progress is set back to 0 so playback starts at the first frame of the new step's
            // animation.
            this.imgView.setProgress(0.0f);
            this.imgView.setAnimation("ownerpay/step_" + this.activity.step + "/data.json");
            this.imgView.playAnimation();
        }
        else {
            final Intent intent = new Intent(this.activity, MoneyInputActivity.class);
            intent.putExtra("sourceFrom", this.sourceFrom);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
        // These checks run after the branch above, so they use the step value that was just
        // increased.
        if (this.activity.step == 2) {
            ((TextView)this.activity.findViewById(com.huawei.alipay.R.id.tv_wording)).setText(R.string.ownerpay_guide_step_2);
        }
        if (this.activity.step == 3) {
            ((TextView)this.activity.findViewById(com.huawei.alipay.R.id.tv_wording)).setText(R.string.ownerpay_guide_step_3);
            ((Button)this.activity.findViewById(R.id.btn_guide_next)).setText("\u53bb\u8bd5\u8bd5");
        }
    }
}
