/*
 * Callback that receives a key code and its KeyEvent when a key is pressed.
 */
package com.alipay.watch.ui.payment.fragment;

import android.view.KeyEvent;

public interface KeyDownListener {

    void onKeyDown(int keyCode, KeyEvent event);
}
