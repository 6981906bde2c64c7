package com.alipay.watch.sdk;

/**
 * The result contract of the program's tasks: onSuccess or onError, or onCancelled, then onFinished,
 * all on the main thread.
 */
public interface Callback {

    interface Listener<T> {
        void onSuccess(T result);

        void onError(Throwable ex, boolean isOnCallback);

        void onCancelled(CancelledException cex);

        void onFinished();
    }

    class CancelledException extends RuntimeException {
        public CancelledException(String detailMessage) {
            super(detailMessage);
        }
    }
}
