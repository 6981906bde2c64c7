// Stand-in for the mobile gateway: the operations of the game part (board game tasks through the rpc
// proxy, app center, mini-program packages), computed from the request and GatewayState. The other party's steps (a parent
// assigning or confirming a task, a parent authorizing or upgrading an app, a publisher releasing a
// mini-program package) are the static methods below, called by a test or the start harness.
// Mini-program packages are served over plain HTTP GET by a second loopback server started here
// (packageUrl), with Content-Length and Content-MD5 (hex MD5 of the bytes) as AmrFileTask checks them.
package standin.gateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GameHandlers {
    static final String PRE_CHECK = "com.alipay.payinnovation.watchAppCenter.appPreCheck";
    static final String APP_CONFIGS = "com.alipay.payinnovation.watchAppCenter.queryAppConfigs";
    static final String APP_STATE_UPDATE = "com.alipay.payinnovation.watch.updateUserAppOpenState";
    static final String APP_STATE_QUERY = "com.alipay.payinnovation.watch.queryUserAppOpenState";

    private static final Map<String, byte[]> PACKAGES = new ConcurrentHashMap<>();
    private static HttpServer packageServer;

    private GameHandlers() {
    }

    public static void register() {
        // rpcProxy bizType "gameTask": served through the core part's proxy dispatch (CoreHandlers.proxy);
        // the profile is the core's
        CoreHandlers.proxy("gameTask", (op, args, st) -> {
            JSONObject req = args.getJSONObject(0);
            JSONObject ext = req.getJSONObject("extParams");
            return gameTask(req.getString("action"), ext == null ? null : ext.getString("taskId"), st);
        });
        Gateway.on(PRE_CHECK, (op, args, st) -> preCheck(args.getJSONObject(0).getString("appId"), st));
        Gateway.on(APP_CONFIGS, GameHandlers::appConfigs);
        Gateway.on(APP_STATE_UPDATE, (op, args, st) -> {
            JSONObject req = args.getJSONObject(0);
            st.put("game.appOpen." + req.getString("appId"), req.getString("state"));
            JSONObject res = ok();
            res.put("state", req.getString("state"));
            return res;
        });
        Gateway.on(APP_STATE_QUERY, (op, args, st) -> {
            JSONObject req = args.getJSONObject(0);
            JSONObject res = ok();
            res.put("state", st.get("game.appOpen." + req.getString("appId"), "off"));
            return res;
        });
    }

    private static JSONObject ok() {
        JSONObject o = new JSONObject();
        o.put("success", true);
        return o;
    }

    // ---- bizType "gameTask": queryTodayTasks, applyCompleteTask, queryLatestDicePrize ----

    /** Today's tasks, made once a day: the two preset learning tasks plus those a parent assigned. */
    static synchronized List<JSONObject> todayTasks(GatewayState st) {
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        List<JSONObject> tasks = st.list("game.tasks");
        if (!day.equals(st.get("game.tasksDay"))) {
            st.put("game.tasksDay", day);
            tasks.removeIf(t -> "PRESET".equals(t.getString("taskSource")));
            tasks.add(task("P" + day + "1", "IDIOM", "PRESET", "学成语"));
            tasks.add(task("P" + day + "2", "WORDS", "PRESET", "学单词"));
        }
        return tasks;
    }

    private static JSONObject task(String id, String subType, String source, String name) {
        JSONObject t = new JSONObject();
        t.put("taskId", id);
        t.put("taskSubType", subType);
        t.put("taskSource", source);
        t.put("name", name);
        t.put("status", "INIT");
        JSONObject prize = new JSONObject();
        prize.put("name", "骰子");
        prize.put("iconUrl", "");
        JSONArray prizes = new JSONArray();
        prizes.add(prize);
        t.put("prizeTemplateList", prizes);
        return t;
    }

    static synchronized JSONObject gameTask(String action, String taskParam, GatewayState st) {
        JSONObject data = ok();
        List<JSONObject> tasks = todayTasks(st);
        if ("queryTodayTasks".equals(action)) {
            JSONArray init = new JSONArray(), unconfirm = new JSONArray(), finished = new JSONArray();
            for (JSONObject t : tasks) {
                String s = t.getString("status");
                ("FINISH".equals(s) ? finished : "UNCONFIRM".equals(s) ? unconfirm : init).add(t);
            }
            JSONObject today = new JSONObject();
            today.put("todayInitTasks", init);
            today.put("todayUnconfirmTasks", unconfirm);
            today.put("todayFinishedTasks", finished);
            JSONObject response = new JSONObject();
            response.put("queryTodayTasks", today);
            data.put("taskResponse", response.toJSONString());
        } else if ("applyCompleteTask".equals(action)) {
            // the client sends the id, or {"taskId": id} as text
            String id = taskParam != null && taskParam.trim().startsWith("{")
                    ? JSON.parseObject(taskParam).getString("taskId") : taskParam;
            JSONObject t = find(tasks, id);
            if (t == null || !"INIT".equals(t.getString("status"))) {
                data.put("success", false);
                data.put("resultCode", "TASK_NOT_OPEN");
            } else if ("PRESET".equals(t.getString("taskSource"))) {
                t.put("status", "FINISH");
            } else {
                t.put("status", "UNCONFIRM"); // the parent confirms it (parentConfirmsTask)
            }
            data.put("resultCode", data.getBooleanValue("success") ? "SUCCESS" : data.getString("resultCode"));
        } else if ("queryLatestDicePrize".equals(action)) {
            int dice = st.get("game.rewardDice", 0);
            st.put("game.rewardDice", 0);
            JSONObject ext = new JSONObject();
            ext.put("latestRewards", String.valueOf(dice));
            data.put("extInfo", ext);
        } else {
            throw new Handler.Failure(3000, "gameTask " + action + " not served");
        }
        return data;
    }

    private static JSONObject find(List<JSONObject> tasks, String id) {
        for (JSONObject t : tasks) {
            if (t.getString("taskId").equals(id)) {
                return t;
            }
        }
        return null;
    }

    /** A parent gives the child a task; returns its id. */
    public static synchronized String parentAssignsTask(String name) {
        List<JSONObject> tasks = todayTasks(Gateway.state());
        String id = "T" + (tasks.size() + 1) + "_" + System.nanoTime() % 100000;
        tasks.add(task(id, "CUSTOM", "PARENT", name));
        return id;
    }

    /** A parent confirms a task the child reported done: it is finished and one die is rewarded. */
    public static synchronized boolean parentConfirmsTask(String taskId) {
        GatewayState st = Gateway.state();
        JSONObject t = find(todayTasks(st), taskId);
        if (t == null || !"UNCONFIRM".equals(t.getString("status"))) {
            return false;
        }
        t.put("status", "FINISH");
        st.put("game.rewardDice", st.get("game.rewardDice", 0) + 1);
        return true;
    }

    // ---- app center: pre-checks per app, configs per booth ----

    /** The pre-checks the backend holds for an app, in order (type + config); the run sets them up. */
    public static void setPreChecks(String appId, List<JSONObject> checks) {
        Gateway.state().put("game.preCheck." + appId, new ArrayList<>(checks));
    }

    /** One pre-check entry: the type (offline, forceParentAuth, appOpen, pmUpgrade, ...) and its page config. */
    public static JSONObject preCheck(String type, JSONObject config) {
        JSONObject c = new JSONObject();
        c.put("appPreCheckType", type);
        c.put("configStr", config.toJSONString());
        c.put("parentAuthCode", "PA" + Math.abs(type.hashCode() % 10000));
        c.put("parentCloseFlag", "1");
        return c;
    }

    /** The parent authorized (forceParentAuth) or upgraded (upgrade types) the app: that check is gone. */
    public static void parentClears(String appId, String type) {
        List<JSONObject> checks = Gateway.state().get("game.preCheck." + appId);
        if (checks != null) {
            checks.removeIf(c -> type.equals(c.getString("appPreCheckType")));
        }
    }

    /**
     * The run's step: the backend holds one more pre-check for an app, "APP_ID,TYPE,WORDS": the words are the
     * page's description, or for appOpen the agreement's address.
     */
    public static void addPreCheck(String spec) {
        String[] p = spec.split(",", 3);
        JSONObject page = new JSONObject();
        page.put("bgColor", "202020");
        if ("appOpen".equals(p[1])) {
            page.put("agreementUrl", p[2]);
            page.put("actionBgResId", "btn_blue");
        } else {
            page.put("pageType", "word");
            page.put("description", p[2]);
        }
        List<JSONObject> checks = new ArrayList<>(Gateway.state().get("game.preCheck." + p[0], new ArrayList<JSONObject>()));
        checks.add(preCheck(p[1], page));
        setPreChecks(p[0], checks);
    }

    static JSONObject preCheck(String appId, GatewayState st) {
        List<JSONObject> checks = st.get("game.preCheck." + appId, new ArrayList<JSONObject>());
        JSONArray infos = new JSONArray();
        // an app the parent turned off (BindHandlers.parentClosesApp) asks for the parent first
        for (JSONObject closed : st.<JSONObject>list("bind.closedApps")) {
            if (appId.equals(closed.getString("appId")) && "OFF".equals(closed.getString("state"))) {
                JSONObject page = new JSONObject();
                page.put("pageType", "word");
                page.put("bgColor", "202020");
                page.put("description", "家长已关闭" + closed.getString("appName"));
                infos.add(preCheck("forceParentAuth", page));
            }
        }
        for (JSONObject c : checks) {
            // the open agreement is asked until the user turned the app on
            if ("appOpen".equals(c.getString("appPreCheckType")) && "on".equals(st.get("game.appOpen." + appId))) {
                continue;
            }
            infos.add(c);
        }
        JSONObject res = ok();
        res.put("appPreCheckInfos", infos);
        return res;
    }

    /** The apps a booth offers (StaticAppConfigVO fields); the run sets up the catalogue. */
    public static void setBoothApps(String booth, List<JSONObject> apps) {
        Gateway.state().put("game.booth." + booth, new ArrayList<>(apps));
    }

    /** The run's step: the booth offers one more app, "BOOTH,APP_ID,NAME". */
    public static void addBoothApp(String spec) {
        String[] p = spec.split(",", 3);
        List<JSONObject> apps = new ArrayList<>(Gateway.state().get("game.booth." + p[0], new ArrayList<JSONObject>()));
        apps.add(app(p[1], p[2]));
        setBoothApps(p[0], apps);
    }

    /** The run's step: the booth offers one more app with the operator's settings for it (its extInfos JSON). */
    public static void addBoothApp(String booth, String appId, String name, String extInfos) {
        List<JSONObject> apps = new ArrayList<>(Gateway.state().get("game.booth." + booth, new ArrayList<JSONObject>()));
        apps.add(app(appId, name).fluentPut("extInfos", extInfos));
        setBoothApps(booth, apps);
    }

    public static JSONObject app(String appId, String name) {
        JSONObject a = new JSONObject();
        a.put("appId", appId);
        a.put("appName", name);
        a.put("nickName", name);
        a.put("appPreCheck", true);
        a.put("requiredHardWare", "");
        a.put("extInfos", "");
        a.put("boothExtInfo", new JSONObject().fluentPut("title", name).toJSONString());
        return a;
    }

    static JSONObject appConfigs(String op, JSONArray args, GatewayState st) {
        JSONObject req = args.getJSONObject(0);
        JSONArray boothReqs = req.getJSONArray("boothAppConfigReqs");
        JSONObject map = new JSONObject();
        for (int i = 0; boothReqs != null && i < boothReqs.size(); i++) {
            JSONObject b = boothReqs.getJSONObject(i);
            String booth = b.getString("booth");
            List<JSONObject> apps = st.get("game.booth." + booth);
            if (apps == null) {
                continue; // no catalogue set up for this booth: the backend leaves it out of the answer
            }
            String token = Integer.toHexString(JSON.toJSONString(apps).hashCode());
            JSONObject conf = new JSONObject();
            conf.put("appConfigsToken", token);
            conf.put("refreshToken", !token.equals(b.getString("appConfigsToken")));
            conf.put("staticAppConfigVOS", apps);
            conf.put("realTimeAppConfigVOS", new JSONArray());
            map.put(booth, conf);
        }
        JSONObject res = ok();
        res.put("boothAppConfigMap", map);
        return res;
    }

    // ---- mini-program packages ----

    /**
     * A publisher releases a mini-program package: it is served at packageUrl(appId) and the app's
     * config in the booth gets appDynamicInfo (downloadUrl, md5, startStrategy). Returns the URL.
     */
    public static synchronized String publishMiniProgram(String booth, String appId, String name, byte[] pkg, String startStrategy) throws Exception {
        startPackageServer();
        String file = appId + "_" + Integer.toHexString(java.util.Arrays.hashCode(pkg)) + ".amr";
        PACKAGES.put(file, pkg);
        String url = "http://127.0.0.1:" + packageServer.getAddress().getPort() + "/amr/" + file;
        JSONObject dyn = new JSONObject();
        dyn.put("downloadUrl", url);
        dyn.put("md5", md5(pkg));
        dyn.put("startStrategy", startStrategy);
        dyn.put("version", "1");
        List<JSONObject> apps = new ArrayList<>(Gateway.state().get("game.booth." + booth, new ArrayList<JSONObject>()));
        for (Iterator<JSONObject> it = apps.iterator(); it.hasNext(); ) {
            if (appId.equals(it.next().getString("appId"))) {
                it.remove();
            }
        }
        JSONObject app = app(appId, name);
        app.put("appPreCheck", false);
        app.put("appType", "rocket");
        app.put("appDynamicInfo", dyn);
        apps.add(app);
        setBoothApps(booth, apps);
        return url;
    }

    /** The run's step: "BOOTH,APP_ID,NAME,START_STRATEGY,PACKAGE_TEXT" (the package's bytes are the text's). */
    public static String publishMiniProgram(String spec) throws Exception {
        String[] p = spec.split(",", 5);
        return publishMiniProgram(p[0], p[1], p[2], p[4].getBytes("UTF-8"), p[3]);
    }

    static String md5(byte[] data) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static void startPackageServer() throws IOException {
        if (packageServer != null) {
            return;
        }
        packageServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        packageServer.createContext("/amr/", ex -> {
            String name = ex.getRequestURI().getPath().substring("/amr/".length());
            byte[] body = PACKAGES.get(name);
            try {
                if (body == null || !"GET".equals(ex.getRequestMethod())) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                ex.getResponseHeaders().set("Content-MD5", md5(body));
                ex.sendResponseHeaders(200, body.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(body);
                }
            } catch (Exception e) {
                throw new IOException(e);
            } finally {
                ex.close();
            }
        });
        packageServer.start();
    }
}
