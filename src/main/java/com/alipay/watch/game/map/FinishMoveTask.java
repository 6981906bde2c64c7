/*
 * Runs last in the move sequence: it clears the scene's moving flag so scrolling stops, restores
 * the standing frame, respawns gadgets for the new step, then switches the game to its gadget
 * check.
 */
package com.alipay.watch.game.map;

import com.alipay.watch.game.GamePlay;

class FinishMoveTask implements Runnable {
    final MapScene scene;
    final AntActor ant;
    final int step;

    FinishMoveTask(MapScene scene, AntActor ant, int step) {
        this.scene = scene;
        this.ant = ant;
        this.step = step;
    }

    @Override
    public void run() {
        scene.moving = false;
        ant.stopWalking();
        scene.spawnGadgets(step);
        this.scene.play.transitionTo(GamePlay.State.CHECK_GADGET_TRIGGERED);
    }
}
