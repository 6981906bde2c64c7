package com.alipay.watch.device;

import static org.junit.Assert.assertEquals;

import com.alipay.watch.Steps;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.common.utils.SharedPrefsUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.BindHandlers;

/** The device report: once per tid and app version. */
@RunWith(RobolectricTestRunner.class)
public class DeviceReportTest {
    @Rule
    public final TestRule gateway = BindSteps.gateway();

    @Test
    public void deviceIsReportedOncePerTidAndVersion() {
        String tid = BindSteps.bind().tid;
        // the binding page's warm-up has reported the new tid once (and the reporter noted it)
        BindSteps.waitUntil(() -> tid.equals(SharedPrefsUtils.getString("device_report", "tid", "")));
        int before = BindHandlers.deviceReports().size();
        DeviceReporter reporter = DeviceReporter.getInstance();
        reporter.setRpcParams("com.eg.android.AlipayGphone.x", "10.6.23", "", "");
        reporter.reportDevice();
        BindSteps.waitUntil(() -> "10.6.23".equals(SharedPrefsUtils.getString("device_report", "version", "")));
        reporter.reportDevice();
        Steps.idle(1000);
        assertEquals(before + 1, BindHandlers.deviceReports().size());

        reporter.setRpcParams("com.eg.android.AlipayGphone.x", "10.6.24", "", "");
        reporter.reportDevice();
        BindSteps.waitUntil(() -> BindHandlers.deviceReports().size() == before + 2);
        assertEquals(tid, BindHandlers.deviceReports().get(before + 1));
    }
}
