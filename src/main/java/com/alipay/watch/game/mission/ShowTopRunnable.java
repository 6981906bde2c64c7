/*
 * Brings the container of a just-shown view to the front of the activity's layout.
 */
package com.alipay.watch.game.mission;

import java.util.Map;

class ShowTopRunnable implements Runnable {
    final UiStackManager manager;
    final SwitchableView view;

    ShowTopRunnable(UiStackManager mgr, SwitchableView v) {
        this.manager = mgr;
        this.view = v;
    }

    @Override
    public void run() {
        // Finds the view's registered name by identity and raises the container saved under that
        // name; an unregistered view is left alone.
        for (Map.Entry<String, SwitchableView> entry : manager.viewsByName.entrySet()) {
            if (entry.getValue() == view) {
                manager.activity.findViewById(manager.containerIdsByName.get(entry.getKey())).bringToFront();
                break;
            }
        }
    }
}
