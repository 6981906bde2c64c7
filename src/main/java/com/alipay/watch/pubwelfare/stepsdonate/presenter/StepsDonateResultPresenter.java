/*
 * Shows the donation result screen opened by the home presenter. It reads the step count and
 * amount from the launch bundle and passes both to the view.
 */
package com.alipay.watch.pubwelfare.stepsdonate.presenter;

import com.alipay.watch.exposure.MicroPresenter;

import org.json.alipay.JSONObject;

public class StepsDonateResultPresenter extends MicroPresenter<StepsDonateResultView> {
    public StepsDonateResultPresenter(StepsDonateResultView view) {
        super(view);
    }

    @Override
    protected void onCreate(JSONObject bundle) {
        super.onCreate(bundle);

        String steps = bundle.optString("key_steps_donate_count");
        String amount = bundle.optString("key_steps_donate_amount");

        view.showDonateResult(steps, amount);
    }
}
