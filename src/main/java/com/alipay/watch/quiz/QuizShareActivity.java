/*
 * Shows the quiz share screen, which the presenter drives through QuizShareView callbacks. It
 * displays a share QR code and, on devices that pass ShareHelper's check, a share button.
 * showShareQrCode stores the token in shareToken and hands a share link to ShareHelper. When codes
 * 30001 and 30002 come back, onActivityResult passes the stored token to findApp. showQuestion
 * then shows a toast and, after 2000 ms, opens QuizActivity with the next question and closes this
 * screen.
 */
package com.alipay.watch.quiz;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.payinnovation.core.model.intelligence.IntelligenceQuestionInfo;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.utils.BarcodeBitmapUtils;
import com.alipay.watch.common.utils.ShareHelper;
import com.alipay.watch.common.utils.ThrottleUtil;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.eg.android.AlipayGphone.x.R;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class QuizShareActivity extends DialogMicroActivity<QuizSharePresenter> implements QuizShareView {

    /**
     * Set only in showShareQrCode; onActivityResult reads it, so it is still null if that result
     * arrives before any share.
     */
    private String shareToken;

    @Override
    public void showErrorMessage(String message) {
        JSONObject param = new JSONObject();
        try {
            param.a("key_content_txt", (Object) message);
        } catch (Throwable throwable){

        }
        newIntent(param);
    }

    @Override
    protected void createView() {
        setContentView(R.layout.quiz_share);
        logExp("Quiz_Share");
        // The share button is visible only when ShareHelper's device check passes, and is hidden
        // otherwise.
        if (ShareHelper.isXiaoTianCaiDevice()) {
            logExp("Quiz_Share_ShareButton");
            findViewById(R.id.btn_share).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_share).setOnClickListener(view -> {
                // Taps that ThrottleUtil.isRapidRepeat flags within its 2000 ms window are
                // dropped; any other tap logs the click and calls the presenter.
                if (!ThrottleUtil.isRapidRepeat(2000L)) {
                    logEvent("Quiz_Share_ShareButton_Clk");
                    getPresenter().currentAppOrTop();
                }
            });
        } else {
            findViewById(R.id.btn_share).setVisibility(View.GONE);
        }

    }

    @Override
    protected QuizSharePresenter initPresenter() {
        return new QuizSharePresenter(this);
    }

    @Override
    public void showToken(String token) {
        ImageView qrcodeImageView = (ImageView) findViewById(com.huawei.alipay.R.id.iv_qrcode);
        // The token is drawn as a QR bitmap by BarcodeBitmapUtils and shown in iv_qrcode.
        Bitmap qrCode = BarcodeBitmapUtils.createHighQrBitmap(token);
        qrcodeImageView.setImageBitmap(qrCode);
    }

    @Override
    public void showTip(String tip) {
        showToast(tip, R.drawable.quiz_toast, -1);
    }

    @Override
    public void showShareQrCode(String qrString) {
        shareToken = qrString;
        // The share link embeds the presenter's app id and the stored token. The params add the
        // app id, a drawable image and a description; if building them fails, the error is logged
        // and sharing still proceeds.
        String shareUrl = "alipays://platformapi/startapp?appId=30000005&shareAppId=" + getPresenter().getAppId() + "&action=goQuiz&chInfo=Share_Quiz&quiz_token=" + shareToken;
        JSONObject params = new JSONObject();
        try {
            params.a("SHARE_APP_ID", (Object) getPresenter().getAppId());
            params.a("IMAGE_TYPE", (Object) "IMAGE_TYPE_RES");
            params.b("IMAGE_TYPE_RES", R.drawable.quiz_share);
            params.a("SHARE_DESCRIPTION", (Object) "和我一起答题得能量");
        } catch (Exception e) {
            WatchLogger.errorWithThrowable("QuizShareActivity", e);
        }
        ShareHelper.shareWithParams(this, params, shareUrl, "SHARE_TO_GROUP_AND_CHAT");
    }

    @Override
    public void setShareEnabled(boolean canShareToday) {
        TextView shareButton = (TextView) findViewById(R.id.tv_share);
        // The label depends only on canShareToday.
        if (canShareToday) {
            shareButton.setText("分享答题");
        } else {
            shareButton.setText("分享给好友");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 30001 with result 30002 triggers findApp with the stored token, and any
        // throwable from it is swallowed.
        if (requestCode == 30001 && resultCode == 30002) {
            try {
                getPresenter().findApp(shareToken);
            } catch (Throwable throwable) {

            }
        }
    }

    @Override
    public void showQuestion(final IntelligenceQuestionInfo questionModel) {
        showToast("分享成功\n再答一题" , R.drawable.quiz_toast, -1);
        // open the next question after the toast has been shown
        TaskExecutor.postDelayed(() -> {
            JSONObject params = new JSONObject();
            try {
                params.a("questionInfo", (Object) JSON.toJSONString(questionModel));
                params.a("micro_intent_target_activity", (Object) QuizActivity.class.getName());
                startSlice(params);
                finish();
            } catch (JSONException e) {
                WatchLogger.errorWithTagAndThrowable("QuizShareActivity", "gotoQuiz", e);
            }
        }, 2000L);
    }
}
