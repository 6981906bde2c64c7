package com.alipay.iot.iotiny.cl.base.render;

import android.view.View;

import com.alipay.iot.iotiny.cl.CLBaseRocket;
import com.alipay.iot.iotiny.cl.CLRocketView;

/**
 * Rocket 渲染 Surface 通用接口
 */
public interface ICLRenderSurface {
    /** 转换为 View */
    View asView();
    /** 绑定 Rocket */
    int attachToRenderer(CLRocketView<? extends CLBaseRocket> rocketView);
    /** 解除绑定 Rocket */
    int detachFromRenderer();
}
