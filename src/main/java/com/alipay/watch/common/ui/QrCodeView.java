/*
 * Card view with a title bar, a QR code image and an optional tips line, inflated from
 * layout_common_qrcode by every constructor. setQrContent fills all three at once and draws the
 * bitmap from the content string. The other setters restyle the title bar.
 */
package com.alipay.watch.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.watch.common.ui.auto.AutoPxHelper;
import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.common.utils.BarcodeBitmapUtils;
import com.alipay.watch.resource.IdRes;
import com.alipay.watch.resource.LayoutRes;

import util.text.StringUtils;

public class QrCodeView extends AutoPxView {
    private RelativeLayout titleLayout;
    private TextView titleView;
    private ImageView qrCodeView;
    private TextView tipsView;

    public QrCodeView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes.layout_common_qrcode, this);
        titleLayout = (RelativeLayout) findViewById(IdRes.rl_top);
        titleView = (TextView) findViewById(IdRes.tv_title);
        qrCodeView = (ImageView) findViewById(IdRes.iv_qrcode);
        tipsView = (TextView) findViewById(IdRes.tv_tips);
    }

    public QrCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public QrCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void setTitleTextSize(int size) {
        // The scaled value is applied in pixel units, so size is read as px, not sp.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                AutoPxHelper.scaleIfResized(titleView, size));
    }

    public void setTitleBackgroundResource(int resId) {
        titleLayout.setBackgroundResource(resId);
    }

    /**
     * 设置二维码内容
     * @param title 标题
     * @param qrContent 二维码内容
     * @param tips 提示文字，为空时隐藏
     */
    public void setQrContent(String title, String qrContent, String tips) {
        titleView.setText(title);
        // A new bitmap is built from qrContent on every call.
        qrCodeView.setImageBitmap(BarcodeBitmapUtils.createHighQrBitmap(qrContent));
        // Empty tips hide the line with GONE, removing its space. Non-empty tips make it visible
        // again, so one view can switch between both states.
        if (StringUtils.isEmpty(tips)) {
            tipsView.setVisibility(View.GONE);
        } else {
            tipsView.setVisibility(View.VISIBLE);
            tipsView.setText(tips);
        }
    }
}
