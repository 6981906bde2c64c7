/*
 * Completes an asynchronous skin Lottie load for AWULottieAnimationView. It sets the parsed
 * composition and stores the skin path under the resources tag, so a repeat unforced apply is
 * skipped. Then it runs the optional callback.
 */
package com.alipay.watch.common.ui.widget;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.alipay.watch.common.skincenter.model.SkinResources;
import com.alipay.watch.resource.IdRes;

class SkinLottieListener implements LottieListener<LottieComposition> {
    final SkinResources resources;
    final AWULottieAnimationView view;
    final Runnable callback;

    SkinLottieListener(AWULottieAnimationView view, SkinResources resources, Runnable callback) {
        this.view = view;
        this.resources = resources;
        this.callback = callback;
    }

    @Override
    public void onResult(LottieComposition composition) {
        view.setComposition(composition);
        // The tag is set only here, after a successful parse, so a load that never reaches
        // onResult leaves the earlier marker in place.
        view.setTag(IdRes.awu_lottie_resources_tag,resources.path);
        if(callback != null){
            callback.run();
        }
    }
}
