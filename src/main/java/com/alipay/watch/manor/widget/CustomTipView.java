/*
 * A tip bubble with two display modes. CLICKABLE shows an icon, an arrow, icon text and stroked
 * feed-task text. Any other mode shows only plain text and schedules message 22222 on a handler
 * bound to the main looper. While a CLICKABLE tip is up, show returns early, so new tips are
 * ignored until hide or hideIfMode resets the mode to NONE. Root-view clicks go through
 * CustomTipClickListener, which is handed this view.
 */
package com.alipay.watch.manor.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.manor.model.TipViewEnum;
import com.alipay.watch.greenaction.res.LayoutIds;
import com.alipay.watch.greenaction.res.ViewIds;

public class CustomTipView extends AutoPxView {

    private AutoPxView rootView;

    private TextView pureText;

    private ImageView iconView;

    private StrokeTextView feedTaskText;

    private TextView iconText;

    private ImageView arrowView;

    TipViewClickListener clickListener;

    private TipViewEnum mode = TipViewEnum.NONE;

    /**
     * Defaults to 3000 ms and is overwritten by every show call, including one that returns early.
     */
    private long delayMillis = 3000L;

    /**
     * Bound to the main looper, so its messages are handled on the UI thread whichever thread
     * sends them.
     */
    private Handler hideHandler = new CustomTipHandler(this, Looper.getMainLooper());

    public CustomTipView(Context context) {
        this(context, null);
    }

    /**
     * Resetting the mode to NONE is what lets the next show get past the CLICKABLE guard.
     */
    final void hide() {
        rootView.setVisibility(INVISIBLE);
        mode = TipViewEnum.NONE;
    }

    public TipViewEnum getMode() {
        return mode;
    }

    public void setOnClickListener(TipViewClickListener listener) {
        this.clickListener = listener;
    }

    public CustomTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews(Context context) {
        // Inflating with this as the root attaches the children here and returns this view, so the
        // findViewById calls below search the inflated children.
        View view = LayoutInflater.from(context).inflate(LayoutIds.custom_tip_view, this);
        pureText = (TextView) view.findViewById(ViewIds.tip_view_pure_text);
        iconView = (ImageView) view.findViewById(ViewIds.tip_view_icon_iv);
        feedTaskText = (StrokeTextView) view.findViewById(ViewIds.tip_view_feed_task_stv);
        iconText = (TextView) view.findViewById(ViewIds.tip_view_icon_text);
        arrowView = (ImageView) view.findViewById(ViewIds.tip_view_arrow_iv);
        rootView = (AutoPxView) view.findViewById(ViewIds.tip_view_rootview);
        rootView.setOnClickListener(new CustomTipClickListener(this));
    }


    public CustomTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public interface TipViewClickListener {
        void onTipClick();
    }

    public void show(TipViewEnum mode, String tipText, String feedTask, Long delayMillis) {
        this.delayMillis = delayMillis;
        if (TipViewEnum.CLICKABLE == this.mode) {
            return;
        }
        this.mode = mode;
        rootView.setVisibility(VISIBLE);
        if (TipViewEnum.CLICKABLE == mode) {
            pureText.setVisibility(INVISIBLE);
            iconView.setVisibility(VISIBLE);
            arrowView.setVisibility(VISIBLE);
            iconText.setVisibility(VISIBLE);
            feedTaskText.setVisibility(VISIBLE);
            feedTaskText.setText(feedTask);
            iconText.setText(tipText);
            // Cancels a pending plain-tip timer, so the clickable tip stays until it is hidden
            // explicitly.
            if (hideHandler != null) {
                hideHandler.removeMessages(22222);
            }
        } else {
            pureText.setVisibility(VISIBLE);
            iconView.setVisibility(INVISIBLE);
            feedTaskText.setVisibility(INVISIBLE);
            arrowView.setVisibility(INVISIBLE);
            iconText.setVisibility(INVISIBLE);
            pureText.setText(tipText);
            if (hideHandler != null) {
                // plain tips hide themselves after the delay
                Message message = new Message();
                message.what = 22222;
                // Removing the earlier message first means only the latest plain tip's timer
                // counts; with a 3000 ms delay, tips shown at 0 s and 1 s send their message at 4
                // s, not 3 s.
                hideHandler.removeMessages(22222);
                hideHandler.sendMessageDelayed(message, this.delayMillis);
            }
        }
    }

    /**
     * Hides only on a match; for example, hideIfMode(CLICKABLE) leaves a plain tip showing.
     */
    public void hideIfMode(TipViewEnum mode) {
        if (this.mode == mode) {
            hide();
        }
    }

    /**
     * The array receives the icon's on-screen x and y, so it needs at least two slots; a null
     * array does nothing.
     */
    public void getIconLocation(int[] icons) {
        if (icons != null && iconView != null) {
            iconView.getLocationOnScreen(icons);
        }
    }
}
