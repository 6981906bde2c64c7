/*
 * Declares how errors are handled: a caller registers an XicErrorCallback, passes each ErrorInfo
 * to handleError, and toggles network-quality checking with start and stop.
 */
package com.ant.xic.library.librouter.modulelog;

import com.ant.xic.library.libcommon.bean.ErrorInfo;
import com.ant.xic.library.librouter.modulewebrtc.callback.XicErrorCallback;

public interface HandleErrorService {

    /**
     * 注册错误回调
     *
     * @param errorCallback 回调
     */
    void setXicErrorCallback(XicErrorCallback errorCallback);

    /**
     * 处理错误
     *
     * @param errorInfo 错误信息
     */
    void handleError(ErrorInfo errorInfo);

    /**
     * 开启网络质量的检测
     */
    void startCheckNetworkQuality();

    /**
     * 停止网络质量的检测
     */
    void stopCheckNetworkQuality();
}
