/*
 * Keeps the resource IDs of several views as named int constants; each one must match the ID in
 * the built resources.
 */
package com.alipay.watch.resid;

/**
 * 视图资源ID
 */
@SuppressWarnings({"unused" })
public final class ViewIds {

    public static final int iv_logo =  2131165642;
    public static final int tv_confirm =  2131166294;
    public static final int tv_memo =  2131166374;
    public static final int tv_title =  2131166488;
    public static final int apl_single_btn_result =  2131165273;
}
