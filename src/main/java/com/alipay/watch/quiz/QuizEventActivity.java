/*
 * Renders an event page from one showEvent call made by the presenter: two images, a main button,
 * an optional share button and a QR code. The main button starts the slice named by mainSchema.
 * showEvent writes into the views bound in createView, so those fields must be set before it runs.
 * Errors from the presenter arrive through sendContentText, which opens a text screen via
 * newIntent.
 */
package com.alipay.watch.quiz;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.wallet.OtpManager;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.utils.BarcodeBitmapUtils;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.common.utils.ShareHelper;
import com.alipay.watch.log.WatchLogger;
import com.eg.android.AlipayGphone.x.R;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class QuizEventActivity extends DialogMicroActivity<QuizEventPresenter> implements QuizEventView {
    private ImageView titleImage;
    private ImageView descriptionImage;
    private TextView mainButton;
    private TextView shareButton;
    private ImageView qrCodeImage;

    @Override
    public void showEvent(String imageUrl, String descImageUrl, String mainTxt, String mainSchema, String shareImageUrl, String shareDescription, String shareSchema, String qrSchemaPrefix) {
        logExp("Quiz_Event");
        ImageLoader.loadImage(imageUrl, titleImage);
        ImageLoader.loadImage(descImageUrl, descriptionImage);
        mainButton.setText(mainTxt);
        // The main button passes source_from "event" with mainSchema as the target activity name,
        // so whatever mainSchema names is started as the next slice.
        mainButton.setOnClickListener(v -> {
            logEvent("Quiz_Event_MainBtn_Clk");
            JSONObject params = new JSONObject();
            try {
                params.a("source_from", (Object) "event");
                params.a("micro_intent_target_activity", (Object) mainSchema);
                getPresenter().startSlice(params);
            } catch (JSONException e) {
                WatchLogger.errorWithThrowable("QuizEventActivityf", e);
            }
        });
        // The share button is shown and wired only when ShareHelper.isXiaoTianCaiDevice() is true.
        // Its card uses the presenter's app id and the share image URL. A failure while building
        // the card is logged, but shareWithParams is still called.
        if (ShareHelper.isXiaoTianCaiDevice()) {
            shareButton.setVisibility(View.VISIBLE);
            logExp("Quiz_Event_ShareBtn");
            shareButton.setOnClickListener(v -> {
                logEvent("Quiz_Event_ShareBtn_Clk");
                JSONObject params = new JSONObject();
                try {
                    params.a("SHARE_APP_ID", (Object) getPresenter().getAppId());
                    params.a("IMAGE_TYPE", (Object) "IMAGE_TYPE_URL");
                    params.a("IMAGE_TYPE_URL", (Object) shareImageUrl);
                    params.a("SHARE_DESCRIPTION", (Object) shareDescription);
                } catch (Exception e) {
                    WatchLogger.errorWithThrowable("QuizEventActivityf", e);
                }

                ShareHelper.shareWithParams(this, params, shareSchema, "SHARE_TO_GROUP_AND_CHAT");
            });
        } else {
            shareButton.setVisibility(View.GONE);
        }
        // QR code content is the event URL followed by the device token
        String contents = qrSchemaPrefix + OtpManager.getInstance().getTid();
        // The bitmap is built on the calling thread and set directly, so the QR code is in place
        // when showEvent returns.
        Bitmap bitmap = BarcodeBitmapUtils.createHighQrBitmap(contents);
        qrCodeImage.setImageBitmap(bitmap);
    }

    @Override
    public void sendContentText (String msg) {
        // Errors while filling the JSON object are ignored, and newIntent is still called.
        JSONObject param = new JSONObject();
        try {
            param.a("key_content_txt", (Object) msg);
        } catch (Throwable throwable){

        }
        newIntent(param);
    }

    @Override
    protected void createView() {
        setContentView(R.layout.quiz_event);
        titleImage = (ImageView) findViewById(com.huawei.alipay.R.id.iv_title);
        descriptionImage = (ImageView) findViewById(R.id.iv_description);
        mainButton = (TextView) findViewById(R.id.tv_main);
        shareButton = (TextView) findViewById(R.id.tv_share);
        qrCodeImage = (ImageView) findViewById(com.huawei.alipay.R.id.iv_qrcode);
    }

    @Override
    protected QuizEventPresenter initPresenter() {
        return new QuizEventPresenter(this);
    }

}
