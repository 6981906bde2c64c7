/*
 * Defines the screen contract that AppPreCheckPresenter drives. One method shows each page type:
 * upgrade, offline, agreement, apply and error. Others show or dismiss the try prompt and resolve
 * a resource id from a name and a resource type.
 */
package com.alipay.watch.biz.appcenter.precheck;

import com.alipay.watch.f.appcenter.AppConfigListener;
import com.alipay.watch.f.appcenter.BindItemInfo;
import com.alipay.watch.f.appcenter.NameValue;
import com.alipay.watch.exposure.MicroView;
import com.alipay.watch.common.ui.guide.GuideActionListener;
import com.alipay.watch.common.ui.guide.GuideConfig;

public interface AppPreCheckView extends MicroView<AppPreCheckPresenter> {
    void showPreCheck(BindItemInfo info, AppConfigListener listener);
    void showOfflinePage(NameValue info);
    void showAgreement(GuideConfig info, GuideActionListener listener);
    void showError(String errorDesc);
    void showApplyPage(BindItemInfo model, AppConfigListener listener);
    /**
     * The presenter passes a type of "color" or "drawable".
     */
    int getResourceId(String name, String bundleName);
    void showTryPrompt();
    void dismissTry();
}
