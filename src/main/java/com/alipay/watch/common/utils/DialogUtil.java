/*
 * Builds full-screen dialogs and overlay toasts from inflated layouts for an Activity. showDialog
 * picks a layout by DialogParams.type and fills in the title, body, sub body and buttons it finds
 * there. It then hands the view to createDialog, which shows an AlertDialog and sets the view as
 * its window content. The toast methods inflate a layout, set its text and pass it to
 * addToastView, which lays it over the activity content and removes it later. Every layout goes
 * through inflateLayout, and each public entry point except createDialog catches all Throwables,
 * returning null or doing nothing.
 */
package com.alipay.watch.common.utils;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.watch.resource.IdRes;
import com.alipay.watch.resource.LayoutRes;
import com.alipay.watch.resource.StyleRes;

public class DialogUtil {
    /**
     * Returns the shown dialog, or null on any failure. A type that is neither value, including an
     * unset one, leaves dialogView null, so the first findViewById throws and the catch returns
     * null. Buttons are only labeled and wired here, never set to dismiss, so a listener that
     * should close the dialog must do that itself.
     */
    public static AlertDialog showDialog(DialogParams dialogParams) {
        View dialogView;
        try {
            if (dialogParams.type == DialogType.YES_OR_NO) {
                dialogView = inflateLayout(dialogParams.activity, LayoutRes.dialog_common_yes_or_no);
            } else {
                dialogView = dialogParams.type == DialogType.SINGLE_BUTTON ? inflateLayout(dialogParams.activity, LayoutRes.dialog_common_single_button) : null;
            }
            // An empty or null title keeps whatever text the layout already has; the body and the
            // button labels below follow the same rule.
            if (!TextUtils.isEmpty(dialogParams.title)) {
                TextView titleView = (TextView) dialogView.findViewById(IdRes.tv_dialog_title);
                if (titleView != null) {
                    titleView.setText(dialogParams.title);
                }
            }
            if (!TextUtils.isEmpty(dialogParams.body)) {
                TextView bodyView = (TextView) dialogView.findViewById(IdRes.tv_dialog_body);
                if (bodyView != null) {
                    bodyView.setText(dialogParams.body);
                }
            }
            TextView subBodyView = (TextView) dialogView.findViewById(IdRes.tv_dialog_subBody);
            if (subBodyView != null) {
                if (!TextUtils.isEmpty(dialogParams.subBody)) {
                    // An empty sub body is GONE, so it takes no space.
                    subBodyView.setVisibility(View.VISIBLE);
                    subBodyView.setText(dialogParams.subBody);
                } else {
                    subBodyView.setVisibility(View.GONE);
                }
            }
            Button confirmButton = (Button) dialogView.findViewById(IdRes.btn_dialog_confirm);
            if (confirmButton != null && !TextUtils.isEmpty(dialogParams.confirmText)) {
                confirmButton.setText(dialogParams.confirmText);
            }
            // Text and listener are applied independently, so a listener given with an empty label
            // keeps the layout's default text.
            if (confirmButton != null && dialogParams.confirmListener != null) {
                confirmButton.setOnClickListener(dialogParams.confirmListener);
            }
            Button cancelButton = (Button) dialogView.findViewById(IdRes.btn_dialog_cancel);
            if (cancelButton != null && !TextUtils.isEmpty(dialogParams.cancelText)) {
                cancelButton.setText(dialogParams.cancelText);
            }
            if (cancelButton != null && dialogParams.cancelListener != null) {
                cancelButton.setOnClickListener(dialogParams.cancelListener);
            }
            return createDialog(dialogParams.activity, dialogView);
        } catch (Throwable th) {
            return null;
        }
    }

    public enum DialogType {
        YES_OR_NO,
        SINGLE_BUTTON
    }

    /**
     * Mutable holder for showDialog's inputs; the constructor sets only the activity, and every
     * other field stays null until its setter runs.
     */
    public static class DialogParams {
        protected Activity activity;
        protected View.OnClickListener cancelListener;
        protected String cancelText;
        protected View.OnClickListener confirmListener;
        protected String confirmText;
        protected String body;
        protected String subBody;
        protected DialogType type;
        protected String title;

        public DialogParams(Activity activity) {
            this.activity = activity;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setSubBody(String subBody) {
            this.subBody = subBody;
        }

        public void setType(DialogType type) {
            this.type = type;
        }

        public void setConfirmText(String confirmText) {
            this.confirmText = confirmText;
        }

        public void setCancelText(String cancelText) {
            this.cancelText = cancelText;
        }

        public void setConfirmListener(View.OnClickListener confirmListener) {
            this.confirmListener = confirmListener;
        }

        public void setCancelListener(View.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
        }
    }

    /**
     * Does nothing when durationMs is zero or negative; any failure while inflating or adding the
     * view is silently dropped.
     */
    public static void showToast(Activity activity, String text, int durationMs) {
        if (durationMs > 0) {
            try {
                View toastView = inflateLayout(activity, LayoutRes.toast_layout);
                ((TextView) toastView.findViewById(IdRes.tv_toast)).setText(text);
                addToastView(activity, toastView, durationMs);
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Maps layoutId through ResourceUtils.getShapeLayout with the inflater's context, then
     * inflates with no parent, so the caller supplies the layout params.
     */
    private static View inflateLayout(Activity activity, int layoutId) {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        return layoutInflater.inflate(ResourceUtils.getShapeLayout(layoutInflater.getContext(), layoutId), null);
    }

    /**
     * Plain square toast: -1 keeps the layout's background, and the text is black.
     */
    public static void showSquareToast(Activity activity, String text, int durationMs) {
        showStyledSquareToast(activity, text, durationMs, -1, Color.BLACK);
    }

    // a backgroundRes of -1 keeps the layout's own background
    public static void showStyledSquareToast(Activity activity, String text, int durationMs, int backgroundRes, int textColor) {
        if (durationMs > 0) {
            try {
                View toastView = inflateLayout(activity, LayoutRes.toast_square_layout);
                TextView textView = (TextView) toastView.findViewById(IdRes.tv_toast);
                textView.setText(text);
                if (backgroundRes != -1) {
                    textView.setBackgroundResource(backgroundRes);
                }
                textView.setTextColor(textColor);
                addToastView(activity, toastView, durationMs);
            } catch (Throwable th) {
            }
        }
    }

    /**
     * The toast is overlaid on the activity content at full size, fades in over 100 ms and is
     * removed after durationMs milliseconds.
     */
    private static void addToastView(Activity activity, View view, int durationMs) {
        ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        viewGroup.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Values run from 0 to 1 for the fade, and each frame goes to a listener bound to the
        // view.
        ValueAnimator fadeIn = ValueAnimator.ofFloat(0.0f, 1.0f);
        fadeIn.addUpdateListener(new AlphaUpdateListener(view));
        fadeIn.setDuration(100);
        fadeIn.start();
        // Posting on the view runs the removal on its UI thread durationMs later; with 2000 it
        // fires two seconds after the fade starts.
        view.postDelayed(new RemoveViewTask(viewGroup, view), durationMs);
    }

    /**
     * Inflates layoutId and shows it as a full-screen dialog; any failure, including a bad layout
     * id, returns null.
     */
    public static AlertDialog createDialogFromLayout(Activity activity, int layoutId) {
        try {
            return createDialog(activity, inflateLayout(activity, layoutId));
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * The window exists only after show, so the layout and content are set after it.
     */
    public static AlertDialog createDialog(Activity activity, View contentView) {
        // createDialog catches nothing, so an exception from show or setContentView reaches the
        // caller, and the dialog may already be on screen by then.
        AlertDialog dialog = new AlertDialog.Builder(activity, StyleRes.DialogFullscreen).create();
        dialog.show();
        Window window = dialog.getWindow();
        // If the window is null, the dialog is still returned, with no content view set.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setContentView(contentView);
        }
        return dialog;
    }

}
