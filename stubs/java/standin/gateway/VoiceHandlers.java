// Stand-in for the mobile gateway: the operations of the voice part. getSignWithoutLogin issues a
// speech-recognition sign (HMAC of the caller's ids and the issue time under a key made at start) and
// records it with its expiry in the in-memory state ("voice.signs"); the recognition stand-in
// (standin.asr.AsrServer) accepts only signs recorded here and not expired. Time passing over a
// sign's expiry is a step a test or the start harness calls (expireSigns).
package standin.gateway;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class VoiceHandlers {
    public static final int SIGN_TIMEOUT_SECONDS = 600;
    private static final byte[] KEY = new byte[32];

    static {
        new SecureRandom().nextBytes(KEY);
    }

    private VoiceHandlers() {
    }

    public static void register() {
        Gateway.on("alipay.sictrlczone.getSignWithoutLogin", (op, a, s) -> sign(a.getJSONObject(0), s));
        standin.asr.AsrServer.setSignCheck(VoiceHandlers::signValid);
    }

    private static JSONObject sign(JSONObject req, GatewayState s) throws Exception {
        JSONObject resp = new JSONObject().fluentPut("requestId", req.getLong("requestId"));
        String biz = req.getString("bizName"), sub = req.getString("subBiz"), uid = req.getString("uid");
        if (biz == null || biz.isEmpty() || sub == null || sub.isEmpty() || uid == null || uid.isEmpty()) {
            return resp.fluentPut("code", 2).fluentPut("msg", "PARAM_ILLEGAL");
        }
        long now = System.currentTimeMillis();
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
        byte[] h = mac.doFinal((biz + "|" + sub + "|" + uid + "|" + now).getBytes(StandardCharsets.UTF_8));
        StringBuilder sign = new StringBuilder();
        for (byte b : h) {
            sign.append(String.format("%02x", b));
        }
        signs(s).put(sign.toString(), now + SIGN_TIMEOUT_SECONDS * 1000L);
        return resp.fluentPut("code", 0).fluentPut("msg", "SUCCESS").fluentPut("sign", sign.toString())
                .fluentPut("timeout", SIGN_TIMEOUT_SECONDS);
    }

    private static Map<String, Long> signs(GatewayState s) {
        synchronized (VoiceHandlers.class) {
            Map<String, Long> m = s.get("voice.signs");
            if (m == null) {
                m = new ConcurrentHashMap<>();
                s.put("voice.signs", m);
            }
            return m;
        }
    }

    public static boolean signValid(String sign) {
        Long expiry = sign == null ? null : signs(Gateway.state()).get(sign);
        return expiry != null && expiry > System.currentTimeMillis();
    }

    /** Step: time passes over the expiry of every sign issued so far. */
    public static void expireSigns() {
        signs(Gateway.state()).replaceAll((k, v) -> 0L);
    }
}
