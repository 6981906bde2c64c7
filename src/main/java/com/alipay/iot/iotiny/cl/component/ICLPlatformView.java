/*
 * Hooks a platform view subclass must supply: build its native view, release resources on destroy,
 * and apply JSON property updates.
 */
package com.alipay.iot.iotiny.cl.component;

import android.content.Context;
import android.view.View;

import org.json.JSONObject;

interface ICLPlatformView<V extends View> {

    /**
     * Android平台上通过原生的方式产生View
     * @return 产生的View,该方法必须返回某个View对象，不能返回空
     */
    public V getView(final Context context);

    public void onDestroy();

    public void onUpdate(final JSONObject params);
}
