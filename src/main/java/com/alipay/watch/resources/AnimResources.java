/*
 * Re-exports three animation ids by reading fields of an R.anim class in another package, so no
 * value here is a literal.
 */
package com.alipay.watch.resources;

/**
 * 动画资源
 */
public final class AnimResources {

    public final static int scale_btn_anim = com.eg.android.AlipayGphone.x.R.anim.scale_btn_anim;
    public final static int scale_extend_hide_anim = com.eg.android.AlipayGphone.x.R.anim.scale_extend_hide_anim;
    public final static int scale_open_show_anim = com.eg.android.AlipayGphone.x.R.anim.scale_open_show_anim;

}
