package com.alipay.watch.common.ui.precheck;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.alipay.watch.f.appcenter.NameValue;

/**
 * Pre-check page telling that the app is offline: shows the description (the value; the name is
 * the title image address).
 */
public class OfflinePage extends TextView {
    public OfflinePage(Context context) {
        this(context, null);
    }

    public OfflinePage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.BLACK);
    }

    public void setData(NameValue content) {
        setText(content.getValue());
    }
}
