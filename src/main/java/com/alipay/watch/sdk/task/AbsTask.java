package com.alipay.watch.sdk.task;

import com.alipay.watch.sdk.Callback;

import java.util.concurrent.Executor;

/**
 * A unit of work: doBackground runs on a worker thread of getExecutor(); then onSuccess (or onError,
 * or onCancelled after cancel()), then onFinished run on the main thread, once. isOnCallback tells
 * that the error was thrown by onSuccess itself.
 */
public abstract class AbsTask<T> {
    private volatile boolean cancelled;
    private volatile boolean finished;

    protected abstract T doBackground() throws Throwable;

    protected abstract void onSuccess(T result);

    protected abstract void onError(Throwable ex, boolean isOnCallback);

    protected void onCancelled(Callback.CancelledException cex) {
    }

    protected void onFinished() {
    }

    protected void onUpdate(int flag, Object... args) {
    }

    public Executor getExecutor() {
        return TaskExecutor.POOL;
    }

    /** Hands progress to onUpdate on the main thread while the task is not finished. */
    public final void update(int flag, Object... args) {
        TaskExecutor.post(() -> {
            if (!finished) onUpdate(flag, args);
        });
    }

    public final void cancel() {
        cancelled = true;
        TaskExecutor.post(() -> finish(() -> onCancelled(new Callback.CancelledException("cancelled"))));
    }

    public final boolean isFinished() {
        return finished;
    }

    final void start() {
        getExecutor().execute(() -> {
            if (cancelled) return;
            try {
                T result = doBackground();
                TaskExecutor.post(() -> finish(() -> {
                    try {
                        onSuccess(result);
                    } catch (Throwable ex) {
                        onError(ex, true);
                    }
                }));
            } catch (Callback.CancelledException cex) {
                TaskExecutor.post(() -> finish(() -> onCancelled(cex)));
            } catch (Throwable ex) {
                TaskExecutor.post(() -> finish(() -> onError(ex, false)));
            }
        });
    }

    /** On the main thread: the first outcome wins; later ones (a result after cancel()) are dropped. */
    private void finish(Runnable outcome) {
        if (finished) return;
        finished = true;
        try {
            outcome.run();
        } finally {
            onFinished();
        }
    }
}
