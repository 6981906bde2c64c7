/*
 * Creates Lottie platform views through ICLPlatformViewFactory, passing the rocket, view id, key
 * and params straight to the CLottiePlatformView constructor, which does all loading and reports
 * its own failures.
 */
package com.alipay.iot.iotiny.cl.component.lottie;

import com.airbnb.lottie.LottieAnimationView;
import com.alipay.iot.iotiny.cl.CLBaseRocket;
import com.alipay.iot.iotiny.cl.component.CLBasePlatformView;
import com.alipay.iot.iotiny.cl.component.ICLPlatformViewFactory;

import org.json.JSONObject;

public class CLottiePlatformViewFactory implements ICLPlatformViewFactory {

    @Override
    public CLBasePlatformView<LottieAnimationView> create(CLBaseRocket rocket, int viewId, String key, JSONObject params) {
        return new CLottiePlatformView(rocket, viewId, key, params);
    }
}
