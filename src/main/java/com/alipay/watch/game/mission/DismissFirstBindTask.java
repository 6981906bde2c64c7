/*
 * Posted two seconds after the first-bind bonus tip appears, and closes the owner's UI.
 */
package com.alipay.watch.game.mission;

class DismissFirstBindTask implements Runnable {
    final ShowFirstBindTask parent;

    DismissFirstBindTask(ShowFirstBindTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.owner.closeUi();
    }
}
