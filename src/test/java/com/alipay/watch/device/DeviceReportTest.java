/*
 * Checks that device reports are not repeated. Binding sends one report for the new tid and stores
 * the tid and version under device_report. A relaunch with both unchanged sends nothing. Setting a
 * different version on the reporter and reporting again sends a second report for the same tid.
 * Reports are counted in the test gateway's list.
 */
package com.alipay.watch.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alipay.watch.Steps;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.common.utils.SharedPrefsUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.BindHandlers;

/**
 * The device report: the launcher sets its product version, the binding reports the new tid once; a start
 * with the same tid and version reports nothing, another version reports again.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceReportTest {
    @Rule
    public final TestRule gateway = BindSteps.gateway();

    @Test
    public void deviceIsReportedOncePerTidAndVersion() {
        BindSteps.launch();
        String tid = BindSteps.bind().tid;
        assertTrue(Steps.settleUntil(() -> tid.equals(SharedPrefsUtils.getString("device_report", "tid", "")), 20));
        assertEquals("10.6.23.250110", SharedPrefsUtils.getString("device_report", "version", ""));
        assertEquals(1, BindHandlers.deviceReports().size());
        assertEquals(tid, BindHandlers.deviceReports().get(0));

        BindSteps.relaunch();
        // A report that is never sent gives nothing to wait for, so the test settles for a fixed
        // while before counting.
        Steps.settle(2);
        assertEquals(1, BindHandlers.deviceReports().size());

        // Only the version differs from the stored one, and that difference alone must trigger the
        // second report.
        DeviceReporter.getInstance().setRpcParams("com.eg.android.AlipayGphone.x", "10.6.24", "", "");
        DeviceReporter.getInstance().reportDevice();
        assertTrue(Steps.settleUntil(() -> BindHandlers.deviceReports().size() == 2, 20));
        assertEquals(tid, BindHandlers.deviceReports().get(1));
    }
}
