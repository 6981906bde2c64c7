/*
 * Callback that ChooseNameAdapter's click listener uses to hand over the tapped name string.
 */
package com.alipay.watch.member.verify.ui.chooseName;

public interface OnNameSelectedListener {

    void onNameSelected(String name);
}
