/*
 * Shows a marketing dialog screen driven by a LandingPresenter. createView sets the layout and
 * finds the background and source images, and the presenter later calls showPage or showError.
 * showPage loads both images and makes the source image clickable, handing the page texts to a
 * MarketingClickListener. showError opens a new dialog intent that carries the message.
 */
package com.alipay.watch.event.activity;

import android.widget.ImageView;

import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.res2.Layout;
import com.alipay.watch.res2.Id;
import com.alipay.watch.reward.LandingPresenter;
import com.alipay.watch.reward.LandingView;

import org.json.alipay.JSONObject;

public class CommonMarketingActivity extends DialogMicroActivity<LandingPresenter> implements LandingView {
    private ImageView backgroundImage;
    private ImageView sourceImage;

    @Override
    public void showPage(String backgroundUrl, String sourceUrl, String sourceFrom, String pageTitle, String pageDescription) {
        // Load failures are logged but do not stop the click listener from being set. Both image
        // views come from createView, which must have run first.
        try {
            ImageLoader.loadImage(backgroundUrl, this.backgroundImage);
            ImageLoader.loadImage(sourceUrl, this.sourceImage);
        } catch (Exception e) {
            WatchLogger.errorWithThrowable("CommonMarketingActivity", e);
        }

        this.sourceImage.setOnClickListener(new MarketingClickListener(this, sourceFrom, pageTitle, pageDescription));
    }

    @Override
    public void showError(String message) {
        JSONObject params = new JSONObject();
        // Any failure while building params is ignored, so newIntent still runs even with an empty
        // object.
        try{
            params.a("key_content_txt", (Object) message);
        } catch (Throwable ignore) {

        }
        this.newIntent(params);
    }

    @Override
    protected void createView() {
        this.setContentView(Layout.activity_common_marketing_layout);
        this.backgroundImage = this.findViewById(Id.common_marketing_bg_img);
        this.sourceImage = this.findViewById(Id.common_marketing_src);
    }

    @Override
    protected LandingPresenter initPresenter() {
        return new LandingPresenter(this);
    }

}
