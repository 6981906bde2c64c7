package com.alipay.watch.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.crash.CrashManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import standin.gateway.BindHandlers;

/** The device report (once per tid and app version) and the crash file kept for the next start. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAndCrashTest {
    @Test
    public void deviceIsReportedOncePerTidAndVersion() {
        BindSteps.restartGateway();
        String tid = BindSteps.bind().tid;
        int before = BindHandlers.deviceReports().size();
        DeviceReporter reporter = DeviceReporter.getInstance();
        reporter.setRpcParams("com.eg.android.AlipayGphone.x", "10.6.23", "", "");
        reporter.reportDevice();
        BindSteps.waitUntil(() -> BindHandlers.deviceReports().size() == before + 1);
        BindSteps.idle(500);
        reporter.reportDevice();
        BindSteps.idle(1000);
        assertEquals(before + 1, BindHandlers.deviceReports().size());

        reporter.setRpcParams("com.eg.android.AlipayGphone.x", "10.6.24", "", "");
        reporter.reportDevice();
        BindSteps.waitUntil(() -> BindHandlers.deviceReports().size() == before + 2);
        assertEquals(tid, BindHandlers.deviceReports().get(before + 1));
    }

    @Test
    public void crashOfAWorkerIsWrittenAndReportedAtTheNextStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        CrashManager.getInstance().init(app).start();
        File crash = new File(app.getFilesDir(), "crash/crash.txt");
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker failed");
        });
        worker.start();
        worker.join();
        assertTrue(crash.exists());

        // the next start submits the crash it finds and removes the file
        com.alipay.watch.crash.CrashHandler.getInstance().submitPendingCrash();
        BindSteps.waitUntil(() -> !crash.exists());
        assertFalse(crash.exists());
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }
}
