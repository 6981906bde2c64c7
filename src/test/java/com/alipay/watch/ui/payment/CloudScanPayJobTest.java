package com.alipay.watch.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.wallet.NetworkManager;
import app.wallet.PayRun;

import com.alipay.mobile.bqcscanservice.CameraEngine2;
import com.alipay.watch.Steps;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.buscode.ui.BusCodeAdultJobTest;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.micro.app.MicroApplicationManager;
import com.alipay.watch.ui.ScanPayMainActivity;
import com.ant.xic.component.moduleconfig.consoleserver.ConsoleServerManager;
import com.ant.xic.library.libcommon.CountdownTimer;
import com.ant.xic.library.librouter.moduleconfig.bean.HttpConsoleServerConfig;
import com.eg.android.AlipayGphone.x.R;
import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.cloudrender.CloudPeer;
import standin.config.ConfigServer;
import standin.gateway.Gateway;
import standin.gateway.PayHandlers;

/**
 * Job 3 of issue 10, the cloud-rendered pay page of a scanned code: with the wearable config the
 * launcher downloads (pay-model query and cloud model on), scan to pay (30000003) queries the scanned
 * code's pay model, model 100 opens the process page, whose CloudRenderManager connects to the cloud phone at the manifest's CLOUD_RENDER_SERVER, the page opens,
 * the amount typed on the watch reaches the cloud page, whose trade number the watch pays at the gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudScanPayJobTest {
    private CloudPeer peer;

    @Rule
    public final TestRule gateway = BindSteps.gateway();

    @After
    public void stop() throws InterruptedException {
        if (peer != null) {
            peer.stop(1000);
        }
        ConfigServer.stop();
        CameraEngine2.placeImage(null);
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
        // behind the signature check: the launcher's download of the wearable config (the operator
        // turns on the pay-model query and the cloud model)
        ConfigServer.publish("{\"supportQueryProxyPayModel\":true,\"standardProxyPayCloudModelPercent\":100}");
        NetworkManager.getInstance().reportEvent("https://render.alipay.com/p/h5data/wearable_device_wearable-h5data.json");
        assertTrue(until(() -> !SharedPrefsUtils.getString("remote_data_cache", "wearable_config", "").isEmpty()));
        PayRun.boundWithPocketMoney("50.00", "30.00");
        peer = CloudPeer.open();
        PayRun.inFrontOfTheLens(PayHandlers.merchantCloudCode("stream-7"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MicroApplicationManager.getInstance().launch(null, "30000003", null);
        Robolectric.buildActivity(ScanPayMainActivity.class, BusCodeAdultJobTest.started(ScanPayMainActivity.class)).setup();

        CloadScanPayProcessActivity process = opened(CloadScanPayProcessActivity.class); // model 100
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

    @Test
    public void consoleServerErrorReplyEndsTheApplyAsAFailure() throws Exception {
        HttpServer console = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        console.createContext("/", exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        console.start();
        try {
            HttpConsoleServerConfig config = new HttpConsoleServerConfig();
            config.setCloudUrl("http://127.0.0.1:" + console.getAddress().getPort());
            config.setCloudUrlPath("/v1/CloudInstance");
            config.setUuid("u1");
            config.setDevice("d1");
            config.setAppName("app");
            config.setBizName("biz");
            assertFalse(new ConsoleServerManager(RuntimeEnvironment.getApplication(), config).releaseAndApply().status);
        } finally {
            console.stop(0);
        }
    }

    /** A reconnect restarts the xic server timeout (SignalingEventHandler.onErrorCode): it fires once, on time. */
    @Test
    public void restartedServerTimeoutFiresOnTime() throws Exception {
        AtomicInteger fired = new AtomicInteger();
        CountdownTimer timer = new CountdownTimer(2000, fired::incrementAndGet);
        timer.start();
        timer.reset();
        Thread.sleep(1500);
        assertEquals(0, fired.get()); // the first start's ticks no longer count too
        Thread.sleep(1000);
        assertEquals(1, fired.get());
        timer.cancel();
    }
}
