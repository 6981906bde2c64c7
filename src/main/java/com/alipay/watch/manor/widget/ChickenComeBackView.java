/*
 * A custom view that inflates its own layout, keeps its title and content text views, and hands
 * taps on the root layout to a ChickenComeBackClickListener built with this view. Callers register
 * a ComeBackClickListener, then call show, which restarts a delayed message on a main-looper
 * handler and posts a ChickenComeBackUpdater carrying the identity type and the feed and egg
 * counts.
 */
package com.alipay.watch.manor.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.greenaction.res.LayoutIds;
import com.alipay.watch.greenaction.res.ViewIds;
import com.alipay.watch.manor.model.IdentityTypeEnum;

public class ChickenComeBackView extends AutoPxView {


    RelativeLayout layout;
    TextView titleView;
    TextView feedContentView;
    TextView eggContentView;
    LinearLayout eggContentLayout;

    /**
     * Bound to the main looper, so its messages are handled on the UI thread whichever thread
     * calls show.
     */
    private Handler handler = new ChickenComeBackHandler(this, Looper.getMainLooper());

    public ChickenComeBackView(Context context) {
        this(context, null);
    }

    public interface ComeBackClickListener {

        void onPrimaryClick();

        void onClose();
    }

    ComeBackClickListener listener;

    public ChickenComeBackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so initViews runs once per instance.
     */
    public ChickenComeBackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.chicken_come_back_view, this);
        layout = (RelativeLayout) view.findViewById(ViewIds.chicken_back_layout);
        titleView = (TextView) view.findViewById(ViewIds.chicken_back_title);
        feedContentView = (TextView) view.findViewById(ViewIds.chicken_back_feed_content);
        eggContentView = (TextView) view.findViewById(ViewIds.chicken_back_egg_content);
        eggContentLayout = (LinearLayout) view.findViewById(ViewIds.chicken_back_egg_content_layout);
        layout.setOnClickListener(new ChickenComeBackClickListener(this));
    }

    /**
     * An overload taking ComeBackClickListener, not View.OnClickListener; it only stores the
     * listener and registers nothing.
     */
    public void setOnClickListener(ComeBackClickListener listener) {
        this.listener = listener;
    }

    public void show(IdentityTypeEnum identityTypeEnum, double feedCount, double eggCount) {
        // Queues message 19191 on the main looper to fire 3000 ms later; each call to show replaces
        // any pending one.
        handler.removeMessages(19191);
        handler.sendEmptyMessageDelayed(19191, 3000L);
        // The updater receives eggCount before feedCount, the reverse of show's parameter order.
        layout.post(new ChickenComeBackUpdater(this, identityTypeEnum, eggCount, feedCount));
    }

}
