/*
 * Non-cancelable dialog that lists the requested permissions and hands the user's choice to an
 * AuthDialogCallback. The next button leads to onConfirm and the back button to onCancel, each
 * after the dialog is dismissed.
 */
package com.alipay.watch.common.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.watch.resource.IdRes;
import com.alipay.watch.resource.LayoutRes;
import com.alipay.watch.resource.StyleRes;

import java.util.List;

public class AuthDialog extends Dialog {

    private Context context;
    private AuthDialogCallback callback;


    public AuthDialog(Context context, AuthDialogCallback callback, List<String> permissions) {
        super(context, StyleRes.TransparentDialog);
        this.context = context;
        this.callback = callback;

        setContentView(LayoutRes.common_auth_dialog);
        Button btnNext = (Button) findViewById(IdRes.auth_btn_next);
        Button btnBack = (Button) findViewById(IdRes.auth_btn_back);
        TextView authContent = (TextView) findViewById(IdRes.auth_content);

        btnNext.setOnClickListener(new AuthNextListener(this, callback));
        btnBack.setOnClickListener(new AuthBackListener(this, callback));

        // Each permission becomes a "·"-prefixed line ending in a newline; for example,
        // ["Camera","Location"] gives "·Camera\n·Location\n". A null or empty list leaves the text
        // empty.
        String content = "";
        if (permissions != null && !permissions.isEmpty()) {
            for (int i = 0; i < permissions.size(); i++) {
                content += "·" + permissions.get(i) + "\n";
            }
        }
        authContent.setText(content);

        // The back key and outside touches are ignored, so only the two buttons close the dialog.
        setCancelable(false);
    }

    public interface AuthDialogCallback {
        void onConfirm();

        void onCancel();
    }
}
