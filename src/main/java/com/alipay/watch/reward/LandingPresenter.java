/*
 * Reads page settings from the creation parameters in onCreate and shows the landing page. It
 * shows a load-failure message instead when the parameters throw a JSONException or a required URL
 * is empty.
 */
package com.alipay.watch.reward;

import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.log.WatchLogger;
import util.text.StringUtils;
import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class LandingPresenter extends MicroPresenter<LandingView> {

    public LandingPresenter(LandingView view) {
        super(view);
    }

    @Override
    protected void onResume2() {
        super.onResume2();
    }

    @Override
    protected void onCreate(JSONObject params) {
        super.onCreate(params);
        String bgUrl = "";
        String srcUrl = "";
        String sourceFrom = "";
        // This is the default title, replaced only when params.h("title") is true.
        String title = "登录手机支付宝";
        String desc = "";
        try {
            bgUrl = params.g("bgUrl");
            srcUrl = params.g("srcUrl");
            sourceFrom = params.g("sourceFrom");
            if (params.h("title")) {
                title = params.g("title");
            }
            desc = params.g("desc");

        } catch (JSONException e) {
            // A parse failure shows the error here and returns, so the page is not rendered
            // and the empty-URL check below does not show the error again.
            view.showError("加载失败\n请稍后再试");
            WatchLogger.errorThrowable(e);
            return;
        }
        // bgUrl and srcUrl are required, while sourceFrom, title and desc are passed on even when
        // empty.
        if (StringUtils.isEmpty(bgUrl) || StringUtils.isEmpty(srcUrl)) {
            view.showError("加载失败\n请稍后再试");
            return;
        }
        view.showPage(bgUrl, srcUrl, sourceFrom, title, desc);
    }
}
