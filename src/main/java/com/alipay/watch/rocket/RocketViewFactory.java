/*
 * Builds a texture-rendered CLView for a RocketActivity and registers the JS APIs that scripts in
 * it can call. ExitApi, LogApi, PermissionApi and UnbindApi receive the activity, while the others
 * are created without arguments. Each createView call makes fresh API instances, so no API object
 * is shared between views.
 */
package com.alipay.watch.rocket;

import com.alipay.iot.iotiny.cl.CLView;
import com.alipay.iot.iotiny.cl.ICLViewCallback;
import com.alipay.iot.iotiny.cl.base.render.CLRenderMode;
import com.alipay.watch.rocket.jsapi.AsrApi;
import com.alipay.watch.rocket.jsapi.AudioApi;
import com.alipay.watch.rocket.jsapi.CanIUseApi;
import com.alipay.watch.rocket.jsapi.ExitApi;
import com.alipay.watch.rocket.jsapi.FeedbackApi;
import com.alipay.watch.rocket.jsapi.LogApi;
import com.alipay.watch.rocket.jsapi.PermissionApi;
import com.alipay.watch.rocket.jsapi.RpcApi;
import com.alipay.watch.rocket.jsapi.StorageApi;
import com.alipay.watch.rocket.jsapi.UnbindApi;
import com.alipay.watch.rocket.jsapi.UserInfoApi;

final class RocketViewFactory {

    /**
     * Registers eleven API objects in a fixed order; a capability exposed to scripts must be added
     * here, because createView is the only caller.
     */
    private static void registerJsApis(CLView clView, RocketActivity activity) {
        /*
         * 语音识别
         */
        clView.addJsApis(new AsrApi());
        /*
         * 播放音频
         */
        clView.addJsApis(new AudioApi());
        /*
         * 退出程序
         */
        clView.addJsApis(new ExitApi(activity));
        /*
         * 用户反馈
         */
        clView.addJsApis(new FeedbackApi());
        /*
         * 打日志
         */
        clView.addJsApis(new LogApi(activity));
        /*
         * 本地存储
         */
        clView.addJsApis(new StorageApi());
        /*
         * 获取使用权限
         */
        clView.addJsApis(new PermissionApi(activity));
        /*
         * rpc调用
         */
        clView.addJsApis(new RpcApi());
        /*
         * 获取用户信息
         */
        clView.addJsApis(new UserInfoApi());
        /*
         * 判断接口是否可用
         */
        clView.addJsApis(new CanIUseApi());
        /**
         * unbind application.
         */
        clView.addJsApis(new UnbindApi(activity));
    }

    static CLView createView(RocketActivity activity, ICLViewCallback clViewCallback) {
        // APIs are registered right after construction and before the view is returned, so callers
        // never receive a view without them.
        CLView clView = new CLView(activity, CLRenderMode.texture, clViewCallback);
        registerJsApis(clView, activity);
        return clView;
    }
}
