/*
 * Inflates the offline-page layout into itself from whichever constructor runs, and setData then
 * fills it in. The NameValue's name is handed to ImageLoader for the title image view, and its
 * value becomes the content text.
 */
package com.alipay.watch.common.ui.precheck;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.watch.common.ui.auto.AutoPxLayout;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.f.appcenter.NameValue;
import com.alipay.watch.resource.IdRes;
import com.alipay.watch.resource.LayoutRes;

/**
 * Tells that an app is offline: the title image (name, a URL) and the description (value).
 */
public class OfflinePage extends AutoPxLayout {
    public OfflinePage(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(LayoutRes.layout_offline_page, this);
    }

    public OfflinePage(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutRes.layout_offline_page, this);
    }

    public OfflinePage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(LayoutRes.layout_offline_page, this);
    }

    /**
     * Looks views up by id in the inflated layout, so it only works on a constructed page. A null
     * content fails at its first getter.
     */
    public void setData(NameValue content) {
        ImageLoader.loadImageAsync(content.getName(), -1, (ImageView) findViewById(IdRes.iv_title));
        ((TextView) findViewById(IdRes.tv_content)).setText(content.getValue());
    }
}
