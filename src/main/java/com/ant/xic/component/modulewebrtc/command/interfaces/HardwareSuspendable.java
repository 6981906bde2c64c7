/*
 * Callback pair that reports when hardware is suspended and when it recovers.
 */
package com.ant.xic.component.modulewebrtc.command.interfaces;

public interface HardwareSuspendable {

    /**
     * 硬件挂起
     */
    void onSuspended();
    
    /**
     * 硬件恢复
     */
    void onRecovered();
}
