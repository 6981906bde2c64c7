/*
 * Waits 100 ms and then has the map fragment's graphics draw one frame; an interrupted sleep still
 * draws.
 */
package com.alipay.watch.game.mission;

class DrawFrameTask implements Runnable {
    final MapFragment owner;

    DrawFrameTask(MapFragment o) {
        this.owner = o;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
        }
        owner.graphics.onDrawFrame(null);
    }
}
