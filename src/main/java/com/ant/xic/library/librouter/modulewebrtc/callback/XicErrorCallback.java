package com.ant.xic.library.librouter.modulewebrtc.callback;

import com.ant.xic.library.libcommon.bean.ErrorInfo;
import com.ant.xic.library.libcommon.bean.StateErrorInfo;

/**
 * 错误信息通知
 */
public interface XicErrorCallback {

    /**
     * webrtc 相关错误
     *
     * @param errorInfo
     */
    void onError(ErrorInfo errorInfo);

    /**
     * webrtc 生命周期相关错误
     *
     * @param errorInfo
     */
    void onLifeCycleError(StateErrorInfo errorInfo);

}
