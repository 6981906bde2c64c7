/*
 * Walks the user through a four-step guide, where each step pairs a Lottie animation from
 * pubwelfareaction/step_N with a caption chosen by the step. The next button drives the sequence,
 * and a press after the fourth step opens the try-out app instead.
 */
package com.alipay.watch.tryout;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.f.rpc.TryOutDialogHelper;
import com.huawei.alipay.R;

public class TryActionActivity extends DialogMicroActivity<MicroPresenter> {
    int step = 1;

    @Override
    protected MicroPresenter initPresenter() {
        return new MicroPresenter<>(this);
    }

    /**
     * Step 1 hides the caption and the next button with empty text, step 2 shows them again, and
     * steps 3 and 4 only change the text. Any other value leaves the caption empty.
     */
    final void updateWording() {
        String content = "";
        switch (step) {
            case 4:
                content = "获得荣誉勋章\n和证书";
                break;
            case 3:
                content = "完成每日绿色任务";
                break;
            case 2:
                findViewById(R.id.tv_wording).setVisibility(View.VISIBLE);
                findViewById(com.eg.android.AlipayGphone.x.R.id.btn_guide_next).setVisibility(View.VISIBLE);
                content = "点击勋章\n查看每日绿色任务";
                break;
            case 1:
                findViewById(R.id.tv_wording).setVisibility(View.GONE);
                findViewById(com.eg.android.AlipayGphone.x.R.id.btn_guide_next).setVisibility(View.GONE);
                break;
        }
        TextView tv_wording = findViewById(R.id.tv_wording);
        tv_wording.setText(content);
    }

    @Override
    protected void createView() {
        setContentView(com.eg.android.AlipayGphone.x.R.layout.owner_pay_code_guide);
        updateWording();
        LottieAnimationView lt_guide = (LottieAnimationView) findViewById(com.eg.android.AlipayGphone.x.R.id.lt_guide);
        // step is still its initial 1 here, so the intro loads its images from step_1 and plays
        // once without repeating.
        if (step == 1) {
            lt_guide.setImageAssetsFolder("pubwelfareaction/step_" + step + "/images");
        }
        lt_guide.setProgress(0.0f);
        lt_guide.setAnimation("pubwelfareaction/step_" + step + "/data.json");
        lt_guide.setRepeatCount(0);
        lt_guide.playAnimation();
        lt_guide.addAnimatorListener(new ActionAnimatorListener(this, lt_guide));
        findViewById(com.eg.android.AlipayGphone.x.R.id.btn_guide_next).setOnClickListener((v) -> {
            step++;
            // Stops and clears the running animation before the next step's assets replace it.
            lt_guide.cancelAnimation();
            lt_guide.clearAnimation();
            if (step <= 4) {
                updateWording();
                // Steps 2 to 4 take their images from their own step folder and loop until the
                // next press.
                lt_guide.setImageAssetsFolder("pubwelfareaction/step_" + step + "/images");
                lt_guide.setProgress(0.0f);
                lt_guide.setRepeatCount(LottieDrawable.INFINITE);
                lt_guide.setRepeatMode(LottieDrawable.RESTART);
                lt_guide.setAnimation("pubwelfareaction/step_" + step + "/data.json");
                lt_guide.playAnimation();
            } else {
                // Reached when step becomes 5, and again on every later press, since step keeps
                // growing.
                TryOutDialogHelper.getInstance().startTryOutApp(TryActionActivity.this, "30000011");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
