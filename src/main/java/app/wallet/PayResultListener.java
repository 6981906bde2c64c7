/*
 * Listener for scan-code payment outcomes; onPaySuccess takes the trade number before the amount.
 */
package app.wallet;

public interface PayResultListener {
    void onFailed(String traceNo, String message);

    void onRejected(String message, String paymentReference);

    void onPending();

    void onPaySuccess(String tradeNo, String actualPaid);

    void onFinished();

    void onError(Throwable throwable);
}
