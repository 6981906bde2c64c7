/*
 * Placeholder camera platform view. It shows a centered TextView with a fixed message, does
 * nothing on destroy beyond a null check, and on update applies only a backgroundColor string.
 */
package com.alipay.iot.iotiny.cl.component.camera;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alipay.iot.iotiny.cl.CLBaseRocket;
import com.alipay.iot.iotiny.cl.CLog;
import com.alipay.iot.iotiny.cl.component.CLBasePlatformView;

import org.json.JSONObject;

public class CLCameraPlatformView extends CLBasePlatformView<View> {

    private final static String TAG = "CameraPlatformView";

    /**
     * 子类必须调用 super(rocket, viewId, viewType, json);
     *
     * @param rocket
     * @param viewId
     * @param viewType
     * @param json
     */
    public CLCameraPlatformView(CLBaseRocket rocket, int viewId, final String viewType, JSONObject json) {
        super(rocket, viewId, viewType, json);
    }

    @Override
    public View getView(Context context) {
        // Called from the superclass constructor, so it uses only the given context and no fields
        // of this class.
        TextView view = new TextView(context);
        view.setText("未实现 camera 组件");
        view.setGravity(Gravity.CENTER);
        return view;
    }

    @Override
    public void onDestroy() {
        if (mView == null) {
            CLog.e(TAG, "[CLottiePlatformView#onDestroy] failed. mView cannot be null");
            return;
        }
    }

    @Override
    public void onUpdate(JSONObject params) {
        if (params == null) {
            CLog.e(TAG, "[CLottiePlatformView#onUpdate] failed. params cannot be null");
            return;
        }
        if (mView == null) {
            CLog.e(TAG, "[CLottiePlatformView#onUpdate] failed. mView cannot be null");
            return;
        }


        // Properties other than backgroundColor are ignored, and a missing or empty value leaves
        // the background unchanged.
        if (params.has("backgroundColor")) {
            final String backgroundColor = params.optString("backgroundColor", "");
            if (!TextUtils.isEmpty(backgroundColor)) {
                try {
                    // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or names like
                    // "red"; for example "#FF0000" yields opaque red. An unparseable string
                    // throws, and the catch below logs it and keeps the old background.
                    final int backgroundColorInt = Color.parseColor(backgroundColor);
                    mView.setBackgroundColor(backgroundColorInt);
                } catch (Throwable t) {
                    CLog.e(TAG, "[CLottiePlatformView#onUpdate#backgroundColor] failed. illegal backgroundColor=" + backgroundColor);
                }
            }
        }
    }
}
