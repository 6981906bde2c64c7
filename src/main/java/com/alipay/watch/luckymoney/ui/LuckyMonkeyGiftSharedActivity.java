/*
 * Screen that shows a gift title and image URL from its launch intent next to a QR code.
 * shareGiftImage in LuckyMonkeyGiftActivity names this class as SHARE_START_ACTIVITY. The
 * presenter is a NoopPresenter, and createView wires no click handlers.
 */
package com.alipay.watch.luckymoney.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.utils.BarcodeBitmapUtils;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.resources.IdResources;
import com.alipay.watch.resources.LayoutResources;
import com.alipay.watch.luckymoney.LuckyMoneyConstants;
import com.alipay.watch.luckymoney.presenter.NoopPresenter;
import com.alipay.watch.luckymoney.presenter.NoopView;

public class LuckyMonkeyGiftSharedActivity extends DialogMicroActivity<NoopPresenter> implements NoopView {
    @Override
    protected NoopPresenter initPresenter() {
        return new NoopPresenter(this);
    }

    @Override
    protected void createView() {
        setContentView(LayoutResources.activity_gift_money_home_share_response);
        String title = getIntent().getStringExtra("title");
        String imageUrl = getIntent().getStringExtra("imageUrl");
        ImageView qr = (ImageView) findViewById(IdResources.iv_share_response_qr);
        ImageView giftImage = (ImageView) findViewById(IdResources.lm_response_image);
        TextView giftTitle = (TextView) findViewById(IdResources.lm_response_title);
        // The QR content is the constant startAppUrl, not the shared image, so every launch shows
        // the same code.
        Bitmap bitmap = BarcodeBitmapUtils.createHighQrBitmap(LuckyMoneyConstants.startAppUrl);
        qr.setImageBitmap(bitmap);
        ImageLoader.loadImage(imageUrl, giftImage);
        giftTitle.setText(title);
    }
}
