package com.alipay.iot.iotiny.cl;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.airbnb.lottie.LottieImageAsset;
import com.alipay.iot.iotiny.cl.callback.ICLCallback;

import java.io.InputStream;

/**
 * ICLNativeCallback抽象实现
 */
public abstract class CLNativeCallbackFallback implements ICLNativeCallback {

    /**
     * 上报回调
     *
     * @param content   上报内容
     */
    @Override
    public void onReport(String content) {
        // Do nothing
    }


    /**
     * 取包数据
     *
     * @param request      包请求信息
     * @param callback     回调
     */
    @Override
    public void fetchPkgBuffer(ICLRocket.StartAppRequest request, ICLCallback<byte[]> callback) {
        // Do nothing
    }


    /**
     * 取LottieFont
     *
     * @param fontFamily    字体family
     * @return              null/typeface
     */
    @Override
    public Typeface fetchLottieFont(String fontFamily) {
        // Returning null leaves the choice of fallback font to the caller; subclasses override
        // only the resources they can supply.
        return null;
    }


    /**
     * 取LottieBitmap
     *
     * @param lottieImageAsset      Lottie图片资源
     * @param url                   图片URL
     * @return                      null/bitmap
     */
    @Override
    public Bitmap fetchLottieBitmap(LottieImageAsset lottieImageAsset, String url) {
        // Null means no bitmap is supplied for this asset.
        return null;
    }


    /**
     * 取LottieJson InputStream
     *
     * @param url           地址
     * @param cacheKey      缓存Key
     * @return              null/InputStream
     */
    @Override
    public InputStream fetchLottieJsonInputStream(String url, String cacheKey) {
        // Null means no stream is supplied; subclasses must return one they have opened for the
        // caller to read.
        return null;
    }


    /**
     * 自定义web图片获取
     *
     * @param url      地址
     * @return         字节数组,可为空
     */
    @Override
    public byte[] fetchWebImage(String url) {
        // Null means no custom image is supplied for this URL.
        return null;
    }


}
