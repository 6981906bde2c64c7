/*
 * Screen contract for the donation result, which receives the step count and amount as text.
 */
package com.alipay.watch.pubwelfare.stepsdonate.presenter;

import com.alipay.watch.exposure.MicroView;

public interface StepsDonateResultView extends MicroView<StepsDonateResultPresenter> {
    void showDonateResult(String steps, String amount);
}
