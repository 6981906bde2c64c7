package com.ant.xic.library.librouter.modulewebrtc;

import android.view.ViewGroup;

import com.ant.xic.library.librouter.modulewebrtc.bean.XicInfo;
import com.ant.xic.library.librouter.modulewebrtc.callback.XicCommandCallback;
import com.ant.xic.library.librouter.modulewebrtc.callback.XicStateCallback;

/**
 * Controls one RTC session: start, stop, rendering container, audio, and sending input and
 * commands to the cloud device.
 */
public interface ModuleWebRtcService {

    /**
     * 启动并开始RTC
     */
    void startRtc();

    /**
     * 停止RTC并关闭连接
     * @param isReleaseInstance 是否释放云机
     */
    void stopRtc(boolean isReleaseInstance);

    /**
     * 设置渲染view的容器
     */
    void setViewRendererContainer(ViewGroup viewRenderContainer);

    /**
     * ViewRendererService, 管理与view相关的生命周期, 用于跟外部的生命周期同步
     */
    ViewRendererService getViewRendererService();

    /**
     * 获取投屏业务相关的信息集合
     *
     * @return XicInfo
     */
    XicInfo getXicInfo();

    /**
     * 设置静音模式
     *
     * @param isMute true表示静音，false表示恢复
     */
    void setXicMute(boolean isMute);

    /**
     * 发送键盘按键Event
     *
     * @param keyCode  标准KeyCode
     * @param action   事件类型
     * @param metaDown meta键状态
     */
    void sendKeyboardEvent(int keyCode, int action, int metaDown);

    /**
     * 发送触摸事件
     *
     * @param actionType 标准event action
     * @param x          x坐标
     * @param y          y坐标
     * @param id         触摸点id
     */
    void sendTouchEvent(int actionType, String x, String y, String id);

    /**
     * 发送鼠标按键事件
     *
     * @param key    key
     * @param action action
     * @param isDown 是否按下
     */
    void sendMouseKeyEvent(int key, int action, boolean isDown);

    /**
     * 鼠标移动事件处理
     *
     * @param pId    指针id
     * @param moveX  x增量
     * @param moveY  y增量
     */
    void sendMouseMoveEvent(int pId, float moveX, float moveY);

    /**
     * 发送adb命令
     *
     * @param command 自定义command
     */
    void sendAdbCommand(String command);

    /**
     * 向被控制App发送消息
     *
     * @param packageName 目标App包名
     * @param cmd         自定义command
     */
    boolean sendMessageToRemoteApp(String packageName, String cmd);

    /**
     * 注册投屏状态回调
     */
    void setXicStateCallback(XicStateCallback xicStateCallback);

    /**
     * 注册外部操作回调
     */
    void setXicCommandCallback(XicCommandCallback xicCommandCallback);
}
