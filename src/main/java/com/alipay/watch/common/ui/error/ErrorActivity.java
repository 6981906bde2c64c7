/*
 * Error dialog screen that shows an ErrorPage, which ErrorPagePresenter fills through the
 * ErrorPageView setters, each forwarding to the page. createView must run before those setters,
 * since it inflates the layout and assigns errorPage. The confirm button first finishes the
 * activity; onClose switches it to an open-app action when the device is not bound.
 */
package com.alipay.watch.common.ui.error;

import android.widget.TextView;

import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.ErrorPage;
import com.alipay.watch.common.ui.error.page.ErrorPagePresenter;
import com.alipay.watch.common.ui.error.page.ErrorPageView;
import com.alipay.watch.device.DeviceIdentity;
import com.alipay.watch.exposure.Finishable;
import com.alipay.watch.resource.DrawableRes;
import com.alipay.watch.resource.IdRes;
import com.alipay.watch.resource.LayoutRes;
import util.text.StringUtils;

public class ErrorActivity extends DialogMicroActivity<ErrorPagePresenter> implements ErrorPageView, Finishable {

    private ErrorPage errorPage;

    @Override
    public void setLogoImageType(String type) {//e.g."ErrorType"
        // Only "ErrorType" selects a logo; any other type, including null, leaves the logo
        // unchanged.
        if (StringUtils.equals(type, "ErrorType")) {
            errorPage.setLogoImage(DrawableRes.common_error_logo_new);
        }
    }

    @Override
    public void setPageBackgroundColor(int color) {
        errorPage.setPageBgColor(color);
    }

    @Override
    public void setLogoImage(int id) {
        errorPage.setLogoImage(id);
    }

    @Override
    protected void createView() {
        setContentView(LayoutRes.activity_error);

        errorPage = (ErrorPage) findViewById(IdRes.page_error);

        // The default confirm action just closes this screen.
        errorPage.setOnConfirmClickListener(new CloseClickListener(this));
    }

    @Override
    public void setConfirmBackground(int bgId) {
        errorPage.setConfirmBgId(bgId);
    }

    @Override
    public void setPageBackground(int backgroundId) {
        errorPage.setPageBgId(backgroundId);
    }

    @Override
    public void setContentText(String message) {
        errorPage.setContentText(message);
    }

    @Override
    public void setConfirmText(String message) {
        errorPage.setConfirmText(message);
    }

    @Override
    public void onClose() {
        // On an unbound device the confirm button is relabelled and its listener replaced, so
        // pressing it starts the try-out flow instead of closing; bound devices keep the close
        // action.
        if (!DeviceIdentity.isBound()) {
            TextView confirmTv = (TextView) errorPage.findViewById(IdRes.tv_confirm);
            confirmTv.setText("去开通");
            confirmTv.setOnClickListener(new OpenAppClickListener(this));
        }
    }

    @Override
    protected ErrorPagePresenter initPresenter() {
        return new ErrorPagePresenter(this);
    }


}
