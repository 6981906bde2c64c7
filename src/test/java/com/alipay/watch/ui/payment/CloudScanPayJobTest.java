package com.alipay.watch.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.wallet.PayRun;

import com.alipay.watch.Steps;
import com.alipay.watch.binding.WatchConfig;
import com.eg.android.AlipayGphone.x.R;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.cloudrender.CloudPeer;
import standin.gateway.Gateway;

/**
 * Job 3 of issue 10, the cloud-rendered pay page of a scanned code (model 100): the process page
 * CloudRenderManager connects to the cloud phone at the manifest's CLOUD_RENDER_SERVER, the page opens,
 * the amount typed on the watch reaches the cloud page, whose trade number the watch pays at the gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudScanPayJobTest {
    private CloudPeer peer;

    @After
    public void stop() throws InterruptedException {
        peer.stop(1000);
        Gateway.stop();
    }

    /** Runs the main looper (xic reports there) without moving the clock, so no page timeout fires. */
    private static boolean until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }

    private static <T extends Activity> T opened(Class<T> page) throws InterruptedException {
        Intent[] found = new Intent[1];
        until(() -> found[0] != null || (found[0] = Steps.nextStarted(page.getSimpleName())) != null);
        assertNotNull(page.getSimpleName(), found[0]);
        return Robolectric.buildActivity(page, found[0]).setup().get();
    }

    @Test
    public void amountTypedOnTheWatchPaysTheCloudPagesTrade() throws Exception {
        PayRun.boundWatch("50.00", "30.00");
        peer = CloudPeer.open();
        // what ProxyPayQueryCallback does for a code the query answers with model 100 and a cloud ip
        WatchConfig.getInstance().setPayerUid(PayRun.USER_ID);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloadScanPayProcessActivity.class)
                .putExtra("url", "https://qr.example/pay/merchant-42").putExtra("ip", "stream-7")
                .putExtra("clientSessionId", "session-1");
        CloadScanPayProcessActivity process = Robolectric.buildActivity(CloadScanPayProcessActivity.class, intent).setup().get();
        assertTrue(until(() -> process.resultHandled)); // page_success
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the pre-pay page
        process.findViewById(R.id.prepay_money_enter).performClick();

        CloadScanPayMoneyInputActivity input = opened(CloadScanPayMoneyInputActivity.class);
        input.findViewById(R.id.key_num_1).performClick();
        input.findViewById(R.id.key_num_2).performClick();
        input.findViewById(R.id.key_enter).performClick();

        CloudScanPayActivity check = opened(CloudScanPayActivity.class); // moneyinput_success
        assertEquals("12", check.getIntent().getStringExtra("money"));
        check.findViewById(R.id.pay_check_confirm).performClick();
        assertTrue(until(() -> new BigDecimal("38.00").equals(Gateway.state().get("pay.balance"))));
        assertTrue(until(() -> check.isFinishing()));
        // the watch acked each of the mini-program's messages: appstart, page (twice: on connect and
        // on appstart), money input, trade
        assertTrue(until(() -> peer.acked.size() == 5));
    }
}
