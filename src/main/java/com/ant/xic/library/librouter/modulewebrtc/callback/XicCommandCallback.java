package com.ant.xic.library.librouter.modulewebrtc.callback;

import android.net.Uri;

import com.ant.xic.library.librouter.modulewebrtc.bean.ServerInfo;
import com.ant.xic.library.librouter.modulewebrtc.bean.ServerState;

public interface XicCommandCallback {

    void onServerInfoReceived(ServerInfo serverInfo);

    void onServerStateChanged(ServerState serverState);

    /**
     * 通知当前两个 activityName
     *
     * @param prevActivity
     * @param currentActivity
     * @return 切换成功true 不成功false
     */
    boolean onXicSwitchCommandReceive(String prevActivity, String currentActivity);

    /**
     * 传过来文件
     * @param data 数据
     * @param smuggleName 类型
     * @param callback 完成是否成功
     */
    void onXicFilePickCommandReceive(Uri data, String smuggleName, FilePickResultCallback callback);

    /**
     * 自定义消息
     * @param msg 消息
     */
    void onRemoteAppMessageReceive(String msg);
}
