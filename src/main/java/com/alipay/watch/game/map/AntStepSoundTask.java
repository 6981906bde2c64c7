/*
 * Plays the ant's step sound, queued after each step's move in MapScene.startMove.
 */
package com.alipay.watch.game.map;

class AntStepSoundTask implements Runnable {
    final MapScene scene;

    AntStepSoundTask(MapScene scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        scene.play.playSound("audio/ant_move.mp3");
    }
}
