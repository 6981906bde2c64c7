/*
 * A tap on the widget this listener is attached to moves the game into the SHOW_TASK state. The
 * state change goes through the overlay's gamePlay.
 */
package com.alipay.watch.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * Click listener that transitions to {@link GamePlay.State#SHOW_TASK}.
 */
class ShowTaskListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {

    final DiceMapOverlay screen;

    ShowTaskListener(DiceMapOverlay screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // No check is made here: every tap requests the transition, and GamePlay decides what
        // SHOW_TASK does.
        screen.gamePlay.transitionTo(GamePlay.State.SHOW_TASK);
    }
}
