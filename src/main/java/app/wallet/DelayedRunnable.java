/*
 * Runnable that, when run, calls refreshIncome on the stored IncomeManager with the delay captured
 * at construction.
 */
package app.wallet;

class DelayedRunnable implements Runnable {
    final IncomeManager handler;
    final long delayMillis;

    DelayedRunnable(IncomeManager handler, long delayMillis) {
        this.handler = handler;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        handler.refreshIncome(delayMillis);
    }
}
