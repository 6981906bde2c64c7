// Stand-in for the mobile gateway: the operations of the bus code and scan-to-pay part (transport
// query / manage, child transport codes, the app pre-check of a closed child code, the route of a
// merchant's collection code and, unless the pay part answers it, its consult).
// The state: the bus code opened per terminal, the cards of each app with the offline certificate
// and key pair the stand-in issued for each, the online codes issued, the ride results waiting for
// each card, the codes gates took and the phone-side tokens. The other side is the static steps
// below (a user opening or stopping the code on the phone, a parent scanning a token, a gate
// scanning the shown code), called by a test or the start harness.
package standin.gateway;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.crypto.signers.StandardDSAEncoding;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.encoders.Hex;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BusHandlers {
    static final String Q = "com.alideviceinfo.transport.query.";
    static final String CONSULT = "alipay.mobile.alideviceinfo.iotpay.scancode.consult";
    static final String PRE_CHECK = "com.alipay.payinnovation.watchAppCenter.appPreCheck";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register() {
        Gateway.on(Q + "queryStatus", (op, args, st) -> queryStatus(arg(args), st));
        Gateway.on(Q + "queryAllCards", (op, args, st) -> queryAllCards(arg(args), st));
        Gateway.on(Q + "queryCardData", (op, args, st) -> queryCardData(arg(args), st));
        Gateway.on("com.alipay.payinnovation.transport.query.queryResultPage", (op, args, st) -> queryResultPage(arg(args), st));
        Gateway.on("com.payinnovation.childtransport.encodeBizTypeCode", (op, args, st) -> encodeBizTypeCode(arg(args), st));
        // the app center's pre-check (the game part answers it too, from the same state key)
        Gateway.on(PRE_CHECK, (op, args, st) -> {
            JSONObject res = ok();
            res.put("appPreCheckInfos", st.get("game.preCheck." + arg(args).getString("appId"), new ArrayList<JSONObject>()));
            return res;
        });
        // the pay part routes its order codes: codes this part does not route go on to it
        Handler payRoute = Gateway.handler("alipay.mobilecodec.route");
        Gateway.on("alipay.mobilecodec.route", (op, args, st) -> {
            Object routed = route(arg(args), st);
            return routed != null ? routed : payRoute != null ? payRoute.handle(op, args, st) : fail("NO_ROUTE");
        });
        // the scan-to-pay consult of a routed union code, unless the pay part answers it
        if (Gateway.handler(CONSULT) == null) {
            Gateway.on(CONSULT, (op, args, st) -> consult(arg(args), st));
        }
    }

    // ---- the other side: steps of a test or run ----

    /** The user scans the tracking-key QR with the phone and opens the bus code for this terminal. */
    public static void userOpensBusCode(String tid) {
        Gateway.state().put("bus.open." + tid, Boolean.TRUE);
    }

    /** The user stops the bus code on the phone. */
    public static void userStopsBusCode(String tid) {
        Gateway.state().put("bus.open." + tid, Boolean.FALSE);
    }

    /**
     * The user (or parent) adds a card to the app on the phone. authMode ONLINE, ONLINE_PRIORITY or
     * OFFLINE; certServiceType SM2 or ECDSA (the offline signature). Returns the card number.
     */
    public static String addCard(String appId, String cardType, String title, String authMode, String certServiceType) {
        JSONObject card = new JSONObject();
        card.put("cardNo", "C" + hex(6));
        card.put("cardType", cardType);
        card.put("title", title);
        card.put("businessTypes", new JSONArray(java.util.Arrays.asList("BUS", "METRO")));
        card.put("authMode", authMode);
        card.put("certServiceType", certServiceType);
        cards(appId).add(card);
        return card.getString("cardNo");
    }

    /** The parent scans the child code link the watch shows (add / certify / close) on the phone and confirms. */
    public static boolean parentConfirms(String scanned) {
        String token = scanned.substring(scanned.indexOf("token=") + 6);
        JSONObject t = Gateway.state().get("bus.token." + token);
        if (t == null) {
            return false;
        }
        Gateway.state().put("bus.token." + token, null);
        String appId = t.getString("appId");
        if ("child_transport_close".equals(t.getString("bizType"))) {
            List<JSONObject> checks = Gateway.state().list("game.preCheck." + appId);
            JSONObject check = new JSONObject();
            check.put("appPreCheckType", "forceParentAuth");
            checks.add(check);
            cards(appId).clear();
        } else if ("add_buscode".equals(t.getString("sourceFrom")) || cards(appId).isEmpty()) {
            addCard(appId, "T0330100", "杭州通", "OFFLINE", "SM2");
        }
        return true;
    }

    /**
     * A gate (or bus reader) scans the code text shown on the watch: it checks the code against the
     * card's issued certificate and key (signature, or the online code issued) and, if it holds,
     * posts the ride result (pageType PAY, ENTER or EXIT) for that card. Returns whether it held.
     * A code holds once, and an adult card's code only while the bus code of its watch is open.
     */
    public static boolean gateScans(String codeText, String pageType, String stationName, String paidAmount) {
        JSONObject card = verify(codeText);
        List<String> used = Gateway.state().list("bus.usedCodes");
        if (card == null || used.contains(codeText) || cards("30000008").contains(card)
                && !Boolean.TRUE.equals(Gateway.state().get("bus.open." + card.getString("tid")))) {
            return false;
        }
        used.add(codeText);
        JSONObject ride = new JSONObject();
        ride.put("success", true);
        ride.put("cardType", card.getString("cardType"));
        ride.put("bizNo", "B" + hex(8));
        ride.put("tradeNo", "T" + hex(10));
        ride.put("pageType", pageType);
        ride.put("stationName", stationName);
        ride.put("paidAmount", paidAmount);
        Gateway.state().<JSONObject>list("bus.rides." + card.getString("cardNo")).add(ride);
        return true;
    }

    /** A gate reads a copy of the code a gate took last (as gateScans). */
    public static boolean gateScansAgain(String pageType, String stationName, String paidAmount) {
        List<String> used = Gateway.state().list("bus.usedCodes");
        return !used.isEmpty() && gateScans(used.get(used.size() - 1), pageType, stationName, paidAmount);
    }

    // ---- operations ----

    static Object queryStatus(JSONObject req, GatewayState st) {
        JSONObject res = ok();
        boolean open = Boolean.TRUE.equals(st.get("bus.open." + req.getString("tid")));
        res.put("open", open);
        List<JSONObject> cards = cards(req.getString("appId"));
        if (open && !cards.isEmpty()) {
            res.put("preferCardType", cards.get(0).getString("cardType"));
            res.put("preferCardNo", cards.get(0).getString("cardNo"));
        }
        return res;
    }

    static Object queryAllCards(JSONObject req, GatewayState st) {
        JSONArray list = new JSONArray();
        for (JSONObject card : cards(req.getString("appId"))) {
            JSONObject vo = new JSONObject();
            for (String k : new String[]{"cardNo", "cardType", "title", "businessTypes"}) {
                vo.put(k, card.get(k));
            }
            list.add(vo);
        }
        JSONObject res = ok();
        res.put("cardList", list);
        return res;
    }

    static Object queryCardData(JSONObject req, GatewayState st) {
        JSONObject card = find(req.getString("appId"), req.getString("cardNo"));
        if (card == null) {
            JSONObject res = fail("CARD_NOT_FOUND");
            JSONObject indicator = new JSONObject();
            indicator.put("content", "乘车卡不存在");
            indicator.put("actionButton", "切换卡片");
            indicator.put("actionType", "SWITCH_CARD");
            res.put("errorIndicator", indicator);
            return res;
        }
        card.put("tid", req.getString("tid"));
        String curve = "ECDSA".equals(card.getString("certServiceType")) ? "secp192k1" : "sm2p256v1";
        X9ECParameters x9 = CustomNamedCurves.getByName(curve);
        BigInteger d = new BigInteger(x9.getN().bitLength() - 1, RANDOM).add(BigInteger.ONE);
        card.put("curve", curve);
        card.put("publicKey", Hex.toHexString(x9.getG().multiply(d).normalize().getEncoded(false)));
        // the certificate: issuer tag, card number and expiry, all hex
        long expiredTime = System.currentTimeMillis() + 24L * 3600 * 1000;
        String cert = ("01" + Hex.toHexString(card.getString("cardNo").getBytes(StandardCharsets.US_ASCII))
                + Long.toHexString(expiredTime / 1000)).toUpperCase();
        if (cert.length() % 2 == 1) {
            cert = "0" + cert;
        }
        card.put("offlineCert", cert);
        JSONObject render = new JSONObject();
        render.put("renderType", "NATIVE");
        render.put("expiredTime", expiredTime);
        render.put("userAuthValidSeconds", 0);
        render.put("config", "{\"maxOfflineCount\":\"20\"}");
        render.put("offlineCert", cert);
        render.put("certPrivateKey", d.toString(16));
        render.put("authMode", card.getString("authMode"));
        render.put("certServiceType", card.getString("certServiceType"));
        render.put("businessTypes", card.get("businessTypes"));
        if ("ONLINE".equals(card.getString("authMode"))) {
            String code = "BUSON-" + hex(12);
            card.put("onlineCode", code);
            render.put("qrCode", code);
        }
        JSONObject res = ok();
        res.put("renderData", render);
        return res;
    }

    static Object queryResultPage(JSONObject req, GatewayState st) {
        List<JSONObject> rides = st.list("bus.rides." + req.getString("cardNo"));
        return rides.isEmpty() ? ok() : rides.remove(0);
    }

    static Object encodeBizTypeCode(JSONObject req, GatewayState st) {
        String token = hex(16);
        JSONObject t = new JSONObject();
        t.put("appId", req.getString("appId"));
        t.put("bizType", req.getString("bizType"));
        t.put("sourceFrom", req.getString("sourceFrom"));
        st.put("bus.token." + token, t);
        JSONObject res = ok();
        res.put("token", token);
        res.put("qrcode", "https://render.alipay.com/p/childtransport?token=" + token);
        return res;
    }

    /**
     * A merchant's collection code (one the merchant showed, pay part's state "pay.merchantCodes")
     * routes to the cashier as a UnionCode that may be paid by proxy; other codes: null.
     */
    static Object route(JSONObject req, GatewayState st) throws Exception {
        JSONObject decode = req.getJSONObject("decodeData");
        String code = decode == null ? null : decode.getString("code");
        Map<String, ?> merchantCodes = st.get("pay.merchantCodes");
        if (code == null || merchantCodes == null || !merchantCodes.containsKey(code)) {
            return null;
        }
        String url = code + (code.contains("?") ? "&" : "?") + "source=UnionCode&ispayProxy=Y";
        JSONObject info = new JSONObject();
        info.put("uri", "alipays://platformapi/startapp?appId=20000056&url=" + URLEncoder.encode(url, "UTF-8"));
        JSONObject res = new JSONObject();
        res.put("success", true);
        res.put("extInfo", "{\"bizType\":\"UNION_CODE\"}");
        res.put("routeInfos", "[" + info.toJSONString() + "]");
        return res;
    }

    /** The merchant behind a scanned collection code: its name, logo and app; else error 2081. */
    static Object consult(JSONObject req, GatewayState st) {
        Map<String, JSONObject> merchantCodes = st.get("pay.merchantCodes");
        JSONObject merchant = merchantCodes == null ? null : merchantCodes.get(req.getString("qrCode"));
        if (merchant == null) {
            return fail("2081");
        }
        JSONObject res = ok();
        for (String k : new String[]{"merchantName", "merchantLogo", "alipayAppId"}) {
            res.put(k, merchant.get(k));
        }
        return res;
    }

    // ---- checks of a shown code ----

    private static JSONObject verify(String codeText) {
        for (Object v : allCards()) {
            JSONObject card = (JSONObject) v;
            if (codeText.equals(card.getString("onlineCode"))) {
                return card;
            }
        }
        String hex;
        try {
            hex = Hex.toHexString(Base64.decode(codeText)).toUpperCase();
        } catch (RuntimeException e) {
            return null;
        }
        for (Object v : allCards()) {
            JSONObject card = (JSONObject) v;
            String cert = card.getString("offlineCert");
            if (cert != null && hex.startsWith(cert) && signatureHolds(card, hex.substring(cert.length()), cert)) {
                return card;
            }
        }
        return null;
    }

    private static boolean signatureHolds(JSONObject card, String rest, String cert) {
        try {
            X9ECParameters x9 = CustomNamedCurves.getByName(card.getString("curve"));
            ECDomainParameters domain = new ECDomainParameters(x9.getCurve(), x9.getG(), x9.getN(), x9.getH());
            ECPoint q = x9.getCurve().decodePoint(Hex.decode(card.getString("publicKey")));
            ECPublicKeyParameters pub = new ECPublicKeyParameters(q, domain);
            if ("SM2".equals(card.getString("certServiceType"))) {
                // cert + time + "15" + signature over cert + time
                byte[] msg = Hex.decode(cert + rest.substring(0, 8));
                SM2Signer signer = new SM2Signer();
                signer.init(false, pub);
                signer.update(msg, 0, msg.length);
                return rest.startsWith("15", 8) && signer.verifySignature(Hex.decode(rest.substring(10)));
            }
            // cert + "04" + time + length + signature over SHA-1(cert + "04" + time)
            byte[] signed = Hex.decode(cert + rest.substring(0, 10));
            SHA1Digest sha1 = new SHA1Digest();
            sha1.update(signed, 0, signed.length);
            byte[] digest = new byte[20];
            sha1.doFinal(digest, 0);
            BigInteger[] rs = StandardDSAEncoding.INSTANCE.decode(x9.getN(), Hex.decode(rest.substring(12)));
            ECDSASigner signer = new ECDSASigner();
            signer.init(false, pub);
            return rest.startsWith("04") && signer.verifySignature(digest, rs[0], rs[1]);
        } catch (Exception e) {
            return false;
        }
    }

    // ---- helpers ----

    static List<JSONObject> cards(String appId) {
        return Gateway.state().list("bus.cards." + appId);
    }

    private static List<Object> allCards() {
        List<Object> all = new ArrayList<>();
        all.addAll(cards("30000008"));
        all.addAll(cards("30000019"));
        return all;
    }

    private static JSONObject find(String appId, String cardNo) {
        for (JSONObject card : cards(appId)) {
            if (card.getString("cardNo").equals(cardNo)) {
                return card;
            }
        }
        return null;
    }

    private static JSONObject arg(JSONArray args) {
        JSONObject o = args.isEmpty() ? null : args.getJSONObject(0);
        return o == null ? new JSONObject() : o;
    }

    private static JSONObject ok() {
        JSONObject res = new JSONObject();
        res.put("success", true);
        res.put("resultCode", "SUCCESS");
        return res;
    }

    private static JSONObject fail(String code) {
        JSONObject res = new JSONObject();
        res.put("success", false);
        res.put("resultCode", code);
        res.put("errorCode", code);
        return res;
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return Hex.toHexString(b).toUpperCase();
    }

    private BusHandlers() {
    }
}
