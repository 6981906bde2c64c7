/*
 * Queued before a step whose direction changes, so the ant turns at that point of playback rather
 * than when the sequence is built.
 */
package com.alipay.watch.game.map;

class MoveTurnTask implements Runnable {
    final MapScene scene;
    final Direction direction;

    MoveTurnTask(MapScene scene, Direction direction) {
        this.scene = scene;
        this.direction = direction;
    }

    @Override
    public void run() {
        this.scene.play.getMapManager().setFacing(direction);
    }
}
