/*
 * Posted two seconds after the parent bonus tip appears, and closes the owner's UI.
 */
package com.alipay.watch.game.mission;

class DismissParentBonusTask implements Runnable {
    final ShowParentBonusTask parent;

    DismissParentBonusTask(ShowParentBonusTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.owner.closeUi();
    }
}
