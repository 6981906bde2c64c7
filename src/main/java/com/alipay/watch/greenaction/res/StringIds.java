/*
 * Holds fixed int identifiers, one per named string; all but cert_description are compile-time
 * constants inlined into callers, while cert_description is a blank final set in the static block
 * when the class initializes.
 */
package com.alipay.watch.greenaction.res;

public final class StringIds {

    public static final int net_error_tips = 2131493008;
    public static final int net_error_help_tips = 2131493007;
    public static final int ranking_auth_no_support = 2131493054;
    public static final int dlg_ble_mac_unavailable_title = 2131492957;
    public static final int dlg_ble_mac_unavailable_content_aw = 2131492956;
    public static final int dlg_ble_mac_unavailable_content = 2131492955;
    public static final int common_wait = 2131492952;
    public static final int common_refresh = 2131492951;
    public static final int common_exit = 2131492949;
    public static final int common_confirm = 2131492948;
    public static final int common_cancel = 2131492947;
    public static final int dlg_unbind_title = 2131492959;
    public static final int dlg_unbind_content = 2131492958;

    /**
     * Not a compile-time constant, so readers fetch 2131492938 from this class at run time and see
     * a change without recompiling.
     */
    public static final int cert_description;

    static {
        cert_description = 2131492938;
    }

}
