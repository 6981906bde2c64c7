/*
 * Callback for named UI events, which DiceMapOverlay implements to react to UI_CLOSE.
 */
package com.alipay.watch.game;

public interface UiEventListener {
    void onUiEvent(NamedPayload event);
}
