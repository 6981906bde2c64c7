/*
 * Result page for a skin exchange, built once in onCreate from the launching intent converted to
 * JSON. The "result" value picks one of two layouts. "fail" shows the error memo and an action
 * button whose label depends on the error code, and "success" shows the name, the price and, on
 * some devices, a share button. Any other result leaves the layout's own content, and the page
 * exposure is logged in every case with skinId and result.
 */
package com.alipay.watch.member.skin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.watch.common.activities.PresenterActivity;
import com.alipay.watch.common.utils.ShareHelper;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.feature.R;

import java.util.Locale;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

/**
 * 皮肤换取结果页
 */
public class ExchangeSkinResultActivity extends PresenterActivity {
    private final String TAG = "ExchangeSkinResultActivity";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_skin_result);
        Intent intent = getIntent();
        JSONObject param = intentToJSON(intent);
        String result = param.o("result");
        String errorCode = param.o("errorCode");
        String errorMessage = param.o("memo");
        String skinName = param.o("name");
        String skinId = param.o("skinId");
        long price = param.n("price");
        String shareImage = param.o("shareImage");

        ImageView icon = findViewById(R.id.icon);
        TextView resultView = findViewById(R.id.result);
        TextView tvName = findViewById(R.id.tv_skin_name);
        TextView tvPrice = findViewById(R.id.tv_skin_price);

        TextView share = findViewById(R.id.share);
        View line = findViewById(R.id.divider);
        TextView confirm = findViewById(R.id.confirm);

        if ("fail".equals(result)) {
            icon.setImageResource(R.drawable.icon_fail);
            resultView.setText("兑换失败");
            tvPrice.setVisibility(View.GONE);
            // With no memo the name line is hidden, because on failure that line holds the message
            // rather than the skin name.
            if (TextUtils.isEmpty(errorMessage)) {
                tvName.setVisibility(View.GONE);
            } else {
                tvName.setText(errorMessage);
            }
            share.setText("算了");
            share.setOnClickListener(new ResultCloseClickListener(this));
            // These params go to ResultStartAppClickListener for the confirm button; they mark the
            // source page and set needTry to false.
            JSONObject params = new JSONObject();
            try {
                params.a("source_from", (Object) "exchangeSkinResult");
                params.b("needTry", false);
            } catch (JSONException e) {
                WatchLogger.errorWithTagAndThrowable(TAG, "onCreate source_from", e);
            }
            // Codes 5009, 5010 and 5011 share one label, and 5012 and 5015 each get their own; any
            // other code keeps the layout's label, but the same start-app listener is still
            // attached.
            if ("5009".equals(errorCode) || "5010".equals(errorCode) || "5011".equals(errorCode)) {
                confirm.setText("去升级");
            } else if ("5012".equals(errorCode)) {
                confirm.setText("去开通");
            } else if ("5015".equals(errorCode)) {
                confirm.setText("去领积分");
            }
            confirm.setOnClickListener(new ResultStartAppClickListener(this, params));
        } else if ("success".equals(result)) {
            icon.setImageResource(R.drawable.common_pay_success_logo);
            resultView.setText("兑换成功");
            tvName.setText(skinName);
            // Zero is what ExchangeResultCallback sends for a free skin, so no cost line is shown;
            // a price of 300 would show 消耗300积分 instead.
            if (price == 0) {
                tvPrice.setVisibility(View.GONE);
            } else {
                tvPrice.setText(String.format(Locale.getDefault(), "消耗%d积分", price));
            }
            confirm.setText("查看");
            share.setText("分享");
            // Share and its divider appear only on devices ShareHelper identifies, the confirm
            // button background switches to match, and the share exposure is logged only then.
            if (ShareHelper.isXiaoTianCaiDevice()) {
                share.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                confirm.setBackgroundResource(R.drawable.common_right_btn_bg);
                logExp("SKIN_RESULT_SHARE", "", skinId);
            } else {
                share.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                confirm.setBackgroundResource(R.drawable.common_single_btn_bg);
            }
            // The share listener is attached even when the button is hidden.
            share.setOnClickListener(new ResultShareClickListener(this,shareImage,skinId));
            confirm.setOnClickListener(new ResultBackClickListener(this));
        }
        logExp("SKIN_RESULT_PAGE", "", skinId, result);
    }
}
