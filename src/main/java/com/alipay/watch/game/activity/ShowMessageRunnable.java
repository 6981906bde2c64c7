package com.alipay.watch.game.activity;

/**
 * A {@link Runnable} that when running queries the binding result for the token.
 */
class ShowMessageRunnable implements Runnable {

    /**
     * Despite the field name, the message is passed on as the token to query.
     */
    final GameBindingTipsActivity outerActivity;
    final String message;

    ShowMessageRunnable(GameBindingTipsActivity outerActivity, String message) {
        this.outerActivity = outerActivity;
        this.message = message;
    }

    @Override
    public void run() {
        // Runs whenever posted; it does not check whether the activity is still active.
        outerActivity.queryBindResult(message);
    }
}
