// Stand-in for the mobile gateway: the operations of the forest part (forest energy, friends'
// forests, energy rain, rankings, energy protect, the farm and green action), answered from a small
// in-memory state (Gateway.state() key "forest"). The forest's world starts from the binding: its
// child is the account bound to the calling watch (tid), with no energy and no bubbles; its friends
// are the child's friends (state list "social.friends", made by the friends app's steps), each new one
// growing the child a bonus bubble. What another party does (a bubble grown by walking or paying, a
// friend's chicken visiting, a friend granting a rain chance) is a step the test or run calls (the
// static methods below), never an answer made up in advance.
package standin.gateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class ForestHandlers {
    static final String AF = "alipay.mobile.payinnovation.antforest.";
    static final String DI = "alipay.mobile.alideviceinfo.antforest.";
    static final String FARM = "com.alipay.payinnovation.antFarm.";
    static final String GA = "alipay.mobile.alideviceinfo.greenaction.";
    /** Energy of one rain: 12 bubbles of 5g and 10 of 6g among 26 drops. */
    static final int[] RAIN = {5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 0, 0, 0, 0};
    /** The green actions: id, name, type (one action a type), what the child does. */
    static final String[][] GREEN = {{"A1", "光盘行动", "diet", "吃光盘中的饭菜"}, {"A2", "随手关灯", "power", "离开房间关灯"},
        {"A3", "垃圾分类", "recycle", "把垃圾分类投放"}};
    /** A type's medals, earned at these tick counts. */
    static final int[] MEDAL_TICKS = {1, 3};
    static final String[] MEDAL_NAMES = {"新星", "达人"};
    /** The certificates: id, name, the medals they need. */
    static final String[][] CERTS = {{"yixingzhengshu", "一星证书", "1"}, {"erxingzhengshu", "二星证书", "3"}, {"sanxingzhengshu", "三星证书", "6"}};
    /** The energy a new friend brings (what the friends app's answers promise). */
    static final int FRIEND_BONUS = 10;
    public static final long MEAL = 180L;
    public static final long EAT_SECONDS = 10L;

    private static final Map<String, ForestOp> ANTFOREST = new java.util.concurrent.ConcurrentHashMap<>();

    private ForestHandlers() {
    }

    // ------------------------------------------------------------------ state

    public static final class User {
        public final String id;
        public final String name;
        public int currentEnergy;
        public int totalEnergy;
        public int robbedEnergy;
        public int treeCount;
        public int reserveCount;
        public int rainChances = 1;
        public int rainToday;
        public final List<Bubble> bubbles = new ArrayList<>();

        User(String id, String name, int energy) {
            this.id = id;
            this.name = name;
            this.currentEnergy = energy;
            this.totalEnergy = energy;
        }
    }

    public static final class Bubble {
        public final long id;
        public final int energy;
        public final long produceTime;
        public final long ripeTime;
        public final String bizType;
        /** The scene within the business (shoubiaojiahaoyou: a new friend's bonus). */
        public String secondScene;
        public String collectorUserId;

        Bubble(long id, int energy, long produceTime, long ripeTime, String bizType) {
            this.id = id;
            this.energy = energy;
            this.produceTime = produceTime;
            this.ripeTime = ripeTime;
            this.bizType = bizType;
        }

        /** COLLECTED once taken, WAITING until it ripens, then AVAILABLE. */
        public String status(long now) {
            return collectorUserId != null ? "COLLECTED" : now < ripeTime ? "WAITING" : "AVAILABLE";
        }
    }

    public static final class Project {
        final String id;
        final String name;
        final String treeType;
        final int energy;

        Project(String id, String name, String treeType, int energy) {
            this.id = id;
            this.name = name;
            this.treeType = treeType;
            this.energy = energy;
        }
    }

    public static final class Forest {
        public boolean opened = true;
        public final Map<String, User> users = new LinkedHashMap<>();
        /** The child's user id, from the binding of the first watch that called. */
        public String meId;
        long nextBubbleId = 5403707338L;
        final Map<String, Integer> rainTokens = new LinkedHashMap<>();
        final Set<String> grantedToday = new HashSet<>();
        String grantedBy;
        final List<Project> projects = new ArrayList<>();
        public final List<JSONObject> certs = new ArrayList<>();
        public final Farm farm = new Farm();
        /** Green actions ticked today, by action id. */
        public final Map<String, Boolean> greenActions = new LinkedHashMap<>();
        /** Ticks of each action type in all. */
        public final Map<String, Integer> greenTicks = new LinkedHashMap<>();
        public final Set<String> greenDays = new HashSet<>();
        public boolean greenOpened;
        public int greenTotal;

        /** The child of the calling watch (created from its binding on the first call). */
        public User me() {
            if (meId == null) {
                child(this, Gateway.header("tid"));
            }
            return users.get(meId);
        }

        /** The child's friends made so far whose bonus (a ripe bubble, the energy the friends app promised) grew. */
        final Set<String> friendBonus = new HashSet<>();

        /** The child and its friends (the friends app's friends of the state); each new friend grows the child's bonus. */
        List<User> everyone() {
            User me = me();
            List<User> all = friends();
            for (User u : all) {
                if (u != me && friendBonus.add(u.id)) {
                    grow(this, me, FRIEND_BONUS, System.currentTimeMillis(), 0, "social").secondScene = "shoubiaojiahaoyou";
                }
            }
            return all;
        }

        List<User> friends() {
            for (Object o : Gateway.state().list("social.friends")) {
                JSONObject friend = (JSONObject) o;
                users.computeIfAbsent(friend.getString("userId"), id -> new User(id, friend.getString("name"), 0));
            }
            return new ArrayList<>(users.values());
        }
    }

    public static final class Farm {
        public boolean opened = true;
        public long foodStock = 900L;
        public long eatingUntil;
        public double score;
        public double eggs;
        public int donated;
        /** The farm's clock; null: the host's. */
        public Long now;
        public final List<JSONObject> tasks = new ArrayList<>();
        public final List<JSONObject> visitors = new ArrayList<>();
        public final List<JSONObject> records = new ArrayList<>();

        long now() {
            return now != null ? now : System.currentTimeMillis();
        }

        /** The chicken sleeps from 21:00 to 06:00 (host's time zone). */
        boolean sleeping() {
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.setTimeInMillis(now());
            int h = c.get(java.util.Calendar.HOUR_OF_DAY);
            return h >= 21 || h < 6;
        }

        /** True while a meal lasts; when it ends, the meal lays half an egg. */
        boolean eating() {
            if (eatingUntil != 0 && now() >= eatingUntil) {
                eatingUntil = 0;
                score += 0.5;
            }
            return eatingUntil != 0;
        }
    }

    public static Forest forest(GatewayState state) {
        synchronized (state) {
            Forest f = state.get("forest");
            if (f == null) {
                f = seed();
                state.put("forest", f);
            }
            return f;
        }
    }

    /** The catalogues of the world (projects, the farm's tasks, the green actions); no user yet. */
    private static Forest seed() {
        Forest f = new Forest();
        f.projects.add(new Project("P001", "梭梭树", "TREE", 17900));
        f.projects.add(new Project("P002", "樟子松", "TREE", 146210));
        f.projects.add(new Project("P003", "山水林田保护地", "RESERVE", 50));
        f.projects.add(new Project("P004", "白马雪山保护地", "RESERVE", 100));
        f.farm.tasks.add(task("T1", "sportsEveryDay", "TODO", "180", "sportsEveryDay", "每天运动3000步", null));
        f.farm.tasks.add(task("T2", "dailyFood", "FINISHED", "90", "dailyFood", "每日领饲料", null));
        f.farm.tasks.add(task("T3", "visitForest", "TODO", "90", "visitForest", "去蚂蚁森林看看",
                "alipays://platformapi/startapp?appId=30000005"));
        for (String[] action : GREEN) {
            f.greenActions.put(action[0], false);
        }
        return f;
    }

    /** The child of the watch bound with this tid: the forest's user, made on first sight with no energy. */
    static User child(Forest f, String tid) {
        BindHandlers.Account account = BindHandlers.boundAccount(tid);
        if (account == null) {
            throw new Handler.Failure(2000, "watch not bound: " + tid);
        }
        f.meId = account.userId;
        return f.users.computeIfAbsent(account.userId, id -> new User(id, account.nickName, 0));
    }

    /** A forest user named by a step: a bound watch's tid (its child) or a friend's user id. */
    public static User user(Forest f, String who) {
        if (BindHandlers.boundAccount(who) != null) {
            return child(f, who);
        }
        f.friends();
        if (!f.users.containsKey(who)) {
            throw new IllegalArgumentException("neither a bound watch nor a friend: " + who);
        }
        return f.users.get(who);
    }

    private static JSONObject task(String id, String type, String status, String award, String bizKey, String title, String jumpUrl) {
        JSONObject t = new JSONObject(true);
        t.put("taskId", id);
        t.put("taskType", type);
        t.put("taskStatus", status);
        t.put("awardCount", award);
        t.put("awardType", "ALLPURPOSE");
        t.put("bizKey", bizKey);
        t.put("title", title);
        t.put("desc", title);
        t.put("jumpUrl", jumpUrl);
        return t;
    }

    private static Bubble grow(Forest f, User u, int energy, long produceTime, long ripeInMs, String bizType) {
        Bubble b = new Bubble(f.nextBubbleId++, energy, produceTime, System.currentTimeMillis() + ripeInMs, bizType);
        u.bubbles.add(b);
        return b;
    }

    // ------------------------------------------------------------------ the other side's steps

    /**
     * Walking or paying (bizType xingzou, xianxiazhifu, ...) grows a bubble of the given energy, ripe
     * after ripeInMs, for who: a bound watch's tid (its child) or a friend's user id. Returns its id.
     */
    public static long produce(GatewayState state, String who, int energy, long ripeInMs, String bizType) {
        Forest f = forest(state);
        synchronized (f) {
            return grow(f, user(f, who), energy, System.currentTimeMillis(), ripeInMs, bizType).id;
        }
    }

    /** A friend grants the child of the watch (tid) one more energy rain today. */
    public static void friendGrantsRain(GatewayState state, String tid, String friendUserId) {
        Forest f = forest(state);
        synchronized (f) {
            child(f, tid).rainChances++;
            f.grantedBy = user(f, friendUserId).id;
        }
    }

    /** A friend's chicken comes to the child's farm, sharing or stealing food. */
    public static void chickenVisits(GatewayState state, String friendUserId, String showStatus) {
        Forest f = forest(state);
        synchronized (f) {
            User friend = user(f, friendUserId);
            JSONObject a = new JSONObject(true);
            a.put("animalId", "ANIMAL-" + friendUserId);
            a.put("masterUserName", friend.name);
            a.put("masterUserPicture", "");
            a.put("masterFarmId", "FARM-" + friendUserId);
            a.put("animalActionStatus", "EATING");
            a.put("animalShowStatus", showStatus);
            f.farm.visitors.add(a);
        }
    }

    // ------------------------------------------------------------------ registration

    public static void register() {
        proxy("queryUserEnergyInfo", (f, req) -> {
            JSONObject d = ok();
            d.put("openStatus", f.opened);
            d.put("bubbles", bubbles(f.me()));
            d.put("userBaseInfo", userInfo(f.me()));
            d.put("userEnergyDaySummary", new JSONObject());
            d.put("properties", new JSONObject());
            return d;
        });
        proxy("openAntforest", (f, req) -> {
            f.opened = true;
            return ok();
        });
        // the step-auth actions (bizType sportsprod) are the welfare part's (its sports state)
        CoreHandlers.proxy("sportsprod", (action, args, state) ->
                JSON.parseObject(((JSONObject) WelfareHandlers.sportsProxy(action, args, state)).getString("data")));
        proxy("collectEnergy", (f, req) -> {
            JSONObject ext = req.getJSONObject("extParams");
            String owner = ext.getString("friendUserId");
            return collect(f, owner == null ? f.me().id : owner, JSON.parseArray(ext.getString("bubbleIds"), String.class));
        });
        proxy("startEnergyRain", (f, req) -> {
            User me = f.me();
            if (me.rainChances <= 0) {
                return fail("NO_CHANCE", "今天的能量雨已经玩过了");
            }
            me.rainChances--;
            String token = UUID.randomUUID().toString();
            int total = 0;
            JSONArray list = new JSONArray();
            for (int e : RAIN) {
                list.add(e);
                total += e;
            }
            f.rainTokens.put(token, total);
            JSONObject d = ok();
            d.put("token", token);
            d.put("difficultyInfo", new JSONObject().fluentPut("bubbleEnergyList", list));
            return d;
        });
        proxy("energyRainSettlement", (f, req) -> {
            JSONObject ext = req.getJSONObject("extParams");
            Integer max = f.rainTokens.remove(ext.getString("token"));
            int saved = ext.getIntValue("saveEnergy");
            if (max == null) {
                return fail("TOKEN_INVALID", "能量雨已结算");
            }
            if (saved < 0 || saved > max) {
                return fail("ENERGY_INVALID", "能量雨结算失败");
            }
            User me = f.me();
            me.currentEnergy += saved;
            me.totalEnergy += saved;
            me.rainToday += saved;
            return ok();
        });

        facade(DI + "queryFriendHomePage", (f, req) -> friendPage(f, f.everyone().contains(f.users.get(req.getString("friendUserId")))
                ? f.users.get(req.getString("friendUserId")) : null));
        facade(DI + "searchFriendEnergy", (f, req) -> {
            JSONObject ext = req.getJSONObject("extParams");
            Set<String> skip = ext == null || ext.getString("skipUsers") == null ? new HashSet<>()
                    : JSON.parseObject(ext.getString("skipUsers")).keySet();
            long now = System.currentTimeMillis();
            for (User u : f.everyone()) {
                if (!u.id.equals(f.meId) && !skip.contains(u.id)
                        && u.bubbles.stream().anyMatch(b -> "AVAILABLE".equals(b.status(now)))) {
                    return friendPage(f, u);
                }
            }
            JSONObject none = new JSONObject();
            none.put("success", false);
            none.put("memo", "暂时没有可收取的能量了");
            return none;
        });

        facade(AF + "queryEnergyRanking", (f, req) -> {
            boolean rob = "robRank".equals(req.getString("rankType"));
            List<User> ranked = ranked(f, rob);
            JSONObject d = ok();
            JSONArray full = new JSONArray();
            JSONArray simple = new JSONArray();
            for (User u : ranked) {
                full.add(rankInfo(f, u, rob, true).fluentPut("rank", ranked.indexOf(u) + 1));
                simple.add(rankInfo(f, u, rob, false).fluentPut("rank", ranked.indexOf(u) + 1));
            }
            d.put("myself", rankInfo(f, f.me(), rob, true).fluentPut("rank", ranked.indexOf(f.me()) + 1));
            d.put("friendRanking", full);
            d.put("totalDatas", simple);
            return listRes(f, d);
        });
        facade(AF + "fillUserRobFlag", (f, req) -> {
            boolean rob = "robRank".equals(req.getString("rankType"));
            JSONArray list = new JSONArray();
            for (Object id : req.getJSONArray("userIdList")) {
                User u = f.users.get(String.valueOf(id));
                if (u != null && f.everyone().contains(u)) {
                    list.add(rankInfo(f, u, rob, true).fluentPut("rank", ranked(f, rob).indexOf(u) + 1));
                }
            }
            return listRes(f, ok().fluentPut("friendRanking", list));
        });

        facade(AF + "queryEnergyRainHome", (f, req) -> {
            User me = f.me();
            JSONObject d = ok();
            d.put("todaySaveTotal", me.rainToday);
            d.put("dailyRank", rainRank(f).indexOf(me) + 1);
            d.put("canPlayToday", me.rainChances > 0);
            d.put("totalChance", me.rainChances);
            d.put("canGrantStatus", f.everyone().stream().anyMatch(u -> !u.id.equals(f.meId) && !f.grantedToday.contains(u.id)));
            d.put("granted", f.grantedBy != null);
            d.put("grantedUserId", f.grantedBy);
            d.put("rankingDegrade", false);
            d.put("recommendDegrade", false);
            JSONObject res = new JSONObject();
            res.put("success", true);
            res.put("data", d.toJSONString());
            res.put("grantedUserName", f.grantedBy == null ? null : f.users.get(f.grantedBy).name);
            return res;
        });
        facade(AF + "queryEnergyRainCanGrantList", (f, req) -> {
            JSONObject d = ok();
            d.put("myself", grantInfo(f, f.me()));
            JSONArray list = new JSONArray();
            for (User u : f.everyone()) {
                if (!u.id.equals(f.meId)) {
                    list.add(grantInfo(f, u));
                }
            }
            d.put("friendRanking", list);
            return listRes(f, d);
        });
        facade(AF + "grantEnergyRainChance", (f, req) -> {
            String friend = req.getString("friendUserId");
            JSONObject res = new JSONObject();
            if (!f.everyone().contains(f.users.get(friend)) || f.grantedToday.contains(friend)) {
                res.put("success", false);
                res.put("memo", "今天已经送过了");
                return res;
            }
            f.grantedToday.add(friend);
            f.users.get(friend).rainChances++;
            res.put("success", true);
            return res;
        });
        facade(AF + "queryEnergyRainRanking", (f, req) -> {
            JSONObject d = ok();
            JSONArray list = new JSONArray();
            List<User> ranked = rainRank(f);
            for (User u : ranked) {
                list.add(new JSONObject(true).fluentPut("userId", u.id).fluentPut("energySummation", u.rainToday)
                        .fluentPut("rank", ranked.indexOf(u) + 1));
            }
            d.put("myself", new JSONObject(true).fluentPut("userId", f.me().id).fluentPut("energySummation", f.me().rainToday)
                    .fluentPut("rank", ranked.indexOf(f.me()) + 1));
            d.put("friendRanking", list);
            d.put("hasMore", false);
            return listRes(f, d);
        });

        facade(AF + "projectList", (f, req) -> {
            String type = req.getString("treeType");
            JSONArray items = new JSONArray();
            for (Project p : f.projects) {
                if (type == null || "ALL".equals(type) || p.treeType.equals(type)) {
                    items.add(projectItem(f, p));
                }
            }
            JSONObject d = ok();
            d.put("userBaseInfo", userInfo(f.me()));
            d.put("projectItems", items);
            return new JSONObject().fluentPut("success", true).fluentPut("hasMore", false).fluentPut("data", d.toJSONString());
        });
        facade(AF + "projectDetail", (f, req) -> {
            Project p = project(f, req.getString("projectId"));
            JSONObject d = p == null ? fail("PROJECT_NOT_FOUND", "项目不存在") : ok();
            if (p != null) {
                JSONObject dto = projectItem(f, p);
                dto.put("treeName", p.name);
                dto.put("treeDesc", p.name);
                dto.put("projectDesc", p.name);
                dto.put("organiztion", "公益合作伙伴");
                d.put("projectDetailDTO", dto);
                d.put("currentEnergy", f.me().currentEnergy);
            }
            return new JSONObject().fluentPut("success", true).fluentPut("data", d.toJSONString());
        });
        facade(AF + "protect", (f, req) -> {
            Project p = project(f, req.getString("projectId"));
            User me = f.me();
            JSONObject d;
            if (p == null) {
                d = fail("PROJECT_NOT_FOUND", "项目不存在");
            } else if (me.currentEnergy < p.energy) {
                d = fail("ENERGY_NOT_ENOUGH", "能量不足");
            } else {
                me.currentEnergy -= p.energy;
                if ("TREE".equals(p.treeType)) {
                    me.treeCount++;
                } else {
                    me.reserveCount++;
                }
                JSONObject cert = new JSONObject(true);
                cert.put("certificateId", "CERT" + (f.certs.size() + 1));
                cert.put("treeName", p.name);
                cert.put("treeAlias", p.id);
                cert.put("type", p.treeType);
                cert.put("projectName", p.name);
                cert.put("projectId", p.id);
                cert.put("energy", p.energy);
                cert.put("applyTime", System.currentTimeMillis());
                cert.put("donator", me.name);
                cert.put("certStatus", "CERTIFICATED");
                cert.put("hasCertificated", true);
                cert.put("organization", "公益合作伙伴");
                cert.put("extendInfo", new JSONObject(true).fluentPut("ProtectAmount", "1").fluentPut("ProtectYear", "1"));
                f.certs.add(cert);
                d = ok();
                d.put("certificateId", cert.getString("certificateId"));
            }
            return new JSONObject().fluentPut("success", true).fluentPut("data", d.toJSONString());
        });
        facade(AF + "protectCertList", (f, req) -> {
            String alias = req.getString("treeAlias");
            int size = req.getIntValue("pageSize") <= 0 ? 20 : req.getIntValue("pageSize");
            int page = Math.max(1, req.getIntValue("pageNum"));
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject c : f.certs) {
                if (alias == null || alias.equals(c.getString("treeAlias"))) {
                    mine.add(c);
                }
            }
            int from = Math.min(mine.size(), (page - 1) * size);
            int to = Math.min(mine.size(), from + size);
            JSONObject res = new JSONObject();
            res.put("success", true);
            res.put("certTotalCount", mine.size());
            res.put("hasMore", to < mine.size());
            res.put("environmentDetailList", new ArrayList<>(mine.subList(from, to)));
            return res;
        });
        facade(AF + "protectAchievementList", (f, req) -> {
            Map<String, JSONObject> badges = new LinkedHashMap<>();
            for (JSONObject c : f.certs) {
                JSONObject b = badges.computeIfAbsent(c.getString("treeAlias"), k -> new JSONObject(true)
                        .fluentPut("treeName", c.getString("treeName")).fluentPut("treeAlias", k)
                        .fluentPut("treeType", c.getString("type")).fluentPut("certNum", 0L)
                        .fluentPut("extendInfo", new JSONObject().fluentPut("piLightImg", "")));
                b.put("certNum", b.getLongValue("certNum") + 1);
            }
            JSONArray trees = new JSONArray();
            JSONArray reserves = new JSONArray();
            for (JSONObject b : badges.values()) {
                ("TREE".equals(b.getString("treeType")) ? trees : reserves).add(b);
            }
            User me = f.me();
            JSONObject res = new JSONObject();
            res.put("success", true);
            res.put("userBaseInfo", new JSONObject().fluentPut("userName", me.name));
            res.put("userEnergyInfo", userInfo(me));
            res.put("treeBadgeList", trees);
            res.put("reserveBadgeList", reserves);
            res.put("activityCertList", new JSONArray());
            return res;
        });

        farm("initAntFarm", (f, farm, req) -> {
            farm.opened = true;
            return farmOk();
        });
        farm("queryAntFarmHome", (f, farm, req) -> farm.opened ? farmHome(f, farm)
                : farmOk().fluentPut("resultCode", "FARM_NOT_OPEN"));
        farm("syncFarmHome", (f, farm, req) -> farmHome(f, farm));
        farm("feedAnimal", (f, farm, req) -> {
            if (farm.sleeping()) {
                return farmFail("小鸡睡觉中，6点才醒哦");
            }
            if (farm.eating()) {
                return farmFail("小鸡正在吃饭");
            }
            if (farm.foodStock < MEAL) {
                return farmFail("饲料不够了，去做任务领饲料吧");
            }
            farm.foodStock -= MEAL;
            farm.eatingUntil = farm.now() + EAT_SECONDS * 1000L;
            return farmHome(f, farm);
        });
        farm("harvestEgg", (f, farm, req) -> {
            farm.eating();
            double laid = Math.floor(farm.score);
            farm.score -= laid;
            farm.eggs += laid;
            JSONObject r = new JSONObject(true);
            r.put("harvestBenevolenceScore", farm.eggs);
            r.put("benevolenceScore", farm.score);
            r.put("finalBenevolenceScore", laid);
            return farmHome(f, farm).fluentPut("harvestEggResult", r);
        });
        farm("queryTaskList", (f, farm, req) -> {
            JSONArray common = new JSONArray();
            JSONArray jump = new JSONArray();
            for (JSONObject t : farm.tasks) {
                (t.getString("jumpUrl") == null ? common : jump).add(t);
            }
            return farmOk().fluentPut("commonTaskList", common).fluentPut("jumpTaskList", jump).fluentPut("foodStock", farm.foodStock);
        });
        farm("doFarmTask", (f, farm, req) -> {
            for (JSONObject t : farm.tasks) {
                if (t.getString("bizKey").equals(req.getString("bizKey")) && "TODO".equals(t.getString("taskStatus"))) {
                    t.put("taskStatus", "FINISHED");
                    JSONObject r = new JSONObject().fluentPut("taskId", t.getString("taskId"))
                            .fluentPut("taskStatus", "FINISHED").fluentPut("awardCount", t.getLongValue("awardCount"));
                    return farmOk().fluentPut("finishTaskResult", r);
                }
            }
            return farmFail("任务已完成");
        });
        farm("receiveTaskAward", (f, farm, req) -> {
            long total = 0;
            for (JSONObject t : farm.tasks) {
                if (req.getJSONArray("taskIds").contains(t.getString("taskId")) && "FINISHED".equals(t.getString("taskStatus"))) {
                    long room = 1800L - farm.foodStock - total;
                    total += Math.min(room, t.getLongValue("awardCount"));
                    t.put("taskStatus", "RECEIVED");
                }
            }
            if (total <= 0) {
                return farmFail("没有可领取的饲料");
            }
            farm.foodStock += total;
            return farmHome(f, farm).fluentPut("totalReceiveAmount", total);
        });
        farm("sendBackAnimal", (f, farm, req) -> {
            boolean removed = farm.visitors.removeIf(a -> a.getString("animalId").equals(req.getString("animalId")));
            return removed ? farmHome(f, farm) : farmFail("小鸡已经离开了");
        });
        farm("getCharityAccount", (f, farm, req) -> {
            JSONObject activity = new JSONObject(true);
            activity.put("activityId", "ACT001");
            activity.put("activityName", "爱心蛋");
            activity.put("projectId", "PRJ001");
            activity.put("projectName", "为山区孩子送营养餐");
            activity.put("activityDesc", "每颗爱心蛋帮山区孩子添一份营养");
            activity.put("activityImg", "");
            JSONObject account = new JSONObject(true);
            account.put("donationAmount", farm.donated);
            account.put("benevolenceScore", farm.eggs);
            account.put("activityModels", new JSONArray().fluentAdd(activity));
            return farmOk().fluentPut("charityAccountInfoModel", account);
        });
        farm("donation", (f, farm, req) -> {
            int count = req.getIntValue("donationCount");
            if (count <= 0 || count > Math.floor(farm.eggs)) {
                return farmFail("爱心蛋不够了");
            }
            farm.eggs -= count;
            farm.donated += count;
            farm.records.add(0, new JSONObject(true).fluentPut("charityTime", farm.now())
                    .fluentPut("activityName", "为山区孩子送营养餐").fluentPut("donationAmount", count));
            JSONObject thanks = new JSONObject(true);
            thanks.put("donationAmount", count);
            thanks.put("thankMessage", "谢谢你捐出" + count + "颗爱心蛋");
            return farmOk().fluentPut("donationThankResult", thanks);
        });
        farm("getCharityRecords", (f, farm, req) -> {
            int size = req.getIntValue("pageSize") <= 0 ? 10 : req.getIntValue("pageSize");
            int page = Math.max(1, req.getIntValue("pageNum"));
            int from = Math.min(farm.records.size(), (page - 1) * size);
            int to = Math.min(farm.records.size(), from + size);
            return farmOk().fluentPut("charityRecords", new ArrayList<>(farm.records.subList(from, to)));
        });

        green("open", (f, req) -> {
            f.greenOpened = true;
            return greenOk(f);
        });
        green("close", (f, req) -> {
            f.greenOpened = false;
            return greenOk(f);
        });
        green("tickAction", (f, req) -> {
            String id = req.getString("actionId");
            int at = greenIndex(id);
            if (at < 0 || f.greenActions.get(id)) {
                return greenOk(f).fluentPut("success", false).fluentPut("memo", "今天已经打过卡了");
            }
            String type = GREEN[at][2];
            int medalsBefore = medalCount(f);
            f.greenActions.put(id, true);
            f.greenTicks.merge(type, 1, Integer::sum);
            f.greenTotal++;
            f.greenDays.add(java.time.LocalDate.now().toString());
            JSONArray popups = new JSONArray();
            JSONObject medals = medals(f, GREEN[at]);
            for (Object o : medals.getJSONArray("medalInfoItemList")) {
                JSONObject medal = (JSONObject) o;
                if (medal.getIntValue("currentNum") == f.greenTicks.get(type) && medal.getBooleanValue("lockStatus")) {
                    popups.add(new JSONObject(true).fluentPut("id", medal.getString("medalId"))
                            .fluentPut("popupName", medal.getString("medalName")).fluentPut("popupType", "medal"));
                }
            }
            for (int k = 0; k < CERTS.length; k++) {
                int need = Integer.parseInt(CERTS[k][2]);
                if (medalsBefore < need && medalCount(f) >= need) {
                    popups.add(new JSONObject(true).fluentPut("id", CERTS[k][0]).fluentPut("popupName", CERTS[k][1])
                            .fluentPut("popupType", "certificate").fluentPut("extInfo", new JSONObject()
                                    .fluentPut("nexCertFullName", k + 1 < CERTS.length ? CERTS[k + 1][1] : "")));
                }
            }
            JSONArray actions = greenActions(f);
            return greenOk(f).fluentPut("greenActionInfoList", actions).fluentPut("greenActionInfo", actions.get(at))
                    .fluentPut("medalInfo", medals).fluentPut("popUpItemInfoList", popups);
        });
        green("queryUserInfoAndActionList", (f, req) -> {
            if (!f.greenOpened) {
                return greenOk(f).fluentPut("success", false).fluentPut("resultCode", "ECOLIFE_NOT_OPEN");
            }
            JSONObject user = new JSONObject(true);
            user.put("userId", f.me().id);
            user.put("totalActionNum", f.greenTotal);
            user.put("dailyActionNum", (int) f.greenActions.values().stream().filter(v -> v).count());
            user.put("totalActionDay", f.greenDays.size());
            user.put("totalMedalNum", medalCount(f));
            JSONArray certs = new JSONArray();
            for (int k = 0; k < CERTS.length; k++) {
                int need = Integer.parseInt(CERTS[k][2]);
                certs.add(new JSONObject(true).fluentPut("certId", CERTS[k][0]).fluentPut("certName", CERTS[k][1])
                        .fluentPut("certLevel", k + 1).fluentPut("totalMedalNum", medalCount(f))
                        .fluentPut("requireMedalNum", need).fluentPut("lockStatus", medalCount(f) >= need));
            }
            user.put("totalCertNum", certs.stream().filter(c -> ((JSONObject) c).getBooleanValue("lockStatus")).count());
            JSONArray medals = new JSONArray();
            for (String[] action : GREEN) {
                medals.add(medals(f, action));
            }
            return greenOk(f).fluentPut("userInfo", user).fluentPut("certificateInfoList", certs)
                    .fluentPut("medalInfoList", medals).fluentPut("greenActionInfoList", greenActions(f));
        });
    }

    // ------------------------------------------------------------------ forest answers

    private static JSONObject collect(Forest f, String ownerId, List<String> ids) {
        User owner = f.users.get(ownerId);
        User me = f.me();
        long now = System.currentTimeMillis();
        JSONArray collected = new JSONArray();
        JSONArray failed = new JSONArray();
        int total = 0;
        for (String id : ids) {
            Bubble b = owner == null ? null : owner.bubbles.stream().filter(x -> String.valueOf(x.id).equals(id)).findFirst().orElse(null);
            if (b == null || !"AVAILABLE".equals(b.status(now))) {
                failed.add(id);
                continue;
            }
            b.collectorUserId = me.id;
            total += b.energy;
            JSONObject c = bubble(b, now);
            c.put("collectedEnergy", b.energy);
            c.put("collectorUserId", me.id);
            c.put("collected", true);
            collected.add(c);
        }
        me.currentEnergy += total;
        me.totalEnergy += total;
        if (owner != null && owner != me) {
            me.robbedEnergy += total;
        }
        JSONObject d = ok();
        d.put("bubbles", collected);
        d.put("failedBubbleIds", failed);
        d.put("totalCollectEnergy", total);
        d.put("userBaseInfo", userInfo(me));
        return d;
    }

    private static JSONObject friendPage(Forest f, User u) {
        JSONObject res = new JSONObject();
        if (u == null) {
            res.put("success", false);
            res.put("memo", "好友不存在");
            return res;
        }
        JSONObject d = ok();
        d.put("bubbles", bubbles(u));
        d.put("userBaseInfo", userInfo(u));
        d.put("properties", new JSONObject());
        res.put("success", true);
        res.put("friendName", u.name);
        res.put("data", d.toJSONString());
        return res;
    }

    private static JSONArray bubbles(User u) {
        long now = System.currentTimeMillis();
        JSONArray list = new JSONArray();
        for (Bubble b : u.bubbles) {
            list.add(bubble(b, now));
        }
        return list;
    }

    private static JSONObject bubble(Bubble b, long now) {
        JSONObject o = new JSONObject(true);
        o.put("id", b.id);
        o.put("userId", "");
        o.put("business", new JSONObject().fluentPut("bizType", b.bizType).fluentPut("secondScene", b.secondScene).fluentPut("id", 9));
        o.put("fullEnergy", b.energy);
        o.put("remainEnergy", b.collectorUserId == null ? b.energy : 0);
        o.put("produceTime", b.ripeTime); // when it can be collected: the pop-up counts down to it
        o.put("collectStatus", b.status(now));
        return o;
    }

    private static JSONObject userInfo(User u) {
        JSONObject o = new JSONObject(true);
        o.put("userId", u.id);
        o.put("currentEnergy", u.currentEnergy);
        o.put("totalEnergy", u.totalEnergy);
        o.put("treeCount", u.treeCount);
        o.put("reserveCount", u.reserveCount);
        return o;
    }

    private static List<User> ranked(Forest f, boolean rob) {
        List<User> list = f.everyone();
        list.sort(Comparator.comparingInt((User u) -> rob ? u.robbedEnergy : u.totalEnergy).reversed());
        return list;
    }

    private static List<User> rainRank(Forest f) {
        List<User> list = f.everyone();
        list.sort(Comparator.comparingInt((User u) -> u.rainToday).reversed());
        return list;
    }

    private static JSONObject rankInfo(Forest f, User u, boolean rob, boolean full) {
        JSONObject o = new JSONObject(true);
        o.put("userId", u.id);
        o.put("energySummation", rob ? u.robbedEnergy : u.totalEnergy);
        if (full) {
            long now = System.currentTimeMillis();
            int ripe = (int) u.bubbles.stream().filter(b -> "AVAILABLE".equals(b.status(now))).count();
            o.put("isForestUser", true);
            o.put("treeAmount", u.treeCount);
            o.put("canCollectEnergy", ripe > 0 && !u.id.equals(f.meId));
            o.put("collectableBubbleCount", ripe);
        }
        return o;
    }

    private static JSONObject grantInfo(Forest f, User u) {
        return new JSONObject(true).fluentPut("userId", u.id).fluentPut("energySummation", u.totalEnergy)
                .fluentPut("canGrantedStatus", !u.id.equals(f.meId) && !f.grantedToday.contains(u.id));
    }

    private static JSONObject listRes(Forest f, JSONObject data) {
        JSONObject names = new JSONObject(true);
        for (User u : f.everyone()) {
            names.put(u.id, new JSONObject().fluentPut("userName", u.name).fluentPut("avatarUrl", ""));
        }
        return new JSONObject().fluentPut("success", true).fluentPut("data", data.toJSONString()).fluentPut("userInfoMap", names);
    }

    private static Project project(Forest f, String id) {
        return f.projects.stream().filter(p -> p.id.equals(id)).findFirst().orElse(null);
    }

    private static JSONObject projectItem(Forest f, Project p) {
        JSONObject o = new JSONObject(true);
        o.put("projectId", p.id);
        o.put("projectName", p.name);
        o.put("energy", p.energy);
        o.put("treeType", p.treeType);
        o.put("region", "内蒙古阿拉善");
        o.put("applyAction", f.me().currentEnergy >= p.energy ? "AVAILABLE" : "ENERGY_LACK");
        o.put("certCountForAlias", f.certs.stream().filter(c -> p.id.equals(c.getString("treeAlias"))).count());
        o.put("extendInfo", new JSONObject(true).fluentPut("onlineDatetime", 0L).fluentPut("piBackgroundImg", "")
                .fluentPut("piDetailBackgroundImg", "")
                .fluentPut("cooperativeOrganization", new JSONArray().fluentAdd(new JSONObject().fluentPut("orgName", "公益合作伙伴"))));
        return o;
    }

    static JSONObject ok() {
        JSONObject d = new JSONObject(true);
        d.put("success", true);
        d.put("resultCode", "SUCCESS");
        d.put("resultDesc", "成功");
        return d;
    }

    static JSONObject fail(String code, String desc) {
        JSONObject d = new JSONObject(true);
        d.put("success", false);
        d.put("resultCode", code);
        d.put("resultDesc", desc);
        return d;
    }

    // ------------------------------------------------------------------ farm and green answers

    private static JSONObject farmHome(Forest f, Farm farm) {
        boolean eating = farm.eating();
        long left = eating ? (farm.eatingUntil - farm.now() + 999) / 1000 : 0;
        JSONObject m = new JSONObject(true);
        m.put("farmId", "FARM-" + f.me().id);
        for (JSONObject visitor : farm.visitors) {
            visitor.put("currentFarmId", m.getString("farmId"));
        }
        m.put("animalModels", new ArrayList<>(farm.visitors));
        m.put("foodStock", farm.foodStock);
        m.put("foodStockLimit", 1800L);
        m.put("countdown", left);
        m.put("totalCountdown", eating ? EAT_SECONDS : 0L);
        m.put("foodInTrough", eating ? MEAL : 0L);
        m.put("foodInTroughLimit", MEAL);
        m.put("littleChick", false);
        m.put("ownerAnimalActionStatus", farm.sleeping() ? "SLEEPY" : eating ? "EATING" : "HUNGRY");
        m.put("taskList", new ArrayList<>(farm.tasks));
        m.put("benevolenceScore", farm.score);
        m.put("harvestBenevolenceScore", farm.eggs);
        m.put("themeType", farm.sleeping() ? "NIGHT" : "DAY");
        return farmOk().fluentPut("farmShowResult", m);
    }

    private static JSONObject farmOk() {
        return new JSONObject(true).fluentPut("success", true);
    }

    private static JSONObject farmFail(String message) {
        return new JSONObject(true).fluentPut("success", false).fluentPut("errorMessage", message);
    }

    private static JSONObject greenOk(Forest f) {
        return new JSONObject(true).fluentPut("success", true).fluentPut("userId", f.me().id);
    }

    private static int greenIndex(String actionId) {
        for (int i = 0; i < GREEN.length; i++) {
            if (GREEN[i][0].equals(actionId)) {
                return i;
            }
        }
        return -1;
    }

    /** Each action type with its one action, ticked today or not. */
    private static JSONArray greenActions(Forest f) {
        JSONArray types = new JSONArray();
        for (String[] n : GREEN) {
            JSONObject item = new JSONObject(true);
            item.put("actionId", n[0]);
            item.put("actionName", n[1]);
            item.put("actionDesc", n[3]);
            item.put("tickContent", "今天" + n[3] + "了吗？");
            item.put("actionType", n[2]);
            item.put("actionTypeName", n[1]);
            item.put("actionStatus", f.greenActions.get(n[0]));
            types.add(new JSONObject(true).fluentPut("actionType", n[2]).fluentPut("actionTypeName", n[1])
                    .fluentPut("actionItemList", new JSONArray().fluentAdd(item)));
        }
        return types;
    }

    /** An action type's medals: each earned (lockStatus) once the type's ticks reach its count. */
    private static JSONObject medals(Forest f, String[] action) {
        int ticks = f.greenTicks.getOrDefault(action[2], 0);
        JSONArray items = new JSONArray();
        for (int k = 0; k < MEDAL_TICKS.length; k++) {
            JSONObject item = new JSONObject(true);
            item.put("medalId", action[2] + "_" + (k + 1));
            item.put("medalName", action[1] + MEDAL_NAMES[k]);
            item.put("currentNum", Math.min(ticks, MEDAL_TICKS[k]));
            item.put("requireNum", MEDAL_TICKS[k]);
            item.put("lockStatus", ticks >= MEDAL_TICKS[k]);
            item.put("unitType", "次");
            items.add(item);
        }
        return new JSONObject(true).fluentPut("actionType", action[2]).fluentPut("actionTypeName", action[1])
                .fluentPut("medalInfoItemList", items);
    }

    private static int medalCount(Forest f) {
        int n = 0;
        for (int ticks : f.greenTicks.values()) {
            for (int need : MEDAL_TICKS) {
                n += ticks >= need ? 1 : 0;
            }
        }
        return n;
    }

    // ------------------------------------------------------------------ plumbing

    interface ForestOp {
        Object answer(Forest f, JSONObject req) throws Exception;
    }

    interface FarmOp {
        Object answer(Forest f, Farm farm, JSONObject req) throws Exception;
    }

    private static JSONObject arg(JSONArray args) {
        return args.isEmpty() || args.get(0) == null ? new JSONObject() : args.getJSONObject(0);
    }

    /** An action of the proxy operation's bizType "antforest" (dispatched by CoreHandlers.proxy). */
    private static void proxy(String action, ForestOp op) {
        ANTFOREST.put(action, op);
        CoreHandlers.proxy("antforest", (a, args, state) -> {
            ForestOp found = ANTFOREST.get(a);
            if (found == null) {
                throw new Handler.Failure(3000, "antforest action not served: " + a);
            }
            Forest f = forest(state);
            synchronized (f) {
                return found.answer(f, arg(args));
            }
        });
    }

    private static void facade(String operation, ForestOp op) {
        Gateway.on(operation, (o, args, state) -> {
            Forest f = forest(state);
            synchronized (f) {
                return op.answer(f, arg(args));
            }
        });
    }

    private static void farm(String name, FarmOp op) {
        facade(FARM + name, (f, req) -> op.answer(f, f.farm, req));
    }

    private static void green(String name, ForestOp op) {
        facade(GA + name, op);
    }
}
