// Stand-in for the mobile gateway: the operations of the member part (points and their bubbles,
// point records, achievements, skins and the skin packages, account info, magic head, head image
// upload, the mobile-number order, the name check, activity rewards). Answers are computed from the
// request and the in-memory state (keys "member.*"; the account info starts from the account bound
// to the calling watch, BindHandlers); the skin packages are served as zip files by a small loopback
// file server with their MD5 in the Content-MD5 header. What happens elsewhere (a payment that earns
// points, time passing over a skin's expiry, a parent certifying the child's real name or freezing
// the child's account) is a step a test or the start harness calls here.
package standin.gateway;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class MemberHandlers {
    private static final String SKIN_ZIP = "/skin/";
    private static HttpServer files;

    private MemberHandlers() {
    }

    public static void register() {
        String p = "alipay.mobile.payinnovation.alipaymember.";
        Gateway.on(p + "queryHomePage", (op, a, s) -> home(s));
        Gateway.on(p + "claimPointCert", (op, a, s) -> claim(arg(a), s));
        Gateway.on(p + "queryPointRecord", (op, a, s) -> records(arg(a), s));
        Gateway.on("com.alipay.payinnovation.achievement.achievementHome", (op, a, s) -> achievements(s));
        String k = "com.alipay.payinnovation.skincenter.";
        Gateway.on(k + "querySkinList", (op, a, s) -> skinList(arg(a), s));
        Gateway.on(k + "querySkinDetail", (op, a, s) -> ok().fluentPut("skin", skinView(skin(s, arg(a).getString("skinId")), s)));
        Gateway.on(k + "exchangeSkin", (op, a, s) -> exchange(arg(a), s));
        Gateway.on(k + "setCurSkin", (op, a, s) -> setCurrent(arg(a), s));
        Gateway.on(k + "queryCurSkins", (op, a, s) -> ok().fluentPut("userSkin", skinView(skin(s, s.get("member.skins.current")), s)));
        String f = "com.alipay.payinnovation.profile.";
        Gateway.on(f + "queryAccountInfo", (op, a, s) -> caller() == null ? unbound() : ok().fluentPut("childInfo", caller()));
        Gateway.on(f + "queryMagicPhoto", (op, a, s) -> {
            List<Object> made = s.list("member.magic");
            made.add(made.size());
            return ok().fluentPut("photoPath", fileUrl("/magic/" + made.size() + ".png"));
        });
        Gateway.on(f + "generateCode", (op, a, s) -> caller() == null ? unbound()
                : ok().fluentPut("qrcode", "https://qr.alipay.com/" + arg(a).getString("bizType") + "/" + caller().getString("zid")));
        Gateway.on("alipay.headimg.uploadHeadImg", (op, a, s) -> uploadHead(arg(a), s));
        String m = "alipay.membercenter.mobileorder.";
        Gateway.on(m + "initOrder", (op, a, s) -> initOrder(s));
        Gateway.on(m + "processOrder", (op, a, s) -> processOrder(arg(a), s));
        Gateway.on(m + "queryOrderState", (op, a, s) -> orderState(order(s, arg(a).getString("orderNo"))));
        Gateway.on("com.alipay.payinnovation.password.checkNameInit", (op, a, s) -> checkNameInit(s));
        Gateway.on("com.alipay.payinnovation.password.checkName", (op, a, s) -> checkName(arg(a), s));
        Gateway.on("com.alipay.payinnovation.propaganda.queryActivityList", (op, a, s) -> activities(s));
        Gateway.on("com.alipay.payinnovation.propaganda.getActivityReward", (op, a, s) -> reward(arg(a), s));
        startFiles();
    }

    // ---- steps of the other side ----

    /** A payment earned points: a bubble (point certificate) waits to be claimed. */
    public static String earnPoints(long points, String title) {
        GatewayState s = Gateway.state();
        String id = "cert" + (s.list("member.certs").size() + s.list("member.records").size() + 1);
        s.list("member.certs").add(new JSONObject().fluentPut("logicCertId", id).fluentPut("producePoint", points)
                .fluentPut("status", "I").fluentPut("bizTitle", title));
        return id;
    }

    /** A point record of the given sign and month (yyyy-MM-dd HH:mm), as the ledger would hold it. */
    public static void addRecord(long points, String title, String time) {
        List<JSONObject> records = Gateway.state().list("member.records");
        records.add(new JSONObject().fluentPut("id", records.size() + 1L).fluentPut("point", (points >= 0 ? "+" : "") + points)
                .fluentPut("memo", title).fluentPut("bizTime", time).fluentPut("datetime", time).fluentPut("date", time.substring(0, 10)));
    }

    /** Moves an owned skin's expiry (UTC millis): time passing over it, or a renewal. */
    public static void setSkinExpiry(String skinId, long expireTime) {
        owned(Gateway.state()).put(skinId, expireTime);
    }

    /** The served package of a skin no longer matches the MD5 the server announces (a broken upload). */
    public static void breakSkinPackage(String skinId) {
        Gateway.state().list("member.skins.broken").add(skinId);
    }

    /** The parent side freezes (or unfreezes) the child's account: the name check answers 5038. */
    public static void setFrozen(boolean frozen) {
        Gateway.state().put("member.frozen", frozen ? Boolean.TRUE : null);
    }

    public static long balance() {
        return Gateway.state().get("member.balance", 0L);
    }

    /** The parent certifies the real name of the child's account on the phone (the name check asks for it). */
    public static void certifyName(String realName) {
        Map<String, BindHandlers.Account> bound = Gateway.state().get("bind.bound", Collections.emptyMap());
        for (String tid : bound.keySet()) {
            profile(tid).put("userName", realName);
        }
    }

    /**
     * The profile of the account bound to the watch with this tid (null if none): zid, nick name and
     * logon id from the binding; real name, phone number and head added by steps and jobs. Each of head,
     * nick name, real name and phone number fills a quarter.
     */
    public static JSONObject profile(String tid) {
        BindHandlers.Account a = BindHandlers.boundAccount(tid);
        if (a == null) {
            return null;
        }
        GatewayState s = Gateway.state();
        JSONObject p = s.get("member.profile." + a.userId);
        if (p == null) {
            p = new JSONObject().fluentPut("zid", a.userId).fluentPut("nickName", a.nickName).fluentPut("loginType", "INDEPENDENT")
                    .fluentPut("loginId", a.logonId).fluentPut("avatarUrl", fileUrl("/head/" + a.userId + ".png"));
            s.put("member.profile." + a.userId, p);
        }
        int filled = 0;
        for (String k : new String[]{"avatarUrl", "nickName", "userName", "phoneNumber"}) {
            filled += p.getString(k) == null ? 0 : 25;
        }
        return p.fluentPut("certified", p.getString("userName") != null).fluentPut("percent", filled);
    }

    /** The profile of the watch making the current request. */
    private static JSONObject caller() {
        return profile(Gateway.header("tid"));
    }

    // ---- points ----

    private static JSONObject home(GatewayState s) {
        JSONArray certs = new JSONArray();
        for (JSONObject c : s.<JSONObject>list("member.certs")) {
            if ("I".equals(c.getString("status"))) {
                certs.add(c);
            }
        }
        return ok().fluentPut("balance", balance()).fluentPut("pointCertList", certs).fluentPut("currentAchievement", level(s, balance()));
    }

    private static JSONObject claim(JSONObject req, GatewayState s) {
        List<String> claimed = new ArrayList<>();
        List<String> wanted = req.getJSONArray("logicCertIds") == null ? Collections.emptyList() : req.getJSONArray("logicCertIds").toJavaList(String.class);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        for (JSONObject c : s.<JSONObject>list("member.certs")) {
            if (wanted.contains(c.getString("logicCertId")) && "I".equals(c.getString("status"))) {
                c.put("status", "C");
                s.put("member.balance", balance() + c.getLongValue("producePoint"));
                addRecord(c.getLongValue("producePoint"), c.getString("bizTitle"), now);
                claimed.add(c.getString("logicCertId"));
            }
        }
        return ok().fluentPut("successCertIds", claimed).fluentPut("balance", balance());
    }

    /** Newest first, pageSize records older than the cursor of their direction, grouped by month. */
    private static JSONObject records(JSONObject req, GatewayState s) {
        Long in = req.getLong("flowinSinceId"), out = req.getLong("flowoutSinceId");
        int size = req.getIntValue("pageSize") > 0 ? req.getIntValue("pageSize") : 10;
        Map<String, JSONObject> months = new LinkedHashMap<>();
        List<JSONObject> all = s.list("member.records");
        int n = 0;
        for (int i = all.size() - 1; i >= 0 && n < size; i--) {
            JSONObject r = all.get(i);
            boolean plus = r.getString("point").startsWith("+");
            Long since = plus ? in : out;
            if (since != null && r.getLongValue("id") >= since) {
                continue;
            }
            JSONObject month = months.computeIfAbsent(r.getString("date").substring(0, 7), k -> new JSONObject()
                    .fluentPut("month", k).fluentPut("acquiredPoint", 0L).fluentPut("usedPoint", 0L).fluentPut("details", new JSONArray()));
            long v = Long.parseLong(r.getString("point").replace("+", ""));
            month.put(plus ? "acquiredPoint" : "usedPoint", month.getLongValue(plus ? "acquiredPoint" : "usedPoint") + Math.abs(v));
            month.getJSONArray("details").add(r);
            n++;
        }
        return ok().fluentPut("balance", balance()).fluentPut("summaries", new ArrayList<>(months.values()));
    }

    private static final long[] LEVEL_POINTS = {0, 50, 200};

    private static JSONObject level(GatewayState s, long points) {
        JSONObject current = null;
        for (JSONObject a : achievementList(points)) {
            if ("ARRIVE".equals(a.getString("status"))) {
                current = a;
            }
        }
        return current;
    }

    private static List<JSONObject> achievementList(long points) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < LEVEL_POINTS.length; i++) {
            list.add(new JSONObject().fluentPut("achievementId", "ach" + (i + 1)).fluentPut("achievementLevel", i + 1)
                    .fluentPut("achievementName", "成就" + (i + 1)).fluentPut("accumulatedPoint", points)
                    .fluentPut("nextAchievementPoint", i + 1 < LEVEL_POINTS.length ? LEVEL_POINTS[i + 1] : LEVEL_POINTS[i])
                    .fluentPut("status", points >= LEVEL_POINTS[i] ? "ARRIVE" : "UNREACHES").fluentPut("rate", 0)
                    .fluentPut("mainBackgroundColor", "#1677FF").fluentPut("progressBeginColor", "#FFFFFF").fluentPut("progressEndColor", "#FFD700")
                    .fluentPut("achievementEnterImage", fileUrl("/ach/" + (i + 1) + ".png"))
                    .fluentPut("achievementLogo", fileUrl("/ach/" + (i + 1) + ".png")));
        }
        return list;
    }

    private static JSONObject achievements(GatewayState s) {
        long points = 0;
        for (JSONObject r : s.<JSONObject>list("member.records")) {
            if (r.getString("point").startsWith("+")) {
                points += Long.parseLong(r.getString("point").substring(1));
            }
        }
        List<JSONObject> list = achievementList(points);
        int shown = 1;
        for (JSONObject a : list) {
            shown = "ARRIVE".equals(a.getString("status")) ? a.getIntValue("achievementLevel") : shown;
        }
        return ok().fluentPut("achievementList", list).fluentPut("currentShowLevel", shown).fluentPut("totalPoint", points);
    }

    // ---- skins ----

    private static List<JSONObject> catalog(GatewayState s) {
        List<JSONObject> c = s.list("member.skins.catalog");
        if (c.isEmpty()) {
            String[][] seed = {{"skin_free", "清新蓝", "free", "0"}, {"skin_star", "星空", "point", "30"}, {"skin_forest", "森林", "point", "80"}};
            for (String[] k : seed) {
                byte[] zip = skinZip(k[0]);
                c.add(new JSONObject().fluentPut("skinId", k[0]).fluentPut("skinName", k[1]).fluentPut("skinType", k[2])
                        .fluentPut("bizNo", "biz_" + k[0]).fluentPut("pointOriginalPrice", Long.parseLong(k[3]))
                        .fluentPut("pointDiscountPrice", Long.parseLong(k[3])).fluentPut("skinVersion", "1").fluentPut("skinDesc", k[1] + "主题")
                        .fluentPut("md5", md5(zip)).fluentPut("downloadUrl", fileUrl(SKIN_ZIP + k[0] + ".zip"))
                        .fluentPut("coverImg", fileUrl("/cover/" + k[0] + ".png")).fluentPut("previewImgs", Collections.singletonList(fileUrl("/cover/" + k[0] + ".png"))));
            }
        }
        return c;
    }

    private static Map<String, Long> owned(GatewayState s) {
        Map<String, Long> m = s.get("member.skins.owned");
        if (m == null) {
            m = new LinkedHashMap<>();
            s.put("member.skins.owned", m);
        }
        return m;
    }

    private static JSONObject skin(GatewayState s, String skinId) {
        for (JSONObject k : catalog(s)) {
            if (k.getString("skinId").equals(skinId)) {
                return k;
            }
        }
        return null;
    }

    /** The skin as this user sees it: status exchanged / curSkin / notExchanged, expireStatus, expireTime. */
    private static JSONObject skinView(JSONObject skin, GatewayState s) {
        if (skin == null) {
            return null;
        }
        JSONObject v = new JSONObject(new LinkedHashMap<>(skin));
        Long expire = owned(s).get(skin.getString("skinId"));
        long now = System.currentTimeMillis();
        v.put("status", expire == null ? "notExchanged" : skin.getString("skinId").equals(s.get("member.skins.current")) ? "curSkin" : "exchanged");
        if (expire != null) {
            v.put("expireTime", expire);
            v.put("expireStatus", expire < now ? "expired" : expire - now < 3 * 86_400_000L ? "willExpire" : "normal");
        }
        return v;
    }

    private static JSONObject skinList(JSONObject req, GatewayState s) {
        String type = req.getString("bizType");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject k : catalog(s)) {
            boolean mine = owned(s).containsKey(k.getString("skinId"));
            if ("MINE".equals(type) ? mine : !"POINT".equals(type) || "point".equals(k.getString("skinType"))) {
                list.add(skinView(k, s));
            }
        }
        int size = req.getIntValue("pageSize") > 0 ? req.getIntValue("pageSize") : 10;
        int from = Math.max(0, (Math.max(req.getIntValue("pageNo"), 1) - 1) * size);
        List<JSONObject> page = from >= list.size() ? Collections.emptyList() : list.subList(from, Math.min(list.size(), from + size));
        return ok().fluentPut("skinList", page).fluentPut("hasMore", from + size < list.size());
    }

    private static JSONObject exchange(JSONObject req, GatewayState s) {
        JSONObject skin = skin(s, req.getString("skinId"));
        if (skin == null) {
            return fail("SKIN_NOT_EXIST", "皮肤不存在");
        }
        long price = "free".equals(skin.getString("skinType")) ? 0 : skin.getLongValue("pointDiscountPrice");
        if (balance() < price) {
            return fail("POINT_NOT_ENOUGH", "积分不足");
        }
        s.put("member.balance", balance() - price);
        if (price > 0) {
            addRecord(-price, "兑换皮肤" + skin.getString("skinName"), new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        }
        owned(s).put(skin.getString("skinId"), System.currentTimeMillis() + 30 * 86_400_000L);
        return ok().fluentPut("orderId", "order_" + req.getString("outBizNo"));
    }

    private static JSONObject setCurrent(JSONObject req, GatewayState s) {
        Long expire = owned(s).get(req.getString("skinId"));
        if (expire == null) {
            return fail("SKIN_NOT_OWNED", "还没有兑换该皮肤");
        }
        if (expire < System.currentTimeMillis()) {
            return fail("SKIN_EXPIRED", "皮肤已过期");
        }
        s.put("member.skins.current", req.getString("skinId"));
        return ok();
    }

    /** config.json (read by SkinManager.parseSkinPackage) and the image it names. */
    static byte[] skinZip(String skinId) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("config.json"));
                zip.write(new JSONObject().fluentPut("skinId", skinId).fluentPut("desc", skinId).fluentPut("skinVersion", "1")
                        .fluentPut("skinResources", Collections.singletonList(new JSONObject().fluentPut("path", "images/icon.png")
                                .fluentPut("type", "image").fluentPut("resourceTag", "home_app_center_icon_1_src"))).toJSONString().getBytes(StandardCharsets.UTF_8));
                zip.putNextEntry(new ZipEntry("images/icon.png"));
                zip.write(png(skinId));
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- account, head, mobile order ----

    private static JSONObject uploadHead(JSONObject req, GatewayState s) {
        if (req.getString("headImg") == null || req.getString("headImg").isEmpty()) {
            return new JSONObject().fluentPut("success", false).fluentPut("resultCode", "EMPTY_IMAGE");
        }
        List<String> heads = s.list("member.heads");
        heads.add(req.getString("headImg"));
        String url = fileUrl("/head/" + heads.size() + ".png");
        if (caller() == null) {
            return unbound();
        }
        caller().put("avatarUrl", url);
        return new JSONObject().fluentPut("success", true).fluentPut("resultCode", "SUCCESS").fluentPut("userHeadImgPath", url);
    }

    private static JSONObject order(GatewayState s, String orderNo) {
        Map<String, JSONObject> orders = s.get("member.orders");
        return orders == null ? null : orders.get(orderNo);
    }

    private static JSONObject initOrder(GatewayState s) {
        Map<String, JSONObject> orders = s.get("member.orders", new LinkedHashMap<>());
        s.put("member.orders", orders);
        String no = "MO" + (orders.size() + 1);
        JSONObject o = new JSONObject().fluentPut("orderNo", no).fluentPut("currentState", "INIT");
        orders.put(no, o);
        return ok().fluentPut("orderNo", no).fluentPut("modifyMobileOrderStateQueryGwResp", orderState(o));
    }

    private static JSONObject orderState(JSONObject o) {
        if (o == null) {
            return fail("ORDER_NOT_EXIST", "订单不存在");
        }
        List<String> next = "INIT".equals(o.getString("currentState")) ? Collections.singletonList("WATCH_CHECK_MOBILE_CARRIER")
                : "CARRIER_CHECKED".equals(o.getString("currentState")) ? Collections.singletonList("WATCH_FETCH_MOBILE_AND_BIND") : Collections.emptyList();
        return ok().fluentPut("currentState", o.getString("currentState")).fluentPut("availableActions", next);
    }

    private static JSONObject processOrder(JSONObject req, GatewayState s) {
        JSONObject o = order(s, req.getString("orderNo"));
        JSONObject data = req.getJSONObject("data") == null ? new JSONObject() : req.getJSONObject("data");
        if (o == null) {
            return fail("ORDER_NOT_EXIST", "订单不存在");
        }
        if ("WATCH_CHECK_MOBILE_CARRIER".equals(req.getString("action")) && "INIT".equals(o.getString("currentState"))) {
            if (data.getString("carrierType") == null || data.getString("carrierType").isEmpty()) {
                return fail("CARRIER_UNKNOWN", "无法识别运营商");
            }
            String code = "AC" + Integer.toHexString((o.getString("orderNo") + data.getString("carrierType")).hashCode());
            o.fluentPut("currentState", "CARRIER_CHECKED").put("accessCode", code);
            return ok().fluentPut("contextData", new JSONObject().fluentPut("data", new JSONObject().fluentPut("accessCode", code)));
        }
        if ("WATCH_FETCH_MOBILE_AND_BIND".equals(req.getString("action")) && "CARRIER_CHECKED".equals(o.getString("currentState"))
                && o.getString("accessCode").equals(data.getString("accessCode")) && data.getString("phone") != null) {
            if (caller() == null) {
                return unbound();
            }
            o.put("currentState", "FINISH");
            caller().put("phoneNumber", data.getString("phone"));
            return ok();
        }
        return fail("ORDER_STATE_ERROR", "绑定失败");
    }

    // ---- name check ----

    private static JSONObject checkNameInit(GatewayState s) {
        JSONObject p = caller();
        if (p == null || p.getString("userName") == null) {
            return p == null ? unbound() : fail("NOT_CERTIFIED", "还没有实名认证");
        }
        String name = p.getString("userName");
        List<String> chars = new ArrayList<>();
        for (char c : (name + "张李明红").toCharArray()) {
            if (!chars.contains(String.valueOf(c))) {
                chars.add(String.valueOf(c));
            }
        }
        return ok().fluentPut("length", name.length()).fluentPut("nameList", chars).fluentPut("parentMobile", p.getString("loginId"))
                .fluentPut("nameQrCode", "https://qr.alipay.com/checkname/" + p.getString("zid"));
    }

    /** Right name: pass. Frozen account: 5038. A wrong name: a failure, the third in a row 5032 (ask a parent). */
    private static JSONObject checkName(JSONObject req, GatewayState s) {
        JSONObject r = new JSONObject();
        JSONObject p = caller();
        if (p == null) {
            return unbound();
        }
        if (Boolean.TRUE.equals(s.get("member.frozen"))) {
            return r.fluentPut("success", false).fluentPut("resultCode", "5038").fluentPut("memo", "账户已冻结，请联系家长");
        }
        if (req.getString("selectedName") != null && req.getString("selectedName").equals(p.getString("userName"))) {
            s.put("member.nameFails", 0);
            return r.fluentPut("success", true).fluentPut("checkResult", true).fluentPut("resultCode", "SUCCESS");
        }
        int fails = s.get("member.nameFails", 0) + 1;
        s.put("member.nameFails", fails);
        if (fails >= 3) {
            return r.fluentPut("success", false).fluentPut("resultCode", "5032").fluentPut("parentMobile", p.getString("loginId"))
                    .fluentPut("nameQrCode", "https://qr.alipay.com/checkname/" + p.getString("zid"));
        }
        return r.fluentPut("success", false).fluentPut("resultCode", "NAME_NOT_MATCH").fluentPut("memo", "姓名不正确");
    }

    // ---- rewards ----

    private static JSONObject activities(GatewayState s) {
        List<JSONObject> list = new ArrayList<>();
        for (String id : new String[]{"act_points", "act_skin"}) {
            if (!s.list("member.rewards").contains(id)) {
                list.add(new JSONObject().fluentPut("bizId", id).fluentPut("bizParams", "{}").fluentPut("activityType", "PRIZE")
                        .fluentPut("title", "act_points".equals(id) ? "领10积分" : "领皮肤").fluentPut("subtitle", "点击领取")
                        .fluentPut("bgUrl", fileUrl("/reward/" + id + ".png")).fluentPut("logoUrl", fileUrl("/reward/" + id + ".png")));
            }
        }
        return ok().fluentPut("minorList", list);
    }

    private static JSONObject reward(JSONObject req, GatewayState s) {
        String id = req.getString("bizId");
        if (s.list("member.rewards").contains(id)) {
            return fail("REWARD_CLAIMED", "已经领过了");
        }
        s.list("member.rewards").add(id);
        if ("act_points".equals(id)) {
            earnPoints(10, "活动奖励");
            return ok().fluentPut("bizId", id).fluentPut("jumpUrl", "alipays://platformapi/startapp?appId=30000022");
        }
        owned(s).put("skin_star", System.currentTimeMillis() + 7 * 86_400_000L);
        return ok().fluentPut("bizId", id).fluentPut("jumpUrl", "alipays://platformapi/startapp?appId=30000025");
    }

    // ---- helpers and the file server ----

    private static JSONObject arg(JSONArray args) {
        return args.isEmpty() || args.getJSONObject(0) == null ? new JSONObject() : args.getJSONObject(0);
    }

    private static JSONObject ok() {
        return new JSONObject().fluentPut("success", true);
    }

    /** The answer to a watch that no account is bound to. */
    private static JSONObject unbound() {
        return fail("2099", "设备未绑定");
    }

    private static JSONObject fail(String code, String memo) {
        return new JSONObject().fluentPut("success", false).fluentPut("resultCode", code).fluentPut("errorCode", code).fluentPut("memo", memo);
    }

    private static String fileUrl(String path) {
        return "http://127.0.0.1:" + (files == null ? 0 : files.getAddress().getPort()) + path;
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 24x24 PNG of one colour taken from the name. */
    static byte[] png(String name) {
        try {
            int rgb = name.hashCode() | 0xFF000000;
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(24, 24, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 24; x++) {
                for (int y = 0; y < 24; y++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized void startFiles() {
        if (files != null) {
            return;
        }
        try {
            files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        files.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            byte[] body;
            String md5;
            if (path.startsWith(SKIN_ZIP) && path.endsWith(".zip")) {
                String skinId = path.substring(SKIN_ZIP.length(), path.length() - 4);
                body = skinZip(skinId);
                md5 = md5(body);
                if (Gateway.state().list("member.skins.broken").contains(skinId)) {
                    body = (new String(body, StandardCharsets.ISO_8859_1) + "broken").getBytes(StandardCharsets.ISO_8859_1);
                }
            } else {
                body = png(path);
                md5 = md5(body);
            }
            ex.getResponseHeaders().set("Content-MD5", md5);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        });
        files.start();
    }
}
