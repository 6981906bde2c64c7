/*
 * Looks up remote config under a fixed key and uses its loginAuthContentKey value as the page
 * heading. Every handler ends in showTitleDialog, where an empty title means the built-in heading.
 */
package com.alipay.watch.personalcenter.presenter;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.task.AbsTask;

import org.json.alipay.JSONObject;

class LoginTipConfigTask extends AbsTask<StaticAppConfigVO> {

    LoginTipConfigTask(AuthTipPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(StaticAppConfigVO config) {
        if(config != null) {
            try {
                // extInfos is a JSON string; a null or malformed value throws here and falls to
                // the catch, which shows the default heading and logs.
                JSONObject extInfos = new JSONObject(config.extInfos);
                this.presenter.showTitleDialog(extInfos.optString("loginAuthContentKey"));
                return;
            } catch (Throwable e) {
                this.presenter.showTitleDialog("");
                WatchLogger.errorWithTag("AuthTipPresenter", "showBasicPageInfo");
            }
        } else {
            this.presenter.showTitleDialog("");
        }

    }

    @Override
    protected void onError(Throwable error, boolean cancelled) {
        this.presenter.showTitleDialog("");
    }

    @Override
    protected StaticAppConfigVO doBackground() throws Throwable {
        return AppCenterManager.getInstance().getAppConfig("30000027");
    }

    final AuthTipPresenter presenter;
}
