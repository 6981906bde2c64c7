/*
 * Video renderer that can override the rotation of incoming frames. When orientation is 0, it sets
 * the frame's rotation field to 270 through reflection before normal rendering; any other
 * orientation passes frames through unchanged.
 */
package com.ant.xic.component.modulewebrtc.p2p;

import android.content.Context;

import com.ant.xic.library.libcommon.Logger;

import java.lang.reflect.Field;

import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoFrame;

public class RotatingSurfaceViewRenderer extends SurfaceViewRenderer {

    public RotatingSurfaceViewRenderer(Context context) {
        super(context);
    }

    /**
     *  画面方向，为0时强制旋转帧
     */
    private int orientation;

    /**
     * Because the field defaults to 0, frames are forced to 270 degrees until a nonzero
     * orientation is set.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public void onFrame(VideoFrame videoFrame) {
        // The rotation is written into the VideoFrame object itself, not into a copy, so
        // super.onFrame draws it with the new rotation.
        if (orientation == 0) {
            //强行旋转270度
            try {
                Class aClass = VideoFrame.class;
                // If the runtime's VideoFrame has no "rotation" field, or it cannot be written,
                // the error is logged and the frame is drawn with its own rotation.
                Field field = aClass.getDeclaredField("rotation");
                field.setAccessible(true);
                field.set(videoFrame, 270);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                Logger.error(e.getMessage());
            }
        }
        super.onFrame(videoFrame);
    }
}
