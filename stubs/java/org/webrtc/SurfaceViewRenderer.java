// Stand-in for the WebRTC Android library (org.webrtc; the maker's build is not served by any registry):
// a SurfaceView that takes frames. Without a video decoder here no frame arrives from the network;
// a frame given to onFrame is reported to the events (first frame, resolution) as the real one does.
package org.webrtc;

import android.content.Context;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView {
    private RendererCommon.RendererEvents events;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
    private boolean firstFrame = true;
    private boolean hardwareScaler;
    private GlDrawerBg background;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        events = rendererEvents;
        firstFrame = true;
    }

    /** The maker's overload: a background drawn behind the video, with or without alpha. */
    public void init(EglBase.Context sharedContext, boolean drawBackground, GlDrawerBg drawerBg,
            RendererCommon.RendererEvents rendererEvents) {
        background = drawBackground ? drawerBg : null;
        init(sharedContext, rendererEvents);
    }

    public void setScalingType(RendererCommon.ScalingType type) {
        scalingType = type;
    }

    public void setEnableHardwareScaler(boolean enabled) {
        hardwareScaler = enabled;
    }

    public void onFrame(VideoFrame frame) {
        RendererCommon.RendererEvents e = events;
        if (e != null) {
            if (firstFrame) {
                firstFrame = false;
                e.onFirstFrameRendered();
            }
            e.onFrameResolutionChanged(getWidth(), getHeight(), frame.getRotation());
        }
    }

    public void release() {
        events = null;
        background = null;
    }
}
