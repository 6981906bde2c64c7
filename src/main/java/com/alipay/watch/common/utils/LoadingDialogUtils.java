/*
 * Keeps at most one full-screen progress dialog and one transparent blocking dialog in static
 * fields. Both dialogs are non-cancelable, so back and outside touches do not close them. Each
 * show call dismisses a visible dialog of the same kind and builds a fresh one from the given
 * context. dismissAll closes both dialogs and nulls the fields. Every method catches any
 * Throwable, so a failed show or dismiss never reaches the caller.
 */
package com.alipay.watch.common.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.alipay.watch.resource.IdRes;
import com.alipay.watch.resource.LayoutRes;
import com.alipay.watch.resource.StyleRes;

import util.text.StringUtils;

public class LoadingDialogUtils {
    /**
     * Holds the last dialog built, and through it the context it was built with, until dismissAll
     * clears it.
     */
    private static AlertDialog progressDialog;
    private static Dialog blockingDialog;

    public static void showProgress(Context context, String message) {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // After the dismiss above, isShowing is false, so a new dialog always replaces a shown
            // one. A stored dialog that is no longer showing is replaced too.
            if (progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = new AlertDialog.Builder(context, StyleRes.loadingDialog).create();
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            }
            Window window = progressDialog.getWindow();
            if (null != window) {
                // The window fills the screen. The content view must be set after show(), because
                // the window is not ready before it.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The layout must contain tv_progress, because the lookup below reads it without a
                // null check.
                window.setContentView(LayoutRes.dialog_progress_common);
                TextView tvProgress = progressDialog.findViewById(IdRes.tv_progress);
                // A null or empty message hides the text view, so the layout shows without text.
                if (StringUtils.isEmpty(message)) {
                    tvProgress.setVisibility(View.GONE);
                } else {
                    tvProgress.setVisibility(View.VISIBLE);
                    tvProgress.setText(message);
                }
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    public static void showProgressWithoutMessage(Context context) {
        // An empty string makes showProgress hide the message view.
        showProgress(context, "");
    }

    /**
     * The two dialogs are released in separate try blocks, so a failure on the progress dialog
     * still lets the blocking dialog be dismissed and nulled. Only the first block prints its
     * error.
     */
    public static void dismissAll() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        } catch (Throwable tr) {
            tr.printStackTrace();
        }

        try {
            if (blockingDialog != null && blockingDialog.isShowing()) {
                blockingDialog.dismiss();
            }
            blockingDialog = null;
        } catch (Throwable tr) {
        }
    }

    /**
     * Shows a non-cancelable dialog with no content view, then makes its window background
     * transparent.
     */
    public static void showBlockingDialog(Context context) {
        try {
            if(blockingDialog != null && blockingDialog.isShowing()) {
                blockingDialog.dismiss();
            }

            if(blockingDialog == null || !blockingDialog.isShowing()) {
                blockingDialog = new Dialog(context, StyleRes.loadingDialog);
                blockingDialog.setCancelable(false);
                blockingDialog.setCanceledOnTouchOutside(false);
                blockingDialog.show();
            }

            // The background is set after show(), once the dialog's window has been created.
            if(blockingDialog.getWindow() != null) {
                blockingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }
}
