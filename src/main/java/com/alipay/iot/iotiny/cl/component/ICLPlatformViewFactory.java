package com.alipay.iot.iotiny.cl.component;

import android.view.View;

import com.alipay.iot.iotiny.cl.CLBaseRocket;

import org.json.JSONObject;

/**
 * 通过{@link CLPlatformViewController#registerPlatformView(String, ICLPlatformViewFactory)}注册，
 * 重复注册同一viewType时会覆盖之前的注册
 */
public interface ICLPlatformViewFactory {

    /**
     * 创建viewType对应的原生组件
     * @param rocket 组件所属的rocket
     * @param viewId 组件id
     * @param viewType 组件类型
     * @param json 组件参数
     * @return 创建的原生组件
     */
    public CLBasePlatformView<? extends View> create(final CLBaseRocket rocket, int viewId, final String viewType, final JSONObject json);
}
