/*
 * Click listener that dismisses the dialog given to its constructor and swallows any Throwable
 * from the dismiss, so a click never crashes.
 */
package com.alipay.watch.common.utils;

import android.app.Dialog;
import android.view.View;

final class DialogCloseListener implements View.OnClickListener {
    final Dialog dialog;

    DialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        try {
            this.dialog.dismiss();
        } catch (Throwable th) {
        }
    }
}
