/*
 * A status tip with an icon, a message and one action button. setState chooses a success or fail
 * icon and tag, and a click on the button hands that state to the TipListener through
 * ActionClickListener. The state field starts false, and this class sets no icon until setState is
 * called.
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

import com.alipay.watch.resource.DrawableRes;
import com.alipay.watch.resource.IdRes;
import com.alipay.watch.resource.LayoutRes;

public class CustomStateTipView extends RelativeLayout {

    private ImageView iconView;
    private TextView textView;
    private Button actionBtn;

    /**
     * Read by ActionClickListener at click time, so the listener gets the value from the latest
     * setState call, or false if setState was never called.
     */
    boolean state;

    TipListener listener;

    public interface TipListener {
        void onActionClick(boolean state);
    }

    public CustomStateTipView(Context context) {
        this(context, null, 0);
    }

    public CustomStateTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomStateTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        View inflateView = LayoutInflater.from(context).inflate(LayoutRes.common_state_tip_layout, this);
        iconView = (ImageView)inflateView.findViewById(IdRes.iv_bind_phone_num_state);
        textView = (TextView)inflateView.findViewById(IdRes.tv_bind_phone_num);
        actionBtn = (Button)inflateView.findViewById(IdRes.btn_bind_phone_num);

        actionBtn.setOnClickListener(new ActionClickListener(this));
    }

    public void setState(boolean state) {
        this.state = state;
        if (state) {
            iconView.setBackgroundResource(DrawableRes.bind_phone_num_success);
            // The view's tag is set to the string "success" or "fail", replacing any earlier tag,
            // so other code can read the state from the view.
            setTag("success");
        } else {
            iconView.setBackgroundResource(DrawableRes.bind_phone_num_fail);
            setTag("fail");
        }
    }

    public void setContentTip(String text) {
        textView.setText(text);
    }

    public void setBtnTip(String text) {
        actionBtn.setText(text);
    }

    /**
     * Overloads View.setOnClickListener instead of overriding it; the action button, not the whole
     * view, triggers the callback.
     */
    public void setOnClickListener(TipListener l) {
        listener = l;
    }
}
