/*
 * Runnable whose only effect is hiding the overlay's more-dice tip.
 */
package com.alipay.watch.game;

/**
 * Hides the more-dice tip.
 */
class HidePanelRunnable implements Runnable {

    final DiceMapOverlay screen;

    HidePanelRunnable(DiceMapOverlay screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.moreDiceTip.setVisible(false);
    }
}
