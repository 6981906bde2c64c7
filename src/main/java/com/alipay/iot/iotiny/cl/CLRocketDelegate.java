/*
 * Implements the platform-view and messaging calls of CLRocket for a rocket living in another
 * process by packing each call into an Android Message and sending it through the client's
 * Messenger. The view operations validate their arguments, build a parameter Bundle and pass it to
 * callRemoteRocketMethod, which wraps it under a method name with what=3. postMessage wraps a
 * named Bundle with what=5. Both end in sendMsgToClient, which stamps the remote rocket id into
 * the payload. Binder death tracking ties the delegate's lifetime to the client process, and
 * destroy() notifies an optional listener before the base class teardown runs.
 */
package com.alipay.iot.iotiny.cl;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

/**
 * Registers itself as the death recipient of the client's binder, so binderDied() runs on this
 * object when the client process goes away.
 */
public class CLRocketDelegate extends CLRocket implements IBinder.DeathRecipient {
    private static final String TAG = "CLRocketDelegate";

    /**
     * Callback set through setRocketDelegateListener; this class itself only invokes
     * onRocketDelegateDestroy, from destroy().
     */
    public interface IRocketDelegateListener {
        /**
         * notify that rocket delegate is destroyed.
         * It will be called when {@link CLRocketDelegate#destroy()} is invoked
         * or client disconnected with service
         */
        void onRocketDelegateDestroy();

        /**
         * a message is received
         * @param messageName message name
         * @param message message or null
         */
        void receiveMessage(String messageName, Bundle message);
    }

    /**
     * Both prefixes every log line and is written into outgoing messages, so the client can tell
     * which of its rockets a message targets.
     */
    private String mRemoteRocketId = null;
    /**
     * Sole channel to the client; while it is null every send fails with CL_RES_FAIL and
     * linkToDeath fails.
     */
    private Messenger mMessengerClient = null;
    /**
     * rocket delegate listener
     * It would call {@link IRocketDelegateListener#onRocketDelegateDestroy} in {@link #destroy()}
     */
    private volatile IRocketDelegateListener mRocketDelegateListener = null;

    /**
     *
     * @param remoteRocketId remote rocket id
     * @param messengerClient client's messenger, used to send messages to the client
     * @param viewCallback it will receive all message/callback/info... from CLRocketDelegate
     */
    public CLRocketDelegate(String remoteRocketId, Messenger messengerClient, ICLViewCallback viewCallback) {
        // The base is built with null as its first argument, so any state normally derived from
        // that argument is absent here.
        super(null, viewCallback);
        mRemoteRocketId = remoteRocketId;
        mMessengerClient = messengerClient;
    }

    /**
     * get {@link CLRocketDelegate} by rocketId, which init in
     * {@link CLocalRocketService}
     * @param remoteRocketId remote rocket id
     * @return {@link CLRocketDelegate} or null
     */
    public static CLRocketDelegate getRocketDelegate(String remoteRocketId) {
        return CLocalRocketService.getRocketDelegate(remoteRocketId);
    }

    /**
     * remove {@link CLRocketDelegate} by remoteRocketId, which init in
     * {@link CLocalRocketService}
     * @param remoteRocketId remote rocket id
     * @return success: return 0, else return error
     */
    public static int removeAndDestroyRocketDelegate(String remoteRocketId) {
        return CLocalRocketService.removeAndDestroyRocketDelegate(remoteRocketId);
    }


    /**
     * send a message to the client, tagged with the remote rocket id
     * @param msg message to send
     * @return 0 on success (also when the remote call throws), else error
     */
    private int sendMsgToClient(Message msg) {
        // Rejected before the messenger check, so a null message gives CL_RES_ILLEGAL_PARAMS even
        // when no messenger is set.
        if (msg == null) {
            CLog.e(
                    TAG,
                    "[remoteRocketId=" +
                            mRemoteRocketId +
                            "][CLRocketDelegate#sendMsgToClient] failed. " +
                            "msg cannot be null");
            return CLConstant.CL_RES_ILLEGAL_PARAMS;
        }
        if (mMessengerClient == null) {
            CLog.e(
                    TAG,
                    "[remoteRocketId=" +
                            mRemoteRocketId +
                            "][CLRocketDelegate#sendMsgToClient] failed. " +
                            "mMessengerClient cannot be null with msg#what=" +
                            msg.what);
            return CLConstant.CL_RES_FAIL;
        }
        // A fresh Bundle is created and reattached only when the message has none, so existing
        // payload keys are kept.
        Bundle data = msg.getData();
        if (data == null) {
            data = new Bundle();
        }
        msg.setData(data);
        // An id the caller already placed in the payload is left untouched; otherwise this
        // delegate's id is added.
        if (!data.containsKey("remote_rocket_id")) {
            data.putString("remote_rocket_id", mRemoteRocketId);
        }
        // A RemoteException is only logged and the method still returns 0, so callers see success.
        // Only a null message or a null messenger produce a nonzero result.
        try {
            mMessengerClient.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
            CLog.e(
                    TAG,
                    "[remoteRocketId=" +
                            mRemoteRocketId +
                            "][CLRocketDelegate#sendMsgToClient] failed. " +
                            "catchRemoteException=" +
                            e);
        }
        return 0;
    }


    /**
     * call remote rocket's method.
     * @param methodName method name
     * @param methodParams method params or null
     */
    private int callRemoteRocketMethod(String methodName, Bundle methodParams) {
        // TextUtils.isEmpty rejects both null and "", so an empty method name never reaches the
        // client.
        if (TextUtils.isEmpty(methodName)) {
            CLog.e(
                    TAG,
                    "[remoteRocketId=" +
                            mRemoteRocketId +
                            "][CLRocketDelegate#callRemoteRocketMethod] failed. " +
                            "methodName cannot be null");
            return CLConstant.CL_RES_ILLEGAL_PARAMS;
        }
        Message msg = new Message();
        // The client tells method calls (what=3) apart from posted messages (what=5, see
        // postMessage) by this code. The name goes under "method_name" and the arguments under
        // "params".
        msg.what = 3;
        Bundle data = new Bundle();
        data.putString("method_name", methodName);
        // When methodParams is null the "params" key is simply absent, rather than mapped to null.
        if (methodParams != null) {
            data.putBundle("params", methodParams);
        }
        msg.setData(data);
        return sendMsgToClient(msg);
    }


    /**
     *
     * @param msgName message name
     * @param msgExtraData message, must not be null
     * @return 0 on success, else error
     */
    public int postMessage(String msgName, Bundle msgExtraData) {
        // Unlike the listener's receiveMessage, which allows a null message, posting requires a
        // non-null Bundle.
        if (msgName == null || msgExtraData == null) {
            CLog.e(
                    TAG,
                    "[remoteRocketId=" +
                            mRemoteRocketId +
                            "][CLRocketDelegate#postMessage] failed. " +
                            "illegal params messageName=" + msgName
            );
            return CLConstant.CL_RES_ILLEGAL_PARAMS;
        }
        CLog.i(
                TAG,
                "[remoteRocketId=" +
                        mRemoteRocketId +
                        "][CLRocketDelegate#postMessage] enter with " +
                        "messageName=" + msgName
        );
        Message msg = new Message();
        msg.what = 5;
        Bundle data = new Bundle();
        data.putString("message_name", msgName);
        data.putBundle("message", msgExtraData);
        msg.setData(data);
        int res = sendMsgToClient(msg);
        // Since this method always builds a non-null message, a nonzero res here can only come
        // from a null mMessengerClient. Example: with no messenger, res is CL_RES_FAIL and the
        // status callback receives -2021 together with that code.
        if (res != 0) {
            CLog.e(
                    TAG,
                    "[remoteRocketId=" +
                            mRemoteRocketId +
                            "][CLRocketDelegate#postMessage] failed. " +
                            "sendMsgToClient failed with " +
                            " messageName=" + msgName +
                            ", res=" + res
            );
            onStatusChanged(
                    -2021,
                    res,
                    "sendMsgToClient sendMsgToClient failed"
            );
        }
        return res;
    }

    @Override
    public int addPlatformView(int viewId) {
        CLog.i(
                TAG,
                "[remoteRocketId=" +
                        mRemoteRocketId +
                        "][CLRocketDelegate#addPlatformView] with " +
                        "viewId=" + viewId
        );
        // Zero is the only rejected id; negative ids pass through to the client. The same check
        // opens every platform-view method below.
        if (viewId == 0) {
            CLog.e(
                    TAG,
                    "[remoteRocketId=" +
                            mRemoteRocketId +
                            "][CLRocketDelegate#addPlatformView] failed. " +
                            "illegal viewId=" + viewId
            );
            return CLConstant.CL_RES_FAIL;
        }
        Bundle data = new Bundle();
        data.putInt("view_id", viewId);
        // Returns whatever callRemoteRocketMethod returns, so a send that threw RemoteException
        // still reports 0.
        return this.callRemoteRocketMethod(
                "add_platform_view",
                data
        );
    }

    @Override
    public int createPlatformView(int viewId, String type, String paramsJsonStr) {
        CLog.i(
                TAG,
                "[remoteRocketId=" +
                        mRemoteRocketId +
                        "][CLRocketDelegate#createPlatformView] with " +
                        "viewId=" + viewId
        );
        if (viewId == 0) {
            CLog.e(
                    TAG,
                    "[remoteRocketId=" +
                            mRemoteRocketId +
                            "][CLRocketDelegate#createPlatformView] failed. " +
                            "illegal viewId=" + viewId
            );
            return CLConstant.CL_RES_FAIL;
        }
        // Only type is checked; paramsJsonStr may be null here and is then stored as a null
        // "params" string.
        if (type == null) {
            CLog.e(
                    TAG,
                    "[remoteRocketId=" +
                            mRemoteRocketId +
                            "][CLRocketDelegate#createPlatformView] failed. " +
                            "viewType cannot be null");
            return CLConstant.CL_RES_FAIL;
        }
        Bundle data = new Bundle();
        data.putInt("view_id", viewId);
        data.putString("view_type", type);
        // In these view Bundles "params" is a JSON string, which is separate from the outer Bundle
        // that callRemoteRocketMethod also keys "params".
        data.putString("params", paramsJsonStr);
        return this.callRemoteRocketMethod(
                "create_platform_view",
                data
        );
    }

    @Override
    public int updatePlatformView(int viewId, String paramsJsonStr) {
        CLog.i(
                TAG,
                "[remoteRocketId=" +
                        mRemoteRocketId +
                        "][CLRocketDelegate#updatePlatformView] with " +
                        "viewId=" + viewId
        );
        if (viewId == 0) {
            CLog.e(
                    TAG,
                    "[remoteRocketId=" +
                            mRemoteRocketId +
                            "][CLRocketDelegate#updatePlatformView] failed. " +
                            "illegal viewId=" + viewId
            );
            return CLConstant.CL_RES_FAIL;
        }
        // Unlike createPlatformView, an update is refused without parameters and returns
        // CL_RES_FAIL.
        if (paramsJsonStr == null) {
            CLog.e(
                    TAG,
                    "[remoteRocketId=" +
                            mRemoteRocketId +
                            "][CLRocketDelegate#updatePlatformView] failed. " +
                            "paramsJsonStr cannot be null");
            return CLConstant.CL_RES_FAIL;
        }
        Bundle data = new Bundle();
        data.putInt("view_id", viewId);
        data.putString("params", paramsJsonStr);
        return this.callRemoteRocketMethod(
                "update_platform_view",
                data
        );
    }

    @Override
    public int destroyPlatformView(int viewId) {
        CLog.i(
                TAG,
                "[remoteRocketId=" +
                        mRemoteRocketId +
                        "][CLRocketDelegate#destroyPlatformView] with " +
                        "viewId=" + viewId
        );
        if (viewId == 0) {
            CLog.e(
                    TAG,
                    "[remoteRocketId=" +
                            mRemoteRocketId +
                            "][CLRocketDelegate#destroyPlatformView] failed. " +
                            "illegal viewId=" + viewId
            );
            return CLConstant.CL_RES_FAIL;
        }
        // Only the id is sent; the client is expected to resolve the view from it.
        Bundle data = new Bundle();
        data.putInt("view_id", viewId);
        return callRemoteRocketMethod(
                "destroy_platform_view",
                data
        );
    }

    @Override
    public int setPlatformViewFrame(int viewId, int left, int top, int width, int height, String paramsJsonStr) {
        CLog.i(
                TAG,
                "[remoteRocketId=" +
                        mRemoteRocketId +
                        "][CLRocketDelegate#setPlatformViewFrame] with " +
                        "viewId=" + viewId +
                        ", x=" + left +
                        ", y=" + top +
                        ", width=" + width +
                        ", height=" + height
        );
        if (viewId == 0) {
            CLog.e(
                    TAG,
                    "[remoteRocketId=" +
                            mRemoteRocketId +
                            "][CLRocketDelegate#setPlatformViewFrame] failed. " +
                            "illegal viewId=" + viewId
            );
            return CLConstant.CL_RES_FAIL;
        }
        // width and height are not range-checked, so zero or negative sizes are forwarded
        // unchanged.
        if (paramsJsonStr == null) {
            CLog.e(
                    TAG,
                    "[remoteRocketId=" +
                            mRemoteRocketId +
                            "][CLRocketDelegate#setPlatformViewFrame] failed. " +
                            "paramsJsonStr cannot be null");
            return CLConstant.CL_RES_FAIL;
        }
        Bundle data = new Bundle();
        data.putInt("view_id", viewId);
        // left and top are renamed to "x" and "y" on the wire; the client must read those keys.
        data.putInt("x", left);
        data.putInt("y", top);
        data.putInt("width", width);
        data.putInt("height", height);
        data.putString("params", paramsJsonStr);
        return this.callRemoteRocketMethod(
                "set_platform_view_frame",
                data
        );
    }

    /**
     * Must be called after construction for binderDied() to fire at all. Flags 0 is the standard
     * value for linkToDeath.
     */
    public int linkToDeath() {
        try {
            mMessengerClient.getBinder().linkToDeath(this, 0);
            return 0;
        } catch (RemoteException e) {
            e.printStackTrace();
            CLog.e(
                    TAG,
                    "[remoteRocketId=" +
                            mRemoteRocketId +
                            "][CLRocketDelegate#linkToDeath] failed. " +
                            "catchRemoteException=" + e);
            return CLConstant.CL_RES_FAIL;
        } catch (Throwable throwable) {
            CLog.e(
                    TAG,
                    "[remoteRocketId=" +
                            mRemoteRocketId +
                            "][CLRocketDelegate#linkToDeath] failed. " +
                            "catchThrowable=" + throwable);
            return CLConstant.CL_RES_FAIL;
        }
    }

    /**
     * Always returns 0. Failures, including a null messenger, are only logged, so it can be called
     * from destroy() and binderDied() without checking whether linkToDeath succeeded.
     */
    public int unlinkToDeath() {
        try {
            mMessengerClient.getBinder().unlinkToDeath(this, 0);
        } catch (Throwable throwable) {
            CLog.e(
                    TAG,
                    "[remoteRocketId=" +
                            mRemoteRocketId +
                            "][CLRocketDelegate#unlinkToDeath] failed. " +
                            "catchThrowable=" + throwable);
        }
        return 0;
    }

    @Override
    public void binderDied() {
        CLog.e(
                TAG,
                "[remoteRocketId=" +
                        mRemoteRocketId +
                        "][CLRocketDelegate#binderDied] enter");
        unlinkToDeath();
        CLRocketDelegate.removeAndDestroyRocketDelegate(mRemoteRocketId);
    }

    @Override
    public int destroy() {
        // Unlinks before teardown so a later client death does not trigger binderDied() on a
        // destroyed delegate.
        unlinkToDeath();
        if (mRocketDelegateListener != null) {
            CLog.i(
                    TAG,
                    "[remoteRocketId=" +
                            mRemoteRocketId +
                            "][CLRocketDelegate#destroy] call onRocketDelegateDestroy");
            try {
                mRocketDelegateListener.onRocketDelegateDestroy();
            } catch (Throwable t) {
                CLog.e(
                        TAG,
                        "[remoteRocketId=" +
                                mRemoteRocketId +
                                "][CLRocketDelegate#destroy] failed. " +
                                "call onRocketDelegateDestroy catch exception=" + t);
                // In debug mode the listener's exception propagates. The listener is then not
                // cleared and super.destroy() is not reached. In release mode the exception is
                // only logged.
                if (LocalRocketEngine.getInstance().isDebug()) {
                    throw t;
                }
            }
            // Cleared after the call, so a second destroy() does not notify the same listener
            // again.
            mRocketDelegateListener = null;
        }
        // The base result becomes this method's result; the unlink and listener steps never change
        // it.
        return super.destroy();
    }

    @Override
    long getNativeHandle() {
        return mNativeHandle;
    }

    public void setRocketDelegateListener(IRocketDelegateListener rocketDelegateListener) {
        CLog.i(
                TAG,
                "[remoteRocketId=" +
                        mRemoteRocketId +
                        "][CLRocketDelegate#setRocketDelegateListener] enter");
        // The warning says "failed", but the assignment below still happens, so a second call
        // replaces the earlier listener.
        if (mRocketDelegateListener != null) {
            CLog.w(
                    TAG,
                    "[remoteRocketId=" +
                            mRemoteRocketId +
                            "][CLRocketDelegate#setRocketDelegateListener] failed. already set");
        }
        mRocketDelegateListener = rocketDelegateListener;
    }

    /**
     * May return null before a listener is set or after destroy() has cleared it.
     */
    public IRocketDelegateListener getRocketDelegateListener() {
        return mRocketDelegateListener;
    }

    /**
     * The id given at construction; no setter exists, so it does not change after construction.
     */
    public String getRemoteRocketId() {
        return mRemoteRocketId;
    }

    /**
     * The messenger passed at construction, which may be null; linkToDeath and sendMsgToClient
     * both depend on it.
     */
    public Messenger getMessengerClient() {
        return mMessengerClient;
    }

}
