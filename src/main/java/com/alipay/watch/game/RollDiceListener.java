package com.alipay.watch.game;

import android.content.Intent;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import app.wallet.OtpManager;

/**
 * Click listener for the dice roll button.
 * <ul>
 *   <li>Player is trapped: transition to {@link GamePlay.State#TRAPPED}</li>
 *   <li>Dice available: transition to {@link GamePlay.State#ROLL_DICE}</li>
 *   <li>No dice remaining and bound: show the more-dice tip</li>
 *   <li>No dice remaining and not bound: launch binding activity</li>
 * </ul>
 */
class RollDiceListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {

    final DiceMapOverlay screen;

    RollDiceListener(DiceMapOverlay screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        boolean bound = OtpManager.getInstance().isBound();
        // When diceGray is set, the trapped state is entered before the dice count is read.
        if (screen.diceGray) {
            // Player is trapped
            screen.gamePlay.transitionTo(GamePlay.State.TRAPPED);
            return;
        }

        // The label text must be a plain integer, or Integer.valueOf throws NumberFormatException.
        int remaining = Integer.valueOf(screen.diceCountLabel.getText().toString()).intValue();
        if (remaining > 0) {
            // Dice available: roll them
            screen.gamePlay.transitionTo(GamePlay.State.ROLL_DICE);
        } else {
            // No dice: show tip or start binding
            screen.hideTips();
            // Bound players are shown the more-dice tip; unbound players are sent to the binding
            // activity.
            if (bound) {
                screen.showMoreDiceTip();
            } else {
                Intent startBinding = new Intent();
                startBinding.setClassName(screen.gamePlay.getActivity(), "com.alipay.watch.game.activity.GameBindingTipsActivity");
                screen.gamePlay.getActivity().startActivity(startBinding);
            }
        }
    }
}
