/*
 * Plays the owner pay guide animation for the current step, loading its images and data.json from
 * an asset folder named by the step. The next button gets the animation view and the source, which
 * defaults to "ownerScanPay".
 */
package com.alipay.watch.ui.payment;

import android.os.Bundle;
import android.text.TextUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.alipay.watch.ui.BindingBaseActivity;
import com.eg.android.AlipayGphone.x.R;

public class OwnerPayCodeGuideActivity extends BindingBaseActivity {
   /**
    * Starts at 1, so the first assets come from ownerpay/step_1/.
    */
   int step = 1;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.owner_pay_code_guide);
      String sourceFrom = this.getIntent().getStringExtra("sourceFrom");
      if (TextUtils.isEmpty(sourceFrom)) {
         sourceFrom = "ownerScanPay";
      }

      // The image folder is set before the animation so the images it references resolve, and
      // progress is reset to start playback at the beginning.
      LottieAnimationView guideView = (LottieAnimationView)this.findViewById(R.id.lt_guide);
      guideView.setImageAssetsFolder("ownerpay/step_" + this.step + "/images");
      guideView.setProgress(0.0F);
      guideView.setAnimation("ownerpay/step_" + this.step + "/data.json");
      guideView.playAnimation();
      this.findViewById(R.id.btn_guide_next)
            .setOnClickListener(new GuideNextClickListener(this, guideView, sourceFrom));
   }
}
