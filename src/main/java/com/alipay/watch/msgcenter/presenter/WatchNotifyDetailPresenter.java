package com.alipay.watch.msgcenter.presenter;

import com.alipay.payinnovation.core.model.notify.WatchNotifyCharityInfo;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.msgcenter.click.MsgClickUtils;

import util.text.StringUtils;

import org.json.alipay.JSONObject;

import java.net.URLDecoder;

/**
 * Description:页面跳转后，页面MessageItem用于展示
 */
public class WatchNotifyDetailPresenter<T extends NotifyDetailView> extends MicroPresenter<T> {

    /**
     * MessageItem
     */
    private WatchNotifyCharityInfo charityInfo;

    public WatchNotifyDetailPresenter(T view) {
        super(view);
    }

    @Override
    protected void onCreate(JSONObject bundle) {
        super.onCreate(bundle);
        // charityInfo may be null here; the null check comes only below.
        this.charityInfo = MsgClickUtils.fromJson(bundle);
        String logoUrl = bundle.optString("logoUrl");
        String decodeUrl;
        try {
            // An empty logoUrl falls back to the item's iconUrl. A decode failure takes the same
            // fallback; a null charityInfo, whose access throws inside this try, leaves it null.
            decodeUrl = StringUtils.isEmpty(logoUrl) ? charityInfo.iconUrl : URLDecoder.decode(logoUrl, "utf-8");
        } catch (Throwable e) {
            decodeUrl = charityInfo == null ? null : charityInfo.iconUrl;
        }

        // A null item or an empty title shows an error instead of the notify content.
        if (charityInfo == null || StringUtils.isEmpty(charityInfo.title)) {
            view.showError("");
        } else {
            view.showNotify(charityInfo.msgId, decodeUrl,charityInfo.title, charityInfo.description);
        }
    }

}
