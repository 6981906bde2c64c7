/*
 * A tap on the widget this listener is attached to moves the game into the SHOW_TASK state. The
 * code matches ShowTaskListener.
 */
package com.alipay.watch.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * Second click listener that transitions to {@link GamePlay.State#SHOW_TASK}.
 */
class ShowTaskAltListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {

    /**
     * The overlay whose gamePlay receives the state change. It is set once at construction.
     */
    final DiceMapOverlay screen;

    ShowTaskAltListener(DiceMapOverlay screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        screen.gamePlay.transitionTo(GamePlay.State.SHOW_TASK);
    }
}
