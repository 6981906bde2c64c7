/*
 * Timer callback that adds one second to its CountdownTimer's elapsed time and calls the listener
 * once the timeout is reached. finished blocks repeat calls until it is cleared.
 */
package com.ant.xic.library.libcommon;

import java.util.TimerTask;

class TickTask extends TimerTask{
    final CountdownTimer owner;

    TickTask(CountdownTimer owner){
        this.owner = owner;
    }

    // called every 1 second
    @Override
    public void run() {
        owner.elapsed += 1000;
        if (!owner.finished && owner.elapsed >= owner.timeout && owner.listener != null){
            owner.finished = true;
            owner.listener.onTimeout();
        }
    }
}
