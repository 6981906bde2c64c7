/*
 * Checks crash handling across two launcher starts. After the first start, an exception thrown on
 * a new worker thread must leave the crash file under files/crash. The next start must report and
 * delete that file within 20 s of settling. The default uncaught-exception handler found before
 * the launch is put back at the end, so later tests do not inherit the one used here.
 */
package com.alipay.watch.crash;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alipay.watch.Steps;
import com.alipay.watch.binding.BindSteps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** A crash after the launcher's start is written to files/crash/crash.txt and reported (and removed) at the next start. */
@RunWith(RobolectricTestRunner.class)
public class CrashTest {
    @Rule
    public final TestRule gateway = BindSteps.gateway();

    @Test
    public void crashOfAWorkerIsWrittenAndReportedAtTheNextStart() throws Exception {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        try {
            BindSteps.launch();
            File crash = new File(CrashHandler.getInstance().crashFilePath);
            assertTrue(crash.getPath().endsWith("files/crash/crash.txt"));
            Thread worker = new Thread(() -> {
                throw new IllegalStateException("worker failed");
            });
            worker.start();
            // Joining waits until the worker's uncaught exception has been handled, so the file
            // check below does not race it.
            worker.join();
            assertTrue(crash.exists());

            BindSteps.relaunch();
            assertTrue(Steps.settleUntil(() -> !crash.exists(), 20));
            assertFalse(crash.exists());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
