package com.alipay.watch.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * Click listener for the bag button.
 *
 * <p>Opens the bag view.
 */
class ShowBagListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {

    final DiceMapOverlay screen;

    ShowBagListener(DiceMapOverlay screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The listener only requests the SHOW_BAG state; opening the bag view is left to that
        // state.
        screen.gamePlay.transitionTo(GamePlay.State.SHOW_BAG);
    }
}
