package com.alipay.watch.common.ui.precheck;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.watch.common.utils.ShareHelper;
import com.alipay.watch.f.appcenter.AppConfigListener;
import com.alipay.watch.f.appcenter.BindItemInfo;

/**
 * Pre-check page asking the parent to open (or upgrade) an app: the description and one button.
 * The button shows the first status text; a tap sends the request to the parent, tells the
 * listener and shows the second status text ("contacted") until the page is shown again.
 */
public class ApplyPage extends LinearLayout implements View.OnClickListener {
    private final TextView memoView;
    private final TextView buttonView;
    private BindItemInfo info;
    private AppConfigListener listener;

    public ApplyPage(Context context) {
        this(context, null);
    }

    public ApplyPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        memoView = new TextView(context);
        memoView.setTextColor(Color.WHITE);
        memoView.setGravity(Gravity.CENTER);
        buttonView = new TextView(context);
        buttonView.setTextColor(Color.WHITE);
        buttonView.setGravity(Gravity.CENTER);
        buttonView.setPadding(24, 12, 24, 12);
        buttonView.setOnClickListener(this);
        addView(memoView);
        addView(buttonView);
    }

    public void setData(BindItemInfo info, AppConfigListener listener) {
        this.info = info;
        this.listener = listener;
        try {
            setBackgroundColor(Color.parseColor(info.getPhoneNumber()));
        } catch (RuntimeException e) {
            setBackgroundColor(Color.BLACK);
        }
        memoView.setText(info.getMemo());
        refresh();
    }

    /** Shows the button in the state the info holds (enabled = the parent was contacted today). */
    public void refresh() {
        if (info == null) {
            return;
        }
        String[] texts = info.getStatusTexts();
        if (texts != null && texts.length > 1) {
            buttonView.setText(info.isEnabled() ? texts[1] : texts[0]);
        }
        buttonView.setEnabled(!info.isEnabled());
        buttonView.setBackgroundColor(info.isEnabled() ? Color.GRAY : Color.rgb(22, 119, 255));
    }

    @Override
    public void onClick(View v) {
        if (info == null || info.isEnabled()) {
            return;
        }
        ShareHelper.shareParentRequest(getContext(), info.getTracker(), info.getTracker().getShareTitle());
        if (listener != null) {
            listener.onUpdate();
        }
        info.setEnabled(true);
        refresh();
    }
}
