/*
 * Wraps a renderer's event callbacks for VideoRendererContainer, passing each event on to the
 * wrapped delegate; on a frame-resolution change it first makes the target's renderer visible. It
 * is installed only on the alpha-channel path of createRenderer.
 */
package com.ant.xic.component.modulewebrtc.view;

import android.view.View;

import org.webrtc.RendererCommon;

class RendererEventsProxy implements RendererCommon.RendererEvents {
    final VideoRendererContainer owner;
    final RendererCommon.RendererEvents delegate;
    final VideoRendererContainer.RendererHolder target;

    RendererEventsProxy(VideoRendererContainer owner, RendererCommon.RendererEvents delegate, VideoRendererContainer.RendererHolder target) {
        this.owner = owner;
        this.delegate = delegate;
        this.target = target;
    }

    @Override
    public void onFirstFrameRendered() {
        delegate.onFirstFrameRendered();
    }

    @Override
    public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
        // Made visible before the delegate runs, so the delegate already sees a visible renderer.
        target.renderer.setVisibility(View.VISIBLE);
        delegate.onFrameResolutionChanged(videoWidth, videoHeight, rotation);
    }
}
