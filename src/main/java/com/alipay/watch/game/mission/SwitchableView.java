/*
 * A view the UI stack can attach to an activity and show or hide.
 */
package com.alipay.watch.game.mission;

import com.alipay.watch.game.GameActivity;

public interface SwitchableView {
    SwitchableView attach(int resId, GameActivity activity, boolean visible);
    void setVisible(boolean visible);
}
