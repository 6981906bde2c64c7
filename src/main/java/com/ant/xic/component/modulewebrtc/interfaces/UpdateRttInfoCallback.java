/*
 * Single-method callback that receives round-trip-time information as text.
 */
package com.ant.xic.component.modulewebrtc.interfaces;

public interface UpdateRttInfoCallback {
    void update(String info);
}
