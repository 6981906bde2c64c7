/*
 * Runnable whose only effect is hiding the overlay's binding guide.
 */
package com.alipay.watch.game;

/**
 * Hides the binding guide.
 */
class HideOverlayRunnable implements Runnable {

    final DiceMapOverlay screen;

    HideOverlayRunnable(DiceMapOverlay screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.bindingGuide.setVisible(false);
    }
}
