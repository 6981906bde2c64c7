/*
 * Keeps one layout resource ID as a fixed int constant.
 */
package com.alipay.watch.resid;

/**
 * 布局资源ID
 */
@SuppressWarnings({"unused" })
public final class LayoutIds {
    public static final int activity_unify_pay_result_layout =  2131361894;

}
