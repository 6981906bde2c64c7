/*
 * Defers a bind-result query: when run, it calls queryBindResult on the owning fragment with the
 * stored token.
 */
package com.alipay.watch.game.mission;

class DelayedStringRunnable implements Runnable {
    final MissionFragment owner;
    final String token;

    DelayedStringRunnable(MissionFragment own, String tok) {
        this.owner = own;
        this.token = tok;
    }

    public void run() {
        this.owner.queryBindResult(this.token);
    }
}
