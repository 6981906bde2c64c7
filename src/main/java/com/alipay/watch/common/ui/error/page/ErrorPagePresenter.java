/*
 * Applies the values in a JSON payload to an ErrorPageView when the presenter is created. The
 * super call runs first. Then each of seven keys is tested with data.h, and only when that test
 * passes is it read and handed to the matching view setter. Keys that fail the test leave that
 * part of the view as it was.
 */
package com.alipay.watch.common.ui.error.page;

import com.alipay.watch.exposure.MicroPresenter;

import org.json.alipay.JSONObject;

public class ErrorPagePresenter extends MicroPresenter<ErrorPageView> {
    public ErrorPagePresenter(ErrorPageView view) {
        super(view);
    }

    @Override
    protected void onCreate(JSONObject data) {
        super.onCreate(data);
        if (data.h("key_page_bg_id")) {
            view.setPageBackground(data.k("key_page_bg_id"));
        }
        if (data.h("key_page_bg_color")) {
            view.setPageBackgroundColor(data.k("key_page_bg_color"));
        }
        if (data.h("key_logo_image")) {
            view.setLogoImage(data.k("key_logo_image"));
        }
        if (data.h("key_logo_image_type")) {
            // Logo type, content text and confirm text go through data.o into the String setters;
            // the other four keys go through data.k into int setters.
            view.setLogoImageType(data.o("key_logo_image_type"));
        }
        if (data.h("key_content_txt")) {
            view.setContentText(data.o("key_content_txt"));
        }
        if (data.h("key_confirm_txt")) {
            view.setConfirmText(data.o("key_confirm_txt"));
        }
        if (data.h("key_confirm_bg_id")) {
            view.setConfirmBackground(data.k("key_confirm_bg_id"));
        }
    }
}
