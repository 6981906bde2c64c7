/*
 * Process-wide holder of three lazily created executors: a single-thread pool for disk work, a
 * three-thread pool for network work, and an executor that posts to the Android main looper. Both
 * pools are wrapped in SafeExecutorService, so execute after shutdown logs an error instead of
 * throwing. shutdown tears all three down and nulls the fields, so the next accessor call builds a
 * fresh one; clearMainThreadMessage does the same for the main-thread executor only.
 */
package com.ant.xic.library.libcommon;

import android.os.Handler;
import android.os.Looper;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public enum AppExecutors {
    Instance;

    private static final class NamedThreadFactory implements ThreadFactory {
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final String namePrefix;

        NamedThreadFactory(String name) {
            SecurityManager securityManager = System.getSecurityManager();
            this.group = securityManager != null ? securityManager.getThreadGroup()
                    : Thread.currentThread().getThreadGroup();
            this.namePrefix = "XIC-p-" + name + "-t-";
        }

        @Override
        public Thread newThread(Runnable runnable) {
            // New threads would inherit daemon status and priority from the creating thread, so
            // both are reset below. Names read like "XIC-p-diskIO-t-1", then "-t-2", numbered per
            // factory. A stack size of 0 leaves the default.
            Thread thread = new Thread(this.group, runnable, this.namePrefix + this.threadNumber.getAndIncrement(), 0);
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            if (thread.getPriority() != Thread.NORM_PRIORITY) {
                thread.setPriority(Thread.NORM_PRIORITY);
            }
            return thread;
        }
    }

    /**
     * Pure pass-through except for execute; submit, invokeAll and invokeAny forward unchecked and
     * so get the delegate's own rejection after shutdown.
     */
    public static class SafeExecutorService implements ExecutorService {
        ExecutorService delegate;

        public SafeExecutorService(ExecutorService delegate) {
            this.delegate = delegate;
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
            return this.delegate.awaitTermination(timeout, unit);
        }

        @Override
        public void execute(Runnable command) {
            // Checked before forwarding so that a task handed to a shut-down pool is dropped with
            // a log; the caller gets no signal that it did not run.
            if (this.delegate.isTerminated() || this.delegate.isShutdown()) {
                Logger.error("executorService isTerminated or isShutdown");
            } else {
                this.delegate.execute(command);
            }
        }

        @Override
        public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
            return this.delegate.invokeAll(tasks);
        }

        @Override
        public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws ExecutionException, InterruptedException {
            return this.delegate.invokeAny(tasks);
        }

        @Override
        public boolean isShutdown() {
            return this.delegate.isShutdown();
        }

        @Override
        public boolean isTerminated() {
            return this.delegate.isTerminated();
        }

        @Override
        public void shutdown() {
            this.delegate.shutdown();
        }

        @Override
        public List<Runnable> shutdownNow() {
            return this.delegate.shutdownNow();
        }

        @Override
        public <T> Future<T> submit(Callable<T> task) {
            return this.delegate.submit(task);
        }

        @Override
        public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException {
            return this.delegate.invokeAll(tasks, timeout, unit);
        }

        @Override
        public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
            return this.delegate.invokeAny(tasks, timeout, unit);
        }

        @Override
        public <T> Future<T> submit(Runnable task, T result) {
            return this.delegate.submit(task, result);
        }

        @Override
        public Future<?> submit(Runnable task) {
            return this.delegate.submit(task);
        }
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            this.handler.post(command);
        }

        /**
         * Removes every pending runnable and message this handler has queued, since a null token
         * matches all of them; a runnable already running is not affected.
         */
        public void shutdownNow() {
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    private SafeExecutorService diskIO;
    private SafeExecutorService networkIO;
    private MainThreadExecutor mainThread;

    /**
     * Drops queued main-thread work and discards the executor; a later mainThread call makes a new
     * one, while references held from before still post through the old handler.
     */
    public void clearMainThreadMessage() {
        if (mainThread != null) {
            mainThread.shutdownNow();
            mainThread = null;
        }
    }

    /**
     * Lazy creation is synchronized, so concurrent first calls share a single executor.
     */
    public synchronized ExecutorService diskIO() {
        if (diskIO == null) {
            // One thread means disk tasks run one at a time in submission order.
            diskIO = new SafeExecutorService(Executors.newSingleThreadExecutor(new NamedThreadFactory("diskIO")));
        }
        return diskIO;
    }

    public Executor mainThread() {
        if (mainThread == null) {
            mainThread = new MainThreadExecutor();
        }
        return mainThread;
    }

    public synchronized ExecutorService networkIO() {
        if (networkIO == null) {
            // At most three network tasks run at once; further ones wait in the pool's queue.
            networkIO = new SafeExecutorService(Executors.newFixedThreadPool(3, new NamedThreadFactory("networkIO")));
        }
        return networkIO;
    }

    /**
     * shutdownNow interrupts running tasks and discards queued ones; anyone still holding an old
     * executor reference gets logged drops on execute from then on.
     */
    public void shutdown() {
        if (diskIO != null) {
            diskIO.shutdownNow();
            diskIO = null;
        }

        if (networkIO != null) {
            networkIO.shutdownNow();
            networkIO = null;
        }

        if (mainThread != null) {
            mainThread.shutdownNow();
            mainThread = null;
        }
    }
}
