/*
 * Integer constants grouped under one class and read by name. Four keep inline initializers and
 * are compile-time constants that callers inline. The rest are declared blank and filled in the
 * static block, so their values are read from this class at run time.
 */
package com.alipay.watch.resource2;

public final class ViewIds {
    /**
     * Blank finals like this one must each be assigned exactly once in the static block, or the
     * class does not compile.
     */
    public static final int camera_not_open_layout;
    public static final int camera_not_open_logo = 2131165398;
    public static final int camera_not_open_tips = 2131165399;
    public static final int cover = 2131165442;
    public static final int lt_zoom_guide;
    public static final int rl_zoom_guide;
    public static final int scale_finder_view;
    public static final int scan_ray_container = 2131166110;
    public static final int scan_ray_view;
    public static final int surfaceView;
    public static final int textureView;
    public static final int top_view;
    public static final int torch_image_view;
    public static final int torch_tips_view;
    public static final int torch_view;
    public static final int tv_no_network_tip;
    public static final int txt_qr_barcode_tip = 2131166500;

    static {
        camera_not_open_layout = 2131165397;
        lt_zoom_guide = 2131165850;
        rl_zoom_guide = 2131166090;
        scale_finder_view = 2131166109;
        scan_ray_view = 2131166111;
        surfaceView = 2131166162;
        textureView = 2131166210;
        top_view = 2131166227;
        torch_image_view = 2131166228;
        torch_tips_view = 2131166229;
        torch_view = 2131166230;
        tv_no_network_tip = 2131166390;
    }
}
