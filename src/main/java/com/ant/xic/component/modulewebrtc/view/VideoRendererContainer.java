/*
 * Builds video renderer views inside a given ViewGroup and watches its layout. createRenderer
 * first checks that the container is attached. createViews then adds a RotatingSurfaceViewRenderer
 * and a focusable overlay View, both filling the container, and registers a single global-layout
 * listener. The renderer is initialised against the shared root EGL context: with a transparent
 * background drawer when the alpha channel is on, or as an opaque surface otherwise. Orientation,
 * alpha and z-order must be set before createRenderer, because they are read only while a renderer
 * is built.
 */
package com.ant.xic.component.modulewebrtc.view;

import static com.ant.xic.library.libcommon.util.ObjectUtil.isNull;
import static com.ant.xic.library.libcommon.util.ObjectUtil.isNotNull;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ant.xic.component.modulewebrtc.ModuleWebrtcAppLike;
import com.ant.xic.component.modulewebrtc.p2p.RotatingSurfaceViewRenderer;
import com.ant.xic.library.libcommon.Logger;
import com.ant.xic.library.libcommon.PoolRegistry;
import com.ant.xic.library.libcommon.bean.ErrorType;
import com.ant.xic.library.librouter.modulelog.HandleErrorService;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.webrtc.GlDrawerBg;
import org.webrtc.GlUtil;
import org.webrtc.RendererCommon;

public class VideoRendererContainer {

    private boolean useAlphaChannel;
    private boolean zOrderOnTop;
    /**
     * Copied into each renderer when it is created; changing it later does not affect renderers
     * already built.
     */
    int orientation;

    final Rect bounds = new Rect();
    final ViewGroup container;
    Callback2 callback;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;


    public VideoRendererContainer(ViewGroup container) {
        this.container = container;
    }

    public void setUseAlphaChannel(boolean useAlphaChannel) {
        this.useAlphaChannel = useAlphaChannel;
    }

    public void setZOrderOnTop(boolean zOrderOnTop) {
        this.zOrderOnTop = zOrderOnTop;
    }

    private RendererHolder createViews() {
        RendererHolder holder = new RendererHolder();
        holder.renderer = new RotatingSurfaceViewRenderer(container.getContext());
        holder.view = new View(container.getContext());
        holder.view.setFocusable(true);
        holder.view.setFocusableInTouchMode(true);
        holder.renderer.setOrientation(orientation);
        // The listener is registered before the views are added, so it is already in place for the
        // layout pass those additions request.
        attachLayoutListener(holder);
        // 渲染视频的 View
        container.addView(holder.renderer, new ViewGroup.LayoutParams(-1, -1));
        // 可获取焦点的透明 View，叠加在渲染 View 之上
        container.addView(holder.view, new ViewGroup.LayoutParams(-1, -1));
        return holder;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    public void release() {
        callback = null;
        if (isNotNull(container) && isNotNull(layoutListener)) {
            container.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    /**
     * Only the first call creates the listener, so it stays bound to the holder passed at that
     * time, and later holders reuse it. Removing before adding keeps it from being registered
     * twice on the observer.
     */
    private void attachLayoutListener(RendererHolder target) {
        // 保证监听的回调函数只有一个对象
        if (isNull(layoutListener)) {
            layoutListener = new LayoutListener(this, target);
        } else {
            Logger.error("onGlobalLayoutListener is null");
        }
/*
            先调用ViewTreeObserver的addOnGlobalLayoutListener方法，先注册OnGlobalLayoutListener，
            再请求该视图关联的ViewTreeObserver，然后回调OnGlobalLayoutListener的onGlobalLayout方法。
            也就是View.getViewTreeObserver()返回的是该视图关联的ViewTreeObserver，这两个方法是同一个对象调用的。
*/
        container.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        container.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public RendererHolder createRenderer(RendererCommon.RendererEvents event) {
        Logger.info("inflateViewRenderer" + "   isUseAlphaChannel=" + useAlphaChannel + "  isZOrderOnTop=" + zOrderOnTop);
        // Without an attached container no views are added. The failure is reported through the
        // error service when one exists, and the caller receives null.
        if (isNull(container) || !container.isAttachedToWindow()) {
            HandleErrorService handleErrorService = ModuleWebrtcAppLike.sHandleErrorService;
            if (isNotNull(handleErrorService)) {
                handleErrorService.handleError(ErrorType.STAGE_OTHER.getErrorInfo("rendererContainer is null or not AttachedToWindow"));
            }
            return null;
        }
        RendererHolder holder = createViews();
        holder.renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        holder.renderer.setEnableHardwareScaler(true);

        // SurfaceView 来支持alpha通道
        if (useAlphaChannel) {
            holder.renderer.setZOrderMediaOverlay(true);
            if (zOrderOnTop) {
                holder.renderer.setZOrderOnTop(true);
            }
            holder.renderer.getHolder().setFormat(PixelFormat.TRANSPARENT);
            // A null bitmap yields a single fully transparent pixel, used as the background behind
            // the transparent surface.
            GlDrawerBg background = toGlDrawer(null);
            holder.renderer.init(ModuleWebrtcAppLike.sRootEglBase.getEglBaseContext(), true, background, new RendererEventsProxy(this, event, holder));
        } else {
            GlUtil.setAlphaChannel(false); // __重要__ 设置GL绘制使用GL_RGB来替代GL_RGBA
            holder.renderer.init(ModuleWebrtcAppLike.sRootEglBase.getEglBaseContext(), event);
        }
        return holder;
    }

    /**
     * Converts the bitmap's packed ARGB pixels into a row-major RGBA byte array, four bytes per
     * pixel, for GlDrawerBg. For example 0x80FF0000 unpacks to r=255, g=0, b=0, a=128 and is
     * stored as FF 00 00 80. The & 255 after each shift strips the sign bits that >> carries in
     * from a negative colour.
     */
    private static GlDrawerBg toGlDrawer(Bitmap bm) {
        int bitmapWidth = bm == null ? 1 : bm.getWidth();
        int bitmapHeight = bm == null ? 1 : bm.getHeight();
        int numElements = bitmapWidth * bitmapHeight * 4;
        byte[] rgba = new byte[numElements];

        for (int y = 0; y < bitmapHeight; ++y) {
            for (int x = 0; x < bitmapWidth; ++x) {
                int color = bm == null ? 0 : bm.getPixel(x, y);
                int a = color >> 24 & 255;
                int r = color >> 16 & 255;
                int g = color >> 8 & 255;
                int b = color & 255;
                int offset = (y * bitmapWidth + x) * 4;
                rgba[offset] = (byte) r;
                rgba[offset + 1] = (byte) g;
                rgba[offset + 2] = (byte) b;
                rgba[offset + 3] = (byte) a;
            }
        }

        // A pooled buffer is reused after clear, which resets its position and limit. It must hold
        // at least width*height*4 bytes, or put throws BufferOverflowException. Position returns
        // to 0 after the copy so reading starts at the first pixel.
        ByteBuffer byteBuffer = PoolRegistry.get(ByteBuffer.class).acquire();
        if (byteBuffer == null) {
            // 构建一个Direct ByteBuffer， 以分配速度换取访问速度
            byteBuffer = ByteBuffer.allocateDirect(numElements);
        } else {
            ((Buffer) byteBuffer).clear();
        }
        ((Buffer) byteBuffer.put(rgba)).position(0);

        // The buffer stays with GlDrawerBg and is not returned to the pool while it is in use.
        return new GlDrawerBg(bitmapWidth, bitmapHeight, byteBuffer);
    }

    public interface Callback2 {
        void onRendererLaidOut(RendererHolder target, Rect bounds);
    }

    /**
     * Pairs the renderer with the overlay view created alongside it; createViews fills both
     * fields.
     */
    public static class RendererHolder {
        public RotatingSurfaceViewRenderer renderer;
        public View view;

        public RendererHolder() {
        }
    }
}
