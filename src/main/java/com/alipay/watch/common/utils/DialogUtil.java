/*
 * Builds full-screen dialogs and in-window toasts from inflated layouts. showDialog reads a
 * DialogParams filled through its setters and picks a layout by DialogType. It fills the title,
 * body, sub-body and both buttons where those views exist, then hands the view to createDialog.
 * The toast methods inflate a toast layout, add it over the activity's content view, fade it in
 * and post a task after the given delay. Every public entry point except createDialog catches all
 * throwables, so a failure gives null or no toast instead of an exception.
 */
package com.alipay.watch.common.utils;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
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
    public static AlertDialog showDialog(DialogParams dialogParams) {
        View inflateLayout;
        try {
            // Only the two enum values map to a layout. A null type leaves inflateLayout null, so
            // the first findViewById throws and the catch returns null.
            if (dialogParams.type == DialogType.YES_OR_NO) {
                inflateLayout = inflateLayout(dialogParams.activity, LayoutRes.dialog_common_yes_or_no);
            } else {
                inflateLayout = dialogParams.type == DialogType.SINGLE_BUTTON ? inflateLayout(dialogParams.activity, LayoutRes.dialog_common_single_button) : null;
            }
            // An empty or null title keeps whatever text the layout defines; the body and button
            // texts below follow the same rule.
            if (!TextUtils.isEmpty(dialogParams.title)) {
                TextView textView = (TextView) inflateLayout.findViewById(IdRes.tv_dialog_title);
                if (textView != null) {
                    textView.setText(dialogParams.title);
                }
            }
            if (!TextUtils.isEmpty(dialogParams.body)) {
                TextView textView2 = (TextView) inflateLayout.findViewById(IdRes.tv_dialog_body);
                if (textView2 != null) {
                    textView2.setText(dialogParams.body);
                }
            }
            // Unlike title and body, the sub-body view is hidden (GONE) when its text is empty and
            // shown (VISIBLE) otherwise, so its layout space goes with it.
            TextView textView3 = (TextView) inflateLayout.findViewById(IdRes.tv_dialog_subBody);
            if (textView3 != null) {
                if (!TextUtils.isEmpty(dialogParams.subBody)) {
                    textView3.setVisibility(0);
                    textView3.setText(dialogParams.subBody);
                } else {
                    textView3.setVisibility(8);
                }
            }
            Button button = (Button) inflateLayout.findViewById(IdRes.btn_dialog_confirm);
            if (button != null && !TextUtils.isEmpty(dialogParams.confirmText)) {
                button.setText(dialogParams.confirmText);
            }
            // A null listener leaves the button without a click listener from this method.
            if (button != null && dialogParams.confirmListener != null) {
                button.setOnClickListener(dialogParams.confirmListener);
            }
            Button button2 = (Button) inflateLayout.findViewById(IdRes.btn_dialog_cancel);
            if (button2 != null && !TextUtils.isEmpty(dialogParams.cancelText)) {
                button2.setText(dialogParams.cancelText);
            }
            if (button2 != null && dialogParams.cancelListener != null) {
                button2.setOnClickListener(dialogParams.cancelListener);
            }
            return createDialog(dialogParams.activity, inflateLayout);
        } catch (Throwable th) {
            return null;
        }
    }

    public enum DialogType {
        YES_OR_NO,
        SINGLE_BUTTON
    }

    /**
     * Plain holder read by showDialog. The activity is needed for inflation and dialog creation,
     * and type must be set or showDialog returns null.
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
     * A duration i of zero or less shows nothing; otherwise i is the delay in milliseconds passed
     * to postDelayed.
     */
    public static void showToast(Activity activity, String str, int i) {
        if (i > 0) {
            try {
                View inflateLayout = inflateLayout(activity, LayoutRes.toast_layout);
                ((TextView) inflateLayout.findViewById(IdRes.tv_toast)).setText(str);
                addToastView(activity, inflateLayout, i);
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Maps the id through ResourceUtils.getShapeLayout, then inflates with a null parent. The
     * root's XML layout params are therefore not applied, so callers supply their own, as
     * addToastView does.
     */
    private static View inflateLayout(Activity activity, int i) {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        return layoutInflater.inflate(ResourceUtils.getShapeLayout(layoutInflater.getContext(), i), null);
    }

    public static void showSquareToast(Activity activity, String str, int i) {
        // Passes -1 as the background so the layout's own background is kept, plus a fixed text
        // color.
        showStyledSquareToast(activity, str, i, -1, -16777216);
    }

    // a backgroundRes of -1 keeps the layout's own background
    public static void showStyledSquareToast(Activity activity, String str, int i, int backgroundRes, int textColor) {
        if (i > 0) {
            try {
                View inflateLayout = inflateLayout(activity, LayoutRes.toast_square_layout);
                TextView textView = (TextView) inflateLayout.findViewById(IdRes.tv_toast);
                textView.setText(str);
                if (backgroundRes != -1) {
                    textView.setBackgroundResource(backgroundRes);
                }
                textView.setTextColor(textColor);
                addToastView(activity, inflateLayout, i);
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Adds the view to the activity's content container, filling it (MATCH_PARENT both ways). It
     * runs a 0-to-1 float animator for 100 ms whose updates go to AlphaUpdateListener, then posts
     * RemoveViewTask with the container and view after i ms. A null container makes addView throw,
     * and the callers swallow that.
     */
    private static void addToastView(Activity activity, View view, int i) {
        ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        viewGroup.addView(view, new FrameLayout.LayoutParams(-1, -1));
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.addUpdateListener(new AlphaUpdateListener(view));
        ofFloat.setDuration(100);
        ofFloat.start();
        view.postDelayed(new RemoveViewTask(viewGroup, view), i);
    }

    /**
     * Returns null if inflation or dialog creation throws.
     */
    public static AlertDialog createDialogFromLayout(Activity activity, int layoutId) {
        try {
            return createDialog(activity, inflateLayout(activity, layoutId));
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Shows the dialog first, then sizes its window to MATCH_PARENT and sets the custom view.
     * AlertDialog installs its own layout when first shown, so setting the view afterwards keeps
     * the custom one. Exceptions here reach the caller.
     */
    public static AlertDialog createDialog(Activity activity, View contentView) {
        AlertDialog create = new AlertDialog.Builder(activity, StyleRes.DialogFullscreen).create();
        create.show();
        Window window = create.getWindow();
        if (window != null) {
            window.setLayout(-1, -1);
            window.setContentView(contentView);
        }
        return create;
    }

}
