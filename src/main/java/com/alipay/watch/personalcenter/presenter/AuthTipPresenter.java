/*
 * Drives a login or authentication tip screen. onCreate reads the page settings from its JSON
 * parameters and fills the view at once through showLoginInfo. It then starts LoginTipConfigTask,
 * which reports a title back through showTitleDialog, and QrCodeTask, which requests a login code.
 * It also loads account info, but only when no zid was passed. The tasks read sourceFrom and
 * tipType from this presenter, so onCreate sets both before starting them. launch opens
 * AuthTipActivity and puts the extras under the key names onCreate reads.
 */
package com.alipay.watch.personalcenter.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.member.personal.model.TipType;
import com.alipay.watch.member.personal.ui.AuthTipActivity;
import com.alipay.watch.account.loader.AccountInfoManager;
import com.alipay.watch.account.view.AccountActionView;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.alipay.JSONObject;

public class AuthTipPresenter extends MicroPresenter<AccountActionView> {

    private String description;
    /**
     * Package-private so QrCodeTask can pass it to generateLoginCode on its background thread.
     */
    String sourceFrom;
    private String pageTitle;
    private TipType tipType;

    public AuthTipPresenter(AccountActionView accountActionView) {
        super(accountActionView);
    }

    private void loadAccountInfo() {
        AccountInfoManager.loadAccountInfo(new ProfileInfoCallback(this));
    }

    @Override
    protected void onCreate(JSONObject jsonParam) {
    	super.onCreate(jsonParam);
    	this.view.onResume2();
        this.pageTitle = jsonParam.optString("page_title", "登录手机支付宝");
        this.description = jsonParam.optString("page_description", "");
    	String zidString = jsonParam.optString("zid");
    	String loginIdString = jsonParam.optString("loginId");
    	String loginTypeString = jsonParam.optString("loginType");
    	String phoneNumberString = jsonParam.optString("phoneNumber");
    	// An empty or missing value falls back to "loginMobileAlipay" before QrCodeTask starts, so
    	// the code request always gets a non-empty source.
    	this.sourceFrom = jsonParam.optString("sourceFrom");
    	if(TextUtils.isEmpty(this.sourceFrom)) {
            this.sourceFrom = "loginMobileAlipay";
        }

        // valueOf throws IllegalArgumentException when page_type is present but is not a TipType
        // constant name. A missing page_type means MOBILE_ZFB_LOGIN.
        this.tipType=TipType.valueOf(jsonParam.optString("page_type", TipType.MOBILE_ZFB_LOGIN.name()));
    	// Runs after pageTitle, description and tipType are assigned, because showLoginInfo reads
    	// all three.
    	showLoginInfo(loginTypeString, loginIdString, zidString, phoneNumberString);
    	loadBasicPageInfo();
    	if (TextUtils.isEmpty(zidString)) {
    	    loadAccountInfo();
        }
    	currentAppOrTop();
    }

    // called from LoginTipConfigTask with the configured title, or "" for the default one
    void showTitleDialog(String title) {
        // An empty title means the config gave none, so the authentication or login default
        // wording is shown instead.
        if(TipType.AUTHENTICATION == this.tipType) {
            this.view.showCarrierInfo(TextUtils.isEmpty(title)?"手机支付宝扫码认证":title, "打开手机支付宝，输入下面账号登录后认证");
            return;
        }

        this.view.showCarrierInfo(TextUtils.isEmpty(title)?"手机支付宝扫码登录":title, "打开手机支付宝，输入下面账号登录");
    }

    private void loadBasicPageInfo() {
        TaskExecutor.execute(new LoginTipConfigTask(this));
    }

    public void currentAppOrTop() {
        TaskExecutor.execute(new QrCodeTask(this));
    }

    /**
     * final, and called directly from onCreate, so subclasses cannot change how the first screen
     * content is filled.
     */
    final void showLoginInfo(String loginType, String loginId, String zid, String phoneNumber) {
        this.view.showNotice(this.pageTitle);
        if(TipType.AUTHENTICATION == this.tipType) {
            this.view.showAccessCode("完成认证后，即可使用公交码和境外付钱码等功能");
        } else {
            this.view.showAccessCode(this.description);
        }

        // For INDEPENDENT logins the displayed account is the first non-empty value of loginId,
        // zid and phoneNumber. For example, loginId "" and zid "z1" show "z1", and the code slot
        // is cleared.
        if(TextUtils.equals("INDEPENDENT", loginType)) {
            AccountActionView accountView = this.view;
            if(TextUtils.isEmpty(loginId)) {
                if(!TextUtils.isEmpty(zid)) {
                    loginId = zid;
                } else {
                    loginId = phoneNumber;
                }
            }

            accountView.showPhone(loginId);
            this.view.showCode("");
        } else {
            this.view.showPhone(zid);
            this.view.showCode(phoneNumber);
        }

    }

    public static void launch(final Context context, final String sourceFrom, final String pageTitle, final String pageType, final String zid, final String loginId, final String loginType, final String phoneNumber) {
        Intent intent = new Intent(context, AuthTipActivity.class);
        intent.putExtra("sourceFrom", sourceFrom);
        intent.putExtra("page_title", pageTitle);
        intent.putExtra("page_type", pageType);
        intent.putExtra("zid", zid);
        intent.putExtra("phoneNumber", phoneNumber);
        intent.putExtra("loginId", loginId);
        intent.putExtra("loginType", loginType);
        context.startActivity(intent);
    }
}
