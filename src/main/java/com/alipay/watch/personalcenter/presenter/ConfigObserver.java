/*
 * Refreshes PersonalCenterPresenter's shared config list when the app-center observable publishes
 * an AppConfigEvent for the personal_center_main_v2 booth. An All or static event replaces the
 * list with freshly loaded configs, while an error event only marks configs as loaded. Either path
 * then calls updateView, which renders only once the account info is loaded too.
 */
package com.alipay.watch.personalcenter.presenter;

import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.f.appcenter.AppConfigEvent;

import util.text.StringUtils;

import java.util.Observable;
import java.util.Observer;

class ConfigObserver implements Observer {
    final PersonalCenterPresenter presenter;

    ConfigObserver(PersonalCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void update(Observable observable, Object arg) {
        if (arg instanceof AppConfigEvent) {
            AppConfigEvent appConfigEvent = (AppConfigEvent) arg;
            if (StringUtils.equals("personal_center_main_v2", appConfigEvent.booth)) {
                if (StringUtils.equals(appConfigEvent.type, "All") || StringUtils.equals(appConfigEvent.type, "static")) {
                    // Clearing first stops the cached configs that LoadConfigTask already added
                    // from appearing twice.
                    this.presenter.appConfigs.clear();
                    this.presenter.appConfigs.addAll(AppCenterManager.getInstance().loadAppConfigs(appConfigEvent.booth));
                    this.presenter.configLoaded.set(true);
                    this.presenter.updateView();
                } else if (StringUtils.equals(appConfigEvent.type, "error")) {
                    this.presenter.configLoaded.set(true);
                    this.presenter.updateView();
                }
            }
        }
    }
}
