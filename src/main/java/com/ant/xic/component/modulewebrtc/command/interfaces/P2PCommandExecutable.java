package com.ant.xic.component.modulewebrtc.command.interfaces;

import com.ant.xic.component.modulewebrtc.interfaces.Releasable;

import org.json.JSONObject;

/**
 * p2p命令执行器接口
 */
public interface P2PCommandExecutable extends Releasable {

    /**
     * 解析并设置参数
     */
    void parseParams(JSONObject dataJson);

    /**
     * 执行p2p命令的动作
     */
    void invokeCommand();
}
