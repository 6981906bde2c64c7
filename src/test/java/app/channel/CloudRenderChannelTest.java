package app.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alipay.android.phone.antcloudrender.base.model.AntCloudRenderMessage;
import com.alipay.android.phone.antcloudrender.base.model.AntCloudRenderStateType;
import com.alipay.android.phone.antcloudrender.base.model.AntCloudRenderSubscribeInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import standin.cloudrender.CloudPeer;

/**
 * The cloud-rendered pay page's channel as CloudRenderManager drives it (ChannelBridge -> XicChannel
 * -> Xic -> the WebRTC module's P2P data channel) against the cloud side's stand-in: the mini-program
 * starts, the page opens, the amount is entered and the trade number comes back; every message is acked.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudRenderChannelTest {
    private final List<String> messages = new CopyOnWriteArrayList<>();
    private final List<AntCloudRenderStateType> states = new CopyOnWriteArrayList<>();
    private int sent;

    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle(); // xic reports on the main thread
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }

    private JSONObject received(String name) throws Exception {
        for (String m : messages) {
            JSONObject json = new JSONObject(m);
            if (name.equals(json.optString("msg"))) {
                return json;
            }
        }
        return null;
    }

    private void send(String name, JSONObject bizParams) throws Exception {
        AntCloudRenderMessage message = new AntCloudRenderMessage();
        message.type = "msg";
        message.msg = name;
        message.ext = new JSONObject().put("commonParams", new JSONObject().put("msgToken", "tid-1_" + (++sent))
                .put("packageName", "com.alipay.miniapp")).put("bizParams", bizParams);
        ChannelBridge.send(message);
    }

    @Test
    public void payPageReachesMoneyInputAndTheTradeNumber() throws Exception {
        CloudPeer peer = CloudPeer.open();
        AntCloudRenderSubscribeInfo info = new AntCloudRenderSubscribeInfo();
        info.extras.put("mode", "online");
        info.appName = "com-alipay-miniapp";
        info.bizName = "aic-arm";
        info.packageName = "com.eg.android.AlipayGphone";
        info.uuid = "app-key";
        info.utdId = "tid-1";
        info.sigmaIp = "stream-7";
        info.extras.put("cloudUrl", "http://cloud-admin.example");
        info.extras.put("serverIp", peer.url()); // the signaling server: this machine
        info.messageListener = messages::add;
        info.stateListener = (type, message) -> states.add(type);
        ChannelBridge.subscribe(RuntimeEnvironment.getApplication(), info, ChannelBridge.watchType);

        assertTrue(waitFor(() -> states.contains(AntCloudRenderStateType.SUCCESS)));
        assertTrue(waitFor(() -> messages.stream().anyMatch(m -> m.contains("appstart_success"))));

        send("startPage", new JSONObject().put("url", "https://qr.example/pay/merchant-42"));
        assertTrue(waitFor(() -> messages.stream().anyMatch(m -> m.contains("page_success"))));
        send("moneyInput", new JSONObject().put("money", "12.50"));
        assertTrue(waitFor(() -> messages.stream().anyMatch(m -> m.contains("moneyinput_success"))));
        send("startTrade", new JSONObject());
        assertTrue(waitFor(() -> messages.stream().anyMatch(m -> m.contains("trade_success"))));

        String tradeNo = received("trade_success").getJSONObject("ext").getJSONObject("bizParams").getString("tradeNo");
        assertEquals("12.50", peer.trades.get(tradeNo));
        // the watch acked each of the mini-program's four messages, the mini-program each of the watch's three
        assertTrue(waitFor(() -> peer.acked.size() == 4));
        assertEquals(3, messages.stream().filter(m -> m.contains("\"type\":\"ack\"")).count());
        ChannelBridge.unSubscribe(info);
        peer.stop(1000);
    }
}
