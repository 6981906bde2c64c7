/*
 * Full-page error view inflated from layout_error, with a logo, a message and a confirm button
 * whose text, background and click handler callers set. Every constructor calls initViews, so the
 * child views exist before any setter runs. Empty message or confirm text falls back to built-in
 * defaults instead of keeping the old text.
 */
package com.alipay.watch.common.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.watch.common.ui.auto.AutoPxLayout;
import com.alipay.watch.resource.DrawableRes;
import com.alipay.watch.resource.IdRes;
import com.alipay.watch.resource.LayoutRes;

public class ErrorPage extends AutoPxLayout {

    private ImageView logoView;
    private TextView contentView;
    private TextView confirmView;
    private RelativeLayout rootLayout;

    public ErrorPage(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(
                LayoutRes.layout_error, this);
        rootLayout = (RelativeLayout) findViewById(IdRes.rl_root);
        logoView = (ImageView) findViewById(IdRes.iv_logo);
        contentView = (TextView) findViewById(IdRes.tv_content);
        confirmView = (TextView) findViewById(IdRes.tv_confirm);
    }

    /**
     * Only the type ErrorType changes the logo. Any other value, including null, leaves the
     * current image in place.
     */
    public void setLogoImageType(String type) {
        // 如需根据内容变更logo，则在此处添加逻辑
        if (TextUtils.equals(type, "ErrorType")) {
            setLogoImage(DrawableRes.common_error_logo_new);
        }
    }

    public void setLogoImage(int resId) {
        logoView.setImageResource(resId);
    }

    public void setPageBgColor(int bgColor) {
        setBackgroundColor(bgColor);
    }

    /**
     * Sets the page's own background, replacing any color set earlier by setPageBgColor.
     */
    public void setPageBgId(int drawableId) {
        setBackgroundResource(drawableId);
    }

    public void setConfirmBgId(int drawableId) {
        confirmView.setBackgroundResource(drawableId);
    }

    public void setContentText(String content) {
        // Null or empty content shows the default two-line message rather than blank text.
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }else{
            contentView.setText("数据走丢了\n过会再来看看吧");
        }
    }

    public void setOnConfirmClickListener(OnClickListener onConfirmClickListener) {
        confirmView.setOnClickListener(onConfirmClickListener);
    }

    public void setConfirmText(String confirmText) {

        // Empty text still sets the default label but hides the button with INVISIBLE, so it keeps
        // its layout space. Non-empty text makes it visible again.
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
            confirmView.setVisibility(View.VISIBLE);
        }else{
            confirmView.setText("知道了");
            confirmView.setVisibility(View.INVISIBLE);
        }

    }

    public ErrorPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ErrorPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
