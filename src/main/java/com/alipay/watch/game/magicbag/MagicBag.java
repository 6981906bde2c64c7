/*
 * Keeps the player's collected gadgets: which ids were collected, how many of each, a running
 * total, and which ids belong to each of four scenes. The constructor rebuilds this from the
 * magicBag save value; collect adds one item, updates the HUD progress and writes the whole bag
 * back. addItem is the only path that changes the counts, and it skips negative ids and gadgets
 * whose config is not COLLECTABLE.
 */
package com.alipay.watch.game.magicbag;

import android.annotation.SuppressLint;

import com.alipay.watch.device.GameSave;
import com.alipay.watch.log.BehaviorLogger;
import com.alipay.watch.game.GadgetConfig;
import com.alipay.watch.game.GamePlay;
import com.alipay.watch.game.map.SceneType;
import com.alipay.watch.game.map.gadget.GadgetAttr;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 魔法背包，记录游戏中采集物品的道具
 */
public class MagicBag {
    private Set<Integer> collectedIds;
    /**
     * Sum of all counts, not the number of distinct ids; e.g. id 5 twice and id 7 once give 3.
     */
    private int total;
    private HashMap<Integer, Integer> countById;
    private final String idKey = "id";
    private final String countKey = "count";
    private HashMap<SceneType, Set<Integer>> idsByScene;
    private GamePlay gamePlay;

    @SuppressLint("UseSparseArrays")
    public MagicBag(GamePlay gamePlay) {
        this.gamePlay = gamePlay;
        collectedIds = new HashSet<Integer>();
        countById = new HashMap<Integer, Integer>();
        total = 0;
        idsByScene = new HashMap<SceneType, Set<Integer>>();
        idsByScene.put(SceneType.GRASSLAND, new HashSet<Integer>());
        idsByScene.put(SceneType.WOODS, new HashSet<Integer>());
        idsByScene.put(SceneType.DESERT, new HashSet<Integer>());
        idsByScene.put(SceneType.POLAR, new HashSet<Integer>());

        // Entries are either a bare integer id, counted once, or an object with id and count; e.g.
        // [5, {"id":7,"count":3}] loads id 5 with 1 and id 7 with 3, total 4. A JSONException ends
        // the loop and keeps what was already loaded.
        JSONArray saveValue = (JSONArray) GameSave.getSaveValue("magicBag");
        try {
            for (int i = 0; i < saveValue.length(); ++i) {
                Object entry = saveValue.get(i);
                if (entry instanceof Integer) {
                    addItem((Integer) entry, 1);
                } else {
                    addItem(((JSONObject) entry).optInt(idKey), ((JSONObject) entry).optInt(countKey));
                }
            }
        } catch (JSONException e) {
        }
    }

    private void save() {
        JSONArray jsonArray = new JSONArray();
        // Only object entries are written, and only for counts above zero, so a save loaded in the
        // bare-integer form is rewritten in the object form.
        for (int id : collectedIds) {
            JSONObject jsonObject = null;
            int count = getCount(id);
            if (count > 0) {
                jsonObject = new JSONObject();
                try {
                    jsonObject.putOpt(idKey, id);
                    jsonObject.putOpt(countKey, count);
                } catch (JSONException e) {
                }
            }
            if (jsonObject != null) {
                jsonArray.put(jsonObject);
            }
        }
        GameSave.putSaveValue("magicBag", jsonArray);
    }

    /**
     * Returns the live set, so callers see later collections and any change they make alters the
     * bag.
     */
    public Set<Integer> getCollectedIds() {
        return collectedIds;
    }

    public int getTotal() {
        return total;
    }

    public Integer getCount(int id) {
        // Ids that were never added count as 0 rather than null.
        if (countById.size() <= 0 || !countById.containsKey(id)) {
            return 0;
        }
        return countById.get(id);
    }

    public void collect(int id) {
        addItem(id, 1);
        BehaviorLogger.logEvent("QZGame_game_gadget", "" + collectedIds.size());
        // Progress is distinct collected ids over the number of COLLECTABLE gadgets, e.g. 3 of 12;
        // collecting an id again leaves it unchanged.
        gamePlay.getHud().setProgress(collectedIds.size(), GadgetConfig.getIdsByAttr(GadgetAttr.COLLECTABLE).size());
        save();
    }

    public Set<Integer> getIdsForScene(SceneType sceneType) {
        return idsByScene.get(sceneType);
    }

    private void addItem(int id, int count) {
        // Skipped ids change nothing, so getCount stays 0 for them and total is untouched.
        if (id < 0) {
            return;
        }
        com.alipay.watch.game.map.gadget.GadgetConfig cfg = GadgetConfig.getGadget(id);
        if (cfg.attr != GadgetAttr.COLLECTABLE) {
            return;
        }
        collectedIds.add(id);
        int curCount = getCount(id);
        countById.put(id, curCount + count);
        total += count;
        Set<Integer> gadgetIds = idsByScene.get(cfg.scene);
        gadgetIds.add(id);
        idsByScene.put(cfg.scene, gadgetIds);
    }
}
