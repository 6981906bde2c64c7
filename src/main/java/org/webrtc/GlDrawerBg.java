/*
 * Mutable holder pairing a background image buffer with its width and height. Each setter changes
 * one field alone, so a caller that replaces the buffer must also update the dimensions to match.
 */
package org.webrtc;

import java.nio.ByteBuffer;

public class GlDrawerBg {
    private int width;
    private int height;
    private ByteBuffer background;

    public GlDrawerBg(int width, int height, ByteBuffer bytebuffer) {
        this.width = width;
        this.height = height;
        this.background = bytebuffer;
    }

    public ByteBuffer getBackground() {
        return background;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setBackground(ByteBuffer background) {
        this.background = background;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

}
