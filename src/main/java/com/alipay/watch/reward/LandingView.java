/*
 * View contract for the landing page: show its content or an error message.
 */
package com.alipay.watch.reward;

import com.alipay.watch.exposure.MicroView;

public interface LandingView extends MicroView<LandingPresenter> {
    void showPage(String bgUrl, String srcUrl, String sourceFrom, String title, String desc);
    void showError(String error);
}
