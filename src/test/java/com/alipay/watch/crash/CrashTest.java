package com.alipay.watch.crash;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alipay.watch.binding.BindSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** A crash is written to files/crash/crash.txt and reported (and removed) at the next start. */
@RunWith(RobolectricTestRunner.class)
public class CrashTest {
    @Test
    public void crashOfAWorkerIsWrittenAndReportedAtTheNextStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        CrashManager.getInstance().init(app).start();
        // the crash file of the application CrashManager was started with (files/crash/crash.txt)
        File crash = new File(CrashHandler.getInstance().crashFilePath);
        assertTrue(crash.getPath().endsWith("files/crash/crash.txt"));
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker failed");
        });
        worker.start();
        worker.join();
        assertTrue(crash.exists());

        // the next start submits the crash it finds and removes the file
        CrashHandler.getInstance().submitPendingCrash();
        BindSteps.waitUntil(() -> !crash.exists());
        assertFalse(crash.exists());
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }
}
