/*
 * Non-cancelable dialog asking for a single permission, with customizable button labels and an
 * optional detail line. Agreeing goes through PermissionNextListener, which also records the
 * permission name as a permanent flag. Refusing goes through PermissionBackListener. Both
 * listeners dismiss the dialog first and then pass self to the listener.
 */
package com.alipay.watch.common.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.watch.resource.IdRes;
import com.alipay.watch.resource.LayoutRes;
import com.alipay.watch.resource.StyleRes;

public class PermissionDialog extends Dialog {

    private Context context;
    private PermissionDialogListener listener;
    /**
     * Set to this in the constructor; the button listeners pass it to PermissionDialogListener.
     */
    PermissionDialog self;

    public PermissionDialog(Context context, PermissionDialogListener permissionDialogListener
            , String titleForNext, String titleForBack, String permissionName, String permissionDetail) {
        super(context, StyleRes.TransparentDialog);
        this.context = context;
        this.listener = permissionDialogListener;
        this.self = this;

        setContentView(LayoutRes.common_permission_dialog);
        Button btnNext = (Button) findViewById(IdRes.btn_next);
        // A null or empty label falls back to a built-in default text, for both buttons.
        if(TextUtils.isEmpty(titleForNext)){
            btnNext.setText("同意");
        }else{
            btnNext.setText(titleForNext);
        }
        // The permission name doubles as the event name under which the agreement is stored.
        btnNext.setOnClickListener(new PermissionNextListener(this, permissionDialogListener, permissionName));
        Button btnBack = (Button) findViewById(IdRes.btn_back);
        if(TextUtils.isEmpty(titleForBack)){
            btnBack.setText("不同意");
        }else {
            btnBack.setText(titleForBack);
        }
        btnBack.setOnClickListener(new PermissionBackListener(this, permissionDialogListener));
        TextView name = (TextView) findViewById(IdRes.permission_name);
        name.setText("· " + permissionName);
        TextView detail = (TextView) findViewById(IdRes.permission_detail);
        // Without detail text the row is GONE, so it takes no space in the layout.
        if(TextUtils.isEmpty(permissionDetail)){
            detail.setVisibility(View.GONE);
        }else {
            detail.setVisibility(View.VISIBLE);
            detail.setText(permissionDetail);
        }

        setCancelable(false);
    }
}
