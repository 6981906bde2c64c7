/*
 * Sends data to the peer over the P2P link: files, call-recording status, stream publications,
 * local commands, raw command strings and stream status.
 */
package com.ant.xic.component.modulewebrtc.command.interfaces;

import com.ant.xic.library.librouter.modulewebrtc.bean.LocalCommand;

import owt.base.ActionCallback;
import owt.base.LocalStream;
import owt.p2p.Publication;

/**
 * 发送p2p消息
 */
public interface P2PCommandSender {

    /**
     * 发送文件
     *
     * @param path     本地路劲
     * @param callback .
     */
    void sendFile(String path, ActionCallback<Void> callback);

    /**
     * 发送是否正在通话的消息
     */
    void sendAudioRecording(boolean recording);

    /**
     * 发送发布流事件给原生端
     */
    void sendPublishStream(LocalStream localStream, ActionCallback<Publication> publicationActionCallback);

    /**
     * webrtc发送原生事件到原生端
     *
     * @param localCommand .
     */
    void sendLocalCommand(LocalCommand localCommand);

    /**
     * Sends a command string that has already been built; the result comes back as a boolean, with
     * no callback.
     */
    boolean sendCommand(String command);

    /**
     * Takes a stream status string directly, unlike the callback-based send methods above.
     */
    void sendP2PStreamStatus(String stream);

}
