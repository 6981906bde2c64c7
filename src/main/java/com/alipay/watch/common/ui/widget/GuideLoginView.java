/*
 * Layout that inflates a login prompt into itself. Once setup supplies a MicroContext and a
 * LoginGuideInfo, it shows the guide's tip text and makes the whole root clickable. Clicks go to
 * GuideLoginClickListener, which reads loginCallback, guideInfo and logTag directly; that is why
 * they are package-private.
 */
package com.alipay.watch.common.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.event.MicroContext;
import com.alipay.watch.resource.IdRes;
import com.alipay.watch.resource.LayoutRes;

public class GuideLoginView extends RelativeLayout {

    private TextView tipView;
    private AutoPxView rootView;
    String logTag = "GuideLoginView";
    MicroContext loginCallback;
    LoginGuideInfo guideInfo;

    public GuideLoginView(Context context) {
        this(context, null, 0);
    }

    public GuideLoginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideLoginView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With this view as root, inflate attaches the layout and returns this view itself, so the
        // lookups below search the inflated children.
        View loginView = inflater.inflate(LayoutRes.common_guide_login_layout, this);
        tipView = loginView.findViewById(IdRes.tv_guide_login_tip);
        rootView = loginView.findViewById(IdRes.common_guide_login_root);
    }

    public void setup(MicroContext loginCallback, LoginGuideInfo guideInfo) {
        // If either argument is null, the error is only logged and the view stays unconfigured,
        // with no click listener.
        if (loginCallback == null || guideInfo == null) {
            WatchLogger.errorWithTag(logTag, "init error");
            return;
        }
        this.loginCallback = loginCallback;
        this.guideInfo = guideInfo;
        String tipText = this.guideInfo.getTipText();
        // A null or empty tip keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(tipText)) {
            tipView.setText(tipText);
        }
        rootView.setOnClickListener(new GuideLoginClickListener(this));
    }
}
