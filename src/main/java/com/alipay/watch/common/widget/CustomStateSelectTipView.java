/*
 * A tip panel with an icon, a message, and cancel and confirm buttons, inflated from a layout
 * resource by every constructor. Clicks on the two buttons reach the SelectListener through
 * CancelClickListener and ConfirmClickListener, which read the package-visible selectListener
 * field. The listener must therefore be set before either button is clicked.
 */
package com.alipay.watch.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.watch.resource.IdRes;
import com.alipay.watch.resource.LayoutRes;

public class CustomStateSelectTipView extends RelativeLayout {

    private ImageView iconView;
    private TextView textView;
    private Button cancelBtn, confirmBtn;

    /**
     * Package-visible so that the click listeners can read it; null until
     * setOnClickListener(SelectListener) runs.
     */
    SelectListener selectListener;

    public interface SelectListener {
        void onCancel();

        void onConfirm();
    }

    public CustomStateSelectTipView(Context context) {
        this(context, null, 0);
    }

    public CustomStateSelectTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomStateSelectTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this view as the root attaches the layout's views to it, so the
        // findViewById calls below search that new content.
        View inflateView = LayoutInflater.from(context).inflate(LayoutRes.common_state_select_tip_layout, this);
        iconView = (ImageView)inflateView.findViewById(IdRes.common_state_select_iv);
        textView = (TextView)inflateView.findViewById(IdRes.common_state_select_tv);
        cancelBtn = (Button)inflateView.findViewById(IdRes.common_state_select_cancel_btn);
        confirmBtn = (Button)inflateView.findViewById(IdRes.common_state_select_confirm_btn);

        cancelBtn.setOnClickListener(new CancelClickListener(this));
        confirmBtn.setOnClickListener(new ConfirmClickListener(this));
    }

    /**
     * Sets the icon as the background drawable, not as the image content.
     */
    public void setTipView(int iconId){
        iconView.setBackgroundResource(iconId);
    }

    public void setContentTip(String content){
        textView.setText(content);
    }

    public void setCancelBtnTip(String content){
        cancelBtn.setText(content);
    }

    public void setConfirmBtnTip(String content){
        confirmBtn.setText(content);
    }

    /**
     * Overloads View.setOnClickListener with a different parameter type, so it leaves the view's
     * own click handler untouched and only stores the listener.
     */
    public void setOnClickListener(SelectListener selectListener){
        this.selectListener = selectListener;
    }
}
