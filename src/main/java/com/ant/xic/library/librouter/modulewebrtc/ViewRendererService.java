/*
 * Lets a host detach or pause the renderer, then re-attach it after resuming.
 */
package com.ant.xic.library.librouter.modulewebrtc;

public interface ViewRendererService {
    /**
     * 分离或暂停渲染使用的SurfaceViewRenderer
     */
    void detachOrPause();

    /**
     * onResume后重新attach渲染使用的SurfaceViewRenderer
     */
    void attachOnResume();
}
