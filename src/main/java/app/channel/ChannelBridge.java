/*
 * Routes subscribe, unsubscribe and send calls to a channel implementation that is picked by a
 * type string and loaded by class name at run time. subscribe must run first: it stores the info
 * and type, creates the shared static instance and clears the cached methods. Until then,
 * unSubscribe and send return without doing anything. Every failure is logged, not thrown.
 */
package app.channel;

import android.app.Application;
import android.util.Log;

import render.sdk.base.api.channel.core.RenderChannel;

import com.alipay.android.phone.antcloudrender.base.model.AntCloudRenderMessage;
import com.alipay.android.phone.antcloudrender.base.model.AntCloudRenderSubscribeInfo;

import java.lang.reflect.Method;

public class ChannelBridge {

    private static final String TAG = "a";

    public static String watchType = "watch";
    public static String phoneType = "phone";

    private static RenderChannel channelInstance;
    private static Class channelClass;
    private static AntCloudRenderSubscribeInfo appInfo;
    private static String channelType;

    /**
     * subscribeMethod is set on every subscribe call, while unSubscribeMethod and sendMethod are
     * looked up on first use and then cached; both are cleared whenever a new instance is made.
     */
    private static Method subscribeMethod;
    private static Method unSubscribeMethod;
    private static Method sendMethod;

    public static void subscribe(Application application, AntCloudRenderSubscribeInfo subscribeInfo, String type) {
        appInfo = subscribeInfo;
        channelType = type;
        String className = "";
        // Any type other than the two constants leaves className empty, so Class.forName throws
        // and the error is logged, while the earlier channelClass and channelInstance stay in
        // place.
        if (watchType.equals(type)) {
            className = "com.alipay.android.phone.antcloudrender.container.XicChannel";
        } else if (phoneType.equals(type)) {
            className = "com.alipay.android.phone.antcloudrender.container.RtsChannel";
        }
        Log.i(TAG, "subscribe: className " + className + ", execute");

        try {
            channelClass = Class.forName(className);
            // newInstance needs an accessible no-argument constructor on the loaded class.
            channelInstance = (RenderChannel) channelClass.newInstance();
            // Methods looked up on a previous class may not match the new one, so they are dropped
            // here.
            sendMethod = null;
            unSubscribeMethod = null;
            subscribeMethod = channelClass.getMethod("subscribe", Application.class, AntCloudRenderSubscribeInfo.class, String.class);
            // Exceptions thrown inside the target subscribe arrive wrapped in
            // InvocationTargetException and are caught below.
            subscribeMethod.invoke(channelInstance, application, subscribeInfo, type);
        } catch (Throwable e) {
            Log.e(TAG, "subscribe: exception", e);
        }

    }

    public static void unSubscribe(AntCloudRenderSubscribeInfo subscribeInfo) {
        if (null == channelClass || null == channelInstance) return;
        try {
            if (null != unSubscribeMethod) {
                unSubscribeMethod.invoke(channelInstance, subscribeInfo);
            } else {
                // The lookup is cached until the next subscribe call makes a new instance.
                unSubscribeMethod = channelClass.getMethod("unSubscribe", AntCloudRenderSubscribeInfo.class);
                unSubscribeMethod.invoke(channelInstance, subscribeInfo);
            }
        } catch (Throwable e) {
            Log.e(TAG, "unSubscribe: exception", e);
        }
    }

    public static void send(AntCloudRenderMessage msg){
        Log.i(TAG, "send: msg " + msg);
        // The message is logged before this check, so a send before subscribe still shows up in
        // the log but is dropped.
        if (null == channelClass || null == channelInstance) return;
        try {
            if (null != sendMethod) {
                sendMethod.invoke(channelInstance, msg);
            } else {
                // getMethod finds only public methods, inherited ones included.
                sendMethod = channelClass.getMethod("send", AntCloudRenderMessage.class);
                sendMethod.invoke(channelInstance, msg);
            }
        } catch (Throwable e) {
            Log.e(TAG, "send: exception", e);
        }
    }
}
