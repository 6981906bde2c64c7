/*
 * A dialog screen that serves as the AccountActionView of the AuthTipPresenter it creates.
 * createView inflates the layout and caches every view in fields, and each show method writes into
 * those fields, so they depend on createView having run first. The optional rows for phone, code
 * and access text are hidden when their text is null or empty. Bind-error content is drawn as a QR
 * image, and a bind result is passed on through newIntent.
 */
package com.alipay.watch.member.personal.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.common.utils.BarcodeBitmapUtils;
import com.alipay.watch.personalcenter.R;
import com.alipay.watch.personalcenter.presenter.AuthTipPresenter;
import com.alipay.watch.account.view.AccountActionView;

import org.json.alipay.JSONObject;

public class AuthTipActivity extends DialogMicroActivity<AuthTipPresenter> implements AccountActionView {
    private AutoPxView rootView;
    private ImageView qrcodeView;
    private RelativeLayout twoLayout;
    private TextView contentOneView;
    private TextView contentTwoView;
    private TextView titleView;
    private TextView contentView;
    private TextView accountValueTwo;
    private RelativeLayout threeLayout;
    private TextView accountValueThree;

    @Override
    protected AuthTipPresenter initPresenter() {
        return new AuthTipPresenter(this);
    }

    @Override
    protected void createView() {
        setContentView(R.layout.activity_personal_auth_tip);
        rootView = (AutoPxView) findViewById(R.id.apv_auth_root) ;
        twoLayout = (RelativeLayout) findViewById(R.id.rl_auth_tip_two);
        threeLayout = (RelativeLayout) findViewById(R.id.rl_auth_tip_three);
        titleView = (TextView) findViewById(R.id.tv_auth_tip_title);
        contentOneView = (TextView) findViewById(R.id.tv_auth_tip_content_one);
        contentTwoView = (TextView) findViewById(R.id.tv_auth_tip_content_two);
        contentView = (TextView) findViewById(R.id.tv_auth_tip_content);
        accountValueTwo = (TextView) findViewById(R.id.tv_auth_tip_account_value_two);
        accountValueThree = (TextView) findViewById(R.id.tv_auth_tip_account_value_three);
        qrcodeView = (ImageView) findViewById(R.id.iv_auth_tip_qrcode_one);
        rootView.applyCirclePadding();
        rootView.applyTopPadding();
    }

    @Override
    public void showCarrierInfo(String carrierNotice, String carrierNoticeHint) {
        contentOneView.setText(carrierNotice);
        contentTwoView.setText(carrierNoticeHint);
    }

    @Override
    public void showNotice(String displayNotice) {
        titleView.setText(displayNotice);
    }

    /**
     * Null or empty code hides the whole third row. Otherwise the row is made visible again, so a
     * later non-empty call undoes an earlier hide.
     */
    @Override
    public void showCode(String code) {
        if(TextUtils.isEmpty(code)) {
            threeLayout.setVisibility(View.GONE);
        } else {
            threeLayout.setVisibility(View.VISIBLE);
            accountValueThree.setText(code);
        }
    }

    /**
     * The second row follows the same rule: a null or empty phone hides it, and anything else
     * shows it with the number.
     */
    @Override
    public void showPhone(String phone) {
        if(TextUtils.isEmpty(phone)) {
            twoLayout.setVisibility(View.GONE);
        } else {
            twoLayout.setVisibility(View.VISIBLE);
            accountValueTwo.setText(phone);
        }
    }

    /**
     * Hides or shows the single content text view by the same empty check, setting the text only
     * when it is shown.
     */
    @Override
    public void showAccessCode(String tipText) {
        if(TextUtils.isEmpty(tipText)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(tipText);
        }
    }

    /**
     * Encodes content with BarcodeBitmapUtils.createHighQrBitmap and shows the bitmap in the
     * first-row image view.
     */
    @Override
    public void showBindError(String content) {
        qrcodeView.setImageBitmap(BarcodeBitmapUtils.createHighQrBitmap(content));
    }

    @Override
    public void showBindResult(String result) {
        // Wraps the result under key_content_txt. If the put throws, the error is swallowed and
        // newIntent still runs, with an object that lacks that key.
        JSONObject rsp = new JSONObject();
        try {
            rsp.a("key_content_txt", (Object) result);
        } catch (Throwable e) {
            ;
        }

        newIntent(rsp);
    }
}
