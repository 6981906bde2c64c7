package com.ant.xic.component.modulewebrtc.interfaces;

/**
 * 内存释放接口
 */
public interface Releasable {
    /**
     * 释放资源的动作
     */
    void onRelease();
}
