/*
 * Setter contract that ErrorPagePresenter drives from its JSON data: four setters take ints and
 * three take strings, one for each key the presenter reads.
 */
package com.alipay.watch.common.ui.error.page;

import com.alipay.watch.exposure.MicroView;

public interface ErrorPageView extends MicroView<ErrorPagePresenter> {
    void setPageBackground(int params);

    void setPageBackgroundColor(int params);

    void setLogoImage(int params);

    void setLogoImageType(String params);

    void setContentText(String params);

    void setConfirmText(String params);

    void setConfirmBackground(int params);
}
