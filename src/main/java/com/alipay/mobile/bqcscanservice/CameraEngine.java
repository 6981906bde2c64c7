package com.alipay.mobile.bqcscanservice;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;

import java.util.Map;

/**
 * Only the abstract methods must be implemented; the rest are no-op hooks with neutral defaults.
 */
public abstract class CameraEngine {

    /*****
     * 初始化一个Engine
     * @param ctx 系统上下文信息(可能实现方式不同)
     * @param param 参数集合
     * @return true为成功，false失败
     */
    public abstract boolean initialize(Context ctx, Map<String, Object> param);


    
    /*****
     * 设置参数
     * @param key 参数key
     * @param value 参数值
     */
    public void setParameter(String key, Object value){
        
    }
    
    /*****
     * 中断Engine 中可能存在的耗时操作。
     * @param enabled true可以继续，false要求中断。
     */
    public void setEnabled(boolean enabled){
    }
    
    /*****
     * 打开Camera
     */
    public abstract void openCamera();


    /*****
     * 停止预览
     */
    public abstract void stopPreview();

    /*****
     * 设定事件回调对象
     */
    public abstract void setCallback(Callback2 callback);
    
    
    /**
     * 给引擎设置时间戳
     * 
     * @param ts
     */
    public void setTimestamp(long ts){
       
    } 
    
    /*****
     * 处理一帧数据
     * 
     */
    public abstract ScanResult processFrame(final byte[] frameData, final Camera camera, final Rect cropRect, final Camera.Size previewSize, final int previewFormat);

    
    /**
     * 判断是否可以接受当前识别结果,是否中断
     * @param rawResult
     * @return ture 不接受，中断;false 接受继续
     */
    public abstract boolean acceptResult(ScanResult rawResult);
    
    
    /**
     * 通知engine进入后台
     */
    public void onPause(){
    }
    
    /**
     * 给Engine设定启动时间
     * @param startTime 启动时间
     */
    public void setStartTime(long startTime) {

    }

    /**
     * 获取设备支持的最大缩放级别
     * 
     * @return
     */
    public float getZoomLevel() {
        // 0 means no zoom information; subclasses that support zoom override this.
        return 0f;
    }
    
    
    /**
     * 获取当前的相机的超时时间，单位为毫秒。
     * @return
     */
    public long getTimeout() {
        // 0 means no timeout is reported unless overridden.
        return 0;
    }
    
    
    /**
     * 获取当前帧的时间
     * @return
     */
    public long getLastFrameTime() {
        // -1 means no frame has been seen yet.
        return -1;
    }

    /**
     * 是否支持该引擎
     * @return
     */
    public boolean isSupported() {
        // Engines count as supported by default; override to opt out.
        return true;
    }
    
    
    public interface Callback2 {

    }
    
    /**
     * 是否在预览中
     * @return
     */
    public boolean isPreviewing() {
        return false;
    }

    /**
     * 扫码引擎设置暗码中的一些信息到引擎中. 
     * @param type
     * @param msg
     */
    public void setEngineParam(BQCCameraParam.MaEngineType type, String msg) {
        
    }
}
