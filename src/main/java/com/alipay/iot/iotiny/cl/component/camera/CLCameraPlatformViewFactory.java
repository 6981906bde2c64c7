/*
 * Builds camera platform views. When a static override factory has been set, creation goes to it;
 * otherwise the factory builds the placeholder CLCameraPlatformView.
 */
package com.alipay.iot.iotiny.cl.component.camera;

import android.view.View;

import com.alipay.iot.iotiny.cl.CLBaseRocket;
import com.alipay.iot.iotiny.cl.component.CLBasePlatformView;
import com.alipay.iot.iotiny.cl.component.ICLPlatformViewFactory;

import org.json.JSONObject;

public class CLCameraPlatformViewFactory implements ICLPlatformViewFactory {

    /**
     * Static, so one override is shared by every factory instance; setting it back to null
     * restores the placeholder view.
     */
    private static CameraPlatformViewFactory mCameraPlatformViewFactory = null;

    public static void setCameraPlatformViewFactory(CameraPlatformViewFactory factory) {
        mCameraPlatformViewFactory = factory;
    }

    @Override
    public CLBasePlatformView<? extends View> create(CLBaseRocket rocket, int viewId, String viewType, JSONObject json) {
        if (mCameraPlatformViewFactory != null) {
            return mCameraPlatformViewFactory.create(rocket, viewId, viewType, json);
        }
        return new CLCameraPlatformView(rocket, viewId, viewType, json);
    }

    /**
     * Override hook; the views it returns must still be CLCameraPlatformView subclasses.
     */
    public interface CameraPlatformViewFactory {
        public CLCameraPlatformView create(CLBaseRocket rocket, int viewId, final String viewType, JSONObject json);
    }
}
