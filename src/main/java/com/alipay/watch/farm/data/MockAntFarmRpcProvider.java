/*
 * Keeps a small in-memory farm between calls and answers farm operations with its JSON text. An
 * operation without the antFarm prefix, or with a name not handled, gets null. resolveTemplate is
 * synchronized, and eating() and farm() run only inside it, so the clock-driven state changes in
 * order. eating() turns a finished meal into half a point of score. harvestEgg moves the whole
 * part of score into harvested.
 */
package com.alipay.watch.farm.data;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.watch.f.rpc.RpcResultHandler;

/**
 * Try-out answers for the farm (no network): one owner chicken with a trough, fed from a fixed
 * stock. A meal of 180g is eaten in a few seconds and lays half an egg; eggs are harvested whole.
 * Operations the try-out does not use answer null (the caller's failure path).
 */
public class MockAntFarmRpcProvider extends RpcResultHandler {
    static final String PREFIX = "com.alipay.payinnovation.antFarm.";
    static final long MEAL = 180L;
    static final long EAT_MS = 3000L;

    private long foodStock = 1800L;
    private long eatingUntil;
    private double score;
    private double harvested;

    @Override
    protected synchronized String resolveTemplate(String operation, Object[] request) {
        if (operation == null || !operation.startsWith(PREFIX)) {
            return null;
        }
        JSONObject res = new JSONObject();
        res.put("success", true);
        // The name after the prefix picks the case, e.g.
        // "com.alipay.payinnovation.antFarm.feedAnimal" gives "feedAnimal".
        switch (operation.substring(PREFIX.length())) {
            case "initAntFarm":
                return res.toJSONString();
            case "queryAntFarmHome":
            case "syncFarmHome":
                break;
            case "feedAnimal":
                // A feed is refused while a meal lasts or when less than one meal is left; e.g.
                // 1800 of stock allows ten meals, then 0 remains.
                if (eating() || foodStock < MEAL) {
                    res.put("success", false);
                    res.put("errorMessage", eating() ? "小鸡正在吃饭" : "饲料不够了");
                    return res.toJSONString();
                }
                foodStock -= MEAL;
                eatingUntil = System.currentTimeMillis() + EAT_MS;
                break;
            case "harvestEgg": {
                // Called first so that a meal that has ended adds its half point before the floor;
                // e.g. score 1.0 plus an ended meal gives 1.5, so 1 egg is harvested and 0.5
                // stays.
                eating();
                double eggs = Math.floor(score);
                JSONObject harvest = new JSONObject();
                // Reported as the running total including this harvest, taken before harvested is
                // raised.
                harvest.put("harvestBenevolenceScore", harvested + eggs);
                score -= eggs;
                harvested += eggs;
                harvest.put("benevolenceScore", score);
                harvest.put("finalBenevolenceScore", eggs);
                res.put("harvestEggResult", harvest);
                break;
            }
            default:
                return null;
        }
        res.put("farmShowResult", farm());
        return res.toJSONString();
    }

    /** True while the meal lasts; when it ends, its half egg is laid. */
    private boolean eating() {
        // eatingUntil is 0 when no meal is running; the half point is added once, because the
        // field is reset in the same step.
        if (eatingUntil != 0 && System.currentTimeMillis() >= eatingUntil) {
            eatingUntil = 0;
            score += 0.5;
        }
        return eatingUntil != 0;
    }

    private JSONObject farm() {
        boolean eating = eating();
        long left = eating ? eatingUntil - System.currentTimeMillis() : 0;
        JSONObject farm = new JSONObject();
        farm.put("farmId", "SHOW_TRY");
        farm.put("animalModels", new JSONArray());
        farm.put("foodStock", foodStock);
        farm.put("foodStockLimit", 1800L);
        // Whole seconds, never 0 while eating; e.g. 2999 ms left shows 2 and 400 ms left shows 1.
        farm.put("countdown", eating ? Math.max(1L, left / 1000) : 0L);
        farm.put("totalCountdown", eating ? EAT_MS / 1000 : 0L);
        farm.put("foodInTrough", eating ? MEAL : 0L);
        farm.put("foodInTroughLimit", MEAL);
        farm.put("ownerAnimalActionStatus", eating ? "EATING" : "HUNGRY");
        farm.put("taskList", new JSONArray());
        farm.put("benevolenceScore", score);
        farm.put("harvestBenevolenceScore", harvested);
        farm.put("themeType", "DAY");
        return farm;
    }
}
