/*
 * Second step of the dice animation. It is created by DiceRollRunnable once the spin ends, and it
 * animates the move text at the stage center. Its final action builds a MapMoveRunnable from this
 * object, which reads outer, diceImage and nextDice to hide the dice UI.
 */
package com.alipay.watch.game;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * After the dice finish spinning, shows the move text at the dice position,
 * moves and scales it, waits a second and then continues with MapMoveRunnable.
 */
class DiceLandRunnable implements Runnable {

    final DiceRollRunnable outer;
    /**
     * The move-text image for the rolled value, not the dice face. The face arrives as nextDice.
     */
    final Image diceImage;
    final Vector2 target;
    final Image nextDice;

    DiceLandRunnable(DiceRollRunnable outer, Image diceImage, Vector2 centerTarget, Image nextDice) {
        this.outer = outer;
        this.diceImage = diceImage;
        this.target = centerTarget;
        this.nextDice = nextDice;
    }

    @Override
    public void run() {
        // Alignment 1 is Align.center, so the text is centered on the root-local stage center
        // where the dice spun.
        diceImage.setPosition(target.x, target.y, 1);
        diceImage.setScale(0.1f);
        diceImage.setVisible(true);
        // Drops any actions still queued from an earlier roll, so the sequence below is the only
        // one driving this image.
        diceImage.clearActions();

        // The sequence takes 0.2 s to grow and rise, holds for 1 s, then runs MapMoveRunnable, for
        // about 1.2 s in total.
        ParallelAction seq = Actions.sequence();
        ParallelAction slideDown = Actions.parallel();
        slideDown.addAction(Actions.moveBy(0.0f, 100.0f, 0.2f));
        slideDown.addAction(Actions.scaleTo(1.0f, 1.0f, 0.2f));
        // The sound starts at once, while the text begins to grow.
        outer.screen.gamePlay.playSound("audio/move_dice_ui.mp3");
        seq.addAction(slideDown);
        seq.addAction(Actions.delay(1.0f));
        seq.addAction(Actions.run(new MapMoveRunnable(this)));
        diceImage.addAction(seq);
    }
}
