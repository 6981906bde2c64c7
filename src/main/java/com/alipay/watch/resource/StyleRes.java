/*
 * Names the int identifiers of dialog, button and input styles as inlined static final constants,
 * in a final class with no state.
 */
package com.alipay.watch.resource;

public final class StyleRes {
    public static final int DialogFullscreen = 2131558562;
    public static final int TransparentDialog = 2131558681;
    public static final int loadingDialog = 2131558762;
    public static final int toastDialog = 2131558763;

    public static final int cancelButton = 2131558757;
    public static final int confirmButton = 2131558758;

    public static final int customPwdContainerView = 2131558760;
    public static final int customInputEditText = 2131558759;
}
