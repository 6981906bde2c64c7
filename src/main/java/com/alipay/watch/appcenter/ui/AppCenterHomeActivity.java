/*
 * Hosts the app pre-check screens. One layout holds six stacked pages (offline, open guide, guide,
 * apply, upgrade, error), and the AppPreCheckPresenter built in initPresenter picks which one is
 * shown through the AppPreCheckView callbacks. Each show method hides every other page before
 * making its own page visible and giving it data, so exactly one page is visible after any such
 * call. createView must run before any show method, because it binds the page fields those methods
 * dereference. Results for request code 30001 come back through onActivityResult and refresh the
 * apply or upgrade page, depending on the presenter's pre-check type.
 */
package com.alipay.watch.appcenter.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.ErrorPage;
import com.alipay.watch.common.ui.guide.GuideActionListener;
import com.alipay.watch.common.ui.guide.GuideConfig;
import com.alipay.watch.common.ui.guide.GuidePage;
import com.alipay.watch.common.ui.guide.OpenGuidePage;
import com.alipay.watch.common.ui.precheck.ApplyPage;
import com.alipay.watch.common.ui.precheck.OfflinePage;
import com.alipay.watch.f.appcenter.AppConfigListener;
import com.alipay.watch.f.appcenter.BindItemInfo;
import com.alipay.watch.f.appcenter.NameValue;
import com.alipay.watch.biz.appcenter.precheck.AppPreCheckPresenter;
import com.alipay.watch.biz.appcenter.precheck.AppPreCheckView;
import com.alipay.watch.f.rpc.TryOutDialogHelper;
import com.alipay.watch.resource.DrawableRes;
import com.alipay.watch.resource.IdRes;
import com.alipay.watch.resource.LayoutRes;

public class AppCenterHomeActivity extends DialogMicroActivity<AppPreCheckPresenter> implements AppPreCheckView {
    private ApplyPage applyPage;

    /**
     * The upgrade screen is a second ApplyPage, bound to a different view id in createView, so it
     * takes the same setData and refresh calls as applyPage.
     */
    private ApplyPage upgradePage;
    private ErrorPage errorPage;
    private GuidePage guidePage;
    private OpenGuidePage openGuidePage;
    private OfflinePage offlinePage;

    @Override
    public void dismissTry() {
        // Counterpart of showTryPrompt; both act on the same TryOutDialogHelper.getInstance()
        // object.
        TryOutDialogHelper.getInstance().unregister();
    }


    @Override
    public void showOfflinePage(NameValue content){
        applyPage.setVisibility(View.GONE);
        openGuidePage.setVisibility(View.GONE);
        guidePage.setVisibility(View.GONE);
        errorPage.setVisibility(View.GONE);
        upgradePage.setVisibility(View.GONE);
        offlinePage.setVisibility(View.VISIBLE);
        offlinePage.setData(content);
    }

    @Override
    public void showApplyPage(BindItemInfo bindItemInfo, AppConfigListener appConfigListener){
        offlinePage.setVisibility(View.GONE);
        openGuidePage.setVisibility(View.GONE);
        guidePage.setVisibility(View.GONE);
        errorPage.setVisibility(View.GONE);
        applyPage.setVisibility(View.VISIBLE);
        upgradePage.setVisibility(View.GONE);
        applyPage.setData(bindItemInfo, appConfigListener);
    }

    @Override
    protected void createView() {
        // Binds every page field. Each cast must match the view class declared in the layout, or a
        // ClassCastException is thrown here.
        setContentView(LayoutRes.activity_app_center_home);
        offlinePage = (OfflinePage) findViewById(IdRes.op_offline);
        openGuidePage = (OpenGuidePage) findViewById(IdRes.ogp_open);
        guidePage = (GuidePage) findViewById(IdRes.gp_guide);
        applyPage = (ApplyPage) findViewById(IdRes.ap_apply);
        errorPage = (ErrorPage) findViewById(IdRes.ep_error);
        upgradePage = (ApplyPage) findViewById(IdRes.ap_upgrade);
    }

    @Override
    public int getResourceId(String name, String resType) {
        // Resolves a name by resource type. For "drawable" it returns the id found in this app's
        // package, or 0 if Resources.getIdentifier finds none. For "color" it returns the parsed
        // ARGB int rather than a resource id, e.g. "#FF0000" gives 0xFFFF0000, and a malformed
        // string makes Color.parseColor throw IllegalArgumentException. Any other type gives 0,
        // and a null resType makes the switch throw NullPointerException.
        switch (resType){
        case "drawable":
            return getResources().getIdentifier(name, "drawable", getPackageName());
        case "color":
            return Color.parseColor(name);
        default:
            return 0;
        }
    }

    @Override
    public void showTryPrompt() {
        TryOutDialogHelper.getInstance().registerLifecycle();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 30001 is handled; any other result goes only to the superclass.
        if(requestCode == 30001){
            // The pre-check type must be non-null here, since equals and contains are called on
            // it. Only the exact value "forceParentAuth" refreshes the apply page.
            if(getPresenter().getAppPreCheckType().equals("forceParentAuth")){
                if(applyPage != null){
                    applyPage.refresh();
                }
            }
            // This check is independent of the one above. Result code 30002 with any type
            // containing "Upgrade" refreshes the upgrade page and then calls onUpgradeClick, which
            // runs even when upgradePage is null.
            if(resultCode == 30002 && getPresenter().getAppPreCheckType().contains("Upgrade")){
                if(upgradePage != null){
                    upgradePage.refresh();
                }

                getPresenter().onUpgradeClick();
            }

        }

    }

    /**
     * onPause and onResume add nothing but the superclass calls, which must stay because Android
     * throws SuperNotCalledException when they are skipped.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected AppPreCheckPresenter initPresenter() {
        // The presenter receives this activity as its AppPreCheckView, so it can call the show
        // methods below.
        return new AppPreCheckPresenter(this);
    }

    @Override
    public void showPreCheck(BindItemInfo bindItemInfo, AppConfigListener appConfigListener){
        // Shows the upgrade page, not the apply page, and fills it with the bind info and
        // listener.
        offlinePage.setVisibility(View.GONE);
        openGuidePage.setVisibility(View.GONE);
        guidePage.setVisibility(View.GONE);
        errorPage.setVisibility(View.GONE);
        applyPage.setVisibility(View.GONE);
        upgradePage.setVisibility(View.VISIBLE);
        upgradePage.setData(bindItemInfo, appConfigListener);
    }


    @Override
    public void showAgreement(GuideConfig guideContent, GuideActionListener guideActionListener){
        offlinePage.setVisibility(View.GONE);
        guidePage.setVisibility(View.GONE);
        applyPage.setVisibility(View.GONE);
        errorPage.setVisibility(View.GONE);
        upgradePage.setVisibility(View.GONE);
        // The agreement goes on openGuidePage through show(); guidePage is only ever hidden by the
        // methods here.
        openGuidePage.setVisibility(View.VISIBLE);
        openGuidePage.show(guideContent,guideActionListener);
    }



    @Override
    public void showError(String text){
        offlinePage.setVisibility(View.GONE);
        openGuidePage.setVisibility(View.GONE);
        applyPage.setVisibility(View.GONE);
        guidePage.setVisibility(View.GONE);
        upgradePage.setVisibility(View.GONE);
        errorPage.setContentText(text);
        errorPage.setVisibility(View.VISIBLE);
        // The error text is set before the page is shown. The confirm button gets the
        // single-button background and a listener that finishes this activity, so confirming an
        // error closes the screen.
        errorPage.setConfirmBgId(DrawableRes.common_single_btn_bg);
        errorPage.setOnConfirmClickListener(new AppCenterFinishClickListener(this));
    }
}
