/*
 * Listens for app-config events and reacts only to booth "30000015". An "ALL" or "static" event
 * replaces the presenter's appConfigs with the configs loaded for that booth. An "error" event
 * leaves the list unchanged. Both paths set accountLoaded and then call renderHome; any other type
 * is ignored.
 */
package com.alipay.watch.pubwelfare.constract;

import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.f.appcenter.AppConfigEvent;

import java.util.Observable;
import java.util.Observer;

import util.text.StringUtils;

class AppConfigObserver implements Observer {
    final PubWelfareHomePresenter presenter;

    AppConfigObserver(final PubWelfareHomePresenter presenter) {
        this.presenter = presenter;
    }
    public void update(Observable o, Object arg) {
        if (arg instanceof AppConfigEvent) {
            AppConfigEvent config = (AppConfigEvent)arg;

            if (StringUtils.equals("30000015", config.booth)) {
                if (StringUtils.equals(config.type, "ALL") || StringUtils.equals(config.type, "static")) {
                    // Clearing before addAll makes each event a replacement rather than an append,
                    // so repeated events do not duplicate entries.
                    presenter.appConfigs.clear();
                    presenter.appConfigs.addAll(AppCenterManager.getInstance().loadAppConfigs(config.booth));
                    presenter.accountLoaded.set(true);
                    presenter.renderHome();
                } else if (StringUtils.equals(config.type, "error")) {
                    presenter.accountLoaded.set(true);
                    presenter.renderHome();
                }

            }
        }
    }
}
