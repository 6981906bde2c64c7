// Stand-in for the mobile gateway: the operations of the welfare part (charity donation, steps
// donation, public-welfare sign-up, messages, friends, quiz, lucky money, feedback). Answers are
// computed from the request and the GatewayState; the other party (a payment settling, a friend
// applying or handing out a code, a friend scanning the quiz code, the server posting a message,
// a parent signing / sending a red packet) is one of the static steps below, called by a test or a
// start-harness step.
package standin.gateway;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public final class WelfareHandlers {
    private static final String PI = "alipay.mobile.payinnovation.";
    private static final AtomicInteger SEQ = new AtomicInteger(1);

    private WelfareHandlers() {
    }

    public static void register() {
        GatewayState s = Gateway.state();
        seed(s);
        // public welfare home / charity
        Gateway.on(PI + "charitydonate.account.query", (op, a, st) -> account(st));
        Gateway.on(PI + "charitydonate.charityitem.list.query", (op, a, st) -> itemList(st));
        Gateway.on(PI + "charitydonate.charityitem.info.query", (op, a, st) -> ok().fluentPut("charityItemInfo", item(st, req(a).getString("charityItemId"))));
        Gateway.on(PI + "charitydonate.order.donate", (op, a, st) -> donate(req(a), st));
        Gateway.on(PI + "charitydonate.order.query", (op, a, st) -> orderQuery(req(a).getString("charityOrderId"), st));
        Gateway.on(PI + "charitydonate.charityitem.bill.list.query", (op, a, st) -> page(st.list("charity.bills"), req(a), "charityBillInfoList"));
        Gateway.on(PI + "charitydonate.charityitem.certificate.info.query", (op, a, st) -> certificate(req(a).getString("charityOrderId"), st));
        // steps donate
        Gateway.on(PI + "walkcharity.query", (op, a, st) -> walkItem(st));
        Gateway.on(PI + "walkcharity.donate", (op, a, st) -> walkDonate(req(a).getIntValue("walkSteps"), st));
        Gateway.on(PI + "walkcharity.record.list.query", (op, a, st) -> page(st.list("walk.records"), req(a), "walkCharityRecordList"));
        // messages
        Gateway.on(PI + "watchnotify.list.query", (op, a, st) -> notifyList(req(a), st));
        Gateway.on("com.alipay.payinnovation.watchnotifycenter.updateStatus", (op, a, st) -> markRead(req(a), st));
        // friends
        String so = "alipay.mobile.alideviceinfo.social.";
        Gateway.on(so + "generateToken", (op, a, st) -> socialToken(req(a).getString("tokenType"), st));
        Gateway.on(so + "pollFriendApply", (op, a, st) -> pollApply(req(a).getString("token"), st));
        Gateway.on(so + "addFriendByToken", (op, a, st) -> addByToken(req(a).getString("token"), st));
        Gateway.on(so + "processFriendApply", (op, a, st) -> processApply(req(a), st));
        Gateway.on(PI + "social.queryInfo", (op, a, st) -> ok().fluentPut("awardInviteFriendToday", st.list("social.friends").isEmpty())
                .fluentPut("awardInviteFriendEnergy", 10).fluentPut("awardNewFriendToday", true).fluentPut("awardNewFriendEnergy", 10));
        Gateway.on(PI + "social.addParentFriend", (op, a, st) -> addParent(st));
        Gateway.on(PI + "social.finishInviteByShare", (op, a, st) -> ok());
        // the forest entry shown by the quiz and friends pages (whether the forest itself is open is the rpcProxy's)
        Gateway.on("alipay.mobile.alideviceinfo.appmessage.queryAppEntryStatus", (op, a, st) -> ok().fluentPut("data",
                new JSONObject().fluentPut("CHILD_FOREST", st.get("appEntry.CHILD_FOREST", "TRUE"))));
        // quiz
        Gateway.on(PI + "intelligence.queryQuestion", (op, a, st) -> queryQuestion(req(a).getString("token"), st));
        Gateway.on(PI + "intelligence.answer", (op, a, st) -> answer(req(a), st));
        Gateway.on(PI + "intelligence.generateToken", (op, a, st) -> quizToken(req(a).getString("tokenType"), st));
        // lucky money (operation types named after the facade methods, see LuckyMoneyRpcProxy)
        Gateway.on(PI + "luckymoney.queryLuckyMoneyHome", (op, a, st) -> luckyHome(req(a), st));
        Gateway.on(PI + "luckymoney.queryAllRedPacketList", (op, a, st) -> redPackets(req(a), st));
        Gateway.on(PI + "luckymoney.openRedPacket", (op, a, st) -> openRedPacket(req(a).getString("bizOrderNo"), st));
        // feedback
        Gateway.on("alipay.client.saveUserProposalInfo", (op, a, st) -> proposal(req(a), st));
    }

    // ---- helpers ----

    private static JSONObject req(JSONArray args) {
        return args.isEmpty() || args.getJSONObject(0) == null ? new JSONObject() : args.getJSONObject(0);
    }

    private static JSONObject ok() {
        return new JSONObject().fluentPut("success", true);
    }

    private static JSONObject fail(String code, String memo) {
        return new JSONObject().fluentPut("success", false).fluentPut("errorCode", code).fluentPut("memo", memo);
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, java.math.RoundingMode.DOWN).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static JSONObject page(List<Object> all, JSONObject req, String key) {
        int size = req.getIntValue("pageSize") <= 0 ? 10 : req.getIntValue("pageSize");
        int num = Math.max(1, req.getIntValue("pageNum"));
        List<Object> list = new ArrayList<>();
        synchronized (all) {
            for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) {
                list.add(all.get(all.size() - 1 - i)); // newest first
            }
        }
        return ok().fluentPut(key, list);
    }

    /** The state's starting content: the donation projects, the quiz questions, the welfare balance. */
    private static void seed(GatewayState s) {
        List<Object> items = s.list("charity.items");
        if (items.isEmpty()) {
            items.add(project("CI001", "为山区孩子送一份午餐", "0.10", "100.00"));
            items.add(project("CI002", "守护一片湿地", "0.20", "200.00"));
        }
        if (s.get("charity.money") == null) {
            s.put("charity.money", "1.00");
        }
        if (s.get("walk.item") == null) {
            s.put("walk.item", new JSONObject().fluentPut("id", "WI001").fluentPut("title", "行走捐：为乡村学校添图书")
                    .fluentPut("description", "每走满目标步数，支付宝代你捐出善款").fluentPut("limitMoney", "1000.00").fluentPut("remainMoney", "1000.00"));
        }
        List<Object> q = s.list("quiz.questions");
        if (q.isEmpty()) {
            q.add(question("Q1", "熊猫最爱吃的是？", "竹子", "胡萝卜", "A"));
            q.add(question("Q2", "一年有几个季节？", "三个", "四个", "B"));
            q.add(question("Q3", "地球绕着什么转？", "太阳", "月亮", "A"));
        }
    }

    private static JSONObject project(String id, String title, String once, String limit) {
        return new JSONObject().fluentPut("id", id).fluentPut("title", title).fluentPut("description", title)
                .fluentPut("itemStatus", "ONLINE").fluentPut("donateOnceMoneyAmount", once).fluentPut("donateLimitAmount", limit)
                .fluentPut("donatedMoneyAmount", "0.00").fluentPut("peopleAmount", 0L).fluentPut("todayDonatedFlag", false);
    }

    private static JSONObject question(String id, String content, String a, String b, String correct) {
        return new JSONObject().fluentPut("questionId", id).fluentPut("content", content).fluentPut("optionA", a)
                .fluentPut("optionB", b).fluentPut("correctOption", correct);
    }

    // ---- public welfare home and charity ----

    /** Signed once the app 30000016 is turned on (its open state: GameHandlers serves updateUserAppOpenState). */
    private static JSONObject account(GatewayState st) {
        int unread = 0;
        for (Object m : st.list("notify.messages")) {
            unread += "unread".equals(((JSONObject) m).getString("msgStatus")) ? 1 : 0;
        }
        return ok().fluentPut("signFlag", "on".equals(st.get("game.appOpen.30000016")))
                .fluentPut("charityTimes", (long) st.list("charity.bills").size())
                .fluentPut("unreadNotifyAmount", unread).fluentPut("msgFlag", unread > 0);
    }

    private static JSONObject item(GatewayState st, String id) {
        for (Object o : st.list("charity.items")) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONObject itemList(GatewayState st) {
        return ok().fluentPut("charityMoneyAmount", st.get("charity.money")).fluentPut("charityIndexPageUrl", "https://render.alipay.com/charity")
                .fluentPut("charityItemInfo", st.list("charity.items"));
    }

    private static synchronized JSONObject donate(JSONObject req, GatewayState st) {
        JSONObject item = item(st, req.getString("charityItemId"));
        String orderId = req.getString("charityOrderId");
        if (item == null || orderId == null) {
            return fail("ITEM_NOT_EXIST", "项目不存在");
        }
        BigDecimal amount = new BigDecimal(req.getString("charityDonateMoney"));
        if (amount.compareTo(new BigDecimal(st.<String>get("charity.money"))) > 0) {
            return fail("BALANCE_NOT_ENOUGH", "爱心金不足");
        }
        if (st.get("charity.order." + orderId) == null) {
            JSONObject order = new JSONObject().fluentPut("orderId", orderId).fluentPut("itemId", item.getString("id"))
                    .fluentPut("money", money(amount)).fluentPut("status", "BILL_WAIT_BUYER_PAY");
            st.put("charity.order." + orderId, order);
            st.list("charity.orders").add(order);
        }
        return ok().fluentPut("tradeOrderStatus", "SUCCESS").fluentPut("tradeNo", "T" + orderId).fluentPut("charityOrderNo", orderId);
    }

    /** The other side: the payment of the oldest unpaid donation order settles ("paid") or is closed. */
    public static synchronized void settleDonation(String outcome) {
        GatewayState st = Gateway.state();
        JSONObject order = null;
        for (Object o : st.list("charity.orders")) {
            if (order == null && "BILL_WAIT_BUYER_PAY".equals(((JSONObject) o).getString("status"))) {
                order = (JSONObject) o;
            }
        }
        if (order == null) {
            throw new IllegalStateException("no unpaid donation order");
        }
        String orderId = order.getString("orderId");
        if (!"paid".equals(outcome)) {
            order.put("status", "BILL_CLOSE");
            return;
        }
        JSONObject item = item(st, order.getString("itemId"));
        BigDecimal amount = new BigDecimal(order.getString("money"));
        st.put("charity.money", money(new BigDecimal(st.<String>get("charity.money")).subtract(amount)));
        item.put("donatedMoneyAmount", money(new BigDecimal(item.getString("donatedMoneyAmount")).add(amount)));
        item.put("peopleAmount", item.getLongValue("peopleAmount") + 1);
        item.put("todayDonatedFlag", true);
        String time = now();
        order.put("status", "BILL_SUCCESS");
        order.put("certificate", new JSONObject().fluentPut("id", "CERT" + orderId).fluentPut("generateTime", time).fluentPut("payTime", time)
                .fluentPut("charityItemId", item.getString("id")).fluentPut("charitySellerNgoName", "公益基金会")
                .fluentPut("charityItemTitle", item.getString("title")).fluentPut("money", order.getString("money")).fluentPut("type", "charity"));
        st.list("charity.bills").add(new JSONObject().fluentPut("charityItemTitle", item.getString("title")).fluentPut("charityOrderId", orderId)
                .fluentPut("charityPayTime", time).fluentPut("charityDonateAmount", order.getString("money")));
    }

    private static JSONObject orderQuery(String orderId, GatewayState st) {
        JSONObject order = st.get("charity.order." + orderId);
        if (order == null) {
            return fail("ORDER_NOT_EXIST", "订单不存在");
        }
        return ok().fluentPut("charityOrderStatus", order.getString("status")).fluentPut("charityCertificateInfo", order.get("certificate"));
    }

    private static JSONObject certificate(String orderId, GatewayState st) {
        JSONObject order = st.get("charity.order." + orderId);
        return order == null || order.get("certificate") == null ? fail("CERT_NOT_EXIST", "证书不存在")
                : ok().fluentPut("charityCertificateInfo", order.get("certificate"));
    }

    // ---- steps donate ----

    private static JSONObject walkAccount(GatewayState st) {
        JSONObject acc = st.get("walk.account");
        if (acc == null || !today().equals(acc.getString("day"))) {
            String total = acc == null ? "0.00" : acc.getString("totalExchangeMoney");
            acc = new JSONObject().fluentPut("day", today()).fluentPut("todayWalkSteps", 0).fluentPut("todayExchangeMoney", "0.00")
                    .fluentPut("totalExchangeMoney", total);
            st.put("walk.account", acc);
        }
        return acc;
    }

    private static JSONObject walkItem(GatewayState st) {
        return ok().fluentPut("walkCharityItemInfo", st.get("walk.item")).fluentPut("walkDonateAccountInfo", walkAccount(st))
                .fluentPut("stepLimit", st.get("walk.stepLimit", 1000)).fluentPut("signFlag", "on".equals(st.get("game.appOpen.30000016")))
                .fluentPut("exerciseSteps", st.get("walk.reportedSteps", 0)).fluentPut("historyUserFlag", !st.list("walk.records").isEmpty());
    }

    /** Exchanges the steps: one yuan per 10,000 steps, at most what the project still has. */
    private static synchronized JSONObject walkDonate(int steps, GatewayState st) {
        JSONObject acc = walkAccount(st);
        JSONObject item = st.get("walk.item");
        if (acc.getIntValue("todayWalkSteps") > 0) {
            return fail("ALREADY_DONATED", "今天已经捐过步数了");
        }
        if (steps < st.get("walk.stepLimit", 1000)) {
            return fail("STEPS_NOT_ENOUGH", "步数不足");
        }
        BigDecimal remain = new BigDecimal(item.getString("remainMoney"));
        BigDecimal amount = new BigDecimal(steps).divide(new BigDecimal(10000)).min(remain);
        if (amount.signum() <= 0) {
            return fail("DONATE_FULL", "项目已捐满");
        }
        item.put("remainMoney", money(remain.subtract(amount)));
        acc.put("todayWalkSteps", steps);
        acc.put("todayExchangeMoney", money(amount));
        acc.put("totalExchangeMoney", money(new BigDecimal(acc.getString("totalExchangeMoney")).add(amount)));
        st.list("walk.records").add(new JSONObject().fluentPut("steps", steps).fluentPut("title", item.getString("title"))
                .fluentPut("date", today()).fluentPut("money", money(amount)));
        return ok().fluentPut("walkDonateSteps", steps).fluentPut("walkDonateMoney", money(amount));
    }

    /**
     * The rpcProxy actions of bizType "sportsprod" (step-auth open status, opening it, the step report).
     * The rpcProxy operation type is shared: its dispatcher (CoreHandlers.proxy, registered by the
     * forest part) hands sportsprod calls here.
     */
    public static Object sportsProxy(String op, JSONArray args, GatewayState st) {
        JSONObject r = req(args);
        JSONObject data = ok().fluentPut("resultCode", "SUCCESS");
        switch (String.valueOf(r.getString("action"))) {
            case "queryOpenStatus":
                String tag = "on".equals(st.get("sports.stepAuth")) ? "ENABLE" : "DISABLE";
                data.put("userTagDTO", new JSONObject().fluentPut("tagMap", new JSONObject().fluentPut("STEP_AUTH", tag)));
                break;
            case "openStepAuth":
                st.put("sports.stepAuth", "on");
                break;
            case "reportSteps":
                JSONObject ext = r.getJSONObject("extParams");
                st.put("walk.reportedSteps", ext == null ? 0 : ext.getIntValue("stepCount"));
                break;
            default:
                throw new Handler.Failure(3000, "rpcProxy action not served: " + r.getString("action"));
        }
        return ok().fluentPut("data", data.toJSONString());
    }

    // ---- messages ----

    /** The other side: the server posts a charity message with this title to the watch; returns its id. */
    public static String postMessage(String title) {
        return postMessage("CHARITY_DONATION", title, title, "alipays://platformapi/startapp?appId=30000015");
    }

    public static String postMessage(String bizType, String title, String content, String schemeUrl) {
        String id = "MSG" + SEQ.getAndIncrement();
        Gateway.state().list("notify.messages").add(new JSONObject().fluentPut("msgId", id).fluentPut("bizType", bizType)
                .fluentPut("templateId", "T2").fluentPut("templateStyle", "2").fluentPut("supporLowVersion", "0.0.0")
                .fluentPut("msgStatus", "unread").fluentPut("title", title).fluentPut("mainTitle", title).fluentPut("msgContent", content)
                .fluentPut("description", content).fluentPut("schemeUrl", schemeUrl).fluentPut("gmtCreate", now()));
        return id;
    }

    private static JSONObject notifyList(JSONObject req, GatewayState st) {
        String bizType = req.getString("bizType");
        boolean unreadOnly = "unread".equals(req.getString("msgStatus"));
        List<Object> match = new ArrayList<>();
        int unread = 0;
        for (Object o : st.list("notify.messages")) {
            JSONObject m = (JSONObject) o;
            boolean isUnread = "unread".equals(m.getString("msgStatus"));
            unread += isUnread ? 1 : 0;
            if ((bizType == null || bizType.isEmpty() || bizType.equals(m.getString("bizType"))) && (!unreadOnly || isUnread)) {
                match.add(m);
            }
        }
        JSONObject res = page(match, req, "watchNotifyCharityInfoList").fluentPut("unreadAmount", unread);
        if (unreadOnly && !match.isEmpty()) {
            res.put("popupWatchNotifyInfo", match.get(match.size() - 1));
        }
        return res;
    }

    private static JSONObject markRead(JSONObject req, GatewayState st) {
        JSONArray ids = req.getJSONArray("msgIds");
        for (Object o : st.list("notify.messages")) {
            JSONObject m = (JSONObject) o;
            if (ids != null && ids.contains(m.getString("msgId"))) {
                m.put("msgStatus", req.getString("msgStatus"));
            }
        }
        return ok();
    }

    // ---- friends ----

    private static JSONObject newToken(String given, String owner, String ownerName, String type, int seconds, GatewayState st) {
        String code = given != null ? given : "TOKEN".equals(type) ? String.format("%06d", (int) (Math.random() * 1000000)) : UUID.randomUUID().toString();
        JSONObject t = new JSONObject().fluentPut("token", code).fluentPut("owner", owner).fluentPut("ownerName", ownerName)
                .fluentPut("type", type).fluentPut("expires", System.currentTimeMillis() + seconds * 1000L);
        st.put("social.token." + code, t);
        return t;
    }

    private static boolean valid(JSONObject token) {
        return token != null && token.getLongValue("expires") > System.currentTimeMillis();
    }

    private static JSONObject socialToken(String type, GatewayState st) {
        int seconds = st.get("social.tokenSeconds", 120);
        JSONObject t = newToken(null, "watch", "我", type, seconds, st);
        st.put("social.lastToken", t.getString("token"));
        return ok().fluentPut("token", t.getString("token")).fluentPut("validateTime", seconds).fluentPut("pollIntervalTime", 2)
                .fluentPut("hasBonus", true).fluentPut("energy", 10);
    }

    /** The other side: a friend with this name scans / types the code this watch shows last and applies. */
    public static void friendApplies(String friendName) {
        GatewayState st = Gateway.state();
        String token = st.get("social.lastToken");
        if (!valid(st.get("social.token." + token))) {
            throw new IllegalStateException("the watch shows no valid code");
        }
        st.list("social.applies").add(new JSONObject().fluentPut("token", token)
                .fluentPut("friendUserId", "u_" + friendName).fluentPut("friendName", friendName));
    }

    /** The other side: another watch ("小明") shows this six-digit friend code for two minutes. */
    public static void friendShowsCode(String code) {
        newToken(code, "u_xiaoming", "小明", "TOKEN", 120, Gateway.state());
    }

    private static JSONObject firstApply(GatewayState st) {
        List<Object> applies = st.list("social.applies");
        synchronized (applies) {
            return applies.isEmpty() ? null : (JSONObject) applies.get(0);
        }
    }

    private static JSONObject pollApply(String token, GatewayState st) {
        JSONObject t = st.get("social.token." + token);
        if (!valid(t)) {
            return ok().fluentPut("valid", false);
        }
        JSONObject res = ok().fluentPut("valid", true);
        for (Object o : st.list("social.applies")) {
            JSONObject a = (JSONObject) o;
            if (token.equals(a.getString("token"))) {
                return res.fluentPut("friendUserId", a.getString("friendUserId")).fluentPut("friendName", a.getString("friendName"))
                        .fluentPut("hasBonus", true).fluentPut("energy", 10);
            }
        }
        return res;
    }

    private static boolean isFriend(String userId, GatewayState st) {
        for (Object o : st.list("social.friends")) {
            if (userId.equals(((JSONObject) o).getString("userId"))) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject addByToken(String token, GatewayState st) {
        JSONObject t = st.get("social.token." + token);
        if (!valid(t) || "watch".equals(t.getString("owner"))) {
            return fail("TOKEN_INVALID", "好友码无效或已过期");
        }
        if (isFriend(t.getString("owner"), st)) {
            return fail("ALREADY_IS_FRIEND", "你们已经是好友了");
        }
        st.list("social.friends").add(new JSONObject().fluentPut("userId", t.getString("owner")).fluentPut("name", t.getString("ownerName")));
        return ok().fluentPut("friendUserId", t.getString("owner")).fluentPut("friendName", t.getString("ownerName"))
                .fluentPut("hasBonus", true).fluentPut("energy", 10);
    }

    private static synchronized JSONObject processApply(JSONObject req, GatewayState st) {
        String friendUserId = req.getString("friendUserId");
        List<Object> applies = st.list("social.applies");
        JSONObject found = null;
        for (Object o : applies) {
            if (friendUserId != null && friendUserId.equals(((JSONObject) o).getString("friendUserId"))) {
                found = (JSONObject) o;
            }
        }
        if (found == null) {
            return fail("APPLY_NOT_EXIST", "好友申请已失效");
        }
        applies.remove(found);
        JSONObject res = ok();
        if (req.getBooleanValue("accept")) {
            if (!isFriend(friendUserId, st)) {
                st.list("social.friends").add(new JSONObject().fluentPut("userId", friendUserId).fluentPut("name", found.getString("friendName")));
            }
            res.fluentPut("hasBonus", true).fluentPut("energy", 10);
        }
        JSONObject next = firstApply(st);
        if (next != null) {
            res.fluentPut("hasNext", true).fluentPut("friendUserId", next.getString("friendUserId")).fluentPut("friendName", next.getString("friendName"));
        }
        return res;
    }

    private static JSONObject addParent(GatewayState st) {
        if (!isFriend("parent", st)) {
            st.list("social.friends").add(new JSONObject().fluentPut("userId", "parent").fluentPut("name", "家长"));
        }
        return ok().fluentPut("friendUserId", "parent").fluentPut("friendName", "家长");
    }

    /** Friends of the watch (userId, name), for tests and runs. */
    public static List<Object> friends() {
        return Gateway.state().list("social.friends");
    }

    // ---- quiz ----

    private static JSONObject quizDay(GatewayState st) {
        JSONObject d = st.get("quiz.day");
        if (d == null || !today().equals(d.getString("day"))) {
            d = new JSONObject().fluentPut("day", today()).fluentPut("remain", 3).fluentPut("total", 3).fluentPut("next", 0);
            st.put("quiz.day", d);
        }
        return d;
    }

    private static Object nextQuestion(JSONObject day, GatewayState st) {
        List<Object> q = st.list("quiz.questions");
        return day.getIntValue("remain") <= 0 ? null : q.get(day.getIntValue("next") % q.size());
    }

    private static JSONObject queryQuestion(String token, GatewayState st) {
        JSONObject day = quizDay(st);
        JSONObject res = ok().fluentPut("remainMaxChance", day.getIntValue("remain")).fluentPut("totalChance", day.getIntValue("total"))
                .fluentPut("canShareToday", true).fluentPut("canBeSharedToday", true);
        if (token == null || token.isEmpty()) {
            return res.fluentPut("questionModel", nextQuestion(day, st));
        }
        JSONObject t = st.get("quiz.token." + token);
        if (t == null || t.getLongValue("expires") < System.currentTimeMillis()) {
            return fail("TOKEN_INVALID", "二维码已失效");
        }
        if (t.get("friendUserId") == null) {
            return res; // nobody has scanned it yet
        }
        return res.fluentPut("friendUserId", t.getString("friendUserId")).fluentPut("friendName", t.getString("friendName"))
                .fluentPut("questionModel", nextQuestion(day, st));
    }

    private static synchronized JSONObject answer(JSONObject req, GatewayState st) {
        JSONObject day = quizDay(st);
        JSONObject q = null;
        for (Object o : st.list("quiz.questions")) {
            if (((JSONObject) o).getString("questionId").equals(req.getString("questionId"))) {
                q = (JSONObject) o;
            }
        }
        if (q == null) {
            return fail("QUESTION_NOT_EXIST", "题目不存在");
        }
        if (day.getIntValue("remain") <= 0) {
            return fail("NO_CHANCE", "今天的答题机会用完啦");
        }
        boolean right = q.getString("correctOption").equalsIgnoreCase(req.getString("option"));
        day.put("remain", day.getIntValue("remain") - 1);
        day.put("next", day.getIntValue("next") + 1);
        String correct = "A".equals(q.getString("correctOption")) ? q.getString("optionA") : q.getString("optionB");
        return ok().fluentPut("ansResult", right).fluentPut("correctOption", q.getString("correctOption")).fluentPut("correctContent", correct).fluentPut("hasBonus", right)
                .fluentPut("energy", right ? 5 : 0).fluentPut("hasNext", day.getIntValue("remain") > 0).fluentPut("canShareToday", true)
                .fluentPut("questionModel", nextQuestion(day, st));
    }

    private static JSONObject quizToken(String type, GatewayState st) {
        String token = UUID.randomUUID().toString();
        st.put("quiz.lastToken", token);
        st.put("quiz.token." + token, new JSONObject().fluentPut("type", type).fluentPut("expires", System.currentTimeMillis() + 300_000L));
        return ok().fluentPut("token", token).fluentPut("validateTime", 300).fluentPut("pollIntervalTime", 2)
                .fluentPut("needPoll", "QRCODE".equals(type));
    }

    /** The other side: a friend with this name scans the quiz QR code the watch shows last. */
    public static void friendScansQuizCode(String friendName) {
        JSONObject t = Gateway.state().get("quiz.token." + Gateway.state().get("quiz.lastToken"));
        if (t == null) {
            throw new IllegalStateException("the watch shows no quiz code");
        }
        t.put("friendUserId", "u_" + friendName);
        t.put("friendName", friendName);
    }

    // ---- lucky money ----

    private static JSONObject lucky(GatewayState st) {
        JSONObject l = st.get("lucky");
        if (l == null) {
            l = new JSONObject().fluentPut("contract", "INIT").fluentPut("rights", "invalid").fluentPut("auth", false)
                    .fluentPut("balance", "0.00").fluentPut("income", "0.00").fluentPut("days", 0);
            st.put("lucky", l);
        }
        return l;
    }

    private static JSONObject luckyHome(JSONObject req, GatewayState st) {
        JSONObject l = lucky(st);
        BindHandlers.Account parent = BindHandlers.boundAccount(Gateway.header("tid"));
        JSONObject r = new JSONObject().fluentPut("contractStatus", l.getString("contract")).fluentPut("rightsInfo", l.getString("rights"))
                .fluentPut("authCheck", l.getBooleanValue("auth")).fluentPut("balance", l.getString("balance"))
                .fluentPut("totalIncome", l.getString("income")).fluentPut("transferInDays", String.valueOf(l.getIntValue("days")))
                .fluentPut("alipayAccount", parent == null ? "" : parent.logonId);
        boolean needCode = !"SUCCESS".equals(l.getString("contract")) || ("oncevalid".equals(l.getString("rights")) && !l.getBooleanValue("auth"));
        if (needCode) {
            String token = req.getString("bizToken");
            if (token == null || token.isEmpty() || !token.equals(l.getString("token"))) {
                token = UUID.randomUUID().toString();
                l.put("token", token);
            }
            r.put("codeInfo", new JSONObject().fluentPut("token", token).fluentPut("code", "https://render.alipay.com/luckymoney?token=" + token));
        }
        return ok().fluentPut("result", r);
    }

    /** The other side: the parent scans the open code and signs ("valid" rights, or "oncevalid" needing auth). */
    public static void parentSignsLuckyMoney(String rights) {
        boolean needsAuth = "oncevalid".equals(rights);
        JSONObject l = lucky(Gateway.state());
        l.put("contract", "SUCCESS");
        l.put("rights", needsAuth ? "oncevalid" : "valid");
        l.put("days", 1);
    }

    /** The other side: the parent scans the auth code. */
    public static void parentAuthorisesLuckyMoney() {
        lucky(Gateway.state()).put("auth", true);
    }

    /** The other side: the parent sends a red packet of the given amount; returns its record number. */
    public static String parentSendsRedPacket(String amount) {
        String blessWord = "新年快乐";
        GatewayState st = Gateway.state();
        JSONObject l = lucky(st);
        String no = "RP" + SEQ.getAndIncrement();
        st.list("lucky.packets").add(new JSONObject().fluentPut("recordNo", no).fluentPut("amount", amount).fluentPut("openStatus", "CLOSED")
                .fluentPut("blessWord", blessWord).fluentPut("sendTime", now()).fluentPut("titleContextForWatch", "来自家人的新春祝福"));
        l.put("income", money(new BigDecimal(l.getString("income")).add(new BigDecimal(amount))));
        return no;
    }

    private static JSONObject redPackets(JSONObject req, GatewayState st) {
        int size = Math.max(1, req.getIntValue("pageSize"));
        int page = Math.max(1, req.getIntValue("currentPage"));
        List<Object> all = st.list("lucky.packets");
        List<Object> sel = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject p = (JSONObject) all.get(i);
            if (req.getString("openStatus") == null || req.getString("openStatus").equals(p.getString("openStatus"))) {
                sel.add(p);
            }
        }
        List<Object> list = sel.subList(Math.min(sel.size(), (page - 1) * size), Math.min(sel.size(), page * size));
        int total = (sel.size() + size - 1) / size;
        return ok().fluentPut("result", new JSONObject().fluentPut("redPackageList", new ArrayList<>(list)).fluentPut("hasNextPage", page < total)
                .fluentPut("pageSize", size).fluentPut("currentPage", page).fluentPut("totalPage", total));
    }

    private static synchronized JSONObject openRedPacket(String no, GatewayState st) {
        JSONObject found = null;
        JSONObject next = null;
        for (Object o : st.list("lucky.packets")) {
            JSONObject p = (JSONObject) o;
            if (p.getString("recordNo").equals(no)) {
                found = p;
            } else if ("CLOSED".equals(p.getString("openStatus"))) {
                next = p;
            }
        }
        if (found == null) {
            return fail("PACKET_NOT_EXIST", "红包不存在");
        }
        if (!"OPENED".equals(found.getString("openStatus"))) {
            found.put("openStatus", "OPENED");
            JSONObject l = lucky(st);
            l.put("balance", money(new BigDecimal(l.getString("balance")).add(new BigDecimal(found.getString("amount")))));
        }
        return ok().fluentPut("result", new JSONObject().fluentPut("nextRedPacketInfo", next));
    }

    // ---- feedback ----

    private static JSONObject proposal(JSONObject req, GatewayState st) {
        String msg = req.getString("proposalMsg");
        if (msg == null || msg.trim().isEmpty()) {
            return new JSONObject().fluentPut("resultStatus", 3001).fluentPut("memo", "提交信息不能为空");
        }
        st.list("feedback.proposals").add(req);
        return new JSONObject().fluentPut("resultStatus", 1000).fluentPut("memo", "提交成功");
    }

    /** What the watch has sent as feedback, for tests and runs. */
    public static List<Object> proposals() {
        return Gateway.state().list("feedback.proposals");
    }
}
