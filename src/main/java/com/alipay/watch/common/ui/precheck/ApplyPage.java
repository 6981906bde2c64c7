package com.alipay.watch.common.ui.precheck;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.watch.common.ui.auto.AutoPxLayout;
import com.alipay.watch.common.utils.BarcodeBitmapUtils;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.common.utils.ShareHelper;
import com.alipay.watch.f.appcenter.AppConfigListener;
import com.alipay.watch.f.appcenter.BindItemInfo;
import com.alipay.watch.resource.IdRes;
import com.alipay.watch.resource.LayoutRes;

/**
 * Asks a parent to open (or upgrade) an app: title image, background colour ("#rrggbb" in the
 * phone number field), the description in "word" mode or else the parent auth code as QR code,
 * the device name, and a button whose status text tells whether the parent was contacted today.
 * The button shares the request with the parent and tells the listener.
 */
public class ApplyPage extends AutoPxLayout {
    private BindItemInfo info;
    private AppConfigListener listener;

    public ApplyPage(Context context) {
        super(context);
        init();
    }

    public ApplyPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ApplyPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(LayoutRes.layout_apply, this);
        findViewById(IdRes.btn_contact).setOnClickListener(v -> {
            if (info == null || info.isEnabled()) {
                return;
            }
            ShareHelper.shareParentRequest(getContext(), info.getTracker(), info.getTracker().getShareTitle());
            if (listener != null) {
                listener.onUpdate();
            }
            info.setEnabled(true);
            refresh();
        });
    }

    public void setData(BindItemInfo info, AppConfigListener listener) {
        this.info = info;
        this.listener = listener;
        refresh();
    }

    public void refresh() {
        if (info == null) {
            return;
        }
        try {
            setBackgroundColor(Color.parseColor(info.getPhoneNumber()));
        } catch (RuntimeException e) {
            // no colour given
        }
        ImageLoader.loadImageAsync(info.getAvatarUrl(), -1, (ImageView) findViewById(IdRes.iv_title));
        boolean word = "word".equals(info.getRelation());
        TextView content = (TextView) findViewById(IdRes.tv_content);
        content.setText(info.getMemo());
        content.setVisibility(word ? VISIBLE : GONE);
        ImageView qrCode = (ImageView) findViewById(IdRes.iv_qrcode);
        qrCode.setVisibility(word || TextUtils.isEmpty(info.getNickname()) ? GONE : VISIBLE);
        if (!word && !TextUtils.isEmpty(info.getNickname())) {
            qrCode.setImageBitmap(BarcodeBitmapUtils.createHighQrBitmap(info.getNickname()));
        }
        ((TextView) findViewById(IdRes.tv_tips)).setText(info.getTip());
        TextView button = (TextView) findViewById(IdRes.btn_contact);
        String[] texts = info.getStatusTexts();
        button.setVisibility(texts == null ? View.GONE : View.VISIBLE);
        if (texts != null) {
            button.setText(texts[info.isEnabled() ? 1 : 0]);
            button.setEnabled(!info.isEnabled());
        }
    }
}
