// Replacement for the mini-program engine SDK's poster platform view factory
// (com.alipay.iot.iotiny.cl.component.poster, the maker's SDK, not served): a poster is an image view
// showing the image file given as "path" (or "src").
package com.alipay.iot.iotiny.cl.component.poster;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.alipay.iot.iotiny.cl.CLBaseRocket;
import com.alipay.iot.iotiny.cl.component.CLBasePlatformView;
import com.alipay.iot.iotiny.cl.component.ICLPlatformViewFactory;

import org.json.JSONObject;

public class CLPosterPlatformViewFactory implements ICLPlatformViewFactory {
    @Override
    public CLBasePlatformView<ImageView> create(CLBaseRocket rocket, int viewId, String viewType, JSONObject json) {
        return new CLBasePlatformView<ImageView>(rocket, viewId, viewType, json) {
            @Override
            public ImageView getView(Context context) {
                return new ImageView(context);
            }

            @Override
            public void onDestroy() {
            }

            @Override
            public void onUpdate(JSONObject params) {
                String path = params == null ? null : params.optString("path", params.optString("src", null));
                if (path != null && mView != null) {
                    mView.setImageBitmap(BitmapFactory.decodeFile(path));
                }
            }
        };
    }
}
