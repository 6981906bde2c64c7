package com.alipay.watch.sdk.task;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A pool of daemon worker threads. fifo: queued work runs in the order given, else the newest
 * queued work runs first.
 */
public class BackgroundExecutor extends ThreadPoolExecutor {
    private static final AtomicInteger COUNT = new AtomicInteger();

    public BackgroundExecutor(boolean fifo) {
        super(5, 5, 30, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>() {
            @Override
            public boolean offer(Runnable r) {
                return fifo ? offerLast(r) : offerFirst(r);
            }
        }, r -> {
            Thread t = new Thread(r, "task-" + COUNT.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        allowCoreThreadTimeOut(true);
    }
}
