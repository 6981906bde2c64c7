package com.alipay.iot.iotiny.cl.base.render;

/**
 * 渲染模式
 */
public enum CLRenderMode {
    /**
     * 使用 SurfaceView 渲染
     */
    surface,
    /**
     * 使用 TextureView 渲染
     */
    texture,
}
