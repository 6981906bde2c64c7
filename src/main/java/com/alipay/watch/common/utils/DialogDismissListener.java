/*
 * Click listener that closes its dialog on any click; a Throwable from dismiss is caught and
 * dropped, so the click fails silently.
 */
package com.alipay.watch.common.utils;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
    final Dialog dialog;

    DialogDismissListener(Dialog dialog) {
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
