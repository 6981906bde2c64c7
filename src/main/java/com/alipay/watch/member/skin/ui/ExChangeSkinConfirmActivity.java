/*
 * Confirmation dialog for exchanging a skin, backed by SkinExchangePresenter through the
 * SkinExchangeView methods. createView wires the confirm and cancel buttons to listeners that hold
 * this activity, and showExchangeNotice fills in the name, price and cover. showExchangeError
 * hands outBizNo and result back to the caller as an activity result. showExchangeResult opens
 * ExchangeSkinResultActivity and closes this dialog.
 */
package com.alipay.watch.member.skin.ui;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.payinnovation.core.model.skincenter.SkinExchangeRes;
import com.alipay.watch.common.activities.DialogMicroFragmentActivity;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.feature.R;
import com.alipay.watch.skincenter.view.SkinExchangeView;
import com.alipay.watch.member.skin.presenter.SkinExchangePresenter;

import java.util.Locale;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

/**
 * 兑换确认页面
 *
 */
public class ExChangeSkinConfirmActivity extends DialogMicroFragmentActivity<SkinExchangePresenter>
        implements SkinExchangeView {
    public static int REQUEST_CODE_EXCHANGE = 1000;
    public static int RESULT_CODE_EXCHANGED = 1001;

    /**
     * skin name
     */
    private TextView skinNameView;

    /**
     * skin image
     */
    private ImageView skinBgView;

    /**
     * price
     */
    private TextView priceView;

    @Override
    protected void createView() {
        setContentView(R.layout.activity_exchange_skin_confirm);

        skinNameView = findViewById(R.id.tv_skin_name);
        skinBgView = findViewById(R.id.iv_skin_bg);
        priceView = findViewById(R.id.price);
        TextView cancel = findViewById(R.id.cancel);
        TextView confirm = findViewById(R.id.confirm);
        confirm.setOnClickListener(new ExchangeConfirmClickListener(this));
        cancel.setOnClickListener(new ExchangeConfirmCloseListener(this));
    }

    @Override
    public void showExchangeNotice(String skinName, long price, String coverImg) {
        skinNameView.setText(skinName);
        // The price is printed in the default locale with the points suffix, e.g. 300 becomes
        // "300积分,".
        priceView.setText(String.format(Locale.getDefault(), "%d积分,", price));
        ImageLoader.loadImageInBackground(coverImg, R.drawable.image_skin_error_default, skinBgView);
    }

    @Override
    public void showExchangeError(JSONObject param) {
        // A null param leaves the activity result unset.
        if (param != null) {
            String outBizNo = param.o("outBizNo");
            String result = param.o("result");
            Intent intent = new Intent();
            intent.putExtra("outBizNo", outBizNo);
            intent.putExtra("result", result);
            // Sets result code RESULT_CODE_EXCHANGED (1001) with the two string extras so the
            // caller can read them in onActivityResult.
            setResult(RESULT_CODE_EXCHANGED, intent);
        }
    }

    @Override
    protected SkinExchangePresenter initPresenter() {
        return new SkinExchangePresenter(this);
    }

    @Override
    public void showExchangeResult(SkinExchangeRes result, JSONObject param) {//显示兑换结果页面
        try {
            // This key names the result page as the slice target, so the same param object carries
            // both the routing and the fields the result page reads.
            param.a("micro_intent_target_activity", (Object) ExchangeSkinResultActivity.class.getName());
            this.startSlice(param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // finish runs even when adding the target key fails, so in that case the dialog closes
        // without opening the result page.
        finish();
    }
}
