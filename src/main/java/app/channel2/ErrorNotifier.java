/*
 * Runnable that passes an error message to the given channel's listener onError when run.
 */
package app.channel2;

class ErrorNotifier implements Runnable {
    final WssChannel channel;
    final String message;

    ErrorNotifier(WssChannel base, String msg) {
        this.channel = base;
        this.message = msg;
    }

    public void run() {
        this.channel.listener.onError(this.message);
    }
}
