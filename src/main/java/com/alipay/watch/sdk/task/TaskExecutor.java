/*
 * Sends runnables to one of two places. Undelayed runnables go to a shared pool of five daemon
 * threads, which takes queued work in arrival order. Delayed runnables, and the post, main-thread
 * and "later" calls, are posted to a handler on the main looper. The removal calls reach only that
 * handler, so they can take back pending main-thread posts but never work already given to the
 * pool. The two task overloads just call the task's own start().
 */
package com.alipay.watch.sdk.task;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks and runnables: without a delay on worker threads, with a delay (or "later") on the
 * main thread, since those runnables touch views. The removal calls take back delayed runnables.
 */
public final class TaskExecutor {
    /**
     * Shared by every undelayed call. Because it is built with fifo true, queued runnables run in
     * the order they were handed in once all five threads are busy.
     */
    static final BackgroundExecutor POOL = new BackgroundExecutor(true);
    private static Handler handler;

    private TaskExecutor() {
    }

    /**
     * Synchronized so that concurrent first calls build only one handler. The handler is created
     * on first use and rebuilt whenever the cached one is bound to a looper other than the current
     * main looper.
     */
    private static synchronized Handler main() {
        Looper looper = Looper.getMainLooper();
        if (handler == null || handler.getLooper() != looper) handler = new Handler(looper);
        return handler;
    }

    public static void execute(AbsTask<?> task) {
        task.start();
    }

    public static void start(AbsTask<?> task) {
        task.start();
    }

    /**
     * This has the same name as execute(Runnable, long) but runs elsewhere: this overload runs on
     * the pool, the delayed one on the main thread.
     */
    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }

    public static void executeInBackground(Runnable runnable) {
        POOL.execute(runnable);
    }

    public static void executeRunnable(Runnable runnable) {
        POOL.execute(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        POOL.execute(runnable);
    }

    public static void runOnBackground(Runnable runnable) {
        POOL.execute(runnable);
    }

    public static void submit(Runnable runnable) {
        POOL.execute(runnable);
    }

    public static void post(Runnable runnable) {
        main().post(runnable);
    }

    public static void runOnMain(Runnable runnable) {
        main().post(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        main().post(runnable);
    }

    /**
     * Despite the name, this posts to the main thread without delay rather than to the pool.
     */
    public static void executeLater(Runnable runnable) {
        main().post(runnable);
    }

    /**
     * The delay is counted in milliseconds from now on the main handler, so the runnable must be
     * safe to run on the main thread.
     */
    public static void execute(Runnable runnable, long delayMillis) {
        main().postDelayed(runnable, delayMillis);
    }

    public static void executeDelayed(Runnable runnable, long delayMillis) {
        main().postDelayed(runnable, delayMillis);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        main().postDelayed(runnable, delayMillis);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        main().postDelayed(runnable, delayMillis);
    }

    public static void schedule(Runnable runnable, long delayMillis) {
        main().postDelayed(runnable, delayMillis);
    }

    /**
     * Drops every pending post of this same runnable instance from the main handler; a runnable
     * already running or sent to the pool is not affected.
     */
    public static void cancel(Runnable runnable) {
        main().removeCallbacks(runnable);
    }

    public static void removeCallbacks(Runnable runnable) {
        main().removeCallbacks(runnable);
    }

    public static void removeTask(Runnable runnable) {
        main().removeCallbacks(runnable);
    }
}
