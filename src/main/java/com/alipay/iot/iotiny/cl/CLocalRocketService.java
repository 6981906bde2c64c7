/*
 * Runs a bound Android service through which client processes create, drive and destroy rocket
 * delegates by exchanging Messenger messages. Each incoming message is copied and reposted to one
 * lazily started background HandlerThread, where msg.what 1 creates a delegate under the client's
 * "remote_rocket_id", 2 destroys it, 3 dispatches a named method with a Bundle of params, and 4
 * hands a named Bundle to the delegate's listener. Delegates live in one static map shared by
 * every binding and by the public static lookup and removal methods. Launch status, stage changes
 * and the creation reply carrying the native handle go back through the client's replyTo
 * Messenger. Unbinding, or destroying the service while delegates remain, posts a sweep to the
 * worker that destroys every delegate and clears the map.
 */
package com.alipay.iot.iotiny.cl;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;

import com.alipay.iot.iotiny.cl.callback.ICLCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Local rocket service
 */
public class CLocalRocketService extends Service {

    private static final String TAG = "CLocalRocketService";                            //log tag

    /**
     * Keyed by the client-supplied remote rocket id. Being static, it outlives any single binding
     * and is shared by all clients. As a ConcurrentHashMap it rejects null keys and values, which
     * is why every path checks for an empty id before touching it.
     */
    private static Map<String, CLRocketDelegate> sRockets = new ConcurrentHashMap<>();  //rocket map
    /**
     * Worker-thread handler, built once by getHandler. It is volatile so that the unlocked first
     * check in getHandler never sees a half-built Handler.
     */
    private static volatile Handler sHandler = null;

    /**
     * Receives client messages on the looper of the thread that constructed it, which is the
     * thread onBind runs on. The real work is done on the worker thread by handleMessageOnThread.
     */
    private static class ServerHandler extends Handler {

        /**
         * send message to client
         *
         * @param remoteRocketId  remote rocket id
         * @param messengerClient client messenger
         * @param msg             msg
         * @return result code
         */
        private int sendMsgToClient(final String remoteRocketId, Messenger messengerClient,
                final Message msg) {
            // Returns 0 on delivery. It returns CL_RES_ILLEGAL_PARAMS for an empty id, a null msg
            // or an unknown id. It returns CL_RES_FAIL when the registered delegate has no
            // messenger. It returns CL_RES_CATCH_EXCEPTION when send throws, or when any other
            // throwable occurs outside debug mode. Every caller in this file ignores the result.
            try {
                if (TextUtils.isEmpty(remoteRocketId)) {
                    CLog.e(TAG,
                            "[CLocalRocketService#send#sendMsgToClient] failed. remoteRocketId cannot be empty");
                    return CLConstant.CL_RES_ILLEGAL_PARAMS;
                }
                CLog.i(TAG, "[remoteRocketId=" + remoteRocketId
                        + "][CLocalRocketService#sendMsgToClient] with msg#what=" + msg.what);
                if (null == msg) {
                    CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                            + "][CLocalRocketService#send#sendMsgToClient] failed. msg cannot be null");
                    return CLConstant.CL_RES_ILLEGAL_PARAMS;
                }
                // A null messenger means "use the one stored on the delegate". Every caller in
                // this file passes the replyTo messenger it already checked, so this lookup is
                // taken only by other callers.
                if (null == messengerClient) {
                    final CLRocketDelegate rocketTemp = sRockets.get(remoteRocketId);
                    if (null == rocketTemp) {
                        CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                                + "][CLocalRocketService#send#sendMsgToClient] failed. cannot find remoteRocketId="
                                + remoteRocketId + " with msg#what=" + msg.what);
                        return CLConstant.CL_RES_ILLEGAL_PARAMS;
                    }
                    messengerClient = rocketTemp.getMessengerClient();
                    if (null == messengerClient) {
                        CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                                + "][CLocalRocketService#send#sendMsgToClient] failed. messengerClient cannot be null with msg#what="
                                + msg.what);
                        return CLConstant.CL_RES_FAIL;
                    }
                }
                try {
                    // Messenger.send is a one-way binder call into the client's handler. A
                    // RemoteException (for example DeadObjectException) means the client side
                    // could not be reached.
                    messengerClient.send(msg);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                            + "][CLocalRocketService#send#sendMsgToClient] failed. catch RemoteException="
                            + e + " with msg#what=" + msg.what);
                    return CLConstant.CL_RES_CATCH_EXCEPTION;
                }
            } catch (Throwable e) {
                CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                        + "][CLocalRocketService#send#sendMsgToClient] failed. catch Throwable="
                        + e + " with msg#what=" + msg.what);
                // In debug mode the failure is rethrown so it surfaces immediately. Otherwise it
                // is reduced to a result code.
                if (LocalRocketEngine.getInstance().isDebug()) {
                    throw e;
                } else {
                    return CLConstant.CL_RES_CATCH_EXCEPTION;
                }
            }
            return 0;
        }

        /**
         * call rocket method
         *
         * @param remoteRocketId remote rocket id
         * @param methodName     method name
         * @param params         params
         * @return result code
         */
        private int callRocketMethod(final String remoteRocketId, String methodName, Bundle params) {
            // An unknown id is rejected before any method-specific check, so even requestVsync
            // needs a registered id. A return of 0 only means the call was dispatched. For
            // start_app and preload it means the package fetch has begun, not that the app
            // started.
            final ICLRocket rocket = sRockets.get(remoteRocketId);
            if (null == rocket) {
                CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                        + "][CLocalRocketService#on#callRocketMethod] failed. cannot find remoteRocketId="
                        + remoteRocketId);
                return CLConstant.CL_RES_ILLEGAL_REMOTE_ROCKET_ID;
            }
            // Switching on a String uses equals() and throws on null. The only caller rejects null
            // and empty method names before calling.
            switch (methodName) {
                case "start_app":
                case "preload": {
                    // start_app and preload share the validation and the package fetch. isPreload
                    // chooses at the very end between preload, which takes a size, and startApp.
                    final boolean isPreload = TextUtils.equals(methodName, "preload");
                    if (null == params) {
                        CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                                + "][CLocalRocketService#on#callRocketMethod#start_app] failed. params cannot be null with isPreload="
                                + isPreload);
                        return CLConstant.CL_RES_ILLEGAL_PARAMS;
                    }
                    final String appId = params.getString("app_id", null);
                    CLog.i(TAG, "[remoteRocketId=" + remoteRocketId
                            + "][CLocalRocketService#on#callRocketMethod] start_app with isPreload="
                            + isPreload + ", appId=" + appId);
                    String scheme = params.getString("scheme", null);
                    String startParamsJsonStr = params.getString("start_params_json_str", null);

                    // Missing keys read as 0, so a preload without both sizes fails the check
                    // below. start_app never uses width or height. Example: preload with
                    // width=1080 and no height gives height=0, so it is rejected.
                    final int width = params.getInt("width", 0);
                    final int height = params.getInt("height", 0);
                    if (isPreload && (width <= 0 || height <= 0)) {
                        CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                                + "][CLocalRocketService#on#callRocketMethod#start_app#preload] failed. illegal width="
                                + width + ", height=" + height);
                        // The size failure is reported to the rocket as a status change as well as
                        // returned. handleMessageOnThread discards the return value, so this
                        // status is the only signal besides the log.
                        rocket.onStatusChanged(CLConstant.CL_RES_ROCKET_SERVICE_PRELOAD_FAILED,
                                CLConstant.CL_RES_START_APP_ILLEGAL_SIZE,
                                "[CLocalRocketService#on#callRocketMethod#start_app#preload] failed. illegal width="
                                        + width + ", height=" + height);
                        return CLConstant.CL_RES_ILLEGAL_PARAMS;
                    }
                    // The package bytes come from the engine-level callback. Without it neither
                    // start_app nor preload can proceed.
                    final ICLNativeCallback nativeCallback = LocalRocketEngine.getInstance().getRocketEngineCallback();
                    if (nativeCallback == null) {
                        CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                                + "][CLocalRocketService#on#callRocketMethod#start_app] failed. nativeCallback cannot be null");
                        return CLConstant.CL_RES_FAIL;
                    }
                    final ICLRocket.StartAppRequest startAppRequest = new ICLRocket.StartAppRequest();
                    startAppRequest.appId = appId;
                    startAppRequest.scheme = scheme;
                    startAppRequest.startParamsJsonStr = startParamsJsonStr;
                    // The request carries appId, scheme and the start params. The scheme is used
                    // only here and is not passed on to preload or startApp.
                    nativeCallback.fetchPkgBuffer(startAppRequest, new ICLCallback<byte[]>() {

                        @Override
                        public void onFailed(int code, int subCode, String msg) {
                            CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                                    + "][CLocalRocketService#on#start_app#fetchPkgBuffer#onFailed] failed. with code="
                                    + code + ", subCode=" + subCode + ", msg=" + msg);
                            // Both callbacks look the delegate up again by id instead of capturing
                            // rocket. A result that arrives after the id was removed from the map
                            // is therefore logged and dropped.
                            CLRocketDelegate rocketTemp = sRockets.get(remoteRocketId);
                            if (null == rocketTemp) {
                                CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                                        + "][CLocalRocketService#on#start_app#fetchPkgBuffer#onFailed] failed. rocketTemp cannot be null");
                                return;
                            }
                            // Fetch failures are forwarded to the rocket unchanged, as code,
                            // subCode and msg.
                            rocketTemp.onStatusChanged(code, subCode, msg);
                        }

                        @Override
                        public void onSuccess(byte[] data) {
                            CLRocketDelegate rocketTemp = sRockets.get(remoteRocketId);
                            if (null == rocketTemp) {
                                CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                                        + "][CLocalRocketService#on#start_app#fetchPkgBuffer#onSuccess] failed. cannot find remoteRocketId="
                                        + remoteRocketId);
                                return;
                            }
                            // A null buffer is reported with
                            // CL_RES_ROCKET_SERVICE_START_APP_FAILED even when the request was a
                            // preload.
                            if (null == data) {
                                CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                                        + "][CLocalRocketService#on#start_app#fetchPkgBuffer#onSuccess] failed. data cannot be null");
                                rocketTemp.onStatusChanged(CLConstant.CL_RES_ROCKET_SERVICE_START_APP_FAILED,
                                        CLConstant.CL_RES_START_APP_ILLEGAL_PKG_BUFFER,
                                        "fetchPkgBuffer#data cannot be null");
                                return;
                            }
                            CLog.i(TAG, "[remoteRocketId=" + remoteRocketId
                                    + "][CLocalRocketService#on#start_app#fetchPkgBuffer#onSuccess] enter with isPreload="
                                    + isPreload);
                            if (isPreload) {
                                rocketTemp.preload(appId, data, startParamsJsonStr, width, height);
                            } else {
                                rocketTemp.startApp(appId, data, startParamsJsonStr);
                            }
                        }
                    });
                }
                break;
                case "on_surface_created": {
                    CLog.i(TAG, "[remoteRocketId=" + remoteRocketId
                            + "][CLocalRocketService#on#callRocketMethod] on_surface_created");
                    if (null == params) {
                        CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                                + "][CLocalRocketService#on#callRocketMethod#on_surface_created] failed. params cannot be null");
                        return CLConstant.CL_RES_ILLEGAL_PARAMS;
                    }
                    // The surface travels as a Parcelable inside the params Bundle. Each of the
                    // three surface methods requires it and returns CL_RES_ILLEGAL_SURFACE when it
                    // is absent.
                    Surface surface = params.getParcelable("surface");
                    if (null == surface) {
                        CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                                + "][CLocalRocketService#on#callRocketMethod#on_surface_created] failed. surface cannot be null");
                        return CLConstant.CL_RES_ILLEGAL_SURFACE;
                    }
                    rocket.onSurfaceCreated(surface);
                }
                break;
                case "on_surface_changed": {
                    if (null == params) {
                        CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                                + "][CLocalRocketService#on#callRocketMethod#on_surface_changed] failed. params cannot be null");
                        return CLConstant.CL_RES_ILLEGAL_PARAMS;
                    }
                    Surface surface = params.getParcelable("surface");
                    if (null == surface) {
                        CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                                + "][CLocalRocketService#on#callRocketMethod#on_surface_changed] failed. surface cannot be null");
                        return CLConstant.CL_RES_ILLEGAL_SURFACE;
                    }
                    // containsKey is checked first because getInt returns 0 for a missing key. A
                    // missing format or size would otherwise pass silently as 0.
                    if (!params.containsKey("format") || !params.containsKey("width") || !params.containsKey("height")) {
                        CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                                + "][CLocalRocketService#on#callRocketMethod#on_surface_changed] failed. params must contains format/width/height");
                        return CLConstant.CL_RES_ILLEGAL_PARAMS;
                    }
                    int format = params.getInt("format");
                    int width = params.getInt("width");
                    int height = params.getInt("height");
                    CLog.i(TAG, "[remoteRocketId=" + remoteRocketId
                            + "][CLocalRocketService#on#callRocketMethod] on_surface_changed with format="
                            + format + ", width=" + width + ", height=" + height);
                    rocket.onSurfaceChanged(surface, format, width, height);
                }
                break;
                case "on_surface_destroyed": {
                    CLog.i(TAG, "[remoteRocketId=" + remoteRocketId
                            + "][CLocalRocketService#on#callRocketMethod] on_surface_destroyed");
                    if (null == params) {
                        CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                                + "][CLocalRocketService#on#callRocketMethod#on_surface_destroyed] failed. params cannot be null");
                        return CLConstant.CL_RES_ILLEGAL_PARAMS;
                    }
                    Surface surface = params.getParcelable("surface");
                    if (null == surface) {
                        CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                                + "][CLocalRocketService#on#callRocketMethod#on_surface_destroyed] failed. surface cannot be null");
                        return CLConstant.CL_RES_ILLEGAL_SURFACE;
                    }
                    rocket.onSurfaceDestroyed(surface);
                }
                break;
                case "on_touch_event": {
                    if (null == params) {
                        CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                                + "][CLocalRocketService#on#callRocketMethod#on_touch_event] failed. params cannot be null");
                        return CLConstant.CL_RES_ILLEGAL_PARAMS;
                    }
                    MotionEvent event = params.getParcelable("motion_event");
                    if (null == event) {
                        CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                                + "][CLocalRocketService#on#callRocketMethod#on_touch_event] failed. event cannot be null");
                        return CLConstant.CL_RES_ILLEGAL_PARAMS;
                    }
                    // Only non-move actions are logged, so a drag does not log every move sample.
                    // Every event, moves included, is still forwarded to the rocket.
                    if (MotionEvent.ACTION_MOVE != event.getAction()) {
                        CLog.i(TAG, "[remoteRocketId=" + remoteRocketId
                                + "][CLocalRocketService#on#callRocketMethod] on_touch_event with action="
                                + event.getAction() + ", x=" + event.getX() + ", y="
                                + event.getY());
                    }

                    rocket.onTouchEvent(event);
                }
                break;
                case "on_key_event": {
                    if (null == params) {
                        CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                                + "][CLocalRocketService#on#callRocketMethod#on_key_event] failed. params cannot be null");
                        return CLConstant.CL_RES_ILLEGAL_PARAMS;
                    }
                    // getInt would turn a missing key_code or key_action into 0, so both must be
                    // present. They are passed to the rocket alongside the parcelled KeyEvent,
                    // which is required too.
                    if (!params.containsKey("key_code") || !params.containsKey("key_action")) {
                        CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                                + "][CLocalRocketService#on#callRocketMethod#on_key_event] failed. params should contains keyCode&keyAction");
                        return CLConstant.CL_RES_ILLEGAL_PARAMS;
                    }
                    int keyCode = params.getInt("key_code");
                    int keyAction = params.getInt("key_action");
                    KeyEvent event = params.getParcelable("key_event");
                    if (null == event) {
                        CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                                + "][CLocalRocketService#on#callRocketMethod#on_key_event] failed. event cannot be null");
                        return CLConstant.CL_RES_ILLEGAL_PARAMS;
                    }
                    CLog.i(TAG, "[remoteRocketId=" + remoteRocketId
                            + "][CLocalRocketService#on#callRocketMethod] on_key_event with keyCode="
                            + keyCode + ", keyAction=" + keyAction);
                    rocket.onKeyEvent(keyCode, event, keyAction);
                }
                break;
                case "fire_event": {
                    if (null == params) {
                        CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                                + "][CLocalRocketService#on#callRocketMethod#fire_event] failed. params cannot be null");
                        return CLConstant.CL_RES_ILLEGAL_PARAMS;
                    }
                    // The "" default combined with isEmpty rejects both a missing and an empty
                    // event name. params_json_str below may be empty but must be present.
                    String eventName = params.getString("event_name", "");
                    CLog.i(TAG, "[remoteRocketId=" + remoteRocketId
                            + "][CLocalRocketService#on#callRocketMethod] fire_event with eventName="
                            + eventName);
                    if (TextUtils.isEmpty(eventName)) {
                        CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                                + "][CLocalRocketService#on#callRocketMethod#fire_event] failed. eventName cannot be empty");
                        return CLConstant.CL_RES_ILLEGAL_PARAMS;
                    }
                    String paramsJsonStr = params.getString("params_json_str", null);
                    if (null == paramsJsonStr) {
                        CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                                + "][CLocalRocketService#on#callRocketMethod#fire_event] failed. paramsJsonStr cannot be null");
                        return CLConstant.CL_RES_ILLEGAL_PARAMS;
                    }

                    rocket.fireEvent(eventName, paramsJsonStr);
                }
                break;
                case "requestVsync": {
                    CLog.i(TAG, "[remoteRocketId=" + remoteRocketId
                            + "][CLocalRocketService#on#callRocketMethod] requestVsync");
                    // requestVsync reads no params, so a null params Bundle is accepted here.
                    rocket.requestVsync();
                }
                break;
                // Unknown method names return CL_RES_FAIL without calling the rocket.
                default:
                    CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                            + "][CLocalRocketService#on#callRocketMethod] illegal methodName="
                            + methodName);
                    return CLConstant.CL_RES_FAIL;
            }
            return 0;
        }

        /**
         * handle message in thread
         *
         * @param msg msg
         */
        private void handleMessageOnThread(Message msg) {
            // Runs on the worker thread with a copy of the client's message. Since there is one
            // worker, messages from all clients are handled one at a time, in the order they were
            // posted.
            try {
                CLog.i(TAG, "[ServerHandler#handleMessageOnThread] enter with msg#what="
                        + msg.what);
                Bundle data = msg.getData();
                if (null == data) {
                    CLog.e(TAG, "[ServerHandler#handleMessageOnThread] failed. data cannot be null with msg#what="
                            + msg.what);
                    return;
                }
                // Every message type must carry a non-empty remote_rocket_id. Messages without one
                // are dropped, and no reply is sent.
                final String remoteRocketId = data.getString("remote_rocket_id", "");
                if (TextUtils.isEmpty(remoteRocketId)) {
                    CLog.e(TAG, "[ServerHandler#handleMessageOnThread] failed. clientId cannot be empty with msg#what="
                            + msg.what);
                    return;
                }
                switch (msg.what) {
                    // create rocket
                    case 1:
                        CLog.i(TAG, "[remoteRocketId=" + remoteRocketId
                                + "][CLocalRocketService#on#createRocket] enter create rocket with mRockets#size="
                                + sRockets.size());
                        // A second create for an id already in the map is dropped. No what=4 reply
                        // is sent for that repeat request.
                        if (sRockets.containsKey(remoteRocketId)) {
                            CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                                    + "][CLocalRocketService#on#createRocket] failed. already created remoteRocketId="
                                    + remoteRocketId);
                            return;
                        }
                        // replyTo is the client's Messenger. It is required because status
                        // callbacks and the creation reply all go back through it.
                        final Messenger messengerClient = msg.replyTo;
                        if (null == messengerClient) {
                            CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                                    + "][CLocalRocketService#on#createRocket] failed. messengerClient cannot be null");
                            return;
                        }
                        // The delegate's view callback turns launch status into outgoing what=1
                        // messages (identity, app_id, code, sub_code, msg) and stage changes into
                        // what=2 messages (stage). Outgoing what values form their own numbering,
                        // separate from the incoming 1 to 4.
                        CLRocketDelegate rocketDelegate = new CLRocketDelegate(remoteRocketId, messengerClient, new ICLViewCallback() {
                            @Override
                            public void onLaunchStatusChanged(long identity, String appId, int code, int subCode, String msg) {
                                CLog.i(TAG, "[remoteRocketId=" + remoteRocketId
                                        + "][CLocalRocketService#send#onLaunchStatusChanged] identify=" + identity
                                        + ", appId=" + appId + ", code=" + code + ", subCode=" + subCode + ", msg=" + msg);
                                Message message = new Message();
                                message.what = 1;
                                Bundle params = new Bundle();
                                params.putLong("identity", identity);
                                params.putString("app_id", appId);
                                params.putInt("code", code);
                                params.putInt("sub_code", subCode);
                                params.putString("msg", msg);
                                message.setData(params);
                                sendMsgToClient(remoteRocketId, messengerClient, message);
                            }

                            @Override
                            public void onStageChanged(int stage) {
                                CLog.i(TAG, "[remoteRocketId=" + remoteRocketId
                                        + "][CLocalRocketService#send#onStageChanged] stage=" + stage);
                                Message message = new Message();
                                message.what = 2;
                                Bundle params = new Bundle();
                                params.putInt("stage", stage);
                                message.setData(params);
                                sendMsgToClient(remoteRocketId, messengerClient, message);
                            }
                        });
                        // The delegate is registered before linkToDeath and the engine callback
                        // run, so it is already visible through getRocketDelegate while they
                        // execute.
                        sRockets.put(remoteRocketId, rocketDelegate);
                        rocketDelegate.linkToDeath();
                        //callback rocket delegate
                        final ILocalRocketEngineCallback rocketEngineCallback = LocalRocketEngine.getInstance().getRocketEngineCallback();
                        // A missing engine callback is only logged. The delegate stays registered
                        // and the client still gets its reply.
                        if (rocketEngineCallback != null) {
                            rocketEngineCallback.onLocalRocketDelegateCreate(rocketDelegate);
                        } else {
                            CLog.e(TAG, "[remoteRocketId=" + remoteRocketId + "][CLocalRocketService#on#createRocket] failed. rocketEngineCallback cannot be null");
                        }
                        // Reply what=4 carries the delegate's native handle as a long. It is sent
                        // after registration, so any follow-up message the client posts for this
                        // id finds the delegate in place.
                        Message msgTemp = new Message();
                        msgTemp.what = 4;
                        Bundle params = new Bundle();
                        params.putLong("native_handle", rocketDelegate.getNativeHandle());
                        msgTemp.setData(params);
                        CLog.i(TAG, "[remoteRocketId=" + remoteRocketId
                                + "][CLocalRocketService#send#onCreated] ");
                        sendMsgToClient(remoteRocketId, messengerClient, msgTemp);
                        return;
                    // destroy rocket
                    case 2:
                        CLog.i(TAG, "[remoteRocketId=" + remoteRocketId
                                + "][CLocalRocketService#on#destroyRocket] start destroy rocket with mRockets#size="
                                + sRockets.size());
                        // The delegate is removed from the map before destroy(), so later messages
                        // for this id fail as unknown. remove can still return null if
                        // removeAndDestroyRocketDelegate, on another thread, took the id between
                        // the two calls.
                        if (!sRockets.containsKey(remoteRocketId)) {
                            CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                                    + "][CLocalRocketService#on#destroyRocket] failed. cannot find remoteRocketId="
                                    + remoteRocketId + " Is it not started");
                            return;
                        }
                        ICLRocket rocket = sRockets.remove(remoteRocketId);
                        if (null == rocket) {
                            CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                                    + "][CLocalRocketService#on#destroyRocket] failed. rocket cannot be null");
                            return;
                        }
                        rocket.destroy();
                        return;
                    // call rocket method
                    case 3:
                        // Unlike message_name in case 4, an empty method_name is rejected here as
                        // well as a null one.
                        String methodName = data.getString("method_name", "");
                        if (TextUtils.isEmpty(methodName)) {
                            CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                                    + "][CLocalRocketService#on#callRocketMethod] failed. methodName cannot be null");
                            return;
                        }
                        // The method arguments are nested under "params" and may be absent. Each
                        // method decides whether it needs them.
                        Bundle params1 = data.getBundle("params");
                        // The result code is dropped. Failures show up only in the log or through
                        // the rocket's onStatusChanged.
                        callRocketMethod(remoteRocketId, methodName, params1);
                        return;
                    // post message
                    case 4: {
                        // Only a null name is rejected, so an empty message_name is passed through
                        // to the listener.
                        String messageName = data.getString("message_name");
                        if (null == messageName) {
                            CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                                    + "][CLocalRocketService#on#postMessage] failed. messageName cannot be null");
                            return;
                        }
                        CLog.i(TAG, "[remoteRocketId=" + remoteRocketId
                                + "][CLocalRocketService#on#postMessage] postMessage with messageName="
                                + messageName);
                        Bundle message = data.getBundle("message");
                        if (null == message) {
                            CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                                    + "][CLocalRocketService#on#postMessage] failed. message cannot be null");
                            return;
                        }
                        CLRocketDelegate rocketTemp = sRockets.get(remoteRocketId);
                        if (null == rocketTemp) {
                            CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                                    + "][CLocalRocketService#on#postMessage]failed. cannot find remoteRocketId="
                                    + remoteRocketId);
                            return;
                        }
                        // With no listener set on the delegate, the message is dropped with a
                        // warning rather than an error.
                        CLRocketDelegate.IRocketDelegateListener rocketDelegateListener = rocketTemp.getRocketDelegateListener();
                        if (null == rocketDelegateListener) {
                            CLog.w(TAG, "[remoteRocketId=" + remoteRocketId
                                    + "][CLocalRocketService#on#postMessage] failed. rocketDelegateListener was null");
                            return;
                        }
                        CLog.i(TAG, "[remoteRocketId=" + remoteRocketId
                                + "][CLocalRocketService#on#postMessage] call receiveMessage");
                        rocketDelegateListener.receiveMessage(messageName, message);
                    }
                    return;
                    // Unknown what values are logged and otherwise ignored.
                    default:
                        CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                                + "][CLocalRocketService#on#handleMessageOnThread] failed. illegal msg#what="
                                + msg.what);
                }
            } catch (Throwable e) {
                // Outside debug mode any throwable is logged and swallowed, so one bad message
                // does not escape the worker looper's Runnable. In debug mode it is rethrown.
                CLog.e(TAG, "[CLocalRocketService#on#handleMessageOnThread] failed. catch exception= "
                        + e);
                if (LocalRocketEngine.getInstance().isDebug()) {
                    throw e;
                }
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (null == msg) {
                CLog.e(TAG, "[ServerHandler#handleMessage] failed. msg cannot be null");
                return;
            }
            CLog.i(TAG, "[ServerHandler#handleMessage] enter with msg#what=" + msg.what);
            // A copy is needed because Looper recycles the original message once handleMessage
            // returns. The posted Runnable would otherwise read a message that may already have
            // been reused.
            final Message message = Message.obtain(msg);
            // All state changes go through the single worker thread, so create, destroy and method
            // messages never run concurrently with each other or with the destroyAllRockets sweep.
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    handleMessageOnThread(message);
                }
            });
        }

    }

    /**
     * get handler
     *
     * @return handler
     */
    private static Handler getHandler() {
        // Double-checked locking: the unlocked read is the fast path once the handler exists. The
        // second check inside the lock stops two threads from each starting a HandlerThread.
        if (sHandler == null) {
            synchronized (CLocalRocketService.class) {
                if (sHandler == null) {
                    try {
                        CLog.i(TAG, "[CLocalRocketService#getHandler] start HandlerThread");
                        HandlerThread handlerThread = new HandlerThread("CLocalRocketServiceHandlerThread");
                        // The thread must be started first. HandlerThread.getLooper blocks until
                        // the looper is prepared, and returns null if the thread is not alive.
                        handlerThread.start();
                        CLog.i(TAG, "[CLocalRocketService#getHandler] start getLooper");
                        Looper looper = handlerThread.getLooper();
                        CLog.i(TAG, "[CLocalRocketService#getHandler] end getLooper");
                        if (looper != null) {
                            sHandler = new Handler(looper);
                        } else {
                            CLog.e(TAG, "[CLocalRocketService#getHandler] failed. looper cannot be null!");
                            if (LocalRocketEngine.getInstance().isDebug()) {
                                throw new RuntimeException("[CLocalRocketService#getHandler] failed. looper cannot be null!");
                            }
                        }
                    } catch (Throwable e) {
                        CLog.e(TAG, "[CLocalRocketService#getHandler] failed. catch exception=" + e);
                        if (LocalRocketEngine.getInstance().isDebug()) {
                            throw e;
                        }
                    }
                    // In debug mode a missing handler throws. Otherwise getHandler never returns
                    // normally with sHandler still null.
                    if (sHandler == null) {
                        CLog.e(TAG, "[CLocalRocketService#getHandler] failed. sHandler cannot be null!");
                        if (LocalRocketEngine.getInstance().isDebug()) {
                            throw new RuntimeException("[CLocalRocketService#getHandler] failed. sHandler cannot be null!");
                        } else {
                            // fall back to a handler on the current thread's looper
                            sHandler = new Handler();
                        }
                    }
                }
            }
        }
        return sHandler;
    }

    /**
     * destroy all rockets
     *
     * @return result code
     */
    private static int destroyAllRockets() {
        // The size is read and logged now, but destruction happens later on the worker. The method
        // returns 0 right after posting, before any rocket has been destroyed.
        int rocketsSize = sRockets.size();
        CLog.i(TAG, "[CLocalRocketService#destroy] enter with mRockets#size=" + rocketsSize);
        if (rocketsSize > 0) {
            CLog.e(TAG, "[CLocalRocketService#destroy] failed. rocketsSize=" + rocketsSize
                    + " should be 0");
        }
        // The rockets are destroyed on the worker thread, so this never overlaps with message
        // handling there.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Iterating a ConcurrentHashMap's values does not throw if the map changes during
                // the loop. clear() then empties the map once the loop ends.
                for (ICLRocket rocket : sRockets.values()) {
                    if (null == rocket) {
                        CLog.e(TAG,
                                "[CLocalRocketService#destroy] failed. rocket cannot be null");
                        continue;
                    }
                    rocket.destroy();
                }
                sRockets.clear();
            }
        });
        return 0;
    }

    /**
     * Set in onBind and cleared in onUnbind. It only holds the Messenger whose binder was handed
     * to the client.
     */
    private Messenger mMessengerServer = null;

    public CLocalRocketService() {
        CLog.i(TAG, "[CLocalRocketService#ctor] enter");
    }

    /**
     * get rocket by identity
     *
     * @param remoteRocketId remoteRocketId
     * @return rocket
     */
    public static CLRocketDelegate getRocketDelegate(String remoteRocketId) {
        // Returns null for a null or empty id, or for an id that is not registered.
        if (TextUtils.isEmpty(remoteRocketId)) {
            CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                    + "][CLocalRocketService#getRocketDelegate] failed. remoteRocketId cannot be null");
            return null;
        }
        if (!sRockets.containsKey(remoteRocketId)) {
            CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                    + "][CLocalRocketService#getRocketDelegate] failed. cannot find remoteRocketId="
                    + remoteRocketId);
            return null;
        }
        // containsKey and get are separate reads, so get can still return null if the id is
        // removed in between. Callers need to null-check the result.
        return sRockets.get(remoteRocketId);
    }

    /**
     * remove rocket and destroy it
     *
     * @param remoteRocketId remoteRocketId
     * @return result code
     */
    public static int removeAndDestroyRocketDelegate(String remoteRocketId) {
        // Unlike the what=2 message, this runs on the caller's thread and destroys synchronously.
        // It returns CL_RES_ILLEGAL_REMOTE_ROCKET_ID for an empty or unknown id, CL_RES_FAIL if
        // the id vanished between the check and the remove, and 0 after destroy().
        CLog.i(TAG, "[CLocalRocketService#removeAndDestroyRocketDelegate] enter with remoteRocketId="
                + remoteRocketId + ", mRockets#size=" + sRockets.size());
        if (TextUtils.isEmpty(remoteRocketId)) {
            CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                    + "][CLocalRocketService#removeAndDestroyRocketDelegate] failed. remoteRocketId cannot be null");
            return CLConstant.CL_RES_ILLEGAL_REMOTE_ROCKET_ID;
        }
        if (!sRockets.containsKey(remoteRocketId)) {
            CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                    + "][CLocalRocketService#removeAndDestroyRocketDelegate] failed. cannot find remoteRocketId="
                    + remoteRocketId);
            return CLConstant.CL_RES_ILLEGAL_REMOTE_ROCKET_ID;
        }
        ICLRocket rocket = sRockets.remove(remoteRocketId);
        if (null == rocket) {
            CLog.e(TAG, "[remoteRocketId=" + remoteRocketId
                    + "][CLocalRocketService#removeAndDestroyRocketDelegate] failed. rocket cannot be null");
            return CLConstant.CL_RES_FAIL;
        }
        rocket.destroy();
        return 0;
    }

    @Override
    public IBinder onBind(Intent intent) {
        CLog.i(TAG, "[CLocalRocketService#onBind] enter from processName="
                + intent.getStringExtra("process_name"));
        // Delegates left from an earlier binding are only logged here. They stay in the map.
        if (!sRockets.isEmpty()) {
            CLog.e(TAG, "[CLocalRocketService#onBind] failed. mRockets#size=" + sRockets.size()
                    + " should be empty");
        }
        // ServerHandler has no explicit looper, so it binds to the looper of the thread running
        // onBind. The delegate map is static and shared across every ServerHandler created here.
        mMessengerServer = new Messenger(new ServerHandler());
        return mMessengerServer.getBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CLog.i(TAG, "[CLocalRocketService#onCreate] enter");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CLog.i(TAG, "[CLocalRocketService#onDestroy] enter");
        // Leftover delegates trigger a posted sweep. The sweep runs on the worker after onDestroy
        // has already returned.
        if (!sRockets.isEmpty()) {
            CLog.e(TAG, "[CLocalRocketService#onDestroy] failed. mRockets#size=" + sRockets.size()
                    + " should be empty");
            destroyAllRockets();
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        CLog.i(TAG, "[CLocalRocketService#onUnbind] enter from processName="
                + intent.getStringExtra("process_name"));
        // Because the map is static, this destroys every client's delegates, not only those of the
        // unbinding client. The return value is Service's default, which controls whether onRebind
        // is called later.
        destroyAllRockets();
        mMessengerServer = null;
        return super.onUnbind(intent);
    }
}
