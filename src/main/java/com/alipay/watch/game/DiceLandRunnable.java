package com.alipay.watch.game;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.a.a_2;
import com.badlogic.gdx.scenes.scene2d.a.e;
import com.badlogic.gdx.scenes.scene2d.ui.d_2;

/**
 * After the dice finish spinning, shows the move text at the dice position,
 * moves and scales it, waits a second and then continues with MapMoveRunnable.
 */
class DiceLandRunnable implements Runnable {

    final DiceRollRunnable outer;
    final d_2 diceImage;
    final Vector2 target;
    final d_2 nextDice;

    DiceLandRunnable(DiceRollRunnable outer, d_2 diceImage, Vector2 centerTarget, d_2 nextDice) {
        this.outer = outer;
        this.diceImage = diceImage;
        this.target = centerTarget;
        this.nextDice = nextDice;
    }

    @Override
    public void run() {
        // The move text is centred on the point where the dice face was placed.
        diceImage.a(target.x, target.y, 1);
        // It starts at 0.1 scale, and the scale-to-1 action grows it while it moves up by 100.
        diceImage.d(0.1f);
        diceImage.b(true);
        diceImage.j();

        e seq = a_2.b();
        e slideDown = a_2.a();
        slideDown.a(a_2.a(0.0f, 100.0f, 0.2f));
        slideDown.a(a_2.b(1.0f, 1.0f, 0.2f));
        outer.screen.gamePlay.playSound("audio/move_dice_ui.mp3");
        seq.a(slideDown);
        // The one-second wait keeps the text on screen before the map move begins.
        seq.a(a_2.a(1.0f));
        seq.a(a_2.a(new MapMoveRunnable(this)));
        diceImage.a(seq);
    }
}
