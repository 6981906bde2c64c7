/*
 * Tests the two TaskExecutor entry points. A task's doBackground must run on a thread other than
 * the test's, and its onSuccess on the main looper thread, which under Robolectric is the test
 * thread. A delayed runnable posted to the main looper must run only once the looper's clock
 * reaches the full delay.
 */
package com.alipay.watch.sdk.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A task's work runs on a worker thread and its result on the main thread; delayed runnables wait on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class TaskExecutorTest {

    @Test
    public void taskWorksInBackgroundAndAnswersOnMain() throws Exception {
        Thread main = Thread.currentThread();
        AtomicReference<Thread> worker = new AtomicReference<>();
        AtomicReference<Thread> answer = new AtomicReference<>();
        AtomicReference<String> result = new AtomicReference<>();
        // Counted down inside doBackground, so the wait below proves the background step ran; the
        // result may still be queued on the main looper.
        CountDownLatch done = new CountDownLatch(1);
        TaskExecutor.execute(new AbsTask<String>() {
            @Override
            protected String doBackground() {
                worker.set(Thread.currentThread());
                done.countDown();
                return "ok";
            }

            @Override
            protected void onSuccess(String r) {
                answer.set(Thread.currentThread());
                result.set(r);
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback) {
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Work posted to the main looper runs as the test idles it, so onSuccess waits for these
        // passes. 100 tries of 20 ms each give it about two seconds.
        for (int i = 0; i < 100 && result.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The worker must be some other thread, while the answer thread equals main only if
        // onSuccess ran from the looper on the test thread.
        assertNotSame(main, worker.get());
        assertSame(main, answer.get());
        assertEquals("ok", result.get());
    }

    @Test
    public void delayedRunnableRunsOnMainAfterTheDelay() {
        AtomicReference<Thread> ran = new AtomicReference<>();
        TaskExecutor.execute(() -> ran.set(Thread.currentThread()), 1000);
        // At 999 of the 1000 ms, the runnable must not have run yet. One more millisecond reaches
        // the delay, and it must then have run on the test thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertFalse(ran.get() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertSame(Thread.currentThread(), ran.get());
    }
}
