package com.alipay.watch.device;

import static org.junit.Assert.assertEquals;

import com.alipay.watch.binding.BindSteps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.gateway.BindHandlers;

/** The device report: once per tid and app version. */
@RunWith(RobolectricTestRunner.class)
/* One test, own sandbox: the program's singletons (running apps, services, SecurityGuard) live
 * as long as the process, as on the watch, so each job starts in a fresh one. */
@Config(instrumentedPackages = {"sandbox.bind.DeviceReportTest"})
public class DeviceReportTest {
    @Rule
    public final TestRule gateway = BindSteps.gateway();

    @Test
    public void deviceIsReportedOncePerTidAndVersion() {
        String tid = BindSteps.bind().tid;
        // the binding page's warm-up has reported the new tid once
        BindSteps.waitUntil(() -> BindHandlers.deviceReports().contains(tid));
        BindSteps.idle(500);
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
}
