package com.alipay.watch.game;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.a.a_2;
import com.badlogic.gdx.scenes.scene2d.a.e;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.h;
import com.badlogic.gdx.scenes.scene2d.ui.d_2;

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
        screen.overlay.b(true);
        // diceIndex is 1-based, so a value of 0 or one above the array length throws an
        // out-of-bounds error.
        d_2 face = screen.diceFaces[diceIndex - 1];
        d_2 moveText = screen.moveTexts[diceIndex - 1];
        b_2 root = screen.gamePlay.getRootGroup();
        h stageSize = root.w();
        Vector2 center = new Vector2(stageSize.u() * 0.5f, stageSize.r() * 0.5f);
        // The center is converted from stage to root-group coordinates in place, and the landing
        // step reuses the same vector.
        root.d(center);
        face.a(center.x, center.y, 1);
        face.b(true);
        face.j();

        e seq = a_2.b();
        // Five 360° turns of 0.2s each
        seq.a(a_2.a(5, a_2.a(360.0f, 0.2f)));
        // Move by (0, -60)
        seq.a(a_2.a(0.0f, -60.0f, 0.2f));
        // Chain to landing sequence
        seq.a(a_2.a(new DiceLandRunnable(this, moveText, center, face)));
        face.a(seq);
    }
}
