// Stand-in for the mobile gateway: the operations of the bind part (binding, unbind, unbind status,
// app lock password reset, parent reminders, the parent's app settings, device report). Answers are
// computed from the request, the caller's headers (tid) and the in-memory state; what the parent's
// phone does (confirm a binding, confirm a reset, unbind, close an app) is a step that a test or the
// start harness calls here.
package standin.gateway;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BindHandlers {
    /** A binding token the parent has not confirmed is valid this long. */
    public static final long TOKEN_VALIDITY_MS = 120_000L;
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Offset of the stand-in's clock, moved by advanceClock (a token's validity running out). */
    private static volatile long clockOffset;

    private BindHandlers() {
    }

    /** A binding token: PROCESSING until the parent confirms, then CONFIRMED, FINISHED by finishBind. */
    static final class Token {
        final long issued = now();
        volatile String status = "PROCESSING";
        volatile Account account;
    }

    /** The account a watch is bound to, and the OTP seed the watch's pay code is computed from. */
    public static final class Account {
        public final String userId;
        public final String logonId;
        public final String nickName;
        public String tid;
        public String seed;

        Account(String userId, String logonId, String nickName) {
            this.userId = userId;
            this.logonId = logonId;
            this.nickName = nickName;
        }
    }

    public static void register() {
        Gateway.on("alipay.mobile.security.alipayinside.watch.generateToken", BindHandlers::generateToken);
        Gateway.on("alipay.mobile.security.alipayinside.watch.queryBind", BindHandlers::queryBind);
        Gateway.on("alipay.mobile.security.alipayinside.watch.finishBind", BindHandlers::finishBind);
        Gateway.on("alipay.mobile.security.alipayinside.watch.unbind", BindHandlers::unbind);
        // the bus code's transport status shares this operation type: requests naming an app go on
        // to the handler registered before this one
        Handler transport = Gateway.handler("com.alideviceinfo.transport.query.queryStatus");
        Gateway.on("com.alideviceinfo.transport.query.queryStatus", (op, args, state) ->
                arg(args).containsKey("appId") && transport != null ? transport.handle(op, args, state) : queryStatus(args, state));
        Gateway.on("com.alipay.payinnovation.password.reset", BindHandlers::passwordReset);
        Gateway.on("com.alipay.payinnovation.password.resetResult", BindHandlers::passwordResetResult);
        onIfAbsent("com.alipay.payinnovation.watchAppCenter.sendParentRemindMsg", BindHandlers::parentRemind);
        onIfAbsent("com.alipay.payinnovation.pocketmoney.parentConfig", BindHandlers::parentConfig);
        // the core part answers the device report too: its answer stands, the reports are counted here
        Handler coreReport = Gateway.handler("com.alipay.payinnovation.device.report");
        Gateway.on("com.alipay.payinnovation.device.report", (op, args, state) -> {
            deviceReports().add(Gateway.header("tid"));
            return coreReport != null ? coreReport.handle(op, args, state) : result(true, "SUCCESS");
        });
    }

    // ---- the parent's phone and the passing of time: steps of a test or run ----

    /** The parent scans the binding QR and confirms with a new child account; returns it. */
    public static Account confirmBinding(String token) {
        String userId = "2088" + digits(12);
        return confirmBinding(token, new Account(userId, "parent" + userId.substring(12) + "@example.com", "小宝"));
    }

    /** The harness step (gw:BindHandlers.parentConfirms): the parent confirms the QR the watch shows. */
    public static Account parentConfirms() {
        return confirmBinding(lastToken());
    }

    /** The parent confirms with an account of the state (one already bound to another watch gives 2330). */
    public static Account confirmBinding(String token, Account account) {
        Token t = token(token);
        if (t == null) {
            throw new IllegalArgumentException("no such binding token: " + token);
        }
        if (account.tid != null && bound().containsKey(account.tid)) {
            t.status = "ALREADY_BOUND";
            return account;
        }
        account.tid = "TID" + digits(16);
        account.seed = hex(20);
        t.account = account;
        t.status = "CONFIRMED";
        return account;
    }

    /** A parent account that already has another watch bound (confirming with it answers 2330). */
    public static Account accountWithOtherWatch() {
        String userId = "2088" + digits(12);
        Account a = new Account(userId, "parent" + userId.substring(12) + "@example.com", "大宝");
        a.tid = "TID" + digits(16);
        a.seed = hex(20);
        bound().put(a.tid, a);
        return a;
    }

    /** The binding token shown last (the one the parent would scan). */
    public static String lastToken() {
        return Gateway.state().get("bind.lastToken");
    }

    /** The account bound to the watch with this tid, or null. */
    public static Account boundAccount(String tid) {
        return tid == null ? null : bound().get(tid);
    }

    /** The parent unbinds the watch from the phone (the core part's profile answers UNBIND then). */
    public static void parentUnbinds(String tid) {
        bound().remove(tid);
    }

    /** The harness step (gw:BindHandlers.parentConfirmsReset): the parent confirms the reset QR shown. */
    public static void parentConfirmsReset() {
        confirmReset(lastResetToken());
    }

    /** The harness step (gw:BindHandlers.parentUnbinds): the parent unbinds every bound watch. */
    public static void parentUnbinds() {
        for (String tid : new ArrayList<>(bound().keySet())) {
            parentUnbinds(tid);
        }
    }

    /** The parent confirms the app lock password reset whose QR the watch shows. */
    public static void confirmReset(String resetToken) {
        JSONObject reset = resetToken == null ? null : resets().get(resetToken);
        if (reset == null) {
            throw new IllegalArgumentException("no such reset token: " + resetToken);
        }
        reset.put("committed", true);
    }

    /** The reset token issued last (the QR the watch shows to the parent). */
    public static String lastResetToken() {
        return Gateway.state().get("bind.lastResetToken");
    }

    /** The parent turns an app off on the phone (the watch's settings list shows it). */
    public static void parentClosesApp(String appId, String appName) {
        JSONObject app = new JSONObject();
        app.put("appId", appId);
        app.put("appName", appName);
        app.put("state", "OFF");
        app.put("mobileConfigStr", "");
        Gateway.state().<JSONObject>list("bind.closedApps").add(app);
    }

    /** The reminders sent to the parent (the requests: type, auth code, app name), oldest first. */
    public static List<JSONObject> parentMessages() {
        return Gateway.state().list("pay.parentReminds");
    }

    /** The tids of the device reports received, in order. */
    public static List<String> deviceReports() {
        return Gateway.state().list("bind.deviceReports");
    }

    /** The unbind requests received (their tid), in order. */
    public static List<String> unbindRequests() {
        return Gateway.state().list("bind.unbindRequests");
    }

    /** Moves the stand-in's clock on (tokens and resets expire by it). */
    public static void advanceClock(long ms) {
        clockOffset += ms;
    }

    // ---- handlers ----

    private static Object generateToken(String op, JSONArray args, GatewayState state) {
        JSONObject res = new JSONObject();
        if (isBound(Gateway.header("tid"))) {
            res.put("success", false);
            res.put("resultCode", "2330");
            res.put("message", "already bound");
            return res;
        }
        String token = hex(16);
        tokens().put(token, new Token());
        state.put("bind.lastToken", token);
        res.put("success", true);
        res.put("resultCode", "SUCCESS");
        res.put("token", token);
        return res;
    }

    private static Object queryBind(String op, JSONArray args, GatewayState state) {
        Token t = token(arg(args).getString("token"));
        JSONObject res = new JSONObject();
        res.put("success", t != null);
        res.put("resultCode", "SUCCESS");
        if (t == null) {
            res.put("status", "FAIL");
        } else if ("ALREADY_BOUND".equals(t.status)) {
            res.put("success", false);
            res.put("resultCode", "2330");
            res.put("status", "FAIL");
        } else if ("PROCESSING".equals(t.status)) {
            res.put("status", now() - t.issued > TOKEN_VALIDITY_MS ? "EXPIRED" : "PROCESSING");
        } else if ("FINISHED".equals(t.status)) {
            res.put("status", "CLIENT_SUCCESS");
        } else {
            Account a = t.account;
            JSONObject keyFactor = new JSONObject();
            keyFactor.put("tid", a.tid);
            keyFactor.put("serverTime", String.valueOf(now() / 1000L));
            keyFactor.put("encryptedFactors", a.seed);
            JSONObject user = new JSONObject();
            user.put("userid", a.userId);
            user.put("logonId", a.logonId);
            user.put("nickName", a.nickName);
            res.put("status", "SERVER_SUCCESS");
            res.put("keyFactor", keyFactor);
            res.put("bindUserInfo", user);
        }
        return res;
    }

    private static Object finishBind(String op, JSONArray args, GatewayState state) {
        Token t = token(arg(args).getString("token"));
        boolean ok = t != null && ("CONFIRMED".equals(t.status) || "FINISHED".equals(t.status));
        if (ok) {
            t.status = "FINISHED";
            bound().put(t.account.tid, t.account);
        }
        return result(ok, ok ? "SUCCESS" : "TOKEN_INVALID");
    }

    private static Object unbind(String op, JSONArray args, GatewayState state) {
        JSONObject req = arg(args);
        unbindRequests().add(req.getString("tid"));
        Account a = boundAccount(req.getString("tid"));
        boolean ok = a != null && a.userId.equals(req.getString("userId"));
        if (ok) {
            bound().remove(a.tid);
        }
        return result(ok, ok ? "SUCCESS" : "NO_USER_MATCH_TID");
    }

    private static Object queryStatus(JSONArray args, GatewayState state) {
        boolean ok = isBound(arg(args).getString("tid"));
        JSONObject res = result(ok, ok ? "SUCCESS" : "NO_USER_MATCH_TID");
        res.put("errorCode", ok ? null : "NO_USER_MATCH_TID");
        res.put("open", ok);
        return res;
    }

    private static Object passwordReset(String op, JSONArray args, GatewayState state) {
        String tid = Gateway.header("tid");
        if (!isBound(tid)) {
            return unbound();
        }
        String resetToken = hex(16);
        JSONObject reset = new JSONObject();
        reset.put("tid", tid);
        reset.put("committed", false);
        resets().put(resetToken, reset);
        state.put("bind.lastResetToken", resetToken);
        JSONObject res = result(true, "SUCCESS");
        res.put("resetToken", resetToken);
        return res;
    }

    private static Object passwordResetResult(String op, JSONArray args, GatewayState state) {
        String resetToken = arg(args).getString("resetToken");
        JSONObject reset = resetToken == null ? null : resets().get(resetToken);
        if (reset == null || !isBound(reset.getString("tid"))) {
            return unbound();
        }
        JSONObject res = result(true, "SUCCESS");
        res.put("resetCommitResult", reset.getBooleanValue("committed"));
        return res;
    }

    /** The same answer as the pay part's (which takes this operation when it is there). */
    private static Object parentRemind(String op, JSONArray args, GatewayState state) {
        parentMessages().add(arg(args));
        return result(true, "SUCCESS");
    }

    private static Object parentConfig(String op, JSONArray args, GatewayState state) {
        if (!isBound(Gateway.header("tid"))) {
            return unbound();
        }
        JSONObject req = arg(args);
        List<JSONObject> apps = new ArrayList<>();
        for (JSONObject app : Gateway.state().<JSONObject>list("bind.closedApps")) {
            if (req.getString("queryAppStatus") == null || req.getString("queryAppStatus").equals(app.getString("state"))) {
                apps.add(app);
            }
        }
        int size = Math.max(1, req.getIntValue("pageSize") == 0 ? apps.size() : req.getIntValue("pageSize"));
        int from = Math.max(0, (Math.max(1, req.getIntValue("pageNum")) - 1) * size);
        JSONObject res = result(true, "SUCCESS");
        res.put("appAuthInfos", apps.subList(Math.min(from, apps.size()), Math.min(from + size, apps.size())));
        res.put("hasMore", from + size < apps.size());
        return res;
    }

    // ---- state and helpers ----

    private static boolean isBound(String tid) {
        return tid != null && bound().containsKey(tid);
    }

    private static Token token(String token) {
        return token == null ? null : tokens().get(token);
    }

    private static Map<String, Token> tokens() {
        return map("bind.tokens");
    }

    private static Map<String, Account> bound() {
        return map("bind.bound");
    }

    private static Map<String, JSONObject> resets() {
        return map("bind.resets");
    }

    private static synchronized <V> Map<String, V> map(String key) {
        Map<String, V> m = Gateway.state().get(key);
        if (m == null) {
            m = new java.util.concurrent.ConcurrentHashMap<>();
            Gateway.state().put(key, m);
        }
        return m;
    }

    private static JSONObject arg(JSONArray args) {
        JSONObject o = args.isEmpty() ? null : args.getJSONObject(0);
        return o == null ? new JSONObject() : o;
    }

    private static JSONObject result(boolean success, String code) {
        JSONObject res = new JSONObject();
        res.put("success", success);
        res.put("resultCode", code);
        if (!success) {
            res.put("errorCode", code);
            res.put("message", code);
        }
        return res;
    }

    /** The answer to a watch that no account is bound to (the app logs out and opens binding). */
    private static JSONObject unbound() {
        JSONObject res = result(false, "2099");
        res.put("memo", "设备未绑定");
        return res;
    }

    private static void onIfAbsent(String op, Handler handler) {
        if (Gateway.handler(op) == null) {
            Gateway.on(op, handler);
        }
    }

    private static long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    private static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
