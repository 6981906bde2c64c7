/*
 * Non-cancelable dialog explaining one permission: it shows the permission name and optional
 * detail and wires its two buttons to click handlers, each of which dismisses it and reports to
 * the callback.
 */
package com.alipay.watch.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.alipay.R;

/**
 * 权限说明弹窗
 */
@Deprecated
public class PermissionDialog extends Dialog {
    private Context context;
    private PermissionDialogCallback callback;

    /**
     * Points at this dialog so the click handlers can pass it to the callback.
     */
    PermissionDialog dialog;

    public PermissionDialog(final Context activity, final PermissionDialogCallback callback, final String buttonConfirmText, final String buttonCancelText, final String perm, final String permDetail) {
        super(activity, R.style.TransparentDialog);
        this.context = activity;
        this.callback = callback;
        this.dialog = this;

        setContentView(com.eg.android.AlipayGphone.x.R.layout.custom_permission_dialog);
        Button btn_next = (Button) findViewById(R.id.btn_next);
        // Empty or null button texts fall back to fixed labels.
        if(TextUtils.isEmpty(buttonConfirmText)) {
            btn_next.setText("同意");
        }else{
            btn_next.setText(buttonConfirmText);
        }
        // perm doubles as the displayed name and the permission code the next button clears in
        // WatchConfig.
        btn_next.setOnClickListener(new ConfirmClickListener(this, callback, perm));
        Button btn_back = (Button) findViewById(R.id.btn_back);
        if(TextUtils.isEmpty(buttonCancelText)) {
            btn_back.setText("不同意");
        }else{
            btn_back.setText(buttonCancelText);
        }
        btn_back.setOnClickListener(new CancelClickListener(this, callback));
        //设置权限弹窗
        TextView state =  ((TextView)findViewById(R.id.permission_name));
        state.setText("· "+perm);
        TextView permission_detail =  ((TextView)findViewById(R.id.permission_detail));
        // An empty detail hides the view so it takes no space.
        if (TextUtils.isEmpty(permDetail)) {
            permission_detail.setVisibility(View.GONE);
        } else {
            permission_detail.setVisibility(View.VISIBLE);
            permission_detail.setText(permDetail);
        }
        // Back key and outside touches do not close it, leaving the two buttons as the way out.
        setCancelable(false);
    }
}
