package com.alipay.watch.game;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Runnable that drives the dice-rolling visual sequence:
 * 1. Plays the roll sound and shows the overlay
 * 2. Places the dice face at the stage center and spins it
 * 3. Moves it by (0, -60)
 * 4. Chains to DiceLandRunnable when the sequence completes.
 */
class DiceRollRunnable implements Runnable {

    final DiceMapOverlay screen;
    final int diceIndex; // 1-based

    DiceRollRunnable(DiceMapOverlay screen, int diceIndex) {
        this.screen = screen;
        this.diceIndex = diceIndex;
    }

    @Override
    public void run() {
        screen.gamePlay.playSound("audio/dice_roll.mp3");
        screen.overlay.setVisible(true);
        // diceIndex is 1-based, so a value of 0 or one above the array length throws an
        // out-of-bounds error.
        Image face = screen.diceFaces[diceIndex - 1];
        Image moveText = screen.moveTexts[diceIndex - 1];
        Actor root = screen.gamePlay.getRootGroup();
        Stage stageSize = root.getStage();
        Vector2 center = new Vector2(stageSize.getWidth() * 0.5f, stageSize.getHeight() * 0.5f);
        // The center is converted from stage to root-group coordinates in place, and the landing
        // step reuses the same vector.
        root.stageToLocalCoordinates(center);
        face.setPosition(center.x, center.y, 1);
        face.setVisible(true);
        face.clearActions();

        ParallelAction seq = Actions.sequence();
        // Five 360° turns of 0.2s each
        seq.addAction(Actions.repeat(5, Actions.rotateBy(360.0f, 0.2f)));
        // Move by (0, -60)
        seq.addAction(Actions.moveBy(0.0f, -60.0f, 0.2f));
        // Chain to landing sequence
        seq.addAction(Actions.run(new DiceLandRunnable(this, moveText, center, face)));
        face.addAction(seq);
    }
}
